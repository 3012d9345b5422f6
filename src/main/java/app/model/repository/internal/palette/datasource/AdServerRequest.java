package app.model.repository.internal.palette.datasource;

import kotlin.jvm.internal.Intrinsics;

import app.model.repository.internal.palette.datasource.listener.AdClickListener;

public final class AdServerRequest
{
    /**
     * Rejects a null listener with an exception naming "splashDataSource"; the argument is not
     * kept.
     */
    public AdServerRequest(AdClickListener splashDataSource){
        Intrinsics.checkNotNullParameter(splashDataSource,"splashDataSource");
    }
}
