// Stand-in for the PPS kit JSON helper under the name this package calls: ad.content.cache.util.JsonUtils hands on to Gson.
package ad.content.cache.utils;

public class JsonUtils extends ad.content.cache.util.JsonUtils {
}
