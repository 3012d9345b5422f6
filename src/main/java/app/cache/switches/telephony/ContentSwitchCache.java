/*
 * Keeps a static concurrent map from slot id to the control-switch string last saved for it. Null
 * slots or content are ignored on save, and a null slot yields null on lookup.
 */
package app.cache.switches.telephony;

import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;

import java.util.concurrent.ConcurrentHashMap;

import ad.content.cache.Logger;

public class ContentSwitchCache {
    public static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static void saveSwitches(String slotId, Content content) {
        if (slotId == null || content == null) {
            return;
        }
        // Content without switches leaves any earlier entry for the slot in place, not cleared.
        if (content.ctrlSwitchs != null) {
            Logger.info("CtrInfoCacheManager", "save slot:%s ctrSwitch:%s", slotId, content.ctrlSwitchs);
            cache.put(slotId, content.ctrlSwitchs);
        }
    }

    public static String getSwitches(String slotId) {
        if (slotId == null) {
            return null;
        }
        return cache.get(slotId);
    }
}
