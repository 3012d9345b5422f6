// Stand-in for AndroidX LifecycleOwner (lifecycle AAR): something with a lifecycle state.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
