// Stand-in for the PPS kit alert strategy type.
package ad.content.cache;

public interface AlertStrategy<T> {
    void handle(T value, AlertParams<T> params);
}
