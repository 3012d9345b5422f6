// Stand-in for the obfuscated lazy-value type (Kotlin's Lazy role): a value made on first use.
package u8c9cu9b1au9dd9;

public interface u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<T> extends kotlin.Lazy<T> {
}
