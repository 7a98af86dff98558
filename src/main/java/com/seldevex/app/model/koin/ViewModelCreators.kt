/*
 * Provides one creator value per listed ViewModel class, each typed as Koin's definition function
 * (Scope, DefinitionParameters) -> ViewModel. This lets them be registered by reference. There are
 * two shapes: a lambda that builds the ViewModel from two scope.get() lookups, and a named
 * Definition object that is itself such a function. All are internal, so code outside this module
 * cannot reach them. The lambdas ignore DefinitionParameters, while the Definition objects receive
 * it unchanged.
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
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// The creators ViewModelModuleDsl declares: the *Definition objects where one exists, otherwise a
// creator that resolves the repository and the Application by type.
internal val loginAndRegisterModelCreator: Function2<Scope, DefinitionParameters, LoginAndRegisterModel> = { scope, _ -> LoginAndRegisterModel(scope.get(), scope.get()) }
/**
 * Each scope.get() takes its type from the MainViewModel constructor parameter in that position,
 * so Koin resolves both dependencies by type. A missing definition throws when the ViewModel is
 * created.
 */
internal val mainViewModelCreator: Function2<Scope, DefinitionParameters, MainViewModel> = { scope, _ -> MainViewModel(scope.get(), scope.get()) }
/**
 * ExpendViewModelDefinition is the creator itself. This line compiles only because it is a
 * Function2 from Scope and DefinitionParameters to ExpendViewModel.
 */
internal val expendViewModelCreator: Function2<Scope, DefinitionParameters, ExpendViewModel> = ExpendViewModelDefinition
/**
 * No wrapping lambda, so the Scope and any lookup parameters reach StudentClockInDefinition
 * unchanged.
 */
internal val studentClockInModelCreator: Function2<Scope, DefinitionParameters, StudentClockInModel> = StudentClockInDefinition
/**
 * TuneOutStudentListModelDefinition receives the Scope and DefinitionParameters directly.
 */
internal val tuneOutStudentListModelCreator: Function2<Scope, DefinitionParameters, TuneOutStudentListModel> = TuneOutStudentListModelDefinition
/**
 * Changes to PerformanceViewModel's constructor are handled in PerformanceViewModelDefinition, not
 * here, as long as the function type stays the same.
 */
internal val performanceViewModelCreator: Function2<Scope, DefinitionParameters, PerformanceViewModel> = PerformanceViewModelDefinition
/**
 * Assigned by reference, so MineViewModelDefinition decides which dependencies MineViewModel gets.
 */
internal val mineViewModelCreator: Function2<Scope, DefinitionParameters, MineViewModel> = MineViewModelDefinition
/**
 * MessageViewModelDefinition is used as the creator as is.
 */
internal val messageViewModelCreator: Function2<Scope, DefinitionParameters, MessageViewModel> = MessageViewModelDefinition
/**
 * MessageListViewModel is built by its Definition object, which also receives any parameters
 * passed at lookup.
 */
internal val messageListViewModelCreator: Function2<Scope, DefinitionParameters, MessageListViewModel> = MessageListViewModelDefinition
/**
 * MyStudentListViewModel must keep exactly two constructor parameters, because this lambda
 * supplies exactly two resolved arguments. A third would fail to compile.
 */
internal val myStudentListViewModelCreator: Function2<Scope, DefinitionParameters, MyStudentListViewModel> = { scope, _ -> MyStudentListViewModel(scope.get(), scope.get()) }
/**
 * Each get() is typed by its position, so swapping the order of AccountManageViewModel's two
 * parameters needs no edit here unless both share a type.
 */
internal val accountManageViewModelCreator: Function2<Scope, DefinitionParameters, AccountManageViewModel> = { scope, _ -> AccountManageViewModel(scope.get(), scope.get()) }
/**
 * The underscore drops DefinitionParameters, so values passed with parametersOf never reach
 * StatisticsViewModel.
 */
internal val statisticsViewModelCreator: Function2<Scope, DefinitionParameters, StatisticsViewModel> = { scope, _ -> StatisticsViewModel(scope.get(), scope.get()) }
/**
 * The lambda keeps no state: each call builds a new KeywordViewModel from freshly resolved
 * dependencies.
 */
