// Stand-in for the HAG ability kit entity CallerInfo.
package com.huawei.hag.abilitykit.entities;

public class CallerInfo {
    private String packageName;
    private String businessPkgName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBusinessPkgName(String businessPkgName) {
        this.businessPkgName = businessPkgName;
    }
}
