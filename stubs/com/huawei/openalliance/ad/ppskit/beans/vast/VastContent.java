// Stand-in for the PPS kit bean VastContent: one ad of a VAST document.
package com.huawei.openalliance.ad.ppskit.beans.vast;

import java.util.ArrayList;
import java.util.List;

public class VastContent {
    public String id;
    public String adTitle;
    public List<String> impressions = new ArrayList<>();
    public List<String> mediaFiles = new ArrayList<>();
}
