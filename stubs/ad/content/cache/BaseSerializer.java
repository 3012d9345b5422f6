// Stand-in for the PPS kit body serializer base.
package ad.content.cache;

public abstract class BaseSerializer<T> {
    public abstract String getContentType();

    public abstract String serialize(T value);
}
