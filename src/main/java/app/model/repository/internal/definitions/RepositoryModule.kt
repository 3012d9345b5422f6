package app.model.repository.internal.definitions

import app.model.repository.internal.palette.datasource.AdServerRequest
import app.model.repository.internal.palette.datasource.JsBridge
import app.model.repository.internal.palette.datasource.MaRepository
import app.model.repository.internal.palette.datasource.listener.AdClickListener
import org.koin.dsl.module

/** The app's data source, repositories and view models, for Koin. */
val repositoryModule = module {
    single { AdClickListener() }
    single { MaRepository(get()) }
    single { AdServerRequest(get()) }
    single { JsBridge(get()) }
    single(definition = FeedbackRepositoryInitializer.INSTANCE)
    factory(definition = BannerViewInitTask.INSTANCE)
    factory(definition = FeedbackViewModelInitializer.INSTANCE)
    factory(definition = AdDownloadHelper.INSTANCE)
    factory(definition = AppContext.INSTANCE)
}
