// Stand-in for the PPS kit command callback (AIDL): receives a command's reply.
package com.huawei.android.hms.ppskit;

public interface g {
    void onCallResult(String method, int code, String result);
}
