/*
 * Sets up the app's dependencies with Koin. remoteModule builds one Retrofit client for the API
 * base URL and creates an ApiService from it. netModule registers each repository as a singleton,
 * and Koin fills its constructor arguments by type. The view-model modules then build view models
 * from those definitions. Every type asked for through get() must be declared in a loaded module,
 * or creation fails at runtime.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.model.remote.api.Api
import com.seldevex.app.model.remote.api.ApiService
import com.seldevex.app.model.repository.AcademicAuditDoubtRepository
import com.seldevex.app.model.repository.AcademicMaterialsRepository
import com.seldevex.app.model.repository.AccountRepository
import com.seldevex.app.model.repository.AnalyseRepository
import com.seldevex.app.model.repository.ExpendRepository
import com.seldevex.app.model.repository.FaceIdentificationRepository
import com.seldevex.app.model.repository.LocalFileRepository
import com.seldevex.app.model.repository.LocationRepository
import com.seldevex.app.model.repository.MainRepository
import com.seldevex.app.model.repository.ManpowerRepository
import com.seldevex.app.model.repository.ManpowerScheduleCalendarRepository
import com.seldevex.app.model.repository.MineRepository
import com.seldevex.app.model.repository.PerformanceRepository
import com.seldevex.app.model.repository.StatisticsRepository
import com.seldevex.app.model.repository.StudentRecordEditRepository
import com.seldevex.app.model.repository.StudentRecordRepository
import com.seldevex.app.ui.location.vm.BaiDuLocationViewModel
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.app.ui.login.vm.LoginAndRegisterModel
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Each single here creates its repository on first request and returns that same instance
 * afterwards. Each get() looks up one constructor parameter by its type.
 */
val netModule = module {
    single <AccountRepository> { AccountRepository(get()) }
    single <ExpendRepository> { ExpendRepository(get()) }
    single <AcademicMaterialsRepository> { AcademicMaterialsRepository(get()) }
    single <MineRepository> { MineRepository(get()) }
    single <PerformanceRepository> { PerformanceRepository(get()) }
    single <StatisticsRepository> { StatisticsRepository(get()) }
    single <MainRepository> { MainRepository(get()) }
    single <AnalyseRepository> { AnalyseRepository(get()) }
    single <AcademicAuditDoubtRepository> { AcademicAuditDoubtRepository(get()) }
    single <FaceIdentificationRepository> { FaceIdentificationRepository(get()) } //人脸识别登记
    single <StudentRecordRepository> { StudentRecordRepository(get()) } //学生记过记录
    single <StudentRecordEditRepository> { StudentRecordEditRepository(get()) } //学生记过记录编辑
    // This is the only repository here that takes two dependencies, and both are resolved by type.
    single <LocalFileRepository> { LocalFileRepository(get(), get()) }
    single <ManpowerRepository> { ManpowerRepository(get()) }
    single <ManpowerScheduleCalendarRepository> { ManpowerScheduleCalendarRepository(get()) }
    single <LocationRepository> { LocationRepository(get()) }
}

val remoteModule = module {
    // androidContext() only works if the Koin start-up call supplied a Context. The client is
    // built once and reused.
    single {
        Api.initRetrofit(
            "https://api.example/",
            androidContext()
        )
    }
    // get<Retrofit>() names its type explicitly, so it resolves only if the single above is
    // registered as a Retrofit.
    single { get<Retrofit>().create(ApiService::class.java) }
}

val viewModelModule = module {
    // Unlike single, a viewModel definition gives each view-model owner its own instance rather
    // than one shared object.
    viewModel { LoginAndRegisterModel(get(), get()) }
    viewModel { MyStudentListViewModel(get(), get()) }
    viewModel { AccountManageViewModel(get(), get()) }
}

/**
 * The modules MVVMApplication loads: every view model (ViewModelModuleDsl, plus
 * BaiDuLocationViewModel, which it lacks), ApiService and the repositories. viewModelModule stays
 * out: ViewModelModuleDsl declares its three view models too, and a second declaration would be
 * refused.
 */
val appModule = listOf(
    module {
        // This receives the Module being built, so whatever it declares lands in the same module
        // as the definition below.
        ViewModelModuleDsl(this)
        viewModel { BaiDuLocationViewModel(get()) }
    },
    remoteModule,
    netModule
)
