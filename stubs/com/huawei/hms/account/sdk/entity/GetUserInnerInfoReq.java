// Stand-in for the HMS Account Kit user-info request.
package com.huawei.hms.account.sdk.entity;

public class GetUserInnerInfoReq {
    public void setFromNoCached(boolean fromNoCached) {
    }
}
