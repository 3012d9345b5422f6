// Stand-in for AndroidX DialogFragment (fragment AAR): a fragment shown in a dialog, hosted by a platform DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike AndroidX, where the dialog fragment is itself managed by an AndroidX FragmentManager,
 * this stub shows its dialog through a platform android.app.DialogFragment host. The no-argument
 * DialogHost, which the platform uses when it recreates the fragment from saved state, wraps a
 * fresh plain DialogFragment, so a subclass's own callbacks are not restored.
 */
public class DialogFragment extends Fragment {
    @Override
    android.app.Fragment createHost() {
        return new DialogHost(this);
    }

    private DialogHost dialogHost() {
        return (DialogHost) host;
    }

    /** The platform dialog fragment that shows this fragment's dialog. */
    public static class DialogHost extends android.app.DialogFragment {
        DialogFragment fragment;

        public DialogHost() {
            fragment = new DialogFragment();
        }

        DialogHost(DialogFragment fragment) {
            this.fragment = fragment;
        }

        Dialog platformDialog(Bundle state) {
            return super.onCreateDialog(state);
        }

        @Override public Dialog onCreateDialog(Bundle state) { return fragment.onCreateDialog(state); }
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
        @Override public void onDismiss(DialogInterface dialog) { super.onDismiss(dialog); fragment.onDismiss(dialog); }
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogHost().platformDialog(savedInstanceState);
    }

    public void onDismiss(DialogInterface dialog) {}

    public void show(FragmentManager manager, String tag) {
        dialogHost().show(manager.platform, tag);
    }

    public void dismiss() {
        dialogHost().dismiss();
    }

    public void setCancelable(boolean cancelable) {
        dialogHost().setCancelable(cancelable);
    }
}
