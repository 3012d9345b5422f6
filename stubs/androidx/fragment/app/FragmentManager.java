// Stand-in for AndroidX FragmentManager (fragment AAR): hands on to the platform FragmentManager it wraps.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager platform;

    FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return platform.executePendingTransactions();
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(platform.findFragmentByTag(tag));
    }

    public Fragment findFragmentById(int id) {
        return Fragment.of(platform.findFragmentById(id));
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment host : platform.getFragments()) {
            Fragment fragment = Fragment.of(host);
            if (fragment != null) fragments.add(fragment);
        }
        return fragments;
    }

    public boolean isStateSaved() {
        return platform.isStateSaved();
    }
}
