// Stand-in for the HAG ability kit entity AbilityResult.
package com.huawei.hag.abilitykit.entities;

import java.util.List;

public class AbilityResult {
    private String intentSn;
    private List<AbilityData> abilityDatas;

    public void setIntentSn(String intentSn) {
        this.intentSn = intentSn;
    }

    public List<AbilityData> getAbilityDatas() {
        return abilityDatas;
    }

    public void setAbilityDatas(List<AbilityData> abilityDatas) {
        this.abilityDatas = abilityDatas;
    }
}
