// Stand-in for the PPS kit click-action base: a chain of actions, each handing the click on to the next one it can't serve.
package ad.content.cache;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public abstract class BaseAction {
    public Context context;
    /** The record, under the names the actions read it by. */
    public ContentRecord contentRecord;
    public ContentRecord record;
    /** What the action opened ("web", "app", "arDetail"), under each action's own name. */
    public String type;
    public String detailType;
    public String actionType;
    public boolean needReport = true;
    public boolean isInApp;
    public BaseAction next;

    public BaseAction() {
    }

    public BaseAction(Context context, ContentRecord record) {
        this.context = context;
        this.contentRecord = record;
        this.record = record;
    }

    /** Runs the action; each action overrides one of these two names. */
    public boolean handleAction() {
        return handleAppEnter();
    }

    public boolean handleAppEnter() {
        return defaultAction();
    }

    /** Hands the click on to the next action; false at the end of the chain. */
    public boolean defaultAction() {
        return next != null && next.handleAction();
    }

    public boolean handleDefault() {
        return defaultAction();
    }

    public boolean fallback() {
        return defaultAction();
    }
}
