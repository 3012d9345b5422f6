// Stand-in for AndroidX ViewModel (lifecycle AAR): a screen's data holder, cleared when its screen is gone.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    /** Called by the owner when it is destroyed for good. */
    public final void clear() {
        onCleared();
    }
}
