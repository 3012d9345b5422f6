// Stand-in for the obfuscated lambda base (Kotlin's Lambda role): a function object of the given arity.
package u8c9cu9b1au9dd9.u9f98u9dd9.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e;

public abstract class u9f15u8836u9c45u7229u9b1au8836u9b1a_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public u9f15u8836u9c45u7229u9b1au8836u9b1a_2(int arity) {
        super(arity);
    }
}
