/*
 * Checks that refreshUpdateUrl derives updateUrl and selfUpdateUrl from the production base URL,
 * and switches selfUpdateUrl to the global base URL when useGlobalUrl is set. The static flag is
 * reset after each test because it outlives the test instance.
 */
package sdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import market.core.Environment;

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
        assertEquals(Environment.PRODUCT.baseUrl, UpdateConfig.updateUrl);
        assertEquals(Environment.PRODUCT.baseUrl + "updateself", UpdateConfig.selfUpdateUrl);

        UpdateConfig.useGlobalUrl = true;
        UpdateConfig.refreshUpdateUrl();
        assertEquals(Environment.PRODUCT.globalBaseUrl + "updateself", UpdateConfig.selfUpdateUrl);
    }
}
