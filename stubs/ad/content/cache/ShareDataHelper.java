// Stand-in for the PPS kit storage helper: a named folder under the app's files.
package ad.content.cache;

import android.content.Context;

import java.io.File;

public class ShareDataHelper {
    public static File getDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }
}