internal val keywordViewModelCreator: Function2<Scope, DefinitionParameters, KeywordViewModel> = { scope, _ -> KeywordViewModel(scope.get(), scope.get()) }
/**
 * The two get() calls take their types from CourseExpendDetailViewModel's constructor.
 */
internal val courseExpendDetailViewModelCreator: Function2<Scope, DefinitionParameters, CourseExpendDetailViewModel> = { scope, _ -> CourseExpendDetailViewModel(scope.get(), scope.get()) }
/**
 * CourseExpendListViewModel gets two resolved dependencies and no lookup parameters.
 */
internal val courseExpendListViewModelCreator: Function2<Scope, DefinitionParameters, CourseExpendListViewModel> = { scope, _ -> CourseExpendListViewModel(scope.get(), scope.get()) }
/**
 * UserAgreementViewModel is built inline from two resolved dependencies.
 */
internal val userAgreementViewModelCreator: Function2<Scope, DefinitionParameters, UserAgreementViewModel> = { scope, _ -> UserAgreementViewModel(scope.get(), scope.get()) }
/**
 * AboutUsViewModel is built inline. Parameters passed at lookup are discarded.
 */
internal val aboutUsViewModelCreator: Function2<Scope, DefinitionParameters, AboutUsViewModel> = { scope, _ -> AboutUsViewModel(scope.get(), scope.get()) }
/**
 * PrivacyAgreementViewModel is built from two lookups by type. Either lookup throws if its type is
 * not registered.
 */
internal val privacyAgreementViewModelCreator: Function2<Scope, DefinitionParameters, PrivacyAgreementViewModel> = { scope, _ -> PrivacyAgreementViewModel(scope.get(), scope.get()) }
/**
 * ClassListViewModel gets both constructor arguments from the scope.
 */
internal val classListViewModelCreator: Function2<Scope, DefinitionParameters, ClassListViewModel> = { scope, _ -> ClassListViewModel(scope.get(), scope.get()) }
/**
 * CourseDetailViewModel is constructed inline. Any caller parameters are not forwarded.
 */
internal val courseDetailViewModelCreator: Function2<Scope, DefinitionParameters, CourseDetailViewModel> = { scope, _ -> CourseDetailViewModel(scope.get(), scope.get()) }
/**
 * StudentRecordViewModel is resolved from two type lookups in the given scope.
 */
internal val studentRecordViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordViewModel> = { scope, _ -> StudentRecordViewModel(scope.get(), scope.get()) }
/**
 * StudentOrderListViewModel is built the same way, with the second lambda argument ignored.
 */
internal val studentOrderListViewModelCreator: Function2<Scope, DefinitionParameters, StudentOrderListViewModel> = { scope, _ -> StudentOrderListViewModel(scope.get(), scope.get()) }
/**
 * This is the last inline lambda creator. Every line after this uses a Definition object.
 */
internal val waitingAttendClassCountViewModelCreator: Function2<Scope, DefinitionParameters, WaitingAttendClassCountViewModel> = { scope, _ -> WaitingAttendClassCountViewModel(scope.get(), scope.get()) }
/**
 * ActualAttendanceCountViewModelDefinition serves directly as the Function2.
 */
internal val actualAttendanceCountViewModelCreator: Function2<Scope, DefinitionParameters, ActualAttendanceCountViewModel> = ActualAttendanceCountViewModelDefinition
/**
 * AbsentCountViewModelDefinition is passed through without a wrapper.
 */
internal val absentCountViewModelCreator: Function2<Scope, DefinitionParameters, AbsentCountViewModel> = AbsentCountViewModelDefinition
/**
 * SignUpSectionRecordViewModelDefinition receives lookup parameters unchanged.
 */
internal val signUpSectionRecordViewModelCreator: Function2<Scope, DefinitionParameters, SignUpSectionRecordViewModel> = SignUpSectionRecordViewModelDefinition
/**
 * MyClassViewModelDefinition builds MyClassViewModel.
 */
internal val myClassViewModelCreator: Function2<Scope, DefinitionParameters, MyClassViewModel> = MyClassViewModelDefinition
/**
 * MyClassSetConditionViewModel is created by its Definition object.
 */
