// Stand-in for the HMS ads SDK message-notify callback.
package com.huawei.openalliance.ad.msgnotify;

public interface NotifyCallback {
}
