package com.dormevo.camera.palette.global

import android.app.Application
import app.camera.definitions.AnalyzerDefinition
import app.model.repository.internal.definitions.repositoryModule
import app.camera.definitions.RepositoryDefinition
import app.camera.definitions.ProcessorDefinition
import app.camera.definitions.ServiceDefinition
import app.camera.feature.main.domain.managers.AnalyzerManager
import app.camera.feature.main.domain.managers.ProcessorManager
import app.camera.feature.main.domain.managers.ServiceManager
import app.camera.feature.main.domain.managers.repository.Repository
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The app: keeps its one instance for the utilities and starts Koin with the definitions the
 * tree holds. The ad, push and analytics SDKs start only after consent, through initSdks().
 */
class MApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        stopKoin()
        startKoin { modules(cameraModule, repositoryModule) }
    }

    /** Called once the user has agreed; the SDKs are stand-ins here, so there is nothing to start. */
    fun initSdks() {
    }

    companion object {
        private lateinit var app: MApplication

        @JvmStatic
        fun instance(): Application = app

        @Suppress("UNCHECKED_CAST")
        private fun <T> def(definition: Any) = definition as Scope.(DefinitionParameters) -> T

        val cameraModule = module {
            single(definition = def<Repository>(RepositoryDefinition.instance))
            single(definition = def<AnalyzerManager>(AnalyzerDefinition.instance))
            single(definition = def<ProcessorManager>(ProcessorDefinition.instance))
            single(definition = def<ServiceManager>(ServiceDefinition.instance))
        }
    }
}
