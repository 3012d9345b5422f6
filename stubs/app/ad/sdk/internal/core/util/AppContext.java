// Stand-in for the mimo SDK's context holder under the name this package calls: app.utils.AppContext holds the main-thread handler.
package app.ad.sdk.internal.core.util;

public class AppContext extends app.utils.AppContext {
}
