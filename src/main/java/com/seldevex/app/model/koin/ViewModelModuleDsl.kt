/*
 * Declares the app's view models to a Koin module, using the same six steps for each class. Each
 * block takes a creator function and wraps it in a BeanDefinition keyed by the class, with no
 * qualifier and no scope name. It then attaches the creator, sets the kind to Factory, declares
 * the definition on the module with overriding turned off, and tags it as a view model. No
 * instance is built here: Koin runs a creator later, when something asks for that class. The
 * blocks share only the module passed in, so their order sets the order of declaration, not which
 * view model is created first.
 */
package com.seldevex.app.model.koin

import com.seldevex.app.ui.analyse.vm.AnalyseViewModel
import com.seldevex.app.ui.customer.vm.AcademicAuditDoubtViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementFilterViewModel
import com.seldevex.app.ui.customer.vm.AcademicManagementViewModel
import com.seldevex.app.ui.customer.vm.ClockCommonViewModel
import com.seldevex.app.ui.customer.vm.CustomerRelationshipViewModel
import com.seldevex.app.ui.customer.vm.FinanceClockViewModel
import com.seldevex.app.ui.expend.vm.Addition1v1ClockViewModel
import com.seldevex.app.ui.expend.vm.CampusInfoViewModel
import com.seldevex.app.ui.expend.vm.Expend1v1ClockViewModel
import com.seldevex.app.ui.expend.vm.ExpendClassAdviserViewModel
import com.seldevex.app.ui.expend.vm.ExpendViewModel
import com.seldevex.app.ui.expend.vm.FaceIdentificationViewModel
import com.seldevex.app.ui.expend.vm.Student1v1ConsumeModel
import com.seldevex.app.ui.expend.vm.StudentClockInModel
import com.seldevex.app.ui.expend.vm.TuneOutStudentListModel
import com.seldevex.app.ui.location.vm.AndroidLocationViewModel
import com.seldevex.app.ui.login.vm.AccountManageViewModel
import com.seldevex.app.ui.login.vm.LoginAndRegisterModel
import com.seldevex.app.ui.main.vm.KeywordViewModel
import com.seldevex.app.ui.main.vm.MainViewModel
import com.seldevex.app.ui.main.vm.SplashViewModel
import com.seldevex.app.ui.main.vm.SystemUpdatingViewModel
import com.seldevex.app.ui.main.vm.UserConfigurationViewModel
import com.seldevex.app.ui.manpower.vm.ManpowerScheduleCalendarViewModel
import com.seldevex.app.ui.manpower.vm.ManpowerTalentManagementViewModel
import com.seldevex.app.ui.manpower.vm.ManpowerViewModel
import com.seldevex.app.ui.mine.vm.AboutUsViewModel
import com.seldevex.app.ui.mine.vm.AbsentCountViewModel
import com.seldevex.app.ui.mine.vm.ActualAttendanceCountViewModel
import com.seldevex.app.ui.mine.vm.ClassListViewModel
import com.seldevex.app.ui.mine.vm.CourseDetailViewModel
import com.seldevex.app.ui.mine.vm.MessageListViewModel
import com.seldevex.app.ui.mine.vm.MessageViewModel
import com.seldevex.app.ui.mine.vm.MineViewModel
import com.seldevex.app.ui.mine.vm.MyClassSetConditionViewModel
import com.seldevex.app.ui.mine.vm.MyClassViewModel
import com.seldevex.app.ui.mine.vm.MyStudentListViewModel
import com.seldevex.app.ui.mine.vm.PrivacyAgreementViewModel
import com.seldevex.app.ui.mine.vm.SignUpSectionRecordViewModel
import com.seldevex.app.ui.mine.vm.StudentOrderListViewModel
import com.seldevex.app.ui.mine.vm.StudentRecordViewModel
import com.seldevex.app.ui.mine.vm.TeacherRetentionRateViewModel
import com.seldevex.app.ui.mine.vm.TeacherShareViewModel
import com.seldevex.app.ui.mine.vm.UserAgreementViewModel
import com.seldevex.app.ui.mine.vm.WaitingAttendClassCountViewModel
import com.seldevex.app.ui.performance.vm.PerformanceViewModel
import com.seldevex.app.ui.record.vm.ManageStudentArchiveViewModel
import com.seldevex.app.ui.record.vm.SaveFileToLocalViewModel
import com.seldevex.app.ui.record.vm.StudentPresentFilterViewModel
import com.seldevex.app.ui.record.vm.StudentPresentRecordViewModel
import com.seldevex.app.ui.record.vm.StudentRecordApprovalViewModel
import com.seldevex.app.ui.record.vm.StudentRecordDetailViewModel
import com.seldevex.app.ui.record.vm.StudentRecordEditSaveViewModel
import com.seldevex.app.ui.record.vm.StudentRecordEditViewModel
import com.seldevex.app.ui.record.vm.StudentRecordRegistrationViewModel
import com.seldevex.app.ui.record.vm.StudentRecordSchedulingViewModel
import com.seldevex.app.ui.record.vm.StudentScoreDbViewModel
import com.seldevex.app.ui.statistics.vm.CourseExpendDetailViewModel
import com.seldevex.app.ui.statistics.vm.CourseExpendListViewModel
import com.seldevex.app.ui.statistics.vm.StatisticsViewModel

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Registers every view model as a Koin factory definition marked as a view model.
internal object ViewModelModuleDsl : Function1<Module, Unit> {
    /**
     * Runs with the module being built as its argument. Because the object is a Function1<Module,
     * Unit>, it can be passed wherever a Module receiver function is expected. Calling it twice on
     * the same module would declare each class a second time. With override set to false, Koin
     * rejects such a duplicate with an exception instead of replacing the first definition.
     */
    override fun invoke(module: Module) {
        // The creator has the shape of Koin's definition type: a Scope receiver plus
        // DefinitionParameters. Koin invokes it on each request, so the scope lets it fetch
        // dependencies and the parameters carry whatever the caller passed. Holding it in a typed
        // local makes the compiler check that it really returns LoginAndRegisterModel.
        val loginAndRegisterModelFunction: Function2<Scope, DefinitionParameters, LoginAndRegisterModel> = loginAndRegisterModelCreator
        // The first null is the qualifier and the second is the scope name, so this view model is
        // found by its class alone, at root level. The class argument is typed KClass<*>, so
        // nothing checks that it matches the type argument. It must name the same class, or the
        // creator ends up registered under a different key.
        val loginAndRegisterModelDefinition: BeanDefinition<LoginAndRegisterModel> = BeanDefinition<LoginAndRegisterModel>(null, null, LoginAndRegisterModel::class)
        // Attaches the creator. The definition has no way to produce an instance until this is
        // set, so it has to happen before the module is loaded and resolved from.
        loginAndRegisterModelDefinition.definition = loginAndRegisterModelFunction
        // Factory means Koin keeps no instance of its own: each resolution calls the creator
        // again. Any reuse of one instance for a screen has to come from the AndroidX
        // ViewModelStore that holds what is returned.
        loginAndRegisterModelDefinition.kind = Kind.Factory
        // With override = false, a definition with the same class, qualifier and scope name
        // already in this module makes the call throw rather than silently replace it. Koin
        // applies the same rule when several modules are loaded together.
        module.declareDefinition<LoginAndRegisterModel>(loginAndRegisterModelDefinition, Options(override = false))
        // Stores a view model marker in the definition's properties, for Koin's AndroidX view
        // model support to read. It runs after the declaration, the same order Koin's own
        // viewModel helper uses, and it changes the definition object handed to the module just
        // above.
        loginAndRegisterModelDefinition.setIsViewModel()

        // Same six steps for MainViewModel. All the blocks live in one function, so each needs its
        // own local names; a copied block that keeps the old names fails to compile.
        val mainViewModelFunction: Function2<Scope, DefinitionParameters, MainViewModel> = mainViewModelCreator
        // Only MainViewModel itself becomes a lookup key. No secondary types are bound, so a
        // request for a supertype or interface of it would not reach this definition.
        val mainViewModelDefinition: BeanDefinition<MainViewModel> = BeanDefinition<MainViewModel>(null, null, MainViewModel::class)
        mainViewModelDefinition.definition = mainViewModelFunction
        mainViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MainViewModel>(mainViewModelDefinition, Options(override = false))
        mainViewModelDefinition.setIsViewModel()

        // Declaring a factory runs nothing, so if the ExpendViewModel creator throws, the error
        // appears only when something first requests the class, not while this module is built.
        val expendViewModelFunction: Function2<Scope, DefinitionParameters, ExpendViewModel> = expendViewModelCreator
        val expendViewModelDefinition: BeanDefinition<ExpendViewModel> = BeanDefinition<ExpendViewModel>(null, null, ExpendViewModel::class)
        expendViewModelDefinition.definition = expendViewModelFunction
        expendViewModelDefinition.kind = Kind.Factory
        // If this block were removed, a later request for ExpendViewModel would find no
        // definition, and Koin would throw at that request rather than at start-up.
        module.declareDefinition<ExpendViewModel>(expendViewModelDefinition, Options(override = false))
        expendViewModelDefinition.setIsViewModel()

        // StudentClockInModel is registered the same way even though its name ends in Model. Koin
        // keys it by the class given in the next line, so the name has no effect on lookup.
        val studentClockInModelFunction: Function2<Scope, DefinitionParameters, StudentClockInModel> = studentClockInModelCreator
        val studentClockInModelDefinition: BeanDefinition<StudentClockInModel> = BeanDefinition<StudentClockInModel>(null, null, StudentClockInModel::class)
        studentClockInModelDefinition.definition = studentClockInModelFunction
        studentClockInModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentClockInModel>(studentClockInModelDefinition, Options(override = false))
        studentClockInModelDefinition.setIsViewModel()

        // TuneOutStudentListModel is declared with a null qualifier, so only one definition of
        // this class can exist across the loaded modules unless another one sets a qualifier or
        // allows overriding.
        val tuneOutStudentListModelFunction: Function2<Scope, DefinitionParameters, TuneOutStudentListModel> = tuneOutStudentListModelCreator
        val tuneOutStudentListModelDefinition: BeanDefinition<TuneOutStudentListModel> = BeanDefinition<TuneOutStudentListModel>(null, null, TuneOutStudentListModel::class)
        tuneOutStudentListModelDefinition.definition = tuneOutStudentListModelFunction
        tuneOutStudentListModelDefinition.kind = Kind.Factory
        module.declareDefinition<TuneOutStudentListModel>(tuneOutStudentListModelDefinition, Options(override = false))
        tuneOutStudentListModelDefinition.setIsViewModel()

        // Example of the override rule: if a second module also declared PerformanceViewModel with
        // no qualifier, loading both with overriding off would raise an error instead of keeping
        // either one.
        val performanceViewModelFunction: Function2<Scope, DefinitionParameters, PerformanceViewModel> = performanceViewModelCreator
        val performanceViewModelDefinition: BeanDefinition<PerformanceViewModel> = BeanDefinition<PerformanceViewModel>(null, null, PerformanceViewModel::class)
        performanceViewModelDefinition.definition = performanceViewModelFunction
        performanceViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<PerformanceViewModel>(performanceViewModelDefinition, Options(override = false))
        performanceViewModelDefinition.setIsViewModel()

        // From here on, many locals start with a capital letter. They are still plain local vals;
        // only their uniqueness within this function matters.
        val mineViewModelFunction: Function2<Scope, DefinitionParameters, MineViewModel> = mineViewModelCreator
        val MineViewModelDefinition: BeanDefinition<MineViewModel> = BeanDefinition<MineViewModel>(null, null, MineViewModel::class)
        MineViewModelDefinition.definition = mineViewModelFunction
        MineViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MineViewModel>(MineViewModelDefinition, Options(override = false))
        MineViewModelDefinition.setIsViewModel()


        // Parameters that a caller supplies when requesting MessageViewModel reach the creator as
        // its DefinitionParameters argument. A creator that reads a parameter the caller did not
        // pass fails at that request, not here.
        val messageViewModelFunction: Function2<Scope, DefinitionParameters, MessageViewModel> = messageViewModelCreator
        val MessageViewModelDefinition: BeanDefinition<MessageViewModel> = BeanDefinition<MessageViewModel>(null, null, MessageViewModel::class)
        MessageViewModelDefinition.definition = messageViewModelFunction
        MessageViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MessageViewModel>(MessageViewModelDefinition, Options(override = false))
        MessageViewModelDefinition.setIsViewModel()

        // MessageListViewModel gets its own factory, so two requests from different view model
        // stores make two separate instances, each from a fresh creator call.
        val messageListViewModelFunction: Function2<Scope, DefinitionParameters, MessageListViewModel> = messageListViewModelCreator
        val MessageListViewModelDefinition: BeanDefinition<MessageListViewModel> = BeanDefinition<MessageListViewModel>(null, null, MessageListViewModel::class)
        MessageListViewModelDefinition.definition = messageListViewModelFunction
        MessageListViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MessageListViewModel>(MessageListViewModelDefinition, Options(override = false))
        MessageListViewModelDefinition.setIsViewModel()

        // As with the other blocks, the creator local is declared first, so its type is checked
        // before the definition is built around it.
        val myStudentListViewModelFunction: Function2<Scope, DefinitionParameters, MyStudentListViewModel> = myStudentListViewModelCreator
        val MyStudentListViewModelDefinition: BeanDefinition<MyStudentListViewModel> = BeanDefinition<MyStudentListViewModel>(null, null, MyStudentListViewModel::class)
        // Setting the creator right after construction keeps the definition complete before any
        // later step touches the module.
        MyStudentListViewModelDefinition.definition = myStudentListViewModelFunction
        MyStudentListViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MyStudentListViewModel>(MyStudentListViewModelDefinition, Options(override = false))
        MyStudentListViewModelDefinition.setIsViewModel()

        // AccountManageViewModel is declared in the root context because its scope name is null.
        // It is not tied to a Koin scope's lifetime, and being a factory, it is never held by Koin
        // either.
        val accountManageViewModelFunction: Function2<Scope, DefinitionParameters, AccountManageViewModel> = accountManageViewModelCreator
        val AccountManageViewModelDefinition: BeanDefinition<AccountManageViewModel> = BeanDefinition<AccountManageViewModel>(null, null, AccountManageViewModel::class)
        AccountManageViewModelDefinition.definition = accountManageViewModelFunction
        AccountManageViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AccountManageViewModel>(AccountManageViewModelDefinition, Options(override = false))
        AccountManageViewModelDefinition.setIsViewModel()

        // For StatisticsViewModel, as everywhere in this function, the type argument, the KClass
        // and the creator's return type must all name the same class for a request to find this
        // creator.
        val statisticsViewModelFunction: Function2<Scope, DefinitionParameters, StatisticsViewModel> = statisticsViewModelCreator
        val statisticsViewModelDefinition: BeanDefinition<StatisticsViewModel> = BeanDefinition<StatisticsViewModel>(null, null, StatisticsViewModel::class)
        statisticsViewModelDefinition.definition = statisticsViewModelFunction
        statisticsViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StatisticsViewModel>(statisticsViewModelDefinition, Options(override = false))
        statisticsViewModelDefinition.setIsViewModel()

        // KeywordViewModel follows the common order. The kind has to be set before the module is
        // loaded, because Koin chooses how it will hold instances from the kind at load time.
        val keywordViewModelFunction: Function2<Scope, DefinitionParameters, KeywordViewModel> = keywordViewModelCreator
        val KeywordViewModelDefinition: BeanDefinition<KeywordViewModel> = BeanDefinition<KeywordViewModel>(null, null, KeywordViewModel::class)
        KeywordViewModelDefinition.definition = keywordViewModelFunction
        KeywordViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<KeywordViewModel>(KeywordViewModelDefinition, Options(override = false))
        KeywordViewModelDefinition.setIsViewModel()

        // The blocks are independent: CourseExpendDetailViewModel and the list view model that
        // follows do not depend on each other's declaration order.
        val courseExpendDetailViewModelFunction: Function2<Scope, DefinitionParameters, CourseExpendDetailViewModel> = courseExpendDetailViewModelCreator
        val CourseExpendDetailViewModelDefinition: BeanDefinition<CourseExpendDetailViewModel> = BeanDefinition<CourseExpendDetailViewModel>(null, null, CourseExpendDetailViewModel::class)
        CourseExpendDetailViewModelDefinition.definition = courseExpendDetailViewModelFunction
        CourseExpendDetailViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<CourseExpendDetailViewModel>(CourseExpendDetailViewModelDefinition, Options(override = false))
        CourseExpendDetailViewModelDefinition.setIsViewModel()

        // CourseExpendListViewModel uses the same null qualifier as all the others, so asking for
        // it needs nothing beyond the class.
        val courseExpendListViewModelFunction: Function2<Scope, DefinitionParameters, CourseExpendListViewModel> = courseExpendListViewModelCreator
        val CourseExpendListViewModelDefinition: BeanDefinition<CourseExpendListViewModel> = BeanDefinition<CourseExpendListViewModel>(null, null, CourseExpendListViewModel::class)
        CourseExpendListViewModelDefinition.definition = courseExpendListViewModelFunction
        CourseExpendListViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<CourseExpendListViewModel>(CourseExpendListViewModelDefinition, Options(override = false))
        CourseExpendListViewModelDefinition.setIsViewModel()

        // UserAgreementViewModel is tagged as a view model after declaration, like the rest.
        // Skipping that call would leave a plain factory without the marker.
        val userAgreementViewModelFunction: Function2<Scope, DefinitionParameters, UserAgreementViewModel> = userAgreementViewModelCreator
        val UserAgreementViewModelDefinition: BeanDefinition<UserAgreementViewModel> = BeanDefinition<UserAgreementViewModel>(null, null, UserAgreementViewModel::class)
        UserAgreementViewModelDefinition.definition = userAgreementViewModelFunction
        UserAgreementViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<UserAgreementViewModel>(UserAgreementViewModelDefinition, Options(override = false))
        UserAgreementViewModelDefinition.setIsViewModel()

        // AboutUsViewModel is declared once. A second block for the same class in this function
        // would throw at its declareDefinition call, because override is false.
        val aboutUsViewModelFunction: Function2<Scope, DefinitionParameters, AboutUsViewModel> = aboutUsViewModelCreator
        val AboutUsViewModelDefinition: BeanDefinition<AboutUsViewModel> = BeanDefinition<AboutUsViewModel>(null, null, AboutUsViewModel::class)
        AboutUsViewModelDefinition.definition = aboutUsViewModelFunction
        AboutUsViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AboutUsViewModel>(AboutUsViewModelDefinition, Options(override = false))
        AboutUsViewModelDefinition.setIsViewModel()

        // PrivacyAgreementViewModel follows the same pattern; the creator runs only when the class
        // is requested.
        val privacyAgreementViewModelFunction: Function2<Scope, DefinitionParameters, PrivacyAgreementViewModel> = privacyAgreementViewModelCreator
        val PrivacyAgreementViewModelDefinition: BeanDefinition<PrivacyAgreementViewModel> = BeanDefinition<PrivacyAgreementViewModel>(null, null, PrivacyAgreementViewModel::class)
        PrivacyAgreementViewModelDefinition.definition = privacyAgreementViewModelFunction
        PrivacyAgreementViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<PrivacyAgreementViewModel>(PrivacyAgreementViewModelDefinition, Options(override = false))
        PrivacyAgreementViewModelDefinition.setIsViewModel()

        // To add a view model, import its class and copy one block, renaming both locals and
        // replacing the class in the type arguments, the KClass and the creator reference. Six
        // statements change together.
        val classListViewModelFunction: Function2<Scope, DefinitionParameters, ClassListViewModel> = classListViewModelCreator
        val ClassListViewModelDefinition: BeanDefinition<ClassListViewModel> = BeanDefinition<ClassListViewModel>(null, null, ClassListViewModel::class)
        ClassListViewModelDefinition.definition = classListViewModelFunction
        ClassListViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ClassListViewModel>(ClassListViewModelDefinition, Options(override = false))
        ClassListViewModelDefinition.setIsViewModel()

        // CourseDetailViewModel has a creator local typed with the Scope receiver, so inside the
        // creator, dependencies are looked up from the scope that made the request.
        val courseDetailViewModelFunction: Function2<Scope, DefinitionParameters, CourseDetailViewModel> = courseDetailViewModelCreator
        val CourseDetailViewModelDefinition: BeanDefinition<CourseDetailViewModel> = BeanDefinition<CourseDetailViewModel>(null, null, CourseDetailViewModel::class)
        CourseDetailViewModelDefinition.definition = courseDetailViewModelFunction
        CourseDetailViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<CourseDetailViewModel>(CourseDetailViewModelDefinition, Options(override = false))
        CourseDetailViewModelDefinition.setIsViewModel()

        // StudentRecordViewModel and the record view models imported from the record package are
        // different classes, so their separate definitions do not collide even though the names
        // are close.
        val studentRecordViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordViewModel> = studentRecordViewModelCreator
        val StudentRecordViewModelDefinition: BeanDefinition<StudentRecordViewModel> = BeanDefinition<StudentRecordViewModel>(null, null, StudentRecordViewModel::class)
        StudentRecordViewModelDefinition.definition = studentRecordViewModelFunction
        StudentRecordViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordViewModel>(StudentRecordViewModelDefinition, Options(override = false))
        StudentRecordViewModelDefinition.setIsViewModel()

        // Each block declares exactly one primary type, so StudentOrderListViewModel is resolvable
        // only under its own class.
        val studentOrderListViewModelFunction: Function2<Scope, DefinitionParameters, StudentOrderListViewModel> = studentOrderListViewModelCreator
        val StudentOrderListViewModelDefinition: BeanDefinition<StudentOrderListViewModel> = BeanDefinition<StudentOrderListViewModel>(null, null, StudentOrderListViewModel::class)
        StudentOrderListViewModelDefinition.definition = studentOrderListViewModelFunction
        StudentOrderListViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentOrderListViewModel>(StudentOrderListViewModelDefinition, Options(override = false))
        StudentOrderListViewModelDefinition.setIsViewModel()

        // WaitingAttendClassCountViewModel is marked Factory, so Koin calls its creator anew each
        // time; nothing is cached between requests at the Koin level.
        val waitingAttendClassCountViewModelFunction: Function2<Scope, DefinitionParameters, WaitingAttendClassCountViewModel> = waitingAttendClassCountViewModelCreator
        val WaitingAttendClassCountViewModelDefinition: BeanDefinition<WaitingAttendClassCountViewModel> = BeanDefinition<WaitingAttendClassCountViewModel>(null, null, WaitingAttendClassCountViewModel::class)
        WaitingAttendClassCountViewModelDefinition.definition = waitingAttendClassCountViewModelFunction
        WaitingAttendClassCountViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<WaitingAttendClassCountViewModel>(WaitingAttendClassCountViewModelDefinition, Options(override = false))
        WaitingAttendClassCountViewModelDefinition.setIsViewModel()

        // ActualAttendanceCountViewModel follows the same order. Moving setIsViewModel before
        // declareDefinition would still mark the same object, but this file keeps the library's
        // usual order throughout.
        val actualAttendanceCountViewModelFunction: Function2<Scope, DefinitionParameters, ActualAttendanceCountViewModel> = actualAttendanceCountViewModelCreator
        val ActualAttendanceCountViewModelDefinition: BeanDefinition<ActualAttendanceCountViewModel> = BeanDefinition<ActualAttendanceCountViewModel>(null, null, ActualAttendanceCountViewModel::class)
        ActualAttendanceCountViewModelDefinition.definition = actualAttendanceCountViewModelFunction
        ActualAttendanceCountViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ActualAttendanceCountViewModel>(ActualAttendanceCountViewModelDefinition, Options(override = false))
        ActualAttendanceCountViewModelDefinition.setIsViewModel()

        // AbsentCountViewModel has no qualifier. If a second variant of it were ever needed, it
        // would have to be told apart with a qualifier in the first constructor argument, not by
        // adding another identical block.
        val absentCountViewModelFunction: Function2<Scope, DefinitionParameters, AbsentCountViewModel> = absentCountViewModelCreator
        val AbsentCountViewModelDefinition: BeanDefinition<AbsentCountViewModel> = BeanDefinition<AbsentCountViewModel>(null, null, AbsentCountViewModel::class)
        AbsentCountViewModelDefinition.definition = absentCountViewModelFunction
        AbsentCountViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AbsentCountViewModel>(AbsentCountViewModelDefinition, Options(override = false))
        AbsentCountViewModelDefinition.setIsViewModel()

        // SignUpSectionRecordViewModel uses the same Options, so the module as a whole still
        // rejects duplicate class keys.
        val signUpSectionRecordViewModelFunction: Function2<Scope, DefinitionParameters, SignUpSectionRecordViewModel> = signUpSectionRecordViewModelCreator
        val SignUpSectionRecordViewModelDefinition: BeanDefinition<SignUpSectionRecordViewModel> = BeanDefinition<SignUpSectionRecordViewModel>(null, null, SignUpSectionRecordViewModel::class)
        SignUpSectionRecordViewModelDefinition.definition = signUpSectionRecordViewModelFunction
        SignUpSectionRecordViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<SignUpSectionRecordViewModel>(SignUpSectionRecordViewModelDefinition, Options(override = false))
        SignUpSectionRecordViewModelDefinition.setIsViewModel()

        // MyClassViewModel and the set-condition view model below are declared separately; each
        // request resolves to its own creator.
        val myClassViewModelFunction: Function2<Scope, DefinitionParameters, MyClassViewModel> = myClassViewModelCreator
        val MyClassViewModelDefinition: BeanDefinition<MyClassViewModel> = BeanDefinition<MyClassViewModel>(null, null, MyClassViewModel::class)
        MyClassViewModelDefinition.definition = myClassViewModelFunction
        MyClassViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MyClassViewModel>(MyClassViewModelDefinition, Options(override = false))
        MyClassViewModelDefinition.setIsViewModel()

        // For MyClassSetConditionViewModel, the creator reference named on the right is what Koin
        // stores, and changing that reference alone is enough to swap how instances are built.
        val myClassSetConditionViewModelFunction: Function2<Scope, DefinitionParameters, MyClassSetConditionViewModel> = myClassSetConditionViewModelCreator
        val MyClassSetConditionViewModelDefinition: BeanDefinition<MyClassSetConditionViewModel> = BeanDefinition<MyClassSetConditionViewModel>(null, null, MyClassSetConditionViewModel::class)
        MyClassSetConditionViewModelDefinition.definition = myClassSetConditionViewModelFunction
        MyClassSetConditionViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<MyClassSetConditionViewModel>(MyClassSetConditionViewModelDefinition, Options(override = false))
        MyClassSetConditionViewModelDefinition.setIsViewModel()

        // SplashViewModel is registered like the rest. Since declaring builds nothing, registering
        // it here costs nothing until it is first requested.
        val splashViewModelFunction: Function2<Scope, DefinitionParameters, SplashViewModel> = splashViewModelCreator
        val splashViewModelDefinition: BeanDefinition<SplashViewModel> = BeanDefinition<SplashViewModel>(null, null, SplashViewModel::class)
        splashViewModelDefinition.definition = splashViewModelFunction
        splashViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<SplashViewModel>(splashViewModelDefinition, Options(override = false))
        splashViewModelDefinition.setIsViewModel()

        // SystemUpdatingViewModel follows the common steps; a failure inside its creator shows up
        // at request time.
        val systemUpdatingViewModelFunction: Function2<Scope, DefinitionParameters, SystemUpdatingViewModel> = systemUpdatingViewModelCreator
        val systemUpdatingViewModelDefinition: BeanDefinition<SystemUpdatingViewModel> = BeanDefinition<SystemUpdatingViewModel>(null, null, SystemUpdatingViewModel::class)
        systemUpdatingViewModelDefinition.definition = systemUpdatingViewModelFunction
        systemUpdatingViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<SystemUpdatingViewModel>(systemUpdatingViewModelDefinition, Options(override = false))
        systemUpdatingViewModelDefinition.setIsViewModel()

        // TeacherShareViewModel has a null scope name, so it can be requested from any context
        // that uses this Koin instance, not just from inside a named scope.
        val teacherShareViewModelFunction: Function2<Scope, DefinitionParameters, TeacherShareViewModel> = teacherShareViewModelCreator
        val teacherShareViewModelDefinition: BeanDefinition<TeacherShareViewModel> = BeanDefinition<TeacherShareViewModel>(null, null, TeacherShareViewModel::class)
        teacherShareViewModelDefinition.definition = teacherShareViewModelFunction
        teacherShareViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<TeacherShareViewModel>(teacherShareViewModelDefinition, Options(override = false))
        teacherShareViewModelDefinition.setIsViewModel()

        // TeacherRetentionRateViewModel starts a run of blocks where the constructor call is
        // wrapped over several lines. That is only layout; the arguments are the same qualifier,
        // scope name and class as above.
        val teacherRetentionRateViewModelFunction: Function2<Scope, DefinitionParameters, TeacherRetentionRateViewModel> = teacherRetentionRateViewModelCreator
        val teacherRetentionRateViewModelDefinition: BeanDefinition<TeacherRetentionRateViewModel> = BeanDefinition<TeacherRetentionRateViewModel>(
            null,
            null,
            TeacherRetentionRateViewModel::class
        )
        teacherRetentionRateViewModelDefinition.definition = teacherRetentionRateViewModelFunction
        teacherRetentionRateViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<TeacherRetentionRateViewModel>(teacherRetentionRateViewModelDefinition, Options(override = false))
        teacherRetentionRateViewModelDefinition.setIsViewModel()

        // AnalyseViewModel is registered with the same arguments, split across lines.
        val analyseViewModelFunction: Function2<Scope, DefinitionParameters, AnalyseViewModel> = analyseViewModelCreator
        val analyseViewModelDefinition: BeanDefinition<AnalyseViewModel> = BeanDefinition<AnalyseViewModel>(
            null,
            null,
            AnalyseViewModel::class
        )
        analyseViewModelDefinition.definition = analyseViewModelFunction
        analyseViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AnalyseViewModel>(analyseViewModelDefinition, Options(override = false))
        analyseViewModelDefinition.setIsViewModel()

        // Student1v1ConsumeModel is keyed by its own class. The 1v1 in related names does not link
        // these definitions; each one stands alone.
        val student1v1ConsumeModelFunction: Function2<Scope, DefinitionParameters, Student1v1ConsumeModel> = student1v1ConsumeModelCreator
        val student1v1ConsumeModelDefinition: BeanDefinition<Student1v1ConsumeModel> = BeanDefinition<Student1v1ConsumeModel>(
            null,
            null,
            Student1v1ConsumeModel::class
        )
        student1v1ConsumeModelDefinition.definition = student1v1ConsumeModelFunction
        student1v1ConsumeModelDefinition.kind = Kind.Factory
        module.declareDefinition<Student1v1ConsumeModel>(student1v1ConsumeModelDefinition, Options(override = false))
        student1v1ConsumeModelDefinition.setIsViewModel()

        // Expend1v1ClockViewModel uses its own creator; two clock-related view models never share
        // an instance through Koin, because each is a separate factory.
        val expend1v1ClockViewModelFunction: Function2<Scope, DefinitionParameters, Expend1v1ClockViewModel> = expend1v1ClockViewModelCreator
        val expend1v1ClockViewModelDefinition: BeanDefinition<Expend1v1ClockViewModel> = BeanDefinition<Expend1v1ClockViewModel>(
            null,
            null,
            Expend1v1ClockViewModel::class
        )
        expend1v1ClockViewModelDefinition.definition = expend1v1ClockViewModelFunction
        expend1v1ClockViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<Expend1v1ClockViewModel>(expend1v1ClockViewModelDefinition, Options(override = false))
        expend1v1ClockViewModelDefinition.setIsViewModel()

        // Addition1v1ClockViewModel follows the same steps; its KClass argument repeats the type
        // argument, which the compiler does not enforce.
        val addition1v1ClockViewModelFunction: Function2<Scope, DefinitionParameters, Addition1v1ClockViewModel> = addition1v1ClockViewModelCreator
        val addition1v1ClockViewModelDefinition: BeanDefinition<Addition1v1ClockViewModel> = BeanDefinition<Addition1v1ClockViewModel>(
            null,
            null,
            Addition1v1ClockViewModel::class
        )
        addition1v1ClockViewModelDefinition.definition = addition1v1ClockViewModelFunction
        addition1v1ClockViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<Addition1v1ClockViewModel>(addition1v1ClockViewModelDefinition, Options(override = false))
        addition1v1ClockViewModelDefinition.setIsViewModel()

        // UserConfigurationViewModel is tagged as a view model only after it is declared, as in
        // the other blocks.
        val userConfigurationViewModelFunction: Function2<Scope, DefinitionParameters, UserConfigurationViewModel> = userConfigurationViewModelCreator
        val userConfigurationViewModelDefinition: BeanDefinition<UserConfigurationViewModel> = BeanDefinition<UserConfigurationViewModel>(
            null,
            null,
            UserConfigurationViewModel::class
        )
        userConfigurationViewModelDefinition.definition = userConfigurationViewModelFunction
        userConfigurationViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<UserConfigurationViewModel>(userConfigurationViewModelDefinition, Options(override = false))
        userConfigurationViewModelDefinition.setIsViewModel()

        // CustomerRelationshipViewModel follows the same order: creator, definition, kind,
        // declaration, marker.
        val customerRelationshipViewModelFunction: Function2<Scope, DefinitionParameters, CustomerRelationshipViewModel> = customerRelationshipViewModelCreator
        val customerRelationshipViewModelDefinition: BeanDefinition<CustomerRelationshipViewModel> = BeanDefinition<CustomerRelationshipViewModel>(
            null,
            null,
            CustomerRelationshipViewModel::class
        )
        customerRelationshipViewModelDefinition.definition = customerRelationshipViewModelFunction
        customerRelationshipViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<CustomerRelationshipViewModel>(customerRelationshipViewModelDefinition, Options(override = false))
        customerRelationshipViewModelDefinition.setIsViewModel()
        //打卡界面
        val clockCommonViewModelFunction: Function2<Scope, DefinitionParameters, ClockCommonViewModel> = clockCommonViewModelCreator
        // ClockCommonViewModel: the creator local declared just above feeds this definition, and
        // the two must agree on the class.
        val clockCommonViewModelDefinition: BeanDefinition<ClockCommonViewModel> = BeanDefinition<ClockCommonViewModel>(
            null,
            null,
            ClockCommonViewModel::class
        )
        clockCommonViewModelDefinition.definition = clockCommonViewModelFunction
        clockCommonViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ClockCommonViewModel>(clockCommonViewModelDefinition, Options(override = false))
        clockCommonViewModelDefinition.setIsViewModel()

        // CampusInfoViewModel is declared with override off, so a module loaded together with this
        // one cannot declare the same class without a qualifier.
        val campusInfoViewModelFunction: Function2<Scope, DefinitionParameters, CampusInfoViewModel> = campusInfoViewModelCreator
        val campusInfoViewModelDefinition: BeanDefinition<CampusInfoViewModel> = BeanDefinition<CampusInfoViewModel>(
            null,
            null,
            CampusInfoViewModel::class
        )
        campusInfoViewModelDefinition.definition = campusInfoViewModelFunction
        campusInfoViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<CampusInfoViewModel>(campusInfoViewModelDefinition, Options(override = false))
        campusInfoViewModelDefinition.setIsViewModel()
        //打卡薪资界面
        val financeClockViewModelFunction: Function2<Scope, DefinitionParameters, FinanceClockViewModel> = financeClockViewModelCreator
        // FinanceClockViewModel is set up by the same steps; nothing it needs is built until the
        // first request.
        val financeClockViewModelDefinition: BeanDefinition<FinanceClockViewModel> = BeanDefinition<FinanceClockViewModel>(
            null,
            null,
            FinanceClockViewModel::class
        )
        financeClockViewModelDefinition.definition = financeClockViewModelFunction
        financeClockViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<FinanceClockViewModel>(financeClockViewModelDefinition, Options(override = false))
        financeClockViewModelDefinition.setIsViewModel()
        //跟班界面
        val expendClassAdviserViewModelFunction: Function2<Scope, DefinitionParameters, ExpendClassAdviserViewModel> = expendClassAdviserViewModelCreator
        // ExpendClassAdviserViewModel is registered as a factory with no qualifier, so the class
        // alone is enough to request it.
        val expendClassAdviserViewModelDefinition: BeanDefinition<ExpendClassAdviserViewModel> = BeanDefinition<ExpendClassAdviserViewModel>(
            null,
            null,
            ExpendClassAdviserViewModel::class
        )
        expendClassAdviserViewModelDefinition.definition = expendClassAdviserViewModelFunction
        expendClassAdviserViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ExpendClassAdviserViewModel>(expendClassAdviserViewModelDefinition, Options(override = false))
        expendClassAdviserViewModelDefinition.setIsViewModel()
        //教务管理
        val academicManagementViewModelFunction: Function2<Scope, DefinitionParameters, AcademicManagementViewModel> = academicManagementViewModelCreator
        // AcademicManagementViewModel and the filter view model below are separate classes with
        // separate factories; a filter screen and a management screen each get their own instance.
        val academicManagementViewModelDefinition: BeanDefinition<AcademicManagementViewModel> = BeanDefinition<AcademicManagementViewModel>(
            null,
            null,
            AcademicManagementViewModel::class
        )
        academicManagementViewModelDefinition.definition = academicManagementViewModelFunction
        academicManagementViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AcademicManagementViewModel>(academicManagementViewModelDefinition, Options(override = false))
        academicManagementViewModelDefinition.setIsViewModel()

        //教务审核筛选
        val academicManagementFilterViewModelFunction: Function2<Scope, DefinitionParameters, AcademicManagementFilterViewModel> =
            academicManagementFilterViewModelCreator
        // AcademicManagementFilterViewModel's creator local is split over two lines; that is only
        // layout.
        val academicManagementFilterViewModelDefinition: BeanDefinition<AcademicManagementFilterViewModel> = BeanDefinition<AcademicManagementFilterViewModel>(
            null,
            null,
            AcademicManagementFilterViewModel::class
        )
        academicManagementFilterViewModelDefinition.definition = academicManagementFilterViewModelFunction
        academicManagementFilterViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AcademicManagementFilterViewModel>(academicManagementFilterViewModelDefinition, Options(override = false))
        academicManagementFilterViewModelDefinition.setIsViewModel()
        //人脸采集
        val faceIdentificationViewModelFunction: Function2<Scope, DefinitionParameters, FaceIdentificationViewModel> = faceIdentificationViewModelCreator
        // FaceIdentificationViewModel follows the common pattern; a failing creator surfaces when
        // the class is requested, not when this module is built.
        val faceIdentificationViewModelDefinition: BeanDefinition<FaceIdentificationViewModel> = BeanDefinition<FaceIdentificationViewModel>(
            null,
            null,
            FaceIdentificationViewModel::class
        )
        faceIdentificationViewModelDefinition.definition = faceIdentificationViewModelFunction
        faceIdentificationViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<FaceIdentificationViewModel>(faceIdentificationViewModelDefinition, Options(override = false))
        faceIdentificationViewModelDefinition.setIsViewModel()

        //审核
        val academicAuditDoubtViewModelFunction: Function2<Scope, DefinitionParameters, AcademicAuditDoubtViewModel> = academicAuditDoubtViewModelCreator
        // AcademicAuditDoubtViewModel is keyed by the class passed here, which must match the type
        // argument used with it.
        val academicAuditDoubtViewModelDefinition: BeanDefinition<AcademicAuditDoubtViewModel> = BeanDefinition<AcademicAuditDoubtViewModel>(
            null,
            null,
            AcademicAuditDoubtViewModel::class
        )
        academicAuditDoubtViewModelDefinition.definition = academicAuditDoubtViewModelFunction
        academicAuditDoubtViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AcademicAuditDoubtViewModel>(academicAuditDoubtViewModelDefinition, Options(override = false))
        academicAuditDoubtViewModelDefinition.setIsViewModel()


        // StudentPresentRecordViewModel follows the same steps. The blocks from here on are all
        // view models imported from the record package.
        val studentPresentRecordViewModelFunction: Function2<Scope, DefinitionParameters, StudentPresentRecordViewModel> = studentPresentRecordViewModelCreator
        val studentPresentRecordViewModelDefinition: BeanDefinition<StudentPresentRecordViewModel> = BeanDefinition<StudentPresentRecordViewModel>(
            null,
            null,
            StudentPresentRecordViewModel::class
        )
        studentPresentRecordViewModelDefinition.definition = studentPresentRecordViewModelFunction
        studentPresentRecordViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentPresentRecordViewModel>(studentPresentRecordViewModelDefinition, Options(override = false))
        studentPresentRecordViewModelDefinition.setIsViewModel()

        //档案详情
        val studentRecordDetailViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordDetailViewModel> = studentRecordDetailViewModelCreator
        // StudentRecordDetailViewModel is a distinct key from StudentRecordViewModel declared
        // earlier, so both can coexist with override off.
        val studentRecordDetailViewModelDefinition: BeanDefinition<StudentRecordDetailViewModel> = BeanDefinition<StudentRecordDetailViewModel>(
            null,
            null,
            StudentRecordDetailViewModel::class
        )
        studentRecordDetailViewModelDefinition.definition = studentRecordDetailViewModelFunction
        studentRecordDetailViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordDetailViewModel>(studentRecordDetailViewModelDefinition, Options(override = false))
        studentRecordDetailViewModelDefinition.setIsViewModel()

        //档案审核筛选
        val studentPresentFilterViewModelFunction: Function2<Scope, DefinitionParameters, StudentPresentFilterViewModel> =
            studentPresentFilterViewModelCreator
        // StudentPresentFilterViewModel is declared with no scope name; its lifetime is left
        // entirely to whatever stores the returned instance.
        val studentPresentFilterViewModelDefinition: BeanDefinition<StudentPresentFilterViewModel> = BeanDefinition<StudentPresentFilterViewModel>(
            null,
            null,
            StudentPresentFilterViewModel::class
        )
        studentPresentFilterViewModelDefinition.definition = studentPresentFilterViewModelFunction
        studentPresentFilterViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentPresentFilterViewModel>(studentPresentFilterViewModelDefinition, Options(override = false))
        studentPresentFilterViewModelDefinition.setIsViewModel()
        //成绩编辑
        val studentRecordEditViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordEditViewModel> = studentRecordEditViewModelCreator
        // StudentRecordEditViewModel and the save view model after it are independent factories;
        // each request creates a fresh instance through its own creator.
        val studentRecordEditViewModelDefinition: BeanDefinition<StudentRecordEditViewModel> = BeanDefinition<StudentRecordEditViewModel>(
            null,
            null,
            StudentRecordEditViewModel::class
        )
        studentRecordEditViewModelDefinition.definition = studentRecordEditViewModelFunction
        studentRecordEditViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordEditViewModel>(studentRecordEditViewModelDefinition, Options(override = false))
        studentRecordEditViewModelDefinition.setIsViewModel()

        //成绩编辑保存
        val studentRecordEditSaveViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordEditSaveViewModel> =
            studentRecordEditSaveViewModelCreator
        // StudentRecordEditSaveViewModel is set up the same way; the wrapped constructor call is
        // only layout.
        val studentRecordEditSaveViewModelDefinition: BeanDefinition<StudentRecordEditSaveViewModel> =
            BeanDefinition<StudentRecordEditSaveViewModel>(
                null,
                null,
                StudentRecordEditSaveViewModel::class
            )
        studentRecordEditSaveViewModelDefinition.definition = studentRecordEditSaveViewModelFunction
        studentRecordEditSaveViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordEditSaveViewModel>(studentRecordEditSaveViewModelDefinition, Options(override = false))
        studentRecordEditSaveViewModelDefinition.setIsViewModel()

        //学生成绩
        val studentScoreDbViewModelFunction: Function2<Scope, DefinitionParameters, StudentScoreDbViewModel> =
            studentScoreDbViewModelCreator
        // StudentScoreDbViewModel is built only on request; declaring it opens nothing and creates
        // no instance.
        val studentScoreDbViewModelDefinition: BeanDefinition<StudentScoreDbViewModel> =
            BeanDefinition<StudentScoreDbViewModel>(
                null,
                null,
                StudentScoreDbViewModel::class
            )
        studentScoreDbViewModelDefinition.definition = studentScoreDbViewModelFunction
        studentScoreDbViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentScoreDbViewModel>(studentScoreDbViewModelDefinition, Options(override = false))
        studentScoreDbViewModelDefinition.setIsViewModel()

        //保存本地
        val saveFileToLocalViewModelFunction: Function2<Scope, DefinitionParameters, SaveFileToLocalViewModel> = saveFileToLocalViewModelCreator
        // SaveFileToLocalViewModel follows the common steps, and its creator alone decides what it
        // receives from the scope.
        val saveFileToLocalViewModelDefinition: BeanDefinition<SaveFileToLocalViewModel> = BeanDefinition<SaveFileToLocalViewModel>(
            null,
            null,
            SaveFileToLocalViewModel::class
        )
        saveFileToLocalViewModelDefinition.definition = saveFileToLocalViewModelFunction
        saveFileToLocalViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<SaveFileToLocalViewModel>(saveFileToLocalViewModelDefinition, Options(override = false))
        saveFileToLocalViewModelDefinition.setIsViewModel()

        // StudentRecordRegistrationViewModel's creator local has to be unique within this
        // function, like every other local here.
        val studentRecordRegistrationViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordRegistrationViewModel> =
            studentRecordRegistrationViewModelCreator
        val studentRecordRegistrationViewModelDefinition: BeanDefinition<StudentRecordRegistrationViewModel> =
            BeanDefinition<StudentRecordRegistrationViewModel>(
                null,
                null,
                StudentRecordRegistrationViewModel::class
            )
        studentRecordRegistrationViewModelDefinition.definition = studentRecordRegistrationViewModelFunction
        studentRecordRegistrationViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordRegistrationViewModel>(studentRecordRegistrationViewModelDefinition, Options(override = false))
        studentRecordRegistrationViewModelDefinition.setIsViewModel()

        //档案调度
        val studentRecordSchedulingViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordSchedulingViewModel> =
            studentRecordSchedulingViewModelCreator
        // StudentRecordSchedulingViewModel and the approval view model below are separate keys, so
        // removing one does not affect the other's lookup.
        val studentRecordSchedulingViewModelDefinition: BeanDefinition<StudentRecordSchedulingViewModel> =
            BeanDefinition<StudentRecordSchedulingViewModel>(
                null,
                null,
                StudentRecordSchedulingViewModel::class
            )
        studentRecordSchedulingViewModelDefinition.definition = studentRecordSchedulingViewModelFunction
        studentRecordSchedulingViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordSchedulingViewModel>(studentRecordSchedulingViewModelDefinition, Options(override = false))
        studentRecordSchedulingViewModelDefinition.setIsViewModel()

        //档案调度审核
        val studentRecordApprovalViewModelFunction: Function2<Scope, DefinitionParameters, StudentRecordApprovalViewModel> =
            studentRecordApprovalViewModelCreator
        // StudentRecordApprovalViewModel follows the same pattern.
        val studentRecordApprovalViewModelDefinition: BeanDefinition<StudentRecordApprovalViewModel> =
            BeanDefinition<StudentRecordApprovalViewModel>(
                null,
                null,
                StudentRecordApprovalViewModel::class
            )
        studentRecordApprovalViewModelDefinition.definition = studentRecordApprovalViewModelFunction
        studentRecordApprovalViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<StudentRecordApprovalViewModel>(studentRecordApprovalViewModelDefinition, Options(override = false))
        studentRecordApprovalViewModelDefinition.setIsViewModel()

        //档案管理
        val manageStudentArchiveViewModelFunction: Function2<Scope, DefinitionParameters, ManageStudentArchiveViewModel> =
            manageStudentArchiveViewModelCreator
        // ManageStudentArchiveViewModel is keyed by its class, with a null qualifier and null
        // scope name like the rest.
        val manageStudentArchiveViewModelDefinition: BeanDefinition<ManageStudentArchiveViewModel> =
            BeanDefinition<ManageStudentArchiveViewModel>(
                null,
                null,
                ManageStudentArchiveViewModel::class
            )
        manageStudentArchiveViewModelDefinition.definition = manageStudentArchiveViewModelFunction
        manageStudentArchiveViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ManageStudentArchiveViewModel>(manageStudentArchiveViewModelDefinition, Options(override = false))
        manageStudentArchiveViewModelDefinition.setIsViewModel()

        //人力人才管理
        val manpowerTalentManagementViewModelFunction: Function2<Scope, DefinitionParameters, ManpowerTalentManagementViewModel> =
            manpowerTalentManagementViewModelCreator
        // ManpowerTalentManagementViewModel is registered as a factory; Koin itself keeps no
        // instance between requests.
        val manpowerTalentManagementViewModelDefinition: BeanDefinition<ManpowerTalentManagementViewModel> =
            BeanDefinition<ManpowerTalentManagementViewModel>(
                null,
                null,
                ManpowerTalentManagementViewModel::class
            )
        manpowerTalentManagementViewModelDefinition.definition = manpowerTalentManagementViewModelFunction
        manpowerTalentManagementViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ManpowerTalentManagementViewModel>(manpowerTalentManagementViewModelDefinition, Options(override = false))
        manpowerTalentManagementViewModelDefinition.setIsViewModel()

        //人力
        val manpowerViewModelFunction: Function2<Scope, DefinitionParameters, ManpowerViewModel> =
            manpowerViewModelCreator
        // ManpowerViewModel is a separate key from the other manpower view models around it, so
        // each has its own creator.
        val manpowerViewModelDefinition: BeanDefinition<ManpowerViewModel> =
            BeanDefinition<ManpowerViewModel>(
                null,
                null,
                ManpowerViewModel::class
            )
        manpowerViewModelDefinition.definition = manpowerViewModelFunction
        manpowerViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<ManpowerViewModel>(manpowerViewModelDefinition, Options(override = false))
        manpowerViewModelDefinition.setIsViewModel()

        //人力日程
        val manpowerScheduleCalendarViewModelFunction: Function2<Scope, DefinitionParameters, ManpowerScheduleCalendarViewModel> =
            manpowerScheduleCalendarViewModelCreator
        // ManpowerScheduleCalendarViewModel is set up the same way; the declaration below is
        // spread over several lines but passes the same override = false as the other blocks.
        val manpowerScheduleCalendarViewModelDefinition: BeanDefinition<ManpowerScheduleCalendarViewModel> =
            BeanDefinition<ManpowerScheduleCalendarViewModel>(
                null,
                null,
                ManpowerScheduleCalendarViewModel::class
            )
        manpowerScheduleCalendarViewModelDefinition.definition = manpowerScheduleCalendarViewModelFunction
        manpowerScheduleCalendarViewModelDefinition.kind = Kind.Factory
        // The split Options call is only layout; it still rejects a second definition of this
        // class.
        module.declareDefinition<ManpowerScheduleCalendarViewModel>(
            manpowerScheduleCalendarViewModelDefinition,
            Options(
                override = false
            )
        )
        manpowerScheduleCalendarViewModelDefinition.setIsViewModel()

        //定位
        val androidLocationViewModelFunction: Function2<Scope, DefinitionParameters, AndroidLocationViewModel> =
            androidLocationViewModelCreator
        // AndroidLocationViewModel is the last block. A new view model can be added after it, and
        // its place in the list makes no difference to lookup.
        val androidLocationViewModelDefinition: BeanDefinition<AndroidLocationViewModel> =
            BeanDefinition<AndroidLocationViewModel>(
                null,
                null,
                AndroidLocationViewModel::class
            )
        androidLocationViewModelDefinition.definition = androidLocationViewModelFunction
        androidLocationViewModelDefinition.kind = Kind.Factory
        module.declareDefinition<AndroidLocationViewModel>(androidLocationViewModelDefinition, Options(override = false))
        // Marks this last definition as a view model. After this line the module holds every class
        // declared above, and none of them has been created yet.
        androidLocationViewModelDefinition.setIsViewModel()

    }
}
