// Stand-in for a file helper under this obfuscated name: whether a path names an existing file.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.u8836u9c45u9f15;

import java.io.File;

public final class u8836u9c45u9f15 {
    private u8836u9c45u9f15() {
    }

    public static boolean 鷙鷙竈貜竈(String path) {
        return path != null && new File(path).exists();
    }
}
