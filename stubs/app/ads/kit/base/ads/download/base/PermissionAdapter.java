// Stand-in for the PPS kit permission list adapter: one text row per permission.
package app.ads.kit.base.ads.download.base;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class PermissionAdapter extends ArrayAdapter<String> {
    public PermissionAdapter(Context context, List<String> permissions) {
        super(context, android.R.layout.simple_list_item_1, permissions);
    }
}
