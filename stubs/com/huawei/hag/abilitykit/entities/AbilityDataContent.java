// Stand-in for the HAG ability kit entity AbilityDataContent.
package com.huawei.hag.abilitykit.entities;

public class AbilityDataContent {
}
