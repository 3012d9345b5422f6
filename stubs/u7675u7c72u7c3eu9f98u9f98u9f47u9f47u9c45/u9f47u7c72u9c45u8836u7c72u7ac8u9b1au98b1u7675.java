// Stand-in for the obfuscated HTTP client builder (Retrofit's role): a service proxy that POSTs with OkHttp and reads the reply with Gson.
package u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45;

import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u7c72u8836u9c45u77e1_2;
import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8836u9c45u9f15;
import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2;
import u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836.u9f15u7229u7c3e_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class u9f47u7c72u9c45u8836u7c72u7ac8u9b1au98b1u7675 {
    private final Call.Factory callFactory;
    private final HttpUrl baseUrl;
    private final u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u9c45u7c3eu98b1u9f47u7229u9f47u9dd9u7ac8.u8836u9c45u9f15.u8836u9c45u9f15 converter;

    private u9f47u7c72u9c45u8836u7c72u7ac8u9b1au98b1u7675(u9b1au9b1au9dd9u8c9cu7c72 builder) {
        if (builder.baseUrl == null) throw new IllegalStateException("Base URL required.");
        if (builder.貜齇蠶癵鼕蠶籲龘.isEmpty()) throw new IllegalStateException("A converter factory is required.");
        callFactory = builder.鬚鬚鷙貜籲;
        baseUrl = builder.baseUrl;
        converter = builder.貜齇蠶癵鼕蠶籲龘.get(0);
    }

    /** The builder. */
    public static final class u9b1au9b1au9dd9u8c9cu7c72 {
        public Call.Factory 鬚鬚鷙貜籲;
        public final List<u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u9c45u7c3eu98b1u9f47u7229u9f47u9dd9u7ac8.u8836u9c45u9f15.u8836u9c45u9f15> 貜齇蠶癵鼕蠶籲龘 = new ArrayList<>();
        private HttpUrl baseUrl;

        /** Sets the base URL; it must end in "/". */
        public u9b1au9b1au9dd9u8c9cu7c72 蠶鱅鼕(String url) {
            HttpUrl parsed = HttpUrl.get(url);
            List<String> segments = parsed.pathSegments();
            if (!"".equals(segments.get(segments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            baseUrl = parsed;
            return this;
        }

        /** Builds the client. */
        public u9f47u7c72u9c45u8836u7c72u7ac8u9b1au98b1u7675 鬚鬚鷙貜籲() {
            return new u9f47u7c72u9c45u8836u7c72u7ac8u9b1au98b1u7675(this);
        }
    }

    /** Creates the service: each call of an annotated method POSTs and resumes its continuation with the reply. */
    @SuppressWarnings("unchecked")
    public <S> S 鬚鬚鷙貜籲(Class<S> service) {
        return (S) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            return call(method, args);
        });
    }

    private Object call(Method method, Object[] args) {
        u9f15u7229u7c3e_2 post = method.getAnnotation(u9f15u7229u7c3e_2.class);
        int last = args.length - 1;
        if (post == null || last < 0 || !(args[last] instanceof Continuation)) {
            throw new IllegalArgumentException("Not a POST service method: " + method);
        }
        Continuation<Object> continuation = (Continuation<Object>) args[last];
        Type resultType = resultType(method.getGenericParameterTypes()[last]);
        Request request;
        try {
            request = new Request.Builder().url(baseUrl.resolve(post.value())).post(body(method, args)).build();
        } catch (RuntimeException e) {
            continuation.resumeWith(ResultKt.createFailure(e));
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        callFactory.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                continuation.resumeWith(ResultKt.createFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try (Response reply = response) {
                    if (!reply.isSuccessful()) throw new IOException("HTTP " + reply.code() + " " + reply.message());
                    result = converter.fromBody(reply.body().charStream(), resultType);
                } catch (Exception e) {
                    result = ResultKt.createFailure(e);
                }
                continuation.resumeWith(result);
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    private RequestBody body(Method method, Object[] args) {
        Annotation[][] annotations = method.getParameterAnnotations();
        boolean form = method.isAnnotationPresent(u7c72u8836u9c45u77e1_2.class);
        FormBody.Builder fields = new FormBody.Builder();
        for (int i = 0; i < args.length - 1; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof u8836u9c45u9f15) return converter.toBody(args[i]);
                if (annotation instanceof u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 && form) {
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) args[i]).entrySet()) {
                        fields.add(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                    }
                }
            }
        }
        return form ? fields.build() : RequestBody.create(new byte[0], null);
    }

    /** T of the Continuation<? super T> parameter. */
    private static Type resultType(Type continuation) {
        Type type = ((ParameterizedType) continuation).getActualTypeArguments()[0];
        if (type instanceof WildcardType) {
            Type[] lower = ((WildcardType) type).getLowerBounds();
            type = lower.length > 0 ? lower[0] : ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }
}
