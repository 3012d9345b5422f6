/*
 * Checks the request built by AbilityRequest.Builder by serializing it with Gson and searching the
 * JSON for expected fields. The caller and business package names are static fields on Builder, so
 * they are set before building and hold for every builder made afterwards. A null caller package
 * makes build() throw IllegalArgumentException.
 */
package ads.inner.linkedwebaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.huawei.hag.abilitykit.entities.AbilityDataContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbilityRequestTest {
    @Test
    public void builderMakesARequestForTheCallerAndContent() {
        AbilityRequest.Builder.packageName = "com.caller";
        AbilityRequest.Builder.businessPkgName = "com.business";

        AbilityRequest.Builder builder = new AbilityRequest.Builder().addAbilityContent(new AbilityDataContent());
        AbilityRequest request = builder.build();

        String json = new Gson().toJson(request);
        // The JSON text is passed as the assertion message so a failure shows the whole request.
        assertTrue(json, json.contains("\"requestMsgVer\":\"2.0\""));
        assertTrue(json, json.contains("\"businessPkgName\":\"com.business\""));
        assertTrue(json, json.contains("\"displayForm\":\"FA_BASICE_INFO\""));

        // Adding content to a builder that has already built must not change the request it built.
        // A second builder with the same static settings must serialize to the same JSON.
        builder.addAbilityContent(new AbilityDataContent());
        AbilityRequest second = new AbilityRequest.Builder().addAbilityContent(new AbilityDataContent()).build();
        assertEquals(json, new Gson().toJson(request));
        assertEquals(json, new Gson().toJson(second));
    }

    @Test(expected = IllegalArgumentException.class)
    public void builderRefusesAMissingPackage() {
        // Clearing the static field here also holds for any later test in the same JVM that does
        // not set it again.
        AbilityRequest.Builder.packageName = null;

        new AbilityRequest.Builder().build();
    }
}
