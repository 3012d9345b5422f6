/*
 * Registers with Koin one shared DataSource, repositories built from it, and view-model factories
 * backed by the prebuilt definition objects, so each view-model request gets a fresh instance over
 * the shared repositories.
 */
package app.model.repository.internal.definitions

import app.model.repository.internal.palette.datasource.SplashRepository
import app.model.repository.internal.palette.datasource.HsAiRepository
import app.model.repository.internal.palette.datasource.MaRepository
import app.model.repository.internal.palette.datasource.listener.DataSource
import org.koin.dsl.module

/** The app's data source, repositories and view models, for Koin. */
val repositoryModule = module {
    single { DataSource() }
    // get() resolves the single DataSource declared above, so every repository receives the same
    // instance.
    single { MaRepository(get()) }
    single { SplashRepository(get()) }
    single { HsAiRepository(get()) }
    single(definition = FeedbackRepositoryInitializer.INSTANCE)
    factory(definition = MainViewModelDefinition.INSTANCE)
    factory(definition = FeedbackViewModelInitializer.INSTANCE)
    factory(definition = SplashViewModelDefinition.INSTANCE)
    factory(definition = HsAiViewModelDefinition.INSTANCE)
}
