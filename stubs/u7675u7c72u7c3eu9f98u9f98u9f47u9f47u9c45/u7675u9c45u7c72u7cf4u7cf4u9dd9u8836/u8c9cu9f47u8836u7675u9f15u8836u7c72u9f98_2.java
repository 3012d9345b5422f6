// Stand-in for the obfuscated field-map annotation (Retrofit's @FieldMap role): the map's entries are the form's fields.
package u7675u7c72u7c3eu9f98u9f98u9f47u9f47u9c45.u7675u9c45u7c72u7cf4u7cf4u9dd9u8836;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 {
}
