// Stand-in for the PPS kit click parameters of a click report.
package ad.content.cache;

import ads.sdk.core.model.content.ui.click.ClickInfo;

public class ClickParam {
    public Integer x;
    public Integer y;
    public String destination;
    public Integer source;
    public String activityName;
    public ClickInfo clickInfo;
}
