// Stand-in for the PPS kit key helper: derives a 256-bit key from a tag.
package ad.content.cache.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class KeyHelper {
    public static byte[] generateKey(String tag) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(String.valueOf(tag).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new byte[32];
        }
    }
}
