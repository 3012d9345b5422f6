// Stand-in for the PPS kit inner-command task: hands the command to the command dispatcher.
package app.ads.kit.base.ads;

import android.content.ContentValues;
import android.content.Context;

import app.core.util.PpsKitUtils;

public class CommandTask implements Runnable {
    public final String packageName;
    public final Context context;
    public final ContentValues values;

    public CommandTask(String packageName, Context context, ContentValues values) {
        this.packageName = packageName;
        this.context = context;
        this.values = values;
    }

    @Override
    public void run() {
        PpsKitUtils.handleCommand(packageName, context, values);
    }
}
