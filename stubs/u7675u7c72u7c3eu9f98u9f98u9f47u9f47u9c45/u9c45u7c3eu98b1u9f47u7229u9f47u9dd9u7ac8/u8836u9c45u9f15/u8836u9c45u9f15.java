// Stand-in for the obfuscated Gson converter factory (Retrofit's GsonConverterFactory role): turns bodies into JSON and back with Gson.
package u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u9c45u7c3eu98b1u9f47u7229u9f47u9dd9u7ac8.u8836u9c45u9f15;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class u8836u9c45u9f15 {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public u8836u9c45u9f15(Gson gson) {
        this.gson = gson;
    }

    public RequestBody toBody(Object value) {
        return RequestBody.create(gson.toJson(value), JSON);
    }

    public Object fromBody(Reader body, Type type) throws IOException {
        try (Reader reader = body) {
            return gson.fromJson(reader, type);
        }
    }
}
