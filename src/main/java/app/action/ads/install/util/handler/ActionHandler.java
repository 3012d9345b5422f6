/*
 * Base of a chain of handlers for one ad action: each holds the Android context and ad data, and
 * its handle() either claims the action or passes control to next through handleNext(). A handler
 * that claims the action may set type, which getType() then finds by walking down the chain from
 * the head.
 */
package app.action.ads.install.util.handler;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AdContentData;

public abstract class ActionHandler {
    public Context context;
    public AdContentData data;
    // next handler in the chain, tried when this one does not handle the action
    public ActionHandler next;
    public String type = null;

    public abstract boolean handle();

    public ActionHandler() {
    }

    public ActionHandler(Context context, AdContentData adContentData) {
        this.context = context;
        this.data = adContentData;
    }

    /**
     * Returns false at the end of the chain, so an action no handler claims reports failure
     * instead of throwing.
     */
    public boolean handleNext() {
        ActionHandler actionHandler = this.next;
        if (actionHandler != null) {
            return actionHandler.handle();
        }
        return false;
    }

    public String getType() {
        if (this.type == null && this.next != null) {
            return this.next.getType();
        }
        return this.type;
    }
}
