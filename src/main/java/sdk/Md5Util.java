/*
 * Computes MD5 digests of strings and files and renders them as lowercase hex. Both md5 and
 * md5File feed their digest bytes to toHex, and each logs and returns null instead of throwing
 * when input or hashing fails.
 */
package sdk;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import market.common.support.base.log.SdkLog;

public class Md5Util {
    private static final String MARKET_SDK_TAG = "MarketManager";

    public static String toHex(byte bytes[]) {
        StringBuffer stringbuffer = new StringBuffer();
        int length = bytes.length;

        // Each byte is shifted into 0..255 and split into two hex digits, so every byte gives
        // exactly two characters: -1 becomes 255, giving "f" and "f", and 10 gives "0" and "a".
        for (int i = 0; i < length; i++) stringbuffer.append(HEX_DIGITS[(bytes[i] < 0 ? bytes[i] + 256 : bytes[i])/16]
                + HEX_DIGITS[(bytes[i] < 0 ? bytes[i] + 256 : bytes[i])%16]);

        return stringbuffer.toString();
    }
    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    public static final String md5(String plainText) {
        // Null and empty strings both return null, not the digest of zero bytes.
        if (TextUtils.isEmpty(plainText)) {
            return null;
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            SdkLog.logError(MARKET_SDK_TAG, e.toString());
            return null;
        }
        // getBytes() without an argument encodes with the platform default charset, so the hash
        // depends on that encoding.
        md.update(plainText.getBytes());
        byte b[] = md.digest();
        return toHex(b);
    }

    public static final String md5File(File file) {
        byte[] buffer = new byte[1024];
        InputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            SdkLog.logError(MARKET_SDK_TAG, e.toString());
            return null;
        }
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            // Reads in 1024-byte chunks until read returns -1 at end of stream; an empty file
            // reaches the digest with nothing fed in.
            for (int len = 0; (len = in.read(buffer)) > 0;) {
                md.update(buffer, 0, len);
            }
        } catch (NoSuchAlgorithmException e) {
            SdkLog.logError(MARKET_SDK_TAG, e.toString());
            return null;
        } catch (IOException e) {
            SdkLog.logError(MARKET_SDK_TAG, e.toString());
            return null;
        } finally {
            // The stream is closed on every path, including the early returns in the catch blocks;
            // a close failure is only logged.
            try {
                in.close();
            } catch (IOException e) {
                SdkLog.logError(MARKET_SDK_TAG, e.toString());
            }
        }
        // Only reached after the whole file has been read without error.
        byte[] digest = md.digest();
        return toHex(digest);
    }
}
