// Stand-in for the PPS kit bean ContentRecordV3: a stored template (v3) content.
package com.huawei.openalliance.ad.ppskit.db.bean;

public class ContentRecordV3 extends ContentRecord {
}
