// Stand-in for the PPS kit message center: keeps the messages and callbacks it is given.
package com.huawei.openalliance.ad.ppskit.msgnotify;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistentMessageCenter {
    private static final PersistentMessageCenter INSTANCE = new PersistentMessageCenter();
    /** Each message as {caller package, message name, intent}. */
    public final List<Object[]> messages = Collections.synchronizedList(new ArrayList<>());
    /** Callbacks by "package/action". */
    public final Map<String, Object> callbacks = new ConcurrentHashMap<>();

    public static PersistentMessageCenter getInstance() {
        return INSTANCE;
    }

    public void notifyMessage(String packageName, String msgName, Intent intent) {
        messages.add(new Object[]{packageName, msgName, intent});
    }

    public void registerNotifyCallbackFromSdk(String packageName, String action, Object callback) {
        callbacks.put(packageName + "/" + action, callback);
    }

    public void unregisterAll(String packageName, String action) {
        callbacks.remove(packageName + "/" + action);
    }
}
