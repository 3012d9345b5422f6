package app.model.repository.internal.palette.datasource;

import kotlin.jvm.internal.Intrinsics;

import app.model.repository.internal.palette.datasource.listener.AdClickListener;

public final class JsBridge
{
    /**
     * Rejects a null listener with an exception naming "hsAiRepository"; the argument is not kept.
     */
    public JsBridge(AdClickListener hsAiRepository){
        Intrinsics.checkNotNullParameter(hsAiRepository,"hsAiRepository");
    }
}
