// Stand-in for the HMS ads SDK remote-call callback.
package com.huawei.openalliance.ad.ipc;

public interface RemoteCallResultCallback<T> {
    void onRemoteCallResult(String method, CallResult<T> result);
}
