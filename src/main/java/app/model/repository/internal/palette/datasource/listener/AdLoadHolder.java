package app.model.repository.internal.palette.datasource.listener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state for the listener's controller call; result and label persist across
 * suspension.
 */
@DebugMetadata(c = "com.dormevo.camera.palette.model.repository.datasource.DataSource", f = "DataSource.kt", l = {20}, m = "requestFeedback")
public final class AdLoadHolder extends ContinuationImpl {

    public Object result;

    public final AdClickListener adClickListener;
    public int label;

    public AdLoadHolder(AdClickListener AdClickListener, Continuation<? super AdLoadHolder> continuation) {
        super((Continuation<Object>) (Continuation<?>) continuation);
        this.adClickListener = AdClickListener;
    }

    @Override
    
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters controller with this holder as continuation; its return, possibly a suspension
        // marker, passes straight back.
        return AdClickListener.controller(adClickListener, null, this);
    }
}
