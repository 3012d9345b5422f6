// Stand-in for the boost SDK's shared state of the boost popup.
package feature.boost.data;

public final class HomeData {
    private static final HomeData INSTANCE = new HomeData();
    public int dktopFromType;
    public int speedLoop;
    public double speedRandom;

    public static HomeData getInstance() {
        return INSTANCE;
    }
}
