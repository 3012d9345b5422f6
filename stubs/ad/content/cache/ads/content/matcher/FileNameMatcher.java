// Stand-in for the PPS kit AR model-file filter: glTF/GLB model files.
package ad.content.cache.ads.content.matcher;

import java.util.Locale;

public class FileNameMatcher {
    public static boolean matches(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ENGLISH);
        return name.endsWith(".glb") || name.endsWith(".gltf");
    }
}
