// Stand-in for a Kotlin-collections helper under this obfuscated name: a list's items in reverse order.
package u8c9cu9b1au9dd9.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class u7c72u8836u9c45u77e1_2 {
    private u7c72u8836u9c45u77e1_2() {
    }

    public static <T> List<T> 爩颱(Iterable<? extends T> items) {
        List<T> reversed = new ArrayList<>();
        for (T item : items) reversed.add(item);
        Collections.reverse(reversed);
        return reversed;
    }
}
