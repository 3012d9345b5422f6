// Stand-in for the obfuscated POST annotation (Retrofit's @POST role): the path, relative to the base URL, that the method posts to.
package u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface u9f15u7229u7c3e_2 {
    String value();
}
