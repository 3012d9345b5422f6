// Stand-in for the obfuscated no-argument function type (Kotlin's Function0 role).
package u8c9cu9b1au9dd9.u9f98u9dd9.u9b1au9b1au9dd9u8c9cu7c72;

public interface u8836u9c45u9f15<R> extends kotlin.jvm.functions.Function0<R> {
}
