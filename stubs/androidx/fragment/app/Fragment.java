// Stand-in for AndroidX Fragment (fragment AAR): its lifecycle is driven by a platform fragment that hosts it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AndroidX, where a Fragment is managed directly by an AndroidX FragmentManager, each
 * Fragment here creates a platform android.app.Fragment host at construction, chosen by
 * createHost, and that host forwards the platform lifecycle callbacks to it; platform transactions
 * add and remove the host.
 */
public class Fragment {
    final android.app.Fragment host = createHost();

    android.app.Fragment createHost() {
        return new Host(this);
    }

    static Fragment of(android.app.Fragment host) {
        if (host instanceof Host) return ((Host) host).fragment;
        if (host instanceof DialogFragment.DialogHost) return ((DialogFragment.DialogHost) host).fragment;
        return null;
    }

    /** The platform fragment that carries this fragment through its host's lifecycle. */
    public static class Host extends android.app.Fragment {
        Fragment fragment;

        /**
         * The platform calls this constructor when it recreates the fragment from saved state, and
         * it wraps a plain Fragment, so unlike AndroidX the subclass and its callbacks are not
         * rebuilt.
         */
        public Host() {
            fragment = new Fragment();
        }

        Host(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override public void onAttach(Context context) { super.onAttach(context); fragment.onAttach(context); }
        @Override public void onCreate(Bundle state) { super.onCreate(state); fragment.onCreate(state); }
        @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return fragment.onCreateView(inflater, container, state);
        }
        @Override public void onViewCreated(View view, Bundle state) { super.onViewCreated(view, state); fragment.onViewCreated(view, state); }
        @Override public void onActivityCreated(Bundle state) { super.onActivityCreated(state); fragment.onActivityCreated(state); }
        @Override public void onStart() { super.onStart(); fragment.onStart(); }
        @Override public void onResume() { super.onResume(); fragment.onResume(); }
        @Override public void onPause() { super.onPause(); fragment.onPause(); }
        @Override public void onStop() { super.onStop(); fragment.onStop(); }
        @Override public void onDestroyView() { super.onDestroyView(); fragment.onDestroyView(); }
        @Override public void onDestroy() { super.onDestroy(); fragment.onDestroy(); }
        @Override public void onDetach() { super.onDetach(); fragment.onDetach(); }
        @Override public void onHiddenChanged(boolean hidden) { super.onHiddenChanged(hidden); fragment.onHiddenChanged(hidden); }
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onAttach(Context context) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}
    public void onHiddenChanged(boolean hidden) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() {
        return host.getContext();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public View getView() {
        return host.getView();
    }

    public final View requireView() {
        View view = getView();
        if (view == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        return view;
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
