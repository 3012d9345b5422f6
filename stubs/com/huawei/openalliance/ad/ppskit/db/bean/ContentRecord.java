// Stand-in for the PPS kit bean ContentRecord: one stored ad content.
package com.huawei.openalliance.ad.ppskit.db.bean;

import com.huawei.openalliance.ad.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.XRInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.Asset;
import com.huawei.openalliance.ad.ppskit.beans.metadata.v3.TemplateData;
import com.huawei.openalliance.ad.ppskit.inter.data.AppInfo;

import java.util.List;

public class ContentRecord {
    public String requestId;
    public String appLanguage;
    public String appCountry;
    public List<XRInfo> xRInfoList;
    public int requestType;
    public int adType_;
    public String contentId_;
    public String showId;
    public String appPkgName;
    public String appSdkVersion;
    public long startShowTime;
    public String templateId;
    public String slotId_;
    public int apiVer;
    public String landingType;
    public String customData;
    public String userId;
    public boolean isInHmsTaskStack;
    public int splashType;
    public String detailUrl_;
    public String ctrlSwitchs;
    public List<Integer> clickActionList;
    public boolean isSpare;
    public String splashMediaPath;
    public String contentDownMethod;
    public boolean isVast;
    public MetaData metaData;
    public AppInfo appInfo;
    public List<Asset> assets;
    public TemplateData templateData;
    public String templateStyle;
    public Integer fileCachePriority;
    public byte[] flags;
    // Columns of the stored record that the cache queries filter and sort on.
    public long startTime;
    public long endTime;
    public long lastShowTime;
    public String displayDate;
    public int displayCount;
    public int priority;
    public long updateTime;
    public int orientation;

    /** Stamps the device flags the record was built with. */
    public void 竈爩(byte[] flags) {
        this.flags = flags;
    }

    /** Whether playback progress of this content is reported (VAST contents). */
    public boolean 鷙蠶龘籲龘矡鼕齇() {
        return isVast;
    }

    public MetaData 蠶爩竈糴鬚籲鬚() {
        return metaData;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public AppInfo 鼕爩簾() {
        return appInfo;
    }
}
