// Stand-in for AndroidX Observer (lifecycle AAR): receives LiveData values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
