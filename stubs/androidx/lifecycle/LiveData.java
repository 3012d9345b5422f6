// Stand-in for AndroidX LiveData (lifecycle AAR): a value whose observers hear each change while their owner is started; observers of a destroyed owner are dropped.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();
    private T value;
    private boolean set;

    public T getValue() {
        return value;
    }

    /** Adds the observer; if a value is already set and the owner is started, it hears it at once. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.put(observer, owner);
        if (set && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            observer.onChanged(value);
        }
    }

    /** Main thread only. */
    protected void setValue(T value) {
        this.value = value;
        set = true;
        for (Map.Entry<Observer<? super T>, LifecycleOwner> entry : new LinkedHashMap<>(observers).entrySet()) {
            Lifecycle.State state = entry.getValue().getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) observers.remove(entry.getKey());
            else if (state.isAtLeast(Lifecycle.State.STARTED)) entry.getKey().onChanged(value);
        }
    }
}
