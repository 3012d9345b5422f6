// Stand-in for the PPS kit bean VastContent: one ad of a VAST document.
package com.huawei.openalliance.ad.ppskit.beans.vast;

public class VastContent {
}
