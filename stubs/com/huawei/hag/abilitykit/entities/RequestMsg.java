// Stand-in for the HAG ability kit request message.
package com.huawei.hag.abilitykit.entities;

import java.util.List;

public class RequestMsg {
    private String requestMsgVer;
    private CallerInfo callerInfo;
    private List<AbilityResult> abilityInfos;

    public void setRequestMsgVer(String requestMsgVer) {
        this.requestMsgVer = requestMsgVer;
    }

    public void setCallerInfo(CallerInfo callerInfo) {
        this.callerInfo = callerInfo;
    }

    public void setAbilityInfos(List<AbilityResult> abilityInfos) {
        this.abilityInfos = abilityInfos;
    }
}
