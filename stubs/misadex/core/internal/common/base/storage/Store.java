// Stand-in for the mimo SDK's feedback store: the named preferences file the SDK keeps its ad feedback in.
package misadex.core.internal.common.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class Store<T> {
    public final SharedPreferences preferences;

    public Store(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
