// Stand-in for the mimo SDK's feedback store (nothing here reads it).
package misadex.core.internal.common.base.storage;

import android.content.Context;

public class Store<T> {
    public Store(Context context, String name) {
    }
}
