/*
 * Plain mutable holder of numeric toast settings with fixed defaults.
 */
package app.toast.state;

public class ToastSettings {
    public int count = 3;
    public int limit = 7;
    public float ratio = 0.13f;
    public float offset = 0f;
    public int index = 0;


}
