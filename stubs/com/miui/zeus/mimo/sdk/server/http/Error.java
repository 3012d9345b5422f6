// Stand-in for the mimo SDK's request errors.
package com.miui.zeus.mimo.sdk.server.http;

public enum Error {
    EXCEPTION
}
