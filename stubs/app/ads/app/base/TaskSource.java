// Stand-in for the HMS task source: keeps the result or exception it is given.
package app.ads.app.base;

public class TaskSource<T> {
    public T result;
    public Exception exception;

    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
