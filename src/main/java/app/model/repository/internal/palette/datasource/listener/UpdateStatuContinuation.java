package app.model.repository.internal.palette.datasource.listener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state for the data source's updateStatu call; result and label persist across
 * suspension.
 */
@DebugMetadata(c = "com.dormevo.camera.palette.model.repository.datasource.DataSource", f = "DataSource.kt", l = {36}, m = "updateStatu")
public final class UpdateStatuContinuation extends ContinuationImpl {

    public Object result;

    public final DataSource dataSource;
    public int label;

    public UpdateStatuContinuation(DataSource dataSource, Continuation<? super UpdateStatuContinuation> continuation) {
        super((Continuation<Object>) (Continuation<?>) continuation);
        this.dataSource = dataSource;
    }

    @Override
    
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateStatuStep with this holder, passing null for the other argument; its return
        // passes straight back.
        return DataSource.updateStatuStep(dataSource, null, this);
    }
}
