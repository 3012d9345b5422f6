// Stand-in for the HMS Account Kit inner API: with no account service here, no user is signed in.
package com.huawei.hms.account.sdk;

import com.huawei.hms.account.sdk.entity.GetUserInnerInfoReq;

public class AccountKitInnerApi {
    public interface Callback {
        void onResult(boolean isChild);
    }

    public void getUserInfo(GetUserInnerInfoReq request, Callback callback) {
        callback.onResult(false);
    }
}
