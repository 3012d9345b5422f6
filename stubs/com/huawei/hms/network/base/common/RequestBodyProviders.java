// Stand-in for the HMS Network Kit request-body factory: builds an OkHttp request body.
package com.huawei.hms.network.base.common;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyProviders {
    public static RequestBody create(String contentType, byte[] body) {
        return RequestBody.create(body, contentType == null ? null : MediaType.parse(contentType));
    }
}
