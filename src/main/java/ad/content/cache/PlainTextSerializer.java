/*
 * Serializer that labels its output text/plain and writes any object with String.valueOf, so null
 * becomes "null".
 */
package ad.content.cache;

public class PlainTextSerializer extends BaseSerializer<Object> {
    @Override // ad.core.content.cache.core.BaseSerializer
    public String getContentType() {
        return "text/plain";
    }

    @Override // ad.core.content.cache.core.BaseSerializer
    public String serialize(Object objObj) {
        return String.valueOf(objObj);
    }
}
