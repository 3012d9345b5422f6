// Stand-in for the obfuscated continuation type (Kotlin's Continuation role) that ApiService's methods take last.
package u8c9cu9b1au9dd9.u7ac8u77e1u8836u9b1au9c45;

public interface u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<T> extends kotlin.coroutines.Continuation<T> {
}
