package app.model.repository.internal.palette.datasource.listener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state for the data source's requestFeedback call; result and label persist across
 * suspension.
 */
@DebugMetadata(c = "com.dormevo.camera.palette.model.repository.datasource.DataSource", f = "DataSource.kt", l = {20}, m = "requestFeedback")
public final class RequestFeedbackContinuation extends ContinuationImpl {

    public Object result;

    public final DataSource dataSource;
    public int label;

    public RequestFeedbackContinuation(DataSource dataSource, Continuation<? super RequestFeedbackContinuation> continuation) {
        super((Continuation<Object>) (Continuation<?>) continuation);
        this.dataSource = dataSource;
    }

    @Override
    
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters requestFeedbackStep with this holder as continuation; its return, possibly a suspension
        // marker, passes straight back.
        return DataSource.requestFeedbackStep(dataSource, null, this);
    }
}
