// Stand-in for the HMS Account Kit API factory.
package com.huawei.hms.account.sdk.internal;

import android.content.Context;

import com.huawei.hms.account.sdk.AccountKitInnerApi;

public class AccountKitInnerApiHelper {
    public static AccountKitInnerApi getApi(Context context, String caller) {
        return new AccountKitInnerApi();
    }
}
