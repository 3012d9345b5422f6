// Stand-in for the mimo SDK's context holder under the name this package calls: app.ads.mimo.sdk.core.common.AppContext holds the application.
package ad.util;

public class AppContext extends app.ads.mimo.sdk.core.common.AppContext {
    public static void ensureInitialized() {
        initialize();
    }
}
