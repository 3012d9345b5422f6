/*
 * Builds the repository from a DataSource and rejects a null argument through Kotlin's parameter
 * check.
 */
package app.model.repository.internal.palette.datasource;

import kotlin.jvm.internal.Intrinsics;

import app.model.repository.internal.palette.datasource.listener.DataSource;

public final class SplashRepository
{
    public SplashRepository(DataSource splashDataSource){
        // A null argument throws here, with the parameter name in the message.
        Intrinsics.checkNotNullParameter(splashDataSource,"splashDataSource");
    }
}
