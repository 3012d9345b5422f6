// Stand-in for the PPS kit content filter number 2: drops the contents its rule rejects.
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;

import java.util.function.Predicate;

public class FilterType2 implements ContentFilter {
    /** The rejection rule (none by default). */
    public static Predicate<Content> rule = content -> false;

    public FilterType2(Context context) {
    }

    @Override
    public boolean filter(String adType, String event, String slotId, int type, int requestType, Content content) {
        return rule.test(content);
    }

    @Override
    public Object getValue() {
        return 2;
    }
}
