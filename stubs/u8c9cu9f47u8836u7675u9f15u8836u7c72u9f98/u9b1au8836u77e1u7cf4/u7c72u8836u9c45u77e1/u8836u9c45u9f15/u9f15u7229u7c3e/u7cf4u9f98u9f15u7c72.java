// Stand-in for the obfuscated utility facade: lazy { } on Kotlin's own lazy, and setting an ImageView's image resource.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u9b1au8836u77e1u7cf4.u7c72u8836u9c45u77e1.u8836u9c45u9f15.u9f15u7229u7c3e;

import android.widget.ImageView;

import u8c9cu9b1au9dd9.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2;
import u8c9cu9b1au9dd9.u9f98u9dd9.u9b1au9b1au9dd9u8c9cu7c72.u8836u9c45u9f15;

public final class u7cf4u9f98u9f15u7c72 {
    private u7cf4u9f98u9f15u7c72() {
    }

    /** A synchronized lazy value made by initializer on first use. */
    public static <T> u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<T> 癵颱(u8836u9c45u9f15<? extends T> initializer) {
        kotlin.Lazy<T> lazy = kotlin.LazyKt.lazy(initializer);
        return new u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void 糴簾齇鬚齇鷙蠶(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
