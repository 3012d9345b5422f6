// Stand-in for the PPS kit bean ImpEX: one impression extension entry of a content.
package com.huawei.openalliance.ad.ppskit.beans.metadata;

public class ImpEX {
}
