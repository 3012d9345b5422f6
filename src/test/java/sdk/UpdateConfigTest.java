package sdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import market.core.AdLoadHolder;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpdateConfigTest {
    @After
    public void reset() {
        UpdateConfig.useGlobalUrl = false;
    }

    @Test
    public void selfUpdateUrlFollowsTheRegionsBaseUrl() {
        UpdateConfig.useGlobalUrl = false;
        UpdateConfig.refreshUpdateUrl();
        assertEquals(AdLoadHolder.BannerCreateTask.PRODUCT.baseUrl, UpdateConfig.updateUrl);
        assertEquals(AdLoadHolder.BannerCreateTask.PRODUCT.baseUrl + "updateself", UpdateConfig.selfUpdateUrl);

        UpdateConfig.useGlobalUrl = true;
        UpdateConfig.refreshUpdateUrl();
        assertEquals(AdLoadHolder.BannerCreateTask.PRODUCT.globalBaseUrl + "updateself", UpdateConfig.selfUpdateUrl);
    }
}
