package app.model.repository.internal.palette.datasource.listener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state for the listener's contentView call; result and label persist across
 * suspension.
 */
@DebugMetadata(c = "com.dormevo.camera.palette.model.repository.datasource.DataSource", f = "DataSource.kt", l = {36}, m = "updateStatu")
public final class AdServerRequest extends ContinuationImpl {

    public Object result;

    public final AdClickListener adClickListener;
    public int label;

    public AdServerRequest(AdClickListener AdClickListener, Continuation<? super AdServerRequest> continuation) {
        super((Continuation<Object>) (Continuation<?>) continuation);
        this.adClickListener = AdClickListener;
    }

    @Override
    
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters contentView with this holder, passing null for the other argument; its return
        // passes straight back.
        return AdClickListener.contentView(adClickListener, null, this);
    }
}
