// Stand-in for the PPS kit call result: code, message and data.
package app.ads.kit.base.ads;

public class KitCallResult<T> {
    public int code;
    public String msg;
    public T data;
}
