// Stand-in for the obfuscated form-encoding annotation (Retrofit's @FormUrlEncoded role): the request sends its fields as a form.
package u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface u7c72u8836u9c45u77e1_2 {
}
