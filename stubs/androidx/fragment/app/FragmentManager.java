// Stand-in for AndroidX FragmentManager (fragment AAR): hands on to the platform FragmentManager it wraps.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    /**
     * Unlike AndroidX, this stub passes every call to the platform FragmentManager.
     */
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment host : platform.getFragments()) {
            Fragment fragment = Fragment.of(host);
            if (fragment != null) fragments.add(fragment);
        }
        return fragments;
    }
}
