/*
 * Turns ad-server responses into per-slot content lists and stores a record for each precontent.
 * handleResponse stops on a null response, queues a ContentTask for any invalid content ids, then
 * passes the response to the subclass's onResponse. buildContentMap groups precontent by its own
 * slot id, saves each built record on a background task, and wraps the valid ones as
 * AdContentData. The context, record store and callback are set in the constructor, while
 * channelId is a public field read when records are built.
 */
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Content;
import com.huawei.openalliance.ad.ppskit.beans.metadata.MediaFile;
import com.huawei.openalliance.ad.ppskit.beans.metadata.Precontent;
import com.huawei.openalliance.ad.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.core.content.cache.core.store.RecordStore;
import ad.core.content.cache.core.util.CollectionUtils;
import ad.content.cache.CommonUtils;
import ad.core.content.cache.core.util.DeviceInfoHelper;

public abstract class AbstractContentProcessor {
    /**
     * Nothing in this class assigns channelId, so it stays null in every built record unless a
     * caller or subclass sets it before buildContentMap.
     */
    public String channelId;
    public Context context;
    public RecordHandler recordStore;
    public ResultCallback callback;

    public AbstractContentProcessor(Context context, ResultCallback callback) {
        this.context = context;
        this.recordStore = new RecordStore(context);
        this.callback = callback;
    }

    /**
     * Static; the processor is used only for its context. A null mediaFile does nothing, otherwise
     * the ad type "normal" and the URL built from mediaFile.url are saved.
     */
    public static void reportMedia(AbstractContentProcessor report, MediaFile mediaFile) {
        if (mediaFile != null) {
            AdTypeSpHolder.saveAdType(report.context, "normal").saveMediaUrl(report.context, MediaUrlBuilder.build(mediaFile.url));
        }
    }

    /**
     * A null list gives an empty map and null entries are skipped. The slot's list is created
     * before the validity check, so with two precontents for slot "A", one of them invalid, "A"
     * maps to one entry. A slot whose contents are all invalid still maps to an empty list.
     * Records are saved even for invalid contents.
     */
    public Map<String, List<AdContentData>> buildContentMap(String adSlotId, List<Precontent> contents) {
        Map<String, List<AdContentData>> contentMap = new HashMap<>(4);
        if (contents == null) {//判断内容列表是否为空
            return contentMap;
        }
        // Read once and applied to every record built in this call.
        byte[] staticKey = DeviceInfoHelper.getFlags(this.context);
        for (Precontent preContent : contents) {//循环处理内容
            if (preContent == null) {
                continue;
            }
            final ContentRecord contentRecord = ContentRecordBuilder.build(adSlotId, this.channelId, preContent.slotid__, preContent, 60);
            contentRecord.竈爩(staticKey);//记录内容和标记
            //异步存储,保存 ContentRecords
            CommonUtils.execute(new Runnable() {
                @Override
                public void run() {
                    RecordHandler recordHandler = recordStore;
                    ((RecordStore) recordHandler).save(contentRecord);
                }
            }, 0, false);
            String preSlot = preContent.slotid__;
            if (!contentMap.containsKey(preSlot)) {
                //如果 contentMap 中不包含正在处理的内容的 slotId，则将一个新的空的 AD 内容列表添加到 contentMap 中。
                contentMap.put(preSlot, new ArrayList<>(4));
            }
            List<AdContentData> contentList = contentMap.get(preSlot);//取出当前 slotId 对应的 AD 内容列表
            if (new Content(preContent).鬚鬚鷙貜籲() == null) {
                //跳过无效内容
                continue;
            }
            // 对当前内容创建一个 AD 内容对象，并将其添加到正在处理的内容的 slotId 对应的 AD 内容列表中。
            AdContentData adContentData = AdContentData.蠶鱅鼕(this.context, contentRecord);
            contentList.add(adContentData);
        }
        return contentMap;
    }


    //处理广告内容响应

    public void handleResponse(final String slotId, AdContentRsp rsp) {
        // A null response reports error 800 and returns, so onResponse never receives null from
        // this path.
        if (rsp == null) {
            this.callback.onError(800);
            return;
        }//从广告内容响应中获取无效内容的 ID 列表
        List<String> invalidContentIds = rsp.invalidcontentid__;
        if (!CollectionUtils.isEmpty(invalidContentIds)) {//如果无效内容 ID 列表不为空，就异步执行一个 ContentTask 任务来处理无效内容
            // Invalid ids are handled on a background task, so onResponse below may run before
            // that task finishes.
            CommonUtils.execute(new ContentTask(AbstractContentProcessor.this, invalidContentIds, slotId), 0, false);
        }
        onResponse(slotId, rsp);
    }

    public abstract void onResponse(String adId, AdContentRsp adResponse);

    /**
     * The raw Comparator casts both arguments to Content, so sorting anything else throws
     * ClassCastException.
     */
    public static class SequenceComparator implements Serializable, Comparator {
        @Override
        public int compare(Object obj1, Object obj2) {
            Content content1 = (Content) obj1;
            Content content2 = (Content) obj2;
            int seq1 = content1.sequence;
            int seq2 = content2.sequence;
            // Contents with a sequence of zero or below come first. Otherwise the larger
            // sequence comes first: 5 against 3 gives -1. Equal sequences give 0.
            return (seq1 <= 0 || seq2 <= 0) ? Boolean.compare(seq2 <= 0, seq1 <= 0) : Integer.compare(seq2, seq1);
        }
    }
}