internal val myClassSetConditionViewModelCreator: Function2<Scope, DefinitionParameters, MyClassSetConditionViewModel> = MyClassSetConditionViewModelDefinition
/**
 * SplashViewModelDefinition is used as the creator by reference.
 */
internal val splashViewModelCreator: Function2<Scope, DefinitionParameters, SplashViewModel> = SplashViewModelDefinition
/**
 * SystemUpdatingViewModelDefinition must return SystemUpdatingViewModel for this type to check.
 */
internal val systemUpdatingViewModelCreator: Function2<Scope, DefinitionParameters, SystemUpdatingViewModel> = SystemUpdatingViewModelDefinition
/**
 * TeacherShareViewModelDefinition is assigned directly.
 */
internal val teacherShareViewModelCreator: Function2<Scope, DefinitionParameters, TeacherShareViewModel> = TeacherShareViewModelDefinition
/**
 * TeacherRetentionRateViewModelDefinition is assigned directly.
 */
internal val teacherRetentionRateViewModelCreator: Function2<Scope, DefinitionParameters, TeacherRetentionRateViewModel> = TeacherRetentionRateViewModelDefinition
/**
 * AnalyseViewModelDefinition serves AnalyseViewModel from ui.analyse.
 */
internal val analyseViewModelCreator: Function2<Scope, DefinitionParameters, AnalyseViewModel> = AnalyseViewModelDefinition
/**
 * Student1v1ConsumeModelDefinition builds Student1v1ConsumeModel.
 */
internal val student1v1ConsumeModelCreator: Function2<Scope, DefinitionParameters, Student1v1ConsumeModel> = Student1v1ConsumeModelDefinition
/**
 * Expend1v1ClockViewModelDefinition builds Expend1v1ClockViewModel.
 */
internal val expend1v1ClockViewModelCreator: Function2<Scope, DefinitionParameters, Expend1v1ClockViewModel> = Expend1v1ClockViewModelDefinition
/**
 * The creator is named Addition1v1ClockDefinition. It has no ViewModel infix but is the same kind
 * of Function2.
 */
internal val addition1v1ClockViewModelCreator: Function2<Scope, DefinitionParameters, Addition1v1ClockViewModel> = Addition1v1ClockDefinition
/**
 * UserConfigurationDefinition is the creator for UserConfigurationViewModel.
 */
internal val userConfigurationViewModelCreator: Function2<Scope, DefinitionParameters, UserConfigurationViewModel> = UserConfigurationDefinition
/**
 * CustomerRelationshipDefinition is the creator for CustomerRelationshipViewModel.
 */
internal val customerRelationshipViewModelCreator: Function2<Scope, DefinitionParameters, CustomerRelationshipViewModel> = CustomerRelationshipDefinition
/**
 * ClockCommonDefinition is the creator for ClockCommonViewModel.
 */
internal val clockCommonViewModelCreator: Function2<Scope, DefinitionParameters, ClockCommonViewModel> = ClockCommonDefinition
/**
 * CampusInfoDefinition is the creator for CampusInfoViewModel.
 */
internal val campusInfoViewModelCreator: Function2<Scope, DefinitionParameters, CampusInfoViewModel> = CampusInfoDefinition
/**
 * FinanceClockDefinition is the creator for FinanceClockViewModel.
 */
internal val financeClockViewModelCreator: Function2<Scope, DefinitionParameters, FinanceClockViewModel> = FinanceClockDefinition
/**
 * ExpendClassAdviserDefinition is the creator for ExpendClassAdviserViewModel.
 */
internal val expendClassAdviserViewModelCreator: Function2<Scope, DefinitionParameters, ExpendClassAdviserViewModel> = ExpendClassAdviserDefinition
/**
 * AcademicManagementDefinition is the creator for AcademicManagementViewModel.
 */
internal val academicManagementViewModelCreator: Function2<Scope, DefinitionParameters, AcademicManagementViewModel> = AcademicManagementDefinition
/**
 * AcademicManagementFilterDefinition builds the filter ViewModel.
 */
internal val academicManagementFilterViewModelCreator: Function2<Scope, DefinitionParameters, AcademicManagementFilterViewModel> = AcademicManagementFilterDefinition
/**
 * FaceIdentificationDefinition is the creator for FaceIdentificationViewModel.
 */
