/*
 * Builds a version "2.0" ability request from content items collected by a nested builder. The
 * caller first sets the builder's static package names, then calls addAbilityContent one or more
 * times, then build. Each added content is wrapped in its own AbilityData and AbilityResult with
 * fixed display form and intent values. The package names are shared by every builder, while the
 * result list belongs to one builder.
 */
package ads.inner.linkedwebaction;

import android.text.TextUtils;

import com.huawei.hag.abilitykit.entities.AbilityData;
import com.huawei.hag.abilitykit.entities.AbilityDataContent;
import com.huawei.hag.abilitykit.entities.AbilityResult;
import com.huawei.hag.abilitykit.entities.CallerInfo;
import com.huawei.hag.abilitykit.entities.RequestMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbilityRequest extends RequestMsg {

    /**
     * The package names come from Builder's static fields; the contents are a copy of this
     * builder's own list.
     */
    public AbilityRequest(Builder builder) {
        super();
        setRequestMsgVer("2.0");
        CallerInfo callerInfo = new CallerInfo();
        callerInfo.setPackageName(Builder.packageName);
        callerInfo.setBusinessPkgName(Builder.businessPkgName);
        setCallerInfo(callerInfo);
        setAbilityInfos(new ArrayList<AbilityResult>(builder.abilityInfos));
    }

    public static class Builder {
        /**
         * Static, so a value set here applies to every builder and every later request until it is
         * changed.
         */
        public static String packageName;

        public static String businessPkgName;

        /**
         * Each builder's own. addAbilityContent inserts at index 0, so build checks the newest one.
         */
        public List<AbilityResult> abilityInfos = new ArrayList<AbilityResult>(1);

        public AbilityRequest build() {
            // Both shared names are checked before the list, so missing names are reported even
            // when content was added.
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(businessPkgName)) {
                throw new IllegalArgumentException("The input parameter is missing.");
            }
            // With no content added, ArrayList.get(0) throws IndexOutOfBoundsException instead of
            // the checks' IllegalArgumentException.
            AbilityResult abilityResult = abilityInfos.get(0);
            // addAbilityContent always sets a non-null list, so this fails only for results put
            // straight into the public abilityInfos field.
            if (abilityResult.getAbilityDatas() == null) {
                throw new IllegalArgumentException("AbilityData is missing.");
            }
            return new AbilityRequest(this);
        }
        public Builder addAbilityContent(AbilityDataContent content) {

            AbilityData abilityData = new AbilityData();
            abilityData.setDisplayForm("FA_BASICE_INFO");
            List<AbilityDataContent> contentList = new ArrayList<AbilityDataContent>(Arrays.asList(content));
            abilityData.setAbilityDataContent(contentList);

            AbilityResult result = new AbilityResult();
            result.setIntentSn("1");
            List<AbilityData> abilityDatas = new ArrayList<AbilityData>(Arrays.asList(abilityData));
            result.setAbilityDatas(abilityDatas);
            // Inserting at 0 puts the newest content first; after adding A then B the list is [B,
            // A].
            abilityInfos.add(0, result);
            return this;
        }
    }
}
