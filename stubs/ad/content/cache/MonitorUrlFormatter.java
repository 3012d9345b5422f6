// Stand-in for the PPS kit monitor URL formatter: makes fresh request ids.
package ad.content.cache;

import java.util.UUID;

public class MonitorUrlFormatter {
    public String createRequestId(String slotId, int seq) {
        return slotId + UUID.randomUUID().toString().replace("-", "") + "_" + seq;
    }

    public static class FormattedUrl {
        public String url;
        public String requestId;
    }
}
