// Stand-in for the mimo SDK's reward-video template types: names no template, so every reward ad uses the classic activity.
package com.miui.zeus.mimo.sdk.ad.reward;

public enum RewardTemplateType {
}
