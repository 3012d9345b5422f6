// Stand-in for the HMS ads SDK remote-call result: no kit service answers on this device, so a result carries no data.
package com.huawei.openalliance.ad.ipc;

public class CallResult<T> {
    public void setCode(int code) {
    }

    public void setMsg(String msg) {
    }

    public T getData() {
        return null;
    }
}
