// Stand-in for the PPS kit alert parameters.
package ad.content.cache;

public class AlertParams<T> {
    public int type;
}
