// Stand-in for the HMS service verify kit: finds the trusted package that serves an intent.
package app.ads.util.util.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ServiceVerifyKit {
    public enum ComponentType {
        ACTIVITY
    }

    public Context context;
    public Intent intent;
    public ComponentType componentType;
    /** Trusted packages with the SHA-256 digests of their signing certificates (hex). */
    public final Map<String, Set<String>> trusted = new HashMap<>();

    public void addTrustedPackage(String packageName, String signature) {
        trusted.computeIfAbsent(packageName, k -> new HashSet<>()).add(signature);
    }

    /** The first activity package that serves the intent, is trusted and is signed as trusted; else null. */
    public String getVerifiedPackageName() {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String packageName = info.activityInfo.packageName;
            Set<String> digests = trusted.get(packageName);
            if (digests != null && isSignedBy(pm, packageName, digests)) {
                return packageName;
            }
        }
        return null;
    }

    private static boolean isSignedBy(PackageManager pm, String packageName, Set<String> digests) {
        try {
            for (Signature signature : pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())) {
                    hex.append(String.format("%02X", b));
                }
                if (digests.contains(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
