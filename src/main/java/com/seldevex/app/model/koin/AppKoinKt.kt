/*
 * Declares the Koin dependency graph as three modules, bundled into one list for startup: view
 * models, the API service, and repository singletons. Lookup is lazy. A view model pulls its
 * repositories with get(), and each repository definition in turn pulls an ApiService. A view
 * model can therefore only be built when all three modules are loaded together.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.viewmodel.*
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each viewModel block passes the Application Koin was started with, plus dependencies that get()
 * infers from the constructor's parameter types. MainViewModel and AcademicMaterialsViewModel each
 * take three such dependencies.
 */
val viewModelModule: Module = module {
    viewModel { MainViewModel(androidApplication(), get(), get(), get()) }
    viewModel { MineViewModel(androidApplication(), get()) }
    viewModel { AnalyseViewModel(androidApplication(), get()) }
    viewModel { MineAccountViewModel(androidApplication(), get()) }
    viewModel { StudentRecordViewModel(androidApplication(), get()) }
    viewModel { StatisticsViewModel(androidApplication(), get()) }
    viewModel { PerformanceViewModel(androidApplication(), get()) }
    viewModel { MineExpendViewModel(androidApplication(), get()) }
    viewModel { AcademicMaterialsViewModel(androidApplication(), get(), get(), get()) }
    viewModel { LocalFileViewModel(androidApplication(), get()) }
    viewModel { ManpowerViewModel(androidApplication(), get()) }
    viewModel { ManpowerScheduleCalendarViewModel(androidApplication(), get()) }
    viewModel { StudentRecordEditViewModel(androidApplication(), get()) }
    viewModel { FaceIdentificationViewModel(androidApplication(), get()) }
    viewModel { LocationViewModel(androidApplication(), get()) }
}

val remoteModule: Module = module {
    // Registered as factory, so every get<ApiService>() runs ApiService.create() again, and each
    // repository singleton keeps the instance it got when first built.
    factory { ApiService.create() }
}

/**
 * single builds each repository once per Koin context, on first request; the definition objects
 * receive the parameters as it but ignore them.
 */
val netModule: Module = module {
    single { AccountRepositoryDefinition(this, it) }
    single { ExpendRepositoryDefinition(this, it) }
    single { AcademicMaterialsRepositoryDefinition(this, it) }
    single { MineRepositoryDefinition(this, it) }
    single { PerformanceRepositoryDefinition(this, it) }
    single { StatisticsRepositoryDefinition(this, it) }
    single { MainRepositoryDefinition(this, it) }
    single { AnalyseRepositoryDefinition(this, it) }
    single { FaceIdentificationRepositoryDefinition(this, it) }
    single { StudentRecordRepositoryDefinition(this, it) }
    single { StudentRecordEditRepositoryDefinition(this, it) }
    single { LocalFileRepositoryDefinition(this, it) }
    single { ManpowerRepositoryDefinition(this, it) }
    single { ManpowerScheduleCalendarRepositoryDefinition(this, it) }
    single { LocationRepositoryDefinition(this, it) }
}

/**
 * Order in this list does not change lookup, since Koin resolves a definition only when it is
 * requested.
 */
val appModule = listOf(
    viewModelModule,
    remoteModule,
    netModule
)
