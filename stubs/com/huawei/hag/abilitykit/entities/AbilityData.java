// Stand-in for the HAG ability kit entity AbilityData.
package com.huawei.hag.abilitykit.entities;

import java.util.List;

public class AbilityData {
    private String displayForm;
    private List<AbilityDataContent> abilityDataContent;

    public void setDisplayForm(String displayForm) {
        this.displayForm = displayForm;
    }

    public void setAbilityDataContent(List<AbilityDataContent> abilityDataContent) {
        this.abilityDataContent = abilityDataContent;
    }
}
