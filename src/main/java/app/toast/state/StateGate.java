package app.toast.state;

/**
 * One shared instance, created when Holder is first touched; Java class initialisation makes this
 * thread-safe.
 */
public class StateGate {
    public int count;
    public boolean reversed;

    private StateGate() {
    }

    public static class Holder {
        public static final StateGate INSTANCE = new StateGate();
    }

    // In reversed mode only a positive count allows; otherwise only a non-positive one.
    public boolean allowed() {
        if (reversed) {
            return count > 0;
        }
        return count <= 0;
    }

}
