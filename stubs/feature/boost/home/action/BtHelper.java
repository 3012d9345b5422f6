// Stand-in for the boost SDK's follow-up after a boost popup: the SDK's own action (its ad or cleaner screen) is not rebuilt, so there is none.
package feature.boost.home.action;

import android.app.Activity;

public final class BtHelper {
    public static final BtHelper INSTANCE = new BtHelper();

    private BtHelper() {
    }

    public void apply(Activity activity, int btIndex, int type) {
    }
}
