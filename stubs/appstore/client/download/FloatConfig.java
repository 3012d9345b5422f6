// Stand-in for the market SDK's float-card configuration: nothing to set up without the market app.
package appstore.client.download;

public class FloatConfig {
    public static void bridge() {
    }
}
