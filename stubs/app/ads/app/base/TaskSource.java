// Stand-in for the HMS task source: takes a result or exception, which nothing here reads.
package app.ads.app.base;

public class TaskSource<T> {
    public void setResult(T result) {
    }

    public void setException(Exception exception) {
    }
}
