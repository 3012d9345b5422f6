// Stand-in for the HMS certificate decoder: Base64 text to bytes, empty when invalid.
package app.ads.util.util.common;

import android.util.Base64;

public final class CertDecoder {
    public static byte[] decode(String text) {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