internal val faceIdentificationViewModelCreator: Function2<Scope, DefinitionParameters, FaceIdentificationViewModel> = FaceIdentificationDefinition
/**
 * AcademicAuditDoubtDefinition is the creator for AcademicAuditDoubtViewModel.
 */
internal val academicAuditDoubtViewModelCreator: Function2<Scope, DefinitionParameters, AcademicAuditDoubtViewModel> = AcademicAuditDoubtDefinition
/**
 * StudentPresentRecordDefinition builds StudentPresentRecordViewModel.
 */
internal val studentPresentRecordViewModelCreator: Function2<Scope, DefinitionParameters, StudentPresentRecordViewModel> = StudentPresentRecordDefinition
/**
 * StudentRecordDetailViewModelDefinition is assigned directly.
 */
internal val studentRecordDetailViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordDetailViewModel> = StudentRecordDetailViewModelDefinition
/**
 * StudentPresentFilterViewModelDefinition is assigned directly.
 */
internal val studentPresentFilterViewModelCreator: Function2<Scope, DefinitionParameters, StudentPresentFilterViewModel> = StudentPresentFilterViewModelDefinition
/**
 * StudentRecordEditViewModelDefinition builds the edit ViewModel.
 */
internal val studentRecordEditViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordEditViewModel> = StudentRecordEditViewModelDefinition
/**
 * StudentRecordEditSaveViewModelDefinition builds the save ViewModel. It is a separate creator
 * from the edit one.
 */
internal val studentRecordEditSaveViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordEditSaveViewModel> = StudentRecordEditSaveViewModelDefinition
/**
 * StudentScoreDbViewModelDefinition is assigned directly.
 */
internal val studentScoreDbViewModelCreator: Function2<Scope, DefinitionParameters, StudentScoreDbViewModel> = StudentScoreDbViewModelDefinition
/**
 * SaveFileToLocalViewModelDefinition is assigned directly.
 */
internal val saveFileToLocalViewModelCreator: Function2<Scope, DefinitionParameters, SaveFileToLocalViewModel> = SaveFileToLocalViewModelDefinition
/**
 * StudentRecordRegistrationViewModelDefinition is assigned directly.
 */
internal val studentRecordRegistrationViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordRegistrationViewModel> = StudentRecordRegistrationViewModelDefinition
/**
 * StudentRecordSchedulingViewModelDefinition is assigned directly.
 */
internal val studentRecordSchedulingViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordSchedulingViewModel> = StudentRecordSchedulingViewModelDefinition
/**
 * StudentRecordApprovalViewModelDefinition is assigned directly.
 */
internal val studentRecordApprovalViewModelCreator: Function2<Scope, DefinitionParameters, StudentRecordApprovalViewModel> = StudentRecordApprovalViewModelDefinition
/**
 * ManageStudentArchiveViewModelDefinition is assigned directly.
 */
internal val manageStudentArchiveViewModelCreator: Function2<Scope, DefinitionParameters, ManageStudentArchiveViewModel> = ManageStudentArchiveViewModelDefinition
/**
 * ManpowerTalentManagementViewModelDefinition is assigned directly.
 */
internal val manpowerTalentManagementViewModelCreator: Function2<Scope, DefinitionParameters, ManpowerTalentManagementViewModel> = ManpowerTalentManagementViewModelDefinition
/**
 * ManpowerViewModelDefinition is assigned directly.
 */
internal val manpowerViewModelCreator: Function2<Scope, DefinitionParameters, ManpowerViewModel> = ManpowerViewModelDefinition
/**
 * ManpowerScheduleCalendarViewModelDefinition is assigned directly.
 */
internal val manpowerScheduleCalendarViewModelCreator: Function2<Scope, DefinitionParameters, ManpowerScheduleCalendarViewModel> = ManpowerScheduleCalendarViewModelDefinition
/**
 * AndroidLocationViewModelDefinition builds the location ViewModel from ui.location.
 */
internal val androidLocationViewModelCreator: Function2<Scope, DefinitionParameters, AndroidLocationViewModel> = AndroidLocationViewModelDefinition
