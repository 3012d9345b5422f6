// Stand-in for AndroidX Lifecycle (lifecycle AAR): the owner's current state, set by the owner.
package androidx.lifecycle;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State state) {
        this.state = state;
    }
}
