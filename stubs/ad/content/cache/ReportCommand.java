// Stand-in for the PPS kit ad-request command: keeps the slot parameters of the last requests.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReportCommand extends BaseCommand {
    public static final Map<String, AdSlotParam> slotParams = new ConcurrentHashMap<>();

    public ReportCommand() {
        super("reqPreInterstitialAd");
    }
}
