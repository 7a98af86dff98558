/*
 * Maps each layout resource to its data binding class. A layout resource id is first turned into a
 * small internal number through a sparse int table, and a switch on that number builds the
 * matching BindingImpl once the root view's tag equals the string that case expects. The reverse
 * direction, from tag string back to resource id, uses a string-keyed map built lazily in a nested
 * holder class, and a second holder turns numeric binding-variable ids into names. The constants,
 * the sparse table, the switch and the tag map all describe the same layouts and must change
 * together. collectDependencies hands the caller three further mappers.
 */
package com.seldevex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.databinding.ActAcademic1v1AuditModifyBindingImpl;
import com.seldevex.app.databinding.ActAddFaceIdentificationBindingImpl;
import com.seldevex.app.databinding.ActClassCourseDetailBindingImpl;
import com.seldevex.app.databinding.ActManageStudentArchiveSyllabusBindingImpl;
import com.seldevex.app.databinding.ActManpowerScheduleCalendarBindingImpl;
import com.seldevex.app.databinding.ActStudentMyApprovalBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordDetailBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordEditorBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordFormulaCameraBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordFormulaSignatureBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordFormulaTextBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordScoreDbBindingImpl;
import com.seldevex.app.databinding.ActStudentRecordShareBindingImpl;
import com.seldevex.app.databinding.Activity1v1ClockDetailBindingImpl;
import com.seldevex.app.databinding.Activity1v1ClockDetailFaceBindingImpl;
import com.seldevex.app.databinding.Activity1v1StudentConsumeBindingImpl;
import com.seldevex.app.databinding.Activity1v1StudentConsumeFaceBindingImpl;
import com.seldevex.app.databinding.ActivityAbsentCountBindingImpl;
import com.seldevex.app.databinding.ActivityActualAttendanceCountBindingImpl;
import com.seldevex.app.databinding.ActivityAddition1v1ClockBindingImpl;
import com.seldevex.app.databinding.ActivityAddition1v1ClockFaceBindingImpl;
import com.seldevex.app.databinding.ActivityAppendTeacherShareBindingImpl;
import com.seldevex.app.databinding.ActivityApplyChannelBindingImpl;
import com.seldevex.app.databinding.ActivityAttendClassMessageBindingImpl;
import com.seldevex.app.databinding.ActivityClassDetailBindingImpl;
import com.seldevex.app.databinding.ActivityClassListBindingImpl;
import com.seldevex.app.databinding.ActivityClassOfOrderBindingImpl;
import com.seldevex.app.databinding.ActivityClockTakePhotoBindingImpl;
import com.seldevex.app.databinding.ActivityCourseExpendDetailBindingImpl;
import com.seldevex.app.databinding.ActivityCourseExpendListBindingImpl;
import com.seldevex.app.databinding.ActivityEquipmentCampusBindingImpl;
import com.seldevex.app.databinding.ActivityFeedBackBindingImpl;
import com.seldevex.app.databinding.ActivityGoldStoneResumeBindingImpl;
import com.seldevex.app.databinding.ActivityInputAccountsBindingImpl;
import com.seldevex.app.databinding.ActivityLoginBindingImpl;
import com.seldevex.app.databinding.ActivityLogoutBindingImpl;
import com.seldevex.app.databinding.ActivityLogoutOutTipsBindingImpl;
import com.seldevex.app.databinding.ActivityMainBindingImpl;
import com.seldevex.app.databinding.ActivityManageCampusBindingImpl;
import com.seldevex.app.databinding.ActivityManpowerCalendarInfoBindingImpl;
import com.seldevex.app.databinding.ActivityManpowerCreateCalendarBindingImpl;
import com.seldevex.app.databinding.ActivityManpowerResumeRegistrationBindingImpl;
import com.seldevex.app.databinding.ActivityManpowerResumeRegistrationEditBindingImpl;
import com.seldevex.app.databinding.ActivityManpowerSelectIntervieweeBindingImpl;
import com.seldevex.app.databinding.ActivityMessageBindingImpl;
import com.seldevex.app.databinding.ActivityModificationPasswordBindingImpl;
import com.seldevex.app.databinding.ActivityMyClassBindingImpl;
import com.seldevex.app.databinding.ActivityMyClassSetClassConditionBindingImpl;
import com.seldevex.app.databinding.ActivityMyStudentBindingImpl;
import com.seldevex.app.databinding.ActivityMyStudentConditionBindingImpl;
import com.seldevex.app.databinding.ActivityNetUnavailableBindingImpl;
import com.seldevex.app.databinding.ActivityOrderListSetConditionBindingImpl;
import com.seldevex.app.databinding.ActivityPersonalCommonBillBindingImpl;
import com.seldevex.app.databinding.ActivityPersonalCommonBillInfoBindingImpl;
import com.seldevex.app.databinding.ActivityPersonalInformationBindingImpl;
import com.seldevex.app.databinding.ActivityPrivacyAgreementBindingImpl;
import com.seldevex.app.databinding.ActivityQrCodeDetailBindingImpl;
import com.seldevex.app.databinding.ActivityQrCodeListBindingImpl;
import com.seldevex.app.databinding.ActivityResetPasswordBindingImpl;
import com.seldevex.app.databinding.ActivitySalaryStatisticsBindingImpl;
import com.seldevex.app.databinding.ActivityServerErrorBindingImpl;
import com.seldevex.app.databinding.ActivitySettingBindingImpl;
import com.seldevex.app.databinding.ActivitySignUpSectionRecordBindingImpl;
import com.seldevex.app.databinding.ActivitySplashBindingImpl;
import com.seldevex.app.databinding.ActivityStudentClockInBindingImpl;
import com.seldevex.app.databinding.ActivityStudentClockInFaceBindingImpl;
import com.seldevex.app.databinding.ActivityStudentForgetClockInBindingImpl;
import com.seldevex.app.databinding.ActivityStudentForgetClockInRecordsBindingImpl;
import com.seldevex.app.databinding.ActivityStudentMakeUpMissedLessonBindingImpl;
import com.seldevex.app.databinding.ActivityStudentMakeUpMissedLessonRecordsBindingImpl;
import com.seldevex.app.databinding.ActivityStudentOrderListBindingImpl;
import com.seldevex.app.databinding.ActivityStudentRecordBindingImpl;
import com.seldevex.app.databinding.ActivitySystemMessageBindingImpl;
import com.seldevex.app.databinding.ActivitySystemUpdatingBindingImpl;
import com.seldevex.app.databinding.ActivityTakePictureBindingImpl;
import com.seldevex.app.databinding.ActivityTeacherPositionBindingImpl;
import com.seldevex.app.databinding.ActivityTeacherReapplyProbabilityBindingImpl;
import com.seldevex.app.databinding.ActivityTeacherShareResultBindingImpl;
import com.seldevex.app.databinding.ActivityThirdPartyCommonBillBindingImpl;
import com.seldevex.app.databinding.ActivityTuneOutStudentListBindingImpl;
import com.seldevex.app.databinding.ActivityUserAgreementBindingImpl;
import com.seldevex.app.databinding.ActivityViewAttendancePhotoBindingImpl;
import com.seldevex.app.databinding.ActivityWaitingAttendClassCountBindingImpl;
import com.seldevex.app.databinding.ActvityPasswordProtectionBindingImpl;
import com.seldevex.app.databinding.DfUpdateBindingImpl;
import com.seldevex.app.databinding.DialogConfidentialityRequirementBindingImpl;
import com.seldevex.app.databinding.DialogManpowerSingleSelectWheelBindingImpl;
import com.seldevex.app.databinding.DialogTalentManagementSearchBindingImpl;
import com.seldevex.app.databinding.DialogUserAgreementBindingImpl;
import com.seldevex.app.databinding.FragmentAnalyseBindingImpl;
import com.seldevex.app.databinding.FragmentClassConsumeHarvestStudentCountBindingImpl;
import com.seldevex.app.databinding.FragmentClassListBindingImpl;
import com.seldevex.app.databinding.FragmentConfirmPerformanceDetailBindingImpl;
import com.seldevex.app.databinding.FragmentMineBindingImpl;
import com.seldevex.app.databinding.FragmentPerformanceBindingImpl;
import com.seldevex.app.databinding.FragmentPerformanceConfirmBindingImpl;
import com.seldevex.app.databinding.FragmentPerformanceConfirmDetailBindingImpl;
import com.seldevex.app.databinding.FragmentPerformanceRecordBindingImpl;
import com.seldevex.app.databinding.FragmentStatisticsBindingImpl;
import com.seldevex.app.databinding.FragmentStatisticsClassConsumeBindingImpl;
import com.seldevex.app.databinding.FragmentStatisticsClassHarvestBindingImpl;
import com.seldevex.app.databinding.FragmentStatisticsClassStudentCountBindingImpl;
import com.seldevex.app.databinding.FragmentTeacherQrCodeCourseSettingBindingImpl;
import com.seldevex.app.databinding.FragmentTeacherQrCodePopularizeSettingBindingImpl;
import com.seldevex.app.databinding.FragmentTeacherShareAppResultBindingImpl;
import com.seldevex.app.databinding.FragmentTeacherShareMiniResultBindingImpl;
import com.seldevex.app.databinding.FragmentTeacherShareOnlyCodeResultBindingImpl;
import com.seldevex.app.databinding.ItemAcademic1v1AuditDoubtBindingImpl;
import com.seldevex.app.databinding.ItemAnalyseProbabilityListBindingImpl;
import com.seldevex.app.databinding.ItemBottomLayoutClockInButtonBindingImpl;
import com.seldevex.app.databinding.ItemBottomLayoutClockInButtonFaceBindingImpl;
import com.seldevex.app.databinding.ItemCalendarCourseList1v1BindingImpl;
import com.seldevex.app.databinding.ItemCalendarCourseListBindingImpl;
import com.seldevex.app.databinding.ItemClassExpendHeadBindingImpl;
import com.seldevex.app.databinding.ItemClassSectionBindingImpl;
import com.seldevex.app.databinding.ItemClassSectionDetailBindingImpl;
import com.seldevex.app.databinding.ItemCommonCardBindingImpl;
import com.seldevex.app.databinding.ItemConfirmPerformanceDetailTypeOneBindingImpl;
import com.seldevex.app.databinding.ItemConfirmPerformanceDetailTypeTwoBindingImpl;
import com.seldevex.app.databinding.ItemCourseDetailBindingImpl;
import com.seldevex.app.databinding.ItemCourseDetailHeadBindingImpl;
import com.seldevex.app.databinding.ItemCourseExpendBindingImpl;
import com.seldevex.app.databinding.ItemCourseExpendListBindingImpl;
import com.seldevex.app.databinding.ItemCourseExpendListChooseBindingImpl;
import com.seldevex.app.databinding.ItemCustomerRelationshipContentBindingImpl;
import com.seldevex.app.databinding.ItemEmployeeDiscountListBindingImpl;
import com.seldevex.app.databinding.ItemExpendCourseListBindingImpl;
import com.seldevex.app.databinding.ItemExpendCourseListSkeletonBindingImpl;
import com.seldevex.app.databinding.ItemFaceRecordingListBindingImpl;
import com.seldevex.app.databinding.ItemFilesBindingImpl;
import com.seldevex.app.databinding.ItemFinanceClockContentBindingImpl;
import com.seldevex.app.databinding.ItemFinanceClockContentFaceBindingImpl;
import com.seldevex.app.databinding.ItemForgetClockInRecordListBindingImpl;
import com.seldevex.app.databinding.ItemForgetClockInRecordsStudentListBindingImpl;
import com.seldevex.app.databinding.ItemForgetClockInStudentListBindingImpl;
import com.seldevex.app.databinding.ItemGradeListBindingImpl;
import com.seldevex.app.databinding.ItemImpeachRemarkOptionCampusBindingImpl;
import com.seldevex.app.databinding.ItemImpeachRemarkOptionInfoBindingImpl;
import com.seldevex.app.databinding.ItemImpeachRemarkOptionOtherBindingImpl;
import com.seldevex.app.databinding.ItemImpeachRemarkOptionTimeBindingImpl;
import com.seldevex.app.databinding.ItemIntendedPositionBindingImpl;
import com.seldevex.app.databinding.ItemMainTabListBindingImpl;
import com.seldevex.app.databinding.ItemMakeUpMissedLessonRecordListBindingImpl;
import com.seldevex.app.databinding.ItemMakeUpMissedLessonRecordsStudentListBindingImpl;
import com.seldevex.app.databinding.ItemMakeUpMissedLessonStudentListBindingImpl;
import com.seldevex.app.databinding.ItemManageCampusBindingImpl;
import com.seldevex.app.databinding.ItemMessageListBindingImpl;
import com.seldevex.app.databinding.ItemMoreUserNameBindingImpl;
import com.seldevex.app.databinding.ItemMyClassListBindingImpl;
import com.seldevex.app.databinding.ItemMyClassProductTypeBindingImpl;
import com.seldevex.app.databinding.ItemMyStudentListBindingImpl;
import com.seldevex.app.databinding.ItemPerformanceClassTypeBindingImpl;
import com.seldevex.app.databinding.ItemPerformanceConfirmTypeBindingImpl;
import com.seldevex.app.databinding.ItemPerformanceCourseNumberBindingImpl;
import com.seldevex.app.databinding.ItemPerformanceRecordTeacherIdentityBindingImpl;
import com.seldevex.app.databinding.ItemPermanceRecordDetailListBindingImpl;
import com.seldevex.app.databinding.ItemQrCodeListBindingImpl;
import com.seldevex.app.databinding.ItemRecordMakeUpLessonStudentBindingImpl;
import com.seldevex.app.databinding.ItemRecordTeachSearchStudentBindingImpl;
import com.seldevex.app.databinding.ItemRecruitmentProcessBindingImpl;
import com.seldevex.app.databinding.ItemSelectHrBindingImpl;
import com.seldevex.app.databinding.ItemSelectedCampusBindingImpl;
import com.seldevex.app.databinding.ItemSignUpSectionRecordBindingImpl;
import com.seldevex.app.databinding.ItemStudentCountBindingImpl;
import com.seldevex.app.databinding.LayoutNoMoreDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the five DataBinderMapper methods over fixed tables. It keeps no per-instance state:
 * every table is static and filled once, so any number of instances share the same data. Two
 * numbering schemes meet here. Resource ids (R.layout values) come from the caller and from the
 * tag map. The private LAYOUT_ constants are local case labels that exist only so the switch can
 * dispatch on small ints instead of resource ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats any value of 0 or less as "not registered here". A constant set to 0
   * would make its layout unreachable even though its put and case were present.
   */
  private static final int LAYOUT_ACTACADEMIC1V1AUDITMODIFY = 1;

  /**
   * Each constant is a compile-time int, which is what lets it stand as a case label in
   * getDataBinder's switch. Changing one value only requires that it stays unique and positive;
   * nothing outside this class sees these numbers.
   */
  private static final int LAYOUT_ACTADDFACEIDENTIFICATION = 2;

  private static final int LAYOUT_ACTCLASSCOURSEDETAIL = 3;

  private static final int LAYOUT_ACTMANAGESTUDENTARCHIVESYLLABUS = 4;

  private static final int LAYOUT_ACTMANPOWERSCHEDULECALENDAR = 5;

  private static final int LAYOUT_ACTSTUDENTMYAPPROVAL = 6;

  /**
   * ACTSTUDENTRECORD (7) and ACTIVITYSTUDENTRECORD (73) name two separate layouts,
   * act_student_record and activity_student_record, with two separate binding classes. They must
   * keep distinct numbers, or the switch would refuse to compile on a duplicate label.
   */
  private static final int LAYOUT_ACTSTUDENTRECORD = 7;

  private static final int LAYOUT_ACTSTUDENTRECORDDETAIL = 8;

  private static final int LAYOUT_ACTSTUDENTRECORDEDITOR = 9;

  private static final int LAYOUT_ACTSTUDENTRECORDFORMULACAMERA = 10;

  private static final int LAYOUT_ACTSTUDENTRECORDFORMULASIGNATURE = 11;

  private static final int LAYOUT_ACTSTUDENTRECORDFORMULATEXT = 12;

  private static final int LAYOUT_ACTSTUDENTRECORDSCOREDB = 13;

  private static final int LAYOUT_ACTSTUDENTRECORDSHARE = 14;

  /**
   * The 1V1 and FACE names that follow form pairs, 15/16 and 17/18. Each member has its own
   * layout, tag string and binding class, so a root tagged for the plain layout is rejected by the
   * FACE case and the reverse.
   */
  private static final int LAYOUT_ACTIVITY1V1CLOCKDETAIL = 15;

  private static final int LAYOUT_ACTIVITY1V1CLOCKDETAILFACE = 16;

  private static final int LAYOUT_ACTIVITY1V1STUDENTCONSUME = 17;

  private static final int LAYOUT_ACTIVITY1V1STUDENTCONSUMEFACE = 18;

  private static final int LAYOUT_ACTIVITYABSENTCOUNT = 19;

  private static final int LAYOUT_ACTIVITYACTUALATTENDANCECOUNT = 20;

  private static final int LAYOUT_ACTIVITYADDITION1V1CLOCK = 21;

  /**
   * ADDITION1V1CLOCK (21) and its FACE variant (22) follow the same pairing. A tag ending
   * "_face_0" is the only one accepted for 22.
   */
  private static final int LAYOUT_ACTIVITYADDITION1V1CLOCKFACE = 22;

  private static final int LAYOUT_ACTIVITYAPPENDTEACHERSHARE = 23;

  private static final int LAYOUT_ACTIVITYAPPLYCHANNEL = 24;

  private static final int LAYOUT_ACTIVITYATTENDCLASSMESSAGE = 25;

  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 26;

  private static final int LAYOUT_ACTIVITYCLASSLIST = 27;

  private static final int LAYOUT_ACTIVITYCLASSOFORDER = 28;

  private static final int LAYOUT_ACTIVITYCLOCKTAKEPHOTO = 29;

  private static final int LAYOUT_ACTIVITYCOURSEEXPENDDETAIL = 30;

  private static final int LAYOUT_ACTIVITYCOURSEEXPENDLIST = 31;

  private static final int LAYOUT_ACTIVITYEQUIPMENTCAMPUS = 32;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 33;

  private static final int LAYOUT_ACTIVITYGOLDSTONERESUME = 34;

  private static final int LAYOUT_ACTIVITYINPUTACCOUNTS = 35;

  private static final int LAYOUT_ACTIVITYLOGIN = 36;

  private static final int LAYOUT_ACTIVITYLOGOUT = 37;

  private static final int LAYOUT_ACTIVITYLOGOUTOUTTIPS = 38;

  /**
   * ACTIVITYMAIN is 39. In getDataBinder, R.layout.activity_main resolves to 39, and only the tag
   * "layout/activity_main_0" builds ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 39;

  private static final int LAYOUT_ACTIVITYMANAGECAMPUS = 40;

  private static final int LAYOUT_ACTIVITYMANPOWERCALENDARINFO = 41;

  private static final int LAYOUT_ACTIVITYMANPOWERCREATECALENDAR = 42;

  private static final int LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATION = 43;

  private static final int LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATIONEDIT = 44;

  private static final int LAYOUT_ACTIVITYMANPOWERSELECTINTERVIEWEE = 45;

  private static final int LAYOUT_ACTIVITYMESSAGE = 46;

  private static final int LAYOUT_ACTIVITYMODIFICATIONPASSWORD = 47;

  private static final int LAYOUT_ACTIVITYMYCLASS = 48;

  private static final int LAYOUT_ACTIVITYMYCLASSSETCLASSCONDITION = 49;

  private static final int LAYOUT_ACTIVITYMYSTUDENT = 50;

  private static final int LAYOUT_ACTIVITYMYSTUDENTCONDITION = 51;

  private static final int LAYOUT_ACTIVITYNETUNAVAILABLE = 52;

  private static final int LAYOUT_ACTIVITYORDERLISTSETCONDITION = 53;

  private static final int LAYOUT_ACTIVITYPERSONALCOMMONBILL = 54;

  private static final int LAYOUT_ACTIVITYPERSONALCOMMONBILLINFO = 55;

  private static final int LAYOUT_ACTIVITYPERSONALINFORMATION = 56;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 57;

  private static final int LAYOUT_ACTIVITYQRCODEDETAIL = 58;

  private static final int LAYOUT_ACTIVITYQRCODELIST = 59;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 60;

  private static final int LAYOUT_ACTIVITYSALARYSTATISTICS = 61;

  private static final int LAYOUT_ACTIVITYSERVERERROR = 62;

  private static final int LAYOUT_ACTIVITYSETTING = 63;

  private static final int LAYOUT_ACTIVITYSIGNUPSECTIONRECORD = 64;

  private static final int LAYOUT_ACTIVITYSPLASH = 65;

  private static final int LAYOUT_ACTIVITYSTUDENTCLOCKIN = 66;

  private static final int LAYOUT_ACTIVITYSTUDENTCLOCKINFACE = 67;

  private static final int LAYOUT_ACTIVITYSTUDENTFORGETCLOCKIN = 68;

  private static final int LAYOUT_ACTIVITYSTUDENTFORGETCLOCKINRECORDS = 69;

  private static final int LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSON = 70;

  private static final int LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSONRECORDS = 71;

  private static final int LAYOUT_ACTIVITYSTUDENTORDERLIST = 72;

  /**
   * ACTIVITYSTUDENTRECORD is 73, far from ACTSTUDENTRECORD at 7. The value tracks the layout name
   * activity_student_record rather than the similar act_ name.
   */
  private static final int LAYOUT_ACTIVITYSTUDENTRECORD = 73;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 74;

  private static final int LAYOUT_ACTIVITYSYSTEMUPDATING = 75;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 76;

  private static final int LAYOUT_ACTIVITYTEACHERPOSITION = 77;

  private static final int LAYOUT_ACTIVITYTEACHERREAPPLYPROBABILITY = 78;

  private static final int LAYOUT_ACTIVITYTEACHERSHARERESULT = 79;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYCOMMONBILL = 80;

  private static final int LAYOUT_ACTIVITYTUNEOUTSTUDENTLIST = 81;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 82;

  private static final int LAYOUT_ACTIVITYVIEWATTENDANCEPHOTO = 83;

  private static final int LAYOUT_ACTIVITYWAITINGATTENDCLASSCOUNT = 84;

  /**
   * The constant keeps the spelling of its layout, actvity_password_protection. That spelling also
   * appears in the table put, the tag literal, the binding class name and the tag-map key, so
   * renaming one of them without the others breaks the lookup chain.
   */
  private static final int LAYOUT_ACTVITYPASSWORDPROTECTION = 85;

  /**
   * DFUPDATE (86) opens the df_ and dialog_ layouts. The mapper handles them exactly like activity
   * layouts, and nothing here branches on the name prefix.
   */
  private static final int LAYOUT_DFUPDATE = 86;

  private static final int LAYOUT_DIALOGCONFIDENTIALITYREQUIREMENT = 87;

  private static final int LAYOUT_DIALOGMANPOWERSINGLESELECTWHEEL = 88;

  private static final int LAYOUT_DIALOGTALENTMANAGEMENTSEARCH = 89;

  private static final int LAYOUT_DIALOGUSERAGREEMENT = 90;

  /**
   * Fragment layouts run from 91 to 108. Like every other group they go through the same tag
   * check, so a fragment root must carry its own "layout/fragment_..._0" tag.
   */
  private static final int LAYOUT_FRAGMENTANALYSE = 91;

  private static final int LAYOUT_FRAGMENTCLASSCONSUMEHARVESTSTUDENTCOUNT = 92;

  private static final int LAYOUT_FRAGMENTCLASSLIST = 93;

  private static final int LAYOUT_FRAGMENTCONFIRMPERFORMANCEDETAIL = 94;

  private static final int LAYOUT_FRAGMENTMINE = 95;

  private static final int LAYOUT_FRAGMENTPERFORMANCE = 96;

  private static final int LAYOUT_FRAGMENTPERFORMANCECONFIRM = 97;

  private static final int LAYOUT_FRAGMENTPERFORMANCECONFIRMDETAIL = 98;

  private static final int LAYOUT_FRAGMENTPERFORMANCERECORD = 99;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 100;

  private static final int LAYOUT_FRAGMENTSTATISTICSCLASSCONSUME = 101;

  private static final int LAYOUT_FRAGMENTSTATISTICSCLASSHARVEST = 102;

  private static final int LAYOUT_FRAGMENTSTATISTICSCLASSSTUDENTCOUNT = 103;

  private static final int LAYOUT_FRAGMENTTEACHERQRCODECOURSESETTING = 104;

  private static final int LAYOUT_FRAGMENTTEACHERQRCODEPOPULARIZESETTING = 105;

  private static final int LAYOUT_FRAGMENTTEACHERSHAREAPPRESULT = 106;

  private static final int LAYOUT_FRAGMENTTEACHERSHAREMINIRESULT = 107;

  private static final int LAYOUT_FRAGMENTTEACHERSHAREONLYCODERESULT = 108;

  /**
   * Item layouts start at 109 and run past the gaps up to 172. Their numbers need not be
   * contiguous, because the switch only matches exact labels.
   */
  private static final int LAYOUT_ITEMACADEMIC1V1AUDITDOUBT = 109;

  private static final int LAYOUT_ITEMANALYSEPROBABILITYLIST = 110;

  private static final int LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTON = 111;

  private static final int LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTONFACE = 112;

  /**
   * ITEMCALENDARCOURSELIST (113) and ITEMCALENDARCOURSELIST1V1 (114) differ only by suffix. Their
   * tags, "layout/item_calendar_course_list_0" and "layout/item_calendar_course_list_1v1_0", are
   * compared with equals, so neither is accepted by the other's case.
   */
  private static final int LAYOUT_ITEMCALENDARCOURSELIST = 113;

  private static final int LAYOUT_ITEMCALENDARCOURSELIST1V1 = 114;

  private static final int LAYOUT_ITEMCLASSEXPENDHEAD = 115;

  private static final int LAYOUT_ITEMCLASSSECTION = 116;

  private static final int LAYOUT_ITEMCLASSSECTIONDETAIL = 117;

  private static final int LAYOUT_ITEMCOMMONCARD = 118;

  private static final int LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPEONE = 119;

  private static final int LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPETWO = 120;

  private static final int LAYOUT_ITEMCOURSEDETAIL = 121;

  private static final int LAYOUT_ITEMCOURSEDETAILHEAD = 122;

  private static final int LAYOUT_ITEMCOURSEEXPEND = 123;

  private static final int LAYOUT_ITEMCOURSEEXPENDLIST = 124;

  private static final int LAYOUT_ITEMCOURSEEXPENDLISTCHOOSE = 125;

  private static final int LAYOUT_ITEMCUSTOMERRELATIONSHIPCONTENT = 126;

  private static final int LAYOUT_ITEMEMPLOYEEDISCOUNTLIST = 127;

  private static final int LAYOUT_ITEMEXPENDCOURSELIST = 128;

  private static final int LAYOUT_ITEMEXPENDCOURSELISTSKELETON = 129;

  private static final int LAYOUT_ITEMFACERECORDINGLIST = 130;

  private static final int LAYOUT_ITEMFILES = 131;

  private static final int LAYOUT_ITEMFINANCECLOCKCONTENT = 132;

  private static final int LAYOUT_ITEMFINANCECLOCKCONTENTFACE = 133;

  private static final int LAYOUT_ITEMFORGETCLOCKINRECORDLIST = 134;

  private static final int LAYOUT_ITEMFORGETCLOCKINRECORDSSTUDENTLIST = 135;

  private static final int LAYOUT_ITEMFORGETCLOCKINSTUDENTLIST = 136;

  private static final int LAYOUT_ITEMGRADELIST = 137;

  private static final int LAYOUT_ITEMIMPEACHREMARKOPTIONCAMPUS = 138;

  private static final int LAYOUT_ITEMIMPEACHREMARKOPTIONINFO = 139;

  private static final int LAYOUT_ITEMIMPEACHREMARKOPTIONOTHER = 140;

  private static final int LAYOUT_ITEMIMPEACHREMARKOPTIONTIME = 141;

  private static final int LAYOUT_ITEMINTENDEDPOSITION = 142;

  private static final int LAYOUT_ITEMMAINTABLIST = 143;

  private static final int LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDLIST = 144;

  private static final int LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDSSTUDENTLIST = 145;

  private static final int LAYOUT_ITEMMAKEUPMISSEDLESSONSTUDENTLIST = 146;

  private static final int LAYOUT_ITEMMANAGECAMPUS = 147;

  private static final int LAYOUT_ITEMMESSAGELIST = 148;

  private static final int LAYOUT_ITEMMOREUSERNAME = 149;

  private static final int LAYOUT_ITEMMYCLASSLIST = 150;

  private static final int LAYOUT_ITEMMYCLASSPRODUCTTYPE = 151;

  /**
   * The next constant is 154, so 153 has no constant, no table entry and no case. The switch never
   * receives it. A new layout may take any unused positive value as long as no other constant
   * shares it.
   */
  private static final int LAYOUT_ITEMMYSTUDENTLIST = 152;

  private static final int LAYOUT_ITEMPERFORMANCECLASSTYPE = 154;

  private static final int LAYOUT_ITEMPERFORMANCECONFIRMTYPE = 155;

  /**
   * 157 follows 155, leaving 156 unassigned in the same way as 153.
   */
  private static final int LAYOUT_ITEMPERFORMANCECOURSENUMBER = 157;

  private static final int LAYOUT_ITEMPERFORMANCERECORDTEACHERIDENTITY = 158;

  /**
   * PERMANCE is written as in the layout name item_permance_record_detail_list. The tag literal,
   * the class ItemPermanceRecordDetailListBindingImpl and the map key all use that same spelling
   * and must stay in step.
   */
  private static final int LAYOUT_ITEMPERMANCERECORDDETAILLIST = 159;

  private static final int LAYOUT_ITEMQRCODELIST = 160;

  private static final int LAYOUT_ITEMRECORDMAKEUPLESSONSTUDENT = 161;

  private static final int LAYOUT_ITEMRECORDTEACHSEARCHSTUDENT = 162;

  private static final int LAYOUT_ITEMRECRUITMENTPROCESS = 163;

  /**
   * ITEMSELECTEDCAMPUS (165) is declared before ITEMSELECTHR (164), so declaration order does not
   * have to match numeric order. The sparse table and the switch look values up by key and label
   * and never depend on ordering.
   */
  private static final int LAYOUT_ITEMSELECTEDCAMPUS = 165;

  private static final int LAYOUT_ITEMSELECTHR = 164;

  private static final int LAYOUT_ITEMSIGNUPSECTIONRECORD = 166;

  /**
   * ITEMSTUDENTCOUNT jumps from the 166 before it to 172. Only uniqueness and a value above 0
   * matter for dispatch.
   */
  private static final int LAYOUT_ITEMSTUDENTCOUNT = 172;

  /**
   * 174 is the highest internal number. Layouts inflated only through R.layout (no binding class)
   * were taken out, so the numbering has gaps.
   */
  private static final int LAYOUT_LAYOUTNOMOREDATA = 174;

  /**
   * Keyed by R.layout id; the value is the compact number the switch below uses. Initial capacity
   * 174 covers the 166 entries, so the array does not grow during the static block. A larger
   * count still works, just with a resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(174);

  static {
    // Runs once during class initialization. The field declaration must stay above this block:
    // Java runs static initializers in source order, and referencing the field from a block placed
    // earlier is rejected as an illegal forward reference. Order among the puts does not matter,
    // because SparseIntArray keeps its keys sorted itself.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_academic_1v1_audit_modify, LAYOUT_ACTACADEMIC1V1AUDITMODIFY);
    // Every put pairs a distinct R.layout id with one constant. A second put with the same key
    // would silently replace the first value, so each resource id appears just once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_face_identification, LAYOUT_ACTADDFACEIDENTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_class_course_detail, LAYOUT_ACTCLASSCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_manage_student_archive_syllabus, LAYOUT_ACTMANAGESTUDENTARCHIVESYLLABUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_manpower_schedule_calendar, LAYOUT_ACTMANPOWERSCHEDULECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_my_approval, LAYOUT_ACTSTUDENTMYAPPROVAL);
    // act_student_record maps to 7. The separate activity_student_record layout further down maps
    // to 73, and the two entries have different keys, so neither overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record, LAYOUT_ACTSTUDENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_detail, LAYOUT_ACTSTUDENTRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_editor, LAYOUT_ACTSTUDENTRECORDEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_formula_camera, LAYOUT_ACTSTUDENTRECORDFORMULACAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_formula_signature, LAYOUT_ACTSTUDENTRECORDFORMULASIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_formula_text, LAYOUT_ACTSTUDENTRECORDFORMULATEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_score_db, LAYOUT_ACTSTUDENTRECORDSCOREDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_student_record_share, LAYOUT_ACTSTUDENTRECORDSHARE);
    // The 1v1 clock-detail pair registers two keys, 15 and 16. Dropping either put sends that
    // layout's lookup to 0, and getDataBinder then returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1v1_clock_detail, LAYOUT_ACTIVITY1V1CLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1v1_clock_detail_face, LAYOUT_ACTIVITY1V1CLOCKDETAILFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1v1_student_consume, LAYOUT_ACTIVITY1V1STUDENTCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_1v1_student_consume_face, LAYOUT_ACTIVITY1V1STUDENTCONSUMEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_absent_count, LAYOUT_ACTIVITYABSENTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actual_attendance_count, LAYOUT_ACTIVITYACTUALATTENDANCECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addition_1v1_clock, LAYOUT_ACTIVITYADDITION1V1CLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addition_1v1_clock_face, LAYOUT_ACTIVITYADDITION1V1CLOCKFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_append_teacher_share, LAYOUT_ACTIVITYAPPENDTEACHERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_channel, LAYOUT_ACTIVITYAPPLYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attend_class_message, LAYOUT_ACTIVITYATTENDCLASSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_list, LAYOUT_ACTIVITYCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_of_order, LAYOUT_ACTIVITYCLASSOFORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clock_take_photo, LAYOUT_ACTIVITYCLOCKTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_expend_detail, LAYOUT_ACTIVITYCOURSEEXPENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_expend_list, LAYOUT_ACTIVITYCOURSEEXPENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_campus, LAYOUT_ACTIVITYEQUIPMENTCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_stone_resume, LAYOUT_ACTIVITYGOLDSTONERESUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_accounts, LAYOUT_ACTIVITYINPUTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout, LAYOUT_ACTIVITYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_out_tips, LAYOUT_ACTIVITYLOGOUTOUTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_campus, LAYOUT_ACTIVITYMANAGECAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manpower_calendar_info, LAYOUT_ACTIVITYMANPOWERCALENDARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manpower_create_calendar, LAYOUT_ACTIVITYMANPOWERCREATECALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manpower_resume_registration, LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manpower_resume_registration_edit, LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manpower_select_interviewee, LAYOUT_ACTIVITYMANPOWERSELECTINTERVIEWEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modification_password, LAYOUT_ACTIVITYMODIFICATIONPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_class, LAYOUT_ACTIVITYMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_class_set_class_condition, LAYOUT_ACTIVITYMYCLASSSETCLASSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_student, LAYOUT_ACTIVITYMYSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_student_condition, LAYOUT_ACTIVITYMYSTUDENTCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_net_unavailable, LAYOUT_ACTIVITYNETUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list_set_condition, LAYOUT_ACTIVITYORDERLISTSETCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_common_bill, LAYOUT_ACTIVITYPERSONALCOMMONBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_common_bill_info, LAYOUT_ACTIVITYPERSONALCOMMONBILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_information, LAYOUT_ACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_detail, LAYOUT_ACTIVITYQRCODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_code_list, LAYOUT_ACTIVITYQRCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salary_statistics, LAYOUT_ACTIVITYSALARYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_error, LAYOUT_ACTIVITYSERVERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_section_record, LAYOUT_ACTIVITYSIGNUPSECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_clock_in, LAYOUT_ACTIVITYSTUDENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_clock_in_face, LAYOUT_ACTIVITYSTUDENTCLOCKINFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_forget_clock_in, LAYOUT_ACTIVITYSTUDENTFORGETCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_forget_clock_in_records, LAYOUT_ACTIVITYSTUDENTFORGETCLOCKINRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_make_up_missed_lesson, LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_make_up_missed_lesson_records, LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSONRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_order_list, LAYOUT_ACTIVITYSTUDENTORDERLIST);
    // activity_student_record maps to 73, kept apart from act_student_record at 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_record, LAYOUT_ACTIVITYSTUDENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_updating, LAYOUT_ACTIVITYSYSTEMUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_position, LAYOUT_ACTIVITYTEACHERPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_reapply_probability, LAYOUT_ACTIVITYTEACHERREAPPLYPROBABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_share_result, LAYOUT_ACTIVITYTEACHERSHARERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_common_bill, LAYOUT_ACTIVITYTHIRDPARTYCOMMONBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tune_out_student_list, LAYOUT_ACTIVITYTUNEOUTSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_attendance_photo, LAYOUT_ACTIVITYVIEWATTENDANCEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waiting_attend_class_count, LAYOUT_ACTIVITYWAITINGATTENDCLASSCOUNT);
    // The resource name keeps the actvity spelling, so this key must match
    // R.layout.actvity_password_protection exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_password_protection, LAYOUT_ACTVITYPASSWORDPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.df_update, LAYOUT_DFUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confidentiality_requirement, LAYOUT_DIALOGCONFIDENTIALITYREQUIREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_manpower_single_select_wheel, LAYOUT_DIALOGMANPOWERSINGLESELECTWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_talent_management_search, LAYOUT_DIALOGTALENTMANAGEMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analyse, LAYOUT_FRAGMENTANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_consume_harvest_student_count, LAYOUT_FRAGMENTCLASSCONSUMEHARVESTSTUDENTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_list, LAYOUT_FRAGMENTCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_performance_detail, LAYOUT_FRAGMENTCONFIRMPERFORMANCEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance, LAYOUT_FRAGMENTPERFORMANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance_confirm, LAYOUT_FRAGMENTPERFORMANCECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance_confirm_detail, LAYOUT_FRAGMENTPERFORMANCECONFIRMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_performance_record, LAYOUT_FRAGMENTPERFORMANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_class_consume, LAYOUT_FRAGMENTSTATISTICSCLASSCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_class_harvest, LAYOUT_FRAGMENTSTATISTICSCLASSHARVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics_class_student_count, LAYOUT_FRAGMENTSTATISTICSCLASSSTUDENTCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_qr_code_course_setting, LAYOUT_FRAGMENTTEACHERQRCODECOURSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_qr_code_popularize_setting, LAYOUT_FRAGMENTTEACHERQRCODEPOPULARIZESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_share_app_result, LAYOUT_FRAGMENTTEACHERSHAREAPPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_share_mini_result, LAYOUT_FRAGMENTTEACHERSHAREMINIRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teacher_share_only_code_result, LAYOUT_FRAGMENTTEACHERSHAREONLYCODERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_academic_1v1_audit_doubt, LAYOUT_ITEMACADEMIC1V1AUDITDOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analyse_probability_list, LAYOUT_ITEMANALYSEPROBABILITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_layout_clock_in_button, LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_layout_clock_in_button_face, LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTONFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_course_list, LAYOUT_ITEMCALENDARCOURSELIST);
    // The 1v1 calendar item registers 114, one above the plain item's 113.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_course_list_1v1, LAYOUT_ITEMCALENDARCOURSELIST1V1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_expend_head, LAYOUT_ITEMCLASSEXPENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_section, LAYOUT_ITEMCLASSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_section_detail, LAYOUT_ITEMCLASSSECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_card, LAYOUT_ITEMCOMMONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_performance_detail_type_one, LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_performance_detail_type_two, LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail, LAYOUT_ITEMCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_head, LAYOUT_ITEMCOURSEDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_expend, LAYOUT_ITEMCOURSEEXPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_expend_list, LAYOUT_ITEMCOURSEEXPENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_expend_list_choose, LAYOUT_ITEMCOURSEEXPENDLISTCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_relationship_content, LAYOUT_ITEMCUSTOMERRELATIONSHIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_discount_list, LAYOUT_ITEMEMPLOYEEDISCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expend_course_list, LAYOUT_ITEMEXPENDCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expend_course_list_skeleton, LAYOUT_ITEMEXPENDCOURSELISTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_recording_list, LAYOUT_ITEMFACERECORDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files, LAYOUT_ITEMFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_clock_content, LAYOUT_ITEMFINANCECLOCKCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_finance_clock_content_face, LAYOUT_ITEMFINANCECLOCKCONTENTFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forget_clock_in_record_list, LAYOUT_ITEMFORGETCLOCKINRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forget_clock_in_records_student_list, LAYOUT_ITEMFORGETCLOCKINRECORDSSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forget_clock_in_student_list, LAYOUT_ITEMFORGETCLOCKINSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_list, LAYOUT_ITEMGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impeach_remark_option_campus, LAYOUT_ITEMIMPEACHREMARKOPTIONCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impeach_remark_option_info, LAYOUT_ITEMIMPEACHREMARKOPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impeach_remark_option_other, LAYOUT_ITEMIMPEACHREMARKOPTIONOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_impeach_remark_option_time, LAYOUT_ITEMIMPEACHREMARKOPTIONTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intended_position, LAYOUT_ITEMINTENDEDPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tab_list, LAYOUT_ITEMMAINTABLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_up_missed_lesson_record_list, LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_up_missed_lesson_records_student_list, LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDSSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_make_up_missed_lesson_student_list, LAYOUT_ITEMMAKEUPMISSEDLESSONSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_campus, LAYOUT_ITEMMANAGECAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_list, LAYOUT_ITEMMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_user_name, LAYOUT_ITEMMOREUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_class_list, LAYOUT_ITEMMYCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_class_product_type, LAYOUT_ITEMMYCLASSPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_student_list, LAYOUT_ITEMMYSTUDENTLIST);
    // item_performance_class_type maps to 154, the first value after the unassigned 153.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_performance_class_type, LAYOUT_ITEMPERFORMANCECLASSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_performance_confirm_type, LAYOUT_ITEMPERFORMANCECONFIRMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_performance_course_number, LAYOUT_ITEMPERFORMANCECOURSENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_performance_record_teacher_identity, LAYOUT_ITEMPERFORMANCERECORDTEACHERIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permance_record_detail_list, LAYOUT_ITEMPERMANCERECORDDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_code_list, LAYOUT_ITEMQRCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_make_up_lesson_student, LAYOUT_ITEMRECORDMAKEUPLESSONSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_teach_search_student, LAYOUT_ITEMRECORDTEACHSEARCHSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recruitment_process, LAYOUT_ITEMRECRUITMENTPROCESS);
    // item_select_hr is stored with 164 and item_selected_campus with 165, even though their
    // constants are declared in the opposite order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_hr, LAYOUT_ITEMSELECTHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_campus, LAYOUT_ITEMSELECTEDCAMPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_up_section_record, LAYOUT_ITEMSIGNUPSECTIONRECORD);
    // item_student_count maps to 172, skipping 167 through 171.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_count, LAYOUT_ITEMSTUDENTCOUNT);
    // The last entry registers 174, the highest internal number. Anything added after it still
    // needs its own constant and a matching switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_more_data, LAYOUT_LAYOUTNOMOREDATA);
  }

  /**
   * Builds a binding for a single-root layout in three steps. It translates the resource id to its
   * internal number, insists the root view carries a tag, and lets that number's case compare the
   * tag with its one accepted string. For example, R.layout.activity_login gives 36. A tag of
   * "layout/activity_login_0" returns a new ActivityLoginBindingImpl, while
   * "layout/activity_login_1" throws IllegalArgumentException naming activity_login and the
   * received value.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0 here. That skips the whole block, including the tag
    // check, and ends at the final return null, so an untagged view raises nothing when its layout
    // is not registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so the null check applies
      // only to layouts this class can bind.
      final Object tag = view.getTag();
      if(tag == null) {
        // Throwing here, instead of returning null, keeps "registered layout with an untagged
        // root" distinct from "layout not handled by this mapper", which is what null signals.
        throw new RuntimeException("view must have a tag");
      }
      // Every value placed in the lookup table needs a case below. If a put had no case, a
      // correctly tagged view of that layout would fall out of the switch and the method would
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTACADEMIC1V1AUDITMODIFY: {
          // Calling equals on the literal rather than on the tag means a tag of any type can be
          // compared without a cast. A non-String tag simply fails the match and reaches the
          // exception.
          if ("layout/act_academic_1v1_audit_modify_0".equals(tag)) {
            return new ActAcademic1v1AuditModifyBindingImpl(component, view);
          }
          // Concatenation calls the tag object's toString, so the message shows whatever object
          // sat in the tag. A mismatched tag therefore always fails loudly and never falls through
          // to another case.
          throw new IllegalArgumentException("The tag for act_academic_1v1_audit_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTADDFACEIDENTIFICATION: {
          if ("layout/act_add_face_identification_0".equals(tag)) {
            return new ActAddFaceIdentificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_face_identification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCLASSCOURSEDETAIL: {
          if ("layout/act_class_course_detail_0".equals(tag)) {
            return new ActClassCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_class_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMANAGESTUDENTARCHIVESYLLABUS: {
          if ("layout/act_manage_student_archive_syllabus_0".equals(tag)) {
            return new ActManageStudentArchiveSyllabusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_manage_student_archive_syllabus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMANPOWERSCHEDULECALENDAR: {
          if ("layout/act_manpower_schedule_calendar_0".equals(tag)) {
            return new ActManpowerScheduleCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_manpower_schedule_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTMYAPPROVAL: {
          if ("layout/act_student_my_approval_0".equals(tag)) {
            return new ActStudentMyApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_my_approval is invalid. Received: " + tag);
        }
        // Case 7 accepts only "layout/act_student_record_0". A root tagged
        // "layout/activity_student_record_0" belongs to case 73 and is rejected here with
        // IllegalArgumentException.
        case  LAYOUT_ACTSTUDENTRECORD: {
          if ("layout/act_student_record_0".equals(tag)) {
            return new ActStudentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDDETAIL: {
          if ("layout/act_student_record_detail_0".equals(tag)) {
            return new ActStudentRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDEDITOR: {
          if ("layout/act_student_record_editor_0".equals(tag)) {
            return new ActStudentRecordEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDFORMULACAMERA: {
          if ("layout/act_student_record_formula_camera_0".equals(tag)) {
            return new ActStudentRecordFormulaCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_formula_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDFORMULASIGNATURE: {
          if ("layout/act_student_record_formula_signature_0".equals(tag)) {
            return new ActStudentRecordFormulaSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_formula_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDFORMULATEXT: {
          if ("layout/act_student_record_formula_text_0".equals(tag)) {
            return new ActStudentRecordFormulaTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_formula_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDSCOREDB: {
          if ("layout/act_student_record_score_db_0".equals(tag)) {
            return new ActStudentRecordScoreDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_score_db is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTUDENTRECORDSHARE: {
          if ("layout/act_student_record_share_0".equals(tag)) {
            return new ActStudentRecordShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_student_record_share is invalid. Received: " + tag);
        }
        // Case 15 builds the plain 1v1 clock-detail binding. A root inflated from the face variant
        // carries "..._face_0" and fails this equals test.
        case  LAYOUT_ACTIVITY1V1CLOCKDETAIL: {
          if ("layout/activity_1v1_clock_detail_0".equals(tag)) {
            return new Activity1v1ClockDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_1v1_clock_detail is invalid. Received: " + tag);
        }
        // Case 16 is the face counterpart of 15, with a separate tag string and class.
        case  LAYOUT_ACTIVITY1V1CLOCKDETAILFACE: {
          if ("layout/activity_1v1_clock_detail_face_0".equals(tag)) {
            return new Activity1v1ClockDetailFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_1v1_clock_detail_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY1V1STUDENTCONSUME: {
          if ("layout/activity_1v1_student_consume_0".equals(tag)) {
            return new Activity1v1StudentConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_1v1_student_consume is invalid. Received: " + tag);
        }
        // Case 18 pairs with 17 in the same way. The only difference that reaches this code is the
        // tag suffix and the class constructed.
        case  LAYOUT_ACTIVITY1V1STUDENTCONSUMEFACE: {
          if ("layout/activity_1v1_student_consume_face_0".equals(tag)) {
            return new Activity1v1StudentConsumeFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_1v1_student_consume_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABSENTCOUNT: {
          if ("layout/activity_absent_count_0".equals(tag)) {
            return new ActivityAbsentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_absent_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTUALATTENDANCECOUNT: {
          if ("layout/activity_actual_attendance_count_0".equals(tag)) {
            return new ActivityActualAttendanceCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_actual_attendance_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDITION1V1CLOCK: {
          if ("layout/activity_addition_1v1_clock_0".equals(tag)) {
            return new ActivityAddition1v1ClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addition_1v1_clock is invalid. Received: " + tag);
        }
        // Case 22 accepts only the face tag of the addition clock layout. The non-face root
        // belongs to case 21.
        case  LAYOUT_ACTIVITYADDITION1V1CLOCKFACE: {
          if ("layout/activity_addition_1v1_clock_face_0".equals(tag)) {
            return new ActivityAddition1v1ClockFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addition_1v1_clock_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPENDTEACHERSHARE: {
          if ("layout/activity_append_teacher_share_0".equals(tag)) {
            return new ActivityAppendTeacherShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_append_teacher_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYCHANNEL: {
          if ("layout/activity_apply_channel_0".equals(tag)) {
            return new ActivityApplyChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDCLASSMESSAGE: {
          if ("layout/activity_attend_class_message_0".equals(tag)) {
            return new ActivityAttendClassMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attend_class_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          if ("layout/activity_class_detail_0".equals(tag)) {
            return new ActivityClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSLIST: {
          if ("layout/activity_class_list_0".equals(tag)) {
            return new ActivityClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSOFORDER: {
          if ("layout/activity_class_of_order_0".equals(tag)) {
            return new ActivityClassOfOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_of_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOCKTAKEPHOTO: {
          if ("layout/activity_clock_take_photo_0".equals(tag)) {
            return new ActivityClockTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clock_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEXPENDDETAIL: {
          if ("layout/activity_course_expend_detail_0".equals(tag)) {
            return new ActivityCourseExpendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_expend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEEXPENDLIST: {
          if ("layout/activity_course_expend_list_0".equals(tag)) {
            return new ActivityCourseExpendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_expend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUIPMENTCAMPUS: {
          if ("layout/activity_equipment_campus_0".equals(tag)) {
            return new ActivityEquipmentCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equipment_campus is invalid. Received: " + tag);
        }
        // Class names capitalize each underscore-separated word of the layout name, so feed_back
        // becomes ActivityFeedBackBindingImpl. Renaming the layout changes the expected class name
        // as well as the tag.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLDSTONERESUME: {
          if ("layout/activity_gold_stone_resume_0".equals(tag)) {
            return new ActivityGoldStoneResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold_stone_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTACCOUNTS: {
          if ("layout/activity_input_accounts_0".equals(tag)) {
            return new ActivityInputAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUT: {
          if ("layout/activity_logout_0".equals(tag)) {
            return new ActivityLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOUTOUTTIPS: {
          if ("layout/activity_logout_out_tips_0".equals(tag)) {
            return new ActivityLogoutOutTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_out_tips is invalid. Received: " + tag);
        }
        // Case 39. Tracing getLayoutId("layout/activity_main_0") gives R.layout.activity_main,
        // which the table turns back into 39, and this case builds ActivityMainBindingImpl from a
        // root with that same tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGECAMPUS: {
          if ("layout/activity_manage_campus_0".equals(tag)) {
            return new ActivityManageCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_campus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANPOWERCALENDARINFO: {
          if ("layout/activity_manpower_calendar_info_0".equals(tag)) {
            return new ActivityManpowerCalendarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manpower_calendar_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANPOWERCREATECALENDAR: {
          if ("layout/activity_manpower_create_calendar_0".equals(tag)) {
            return new ActivityManpowerCreateCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manpower_create_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATION: {
          if ("layout/activity_manpower_resume_registration_0".equals(tag)) {
            return new ActivityManpowerResumeRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manpower_resume_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANPOWERRESUMEREGISTRATIONEDIT: {
          if ("layout/activity_manpower_resume_registration_edit_0".equals(tag)) {
            return new ActivityManpowerResumeRegistrationEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manpower_resume_registration_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANPOWERSELECTINTERVIEWEE: {
          if ("layout/activity_manpower_select_interviewee_0".equals(tag)) {
            return new ActivityManpowerSelectIntervieweeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manpower_select_interviewee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFICATIONPASSWORD: {
          if ("layout/activity_modification_password_0".equals(tag)) {
            return new ActivityModificationPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modification_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLASS: {
          if ("layout/activity_my_class_0".equals(tag)) {
            return new ActivityMyClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLASSSETCLASSCONDITION: {
          if ("layout/activity_my_class_set_class_condition_0".equals(tag)) {
            return new ActivityMyClassSetClassConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_class_set_class_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDENT: {
          if ("layout/activity_my_student_0".equals(tag)) {
            return new ActivityMyStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDENTCONDITION: {
          if ("layout/activity_my_student_condition_0".equals(tag)) {
            return new ActivityMyStudentConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_student_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETUNAVAILABLE: {
          if ("layout/activity_net_unavailable_0".equals(tag)) {
            return new ActivityNetUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_net_unavailable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLISTSETCONDITION: {
          if ("layout/activity_order_list_set_condition_0".equals(tag)) {
            return new ActivityOrderListSetConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list_set_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCOMMONBILL: {
          if ("layout/activity_personal_common_bill_0".equals(tag)) {
            return new ActivityPersonalCommonBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_common_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALCOMMONBILLINFO: {
          if ("layout/activity_personal_common_bill_info_0".equals(tag)) {
            return new ActivityPersonalCommonBillInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_common_bill_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFORMATION: {
          if ("layout/activity_personal_information_0".equals(tag)) {
            return new ActivityPersonalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
          if ("layout/activity_privacy_agreement_0".equals(tag)) {
            return new ActivityPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODEDETAIL: {
          if ("layout/activity_qr_code_detail_0".equals(tag)) {
            return new ActivityQrCodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODELIST: {
          if ("layout/activity_qr_code_list_0".equals(tag)) {
            return new ActivityQrCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_code_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALARYSTATISTICS: {
          if ("layout/activity_salary_statistics_0".equals(tag)) {
            return new ActivitySalaryStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_salary_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERERROR: {
          if ("layout/activity_server_error_0".equals(tag)) {
            return new ActivityServerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPSECTIONRECORD: {
          if ("layout/activity_sign_up_section_record_0".equals(tag)) {
            return new ActivitySignUpSectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up_section_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCLOCKIN: {
          if ("layout/activity_student_clock_in_0".equals(tag)) {
            return new ActivityStudentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTCLOCKINFACE: {
          if ("layout/activity_student_clock_in_face_0".equals(tag)) {
            return new ActivityStudentClockInFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_clock_in_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTFORGETCLOCKIN: {
          if ("layout/activity_student_forget_clock_in_0".equals(tag)) {
            return new ActivityStudentForgetClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_forget_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTFORGETCLOCKINRECORDS: {
          if ("layout/activity_student_forget_clock_in_records_0".equals(tag)) {
            return new ActivityStudentForgetClockInRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_forget_clock_in_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSON: {
          if ("layout/activity_student_make_up_missed_lesson_0".equals(tag)) {
            return new ActivityStudentMakeUpMissedLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_make_up_missed_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTMAKEUPMISSEDLESSONRECORDS: {
          if ("layout/activity_student_make_up_missed_lesson_records_0".equals(tag)) {
            return new ActivityStudentMakeUpMissedLessonRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_make_up_missed_lesson_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTORDERLIST: {
          if ("layout/activity_student_order_list_0".equals(tag)) {
            return new ActivityStudentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_order_list is invalid. Received: " + tag);
        }
        // Case 73 is the activity_student_record layout. Its tag and class differ from case 7 only
        // by the activity prefix, so a root from either layout is rejected by the other case.
        case  LAYOUT_ACTIVITYSTUDENTRECORD: {
          if ("layout/activity_student_record_0".equals(tag)) {
            return new ActivityStudentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_student_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMUPDATING: {
          if ("layout/activity_system_updating_0".equals(tag)) {
            return new ActivitySystemUpdatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_updating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if ("layout/activity_take_picture_0".equals(tag)) {
            return new ActivityTakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERPOSITION: {
          if ("layout/activity_teacher_position_0".equals(tag)) {
            return new ActivityTeacherPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERREAPPLYPROBABILITY: {
          if ("layout/activity_teacher_reapply_probability_0".equals(tag)) {
            return new ActivityTeacherReapplyProbabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_reapply_probability is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERSHARERESULT: {
          if ("layout/activity_teacher_share_result_0".equals(tag)) {
            return new ActivityTeacherShareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_share_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDPARTYCOMMONBILL: {
          if ("layout/activity_third_party_common_bill_0".equals(tag)) {
            return new ActivityThirdPartyCommonBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_party_common_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUNEOUTSTUDENTLIST: {
          if ("layout/activity_tune_out_student_list_0".equals(tag)) {
            return new ActivityTuneOutStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tune_out_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWATTENDANCEPHOTO: {
          if ("layout/activity_view_attendance_photo_0".equals(tag)) {
            return new ActivityViewAttendancePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_attendance_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITINGATTENDCLASSCOUNT: {
          if ("layout/activity_waiting_attend_class_count_0".equals(tag)) {
            return new ActivityWaitingAttendClassCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waiting_attend_class_count is invalid. Received: " + tag);
        }
        // The expected tag and the class ActvityPasswordProtectionBindingImpl both keep the
        // layout's spelling. A root tagged with a different spelling lands in the exception.
        case  LAYOUT_ACTVITYPASSWORDPROTECTION: {
          if ("layout/actvity_password_protection_0".equals(tag)) {
            return new ActvityPasswordProtectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_password_protection is invalid. Received: " + tag);
        }
        // df_update is handled like any other layout: internal number 86, a single accepted tag,
        // and DfUpdateBindingImpl on a match.
        case  LAYOUT_DFUPDATE: {
          if ("layout/df_update_0".equals(tag)) {
            return new DfUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for df_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIDENTIALITYREQUIREMENT: {
          if ("layout/dialog_confidentiality_requirement_0".equals(tag)) {
            return new DialogConfidentialityRequirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confidentiality_requirement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANPOWERSINGLESELECTWHEEL: {
          if ("layout/dialog_manpower_single_select_wheel_0".equals(tag)) {
            return new DialogManpowerSingleSelectWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manpower_single_select_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTALENTMANAGEMENTSEARCH: {
          if ("layout/dialog_talent_management_search_0".equals(tag)) {
            return new DialogTalentManagementSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_talent_management_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERAGREEMENT: {
          if ("layout/dialog_user_agreement_0".equals(tag)) {
            return new DialogUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_agreement is invalid. Received: " + tag);
        }
        // Fragment cases start at 91. A fragment root must carry its own "layout/fragment_..._0"
        // tag, exactly as activity roots do.
        case  LAYOUT_FRAGMENTANALYSE: {
          if ("layout/fragment_analyse_0".equals(tag)) {
            return new FragmentAnalyseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analyse is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSCONSUMEHARVESTSTUDENTCOUNT: {
          if ("layout/fragment_class_consume_harvest_student_count_0".equals(tag)) {
            return new FragmentClassConsumeHarvestStudentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_consume_harvest_student_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSLIST: {
          if ("layout/fragment_class_list_0".equals(tag)) {
            return new FragmentClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMPERFORMANCEDETAIL: {
          if ("layout/fragment_confirm_performance_detail_0".equals(tag)) {
            return new FragmentConfirmPerformanceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_performance_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCE: {
          if ("layout/fragment_performance_0".equals(tag)) {
            return new FragmentPerformanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCECONFIRM: {
          if ("layout/fragment_performance_confirm_0".equals(tag)) {
            return new FragmentPerformanceConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCECONFIRMDETAIL: {
          if ("layout/fragment_performance_confirm_detail_0".equals(tag)) {
            return new FragmentPerformanceConfirmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_confirm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERFORMANCERECORD: {
          if ("layout/fragment_performance_record_0".equals(tag)) {
            return new FragmentPerformanceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICSCLASSCONSUME: {
          if ("layout/fragment_statistics_class_consume_0".equals(tag)) {
            return new FragmentStatisticsClassConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_class_consume is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICSCLASSHARVEST: {
          if ("layout/fragment_statistics_class_harvest_0".equals(tag)) {
            return new FragmentStatisticsClassHarvestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_class_harvest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICSCLASSSTUDENTCOUNT: {
          if ("layout/fragment_statistics_class_student_count_0".equals(tag)) {
            return new FragmentStatisticsClassStudentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics_class_student_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERQRCODECOURSESETTING: {
          if ("layout/fragment_teacher_qr_code_course_setting_0".equals(tag)) {
            return new FragmentTeacherQrCodeCourseSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_qr_code_course_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERQRCODEPOPULARIZESETTING: {
          if ("layout/fragment_teacher_qr_code_popularize_setting_0".equals(tag)) {
            return new FragmentTeacherQrCodePopularizeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_qr_code_popularize_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERSHAREAPPRESULT: {
          if ("layout/fragment_teacher_share_app_result_0".equals(tag)) {
            return new FragmentTeacherShareAppResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_share_app_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERSHAREMINIRESULT: {
          if ("layout/fragment_teacher_share_mini_result_0".equals(tag)) {
            return new FragmentTeacherShareMiniResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_share_mini_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERSHAREONLYCODERESULT: {
          if ("layout/fragment_teacher_share_only_code_result_0".equals(tag)) {
            return new FragmentTeacherShareOnlyCodeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_share_only_code_result is invalid. Received: " + tag);
        }
        // Item cases start at 109. The 1v1 in the layout name keeps that form in the tag and
        // becomes Academic1v1 in the class name.
        case  LAYOUT_ITEMACADEMIC1V1AUDITDOUBT: {
          if ("layout/item_academic_1v1_audit_doubt_0".equals(tag)) {
            return new ItemAcademic1v1AuditDoubtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_academic_1v1_audit_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANALYSEPROBABILITYLIST: {
          if ("layout/item_analyse_probability_list_0".equals(tag)) {
            return new ItemAnalyseProbabilityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_analyse_probability_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTON: {
          if ("layout/item_bottom_layout_clock_in_button_0".equals(tag)) {
            return new ItemBottomLayoutClockInButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_layout_clock_in_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMLAYOUTCLOCKINBUTTONFACE: {
          if ("layout/item_bottom_layout_clock_in_button_face_0".equals(tag)) {
            return new ItemBottomLayoutClockInButtonFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_layout_clock_in_button_face is invalid. Received: " + tag);
        }
        // Case 113 must not accept the 1v1 tag. Because equals is exact,
        // "layout/item_calendar_course_list_1v1_0" falls through to the exception here and is
        // handled only by case 114.
        case  LAYOUT_ITEMCALENDARCOURSELIST: {
          if ("layout/item_calendar_course_list_0".equals(tag)) {
            return new ItemCalendarCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_course_list is invalid. Received: " + tag);
        }
        // Case 114 is the 1v1 counterpart. Its tag inserts "_1v1" before the trailing "_0".
        case  LAYOUT_ITEMCALENDARCOURSELIST1V1: {
          if ("layout/item_calendar_course_list_1v1_0".equals(tag)) {
            return new ItemCalendarCourseList1v1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_course_list_1v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSEXPENDHEAD: {
          if ("layout/item_class_expend_head_0".equals(tag)) {
            return new ItemClassExpendHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_expend_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSECTION: {
          if ("layout/item_class_section_0".equals(tag)) {
            return new ItemClassSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSSECTIONDETAIL: {
          if ("layout/item_class_section_detail_0".equals(tag)) {
            return new ItemClassSectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_section_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCARD: {
          if ("layout/item_common_card_0".equals(tag)) {
            return new ItemCommonCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPEONE: {
          if ("layout/item_confirm_performance_detail_type_one_0".equals(tag)) {
            return new ItemConfirmPerformanceDetailTypeOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_performance_detail_type_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIRMPERFORMANCEDETAILTYPETWO: {
          if ("layout/item_confirm_performance_detail_type_two_0".equals(tag)) {
            return new ItemConfirmPerformanceDetailTypeTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confirm_performance_detail_type_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAIL: {
          if ("layout/item_course_detail_0".equals(tag)) {
            return new ItemCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILHEAD: {
          if ("layout/item_course_detail_head_0".equals(tag)) {
            return new ItemCourseDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEEXPEND: {
          if ("layout/item_course_expend_0".equals(tag)) {
            return new ItemCourseExpendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_expend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEEXPENDLIST: {
          if ("layout/item_course_expend_list_0".equals(tag)) {
            return new ItemCourseExpendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_expend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEEXPENDLISTCHOOSE: {
          if ("layout/item_course_expend_list_choose_0".equals(tag)) {
            return new ItemCourseExpendListChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_expend_list_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMERRELATIONSHIPCONTENT: {
          if ("layout/item_customer_relationship_content_0".equals(tag)) {
            return new ItemCustomerRelationshipContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_relationship_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYEEDISCOUNTLIST: {
          if ("layout/item_employee_discount_list_0".equals(tag)) {
            return new ItemEmployeeDiscountListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_discount_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPENDCOURSELIST: {
          if ("layout/item_expend_course_list_0".equals(tag)) {
            return new ItemExpendCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expend_course_list is invalid. Received: " + tag);
        }
        // The skeleton item has a binding class of its own, separate from
        // item_expend_course_list's case 128.
        case  LAYOUT_ITEMEXPENDCOURSELISTSKELETON: {
          if ("layout/item_expend_course_list_skeleton_0".equals(tag)) {
            return new ItemExpendCourseListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expend_course_list_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACERECORDINGLIST: {
          if ("layout/item_face_recording_list_0".equals(tag)) {
            return new ItemFaceRecordingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_recording_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILES: {
          if ("layout/item_files_0".equals(tag)) {
            return new ItemFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_files is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCECLOCKCONTENT: {
          if ("layout/item_finance_clock_content_0".equals(tag)) {
            return new ItemFinanceClockContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_clock_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFINANCECLOCKCONTENTFACE: {
          if ("layout/item_finance_clock_content_face_0".equals(tag)) {
            return new ItemFinanceClockContentFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_finance_clock_content_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORGETCLOCKINRECORDLIST: {
          if ("layout/item_forget_clock_in_record_list_0".equals(tag)) {
            return new ItemForgetClockInRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forget_clock_in_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORGETCLOCKINRECORDSSTUDENTLIST: {
          if ("layout/item_forget_clock_in_records_student_list_0".equals(tag)) {
            return new ItemForgetClockInRecordsStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forget_clock_in_records_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORGETCLOCKINSTUDENTLIST: {
          if ("layout/item_forget_clock_in_student_list_0".equals(tag)) {
            return new ItemForgetClockInStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forget_clock_in_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADELIST: {
          if ("layout/item_grade_list_0".equals(tag)) {
            return new ItemGradeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPEACHREMARKOPTIONCAMPUS: {
          if ("layout/item_impeach_remark_option_campus_0".equals(tag)) {
            return new ItemImpeachRemarkOptionCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impeach_remark_option_campus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPEACHREMARKOPTIONINFO: {
          if ("layout/item_impeach_remark_option_info_0".equals(tag)) {
            return new ItemImpeachRemarkOptionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impeach_remark_option_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPEACHREMARKOPTIONOTHER: {
          if ("layout/item_impeach_remark_option_other_0".equals(tag)) {
            return new ItemImpeachRemarkOptionOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impeach_remark_option_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPEACHREMARKOPTIONTIME: {
          if ("layout/item_impeach_remark_option_time_0".equals(tag)) {
            return new ItemImpeachRemarkOptionTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_impeach_remark_option_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTENDEDPOSITION: {
          if ("layout/item_intended_position_0".equals(tag)) {
            return new ItemIntendedPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intended_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTABLIST: {
          if ("layout/item_main_tab_list_0".equals(tag)) {
            return new ItemMainTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDLIST: {
          if ("layout/item_make_up_missed_lesson_record_list_0".equals(tag)) {
            return new ItemMakeUpMissedLessonRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_make_up_missed_lesson_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEUPMISSEDLESSONRECORDSSTUDENTLIST: {
          if ("layout/item_make_up_missed_lesson_records_student_list_0".equals(tag)) {
            return new ItemMakeUpMissedLessonRecordsStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_make_up_missed_lesson_records_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAKEUPMISSEDLESSONSTUDENTLIST: {
          if ("layout/item_make_up_missed_lesson_student_list_0".equals(tag)) {
            return new ItemMakeUpMissedLessonStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_make_up_missed_lesson_student_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGECAMPUS: {
          if ("layout/item_manage_campus_0".equals(tag)) {
            return new ItemManageCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_campus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELIST: {
          if ("layout/item_message_list_0".equals(tag)) {
            return new ItemMessageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREUSERNAME: {
          if ("layout/item_more_user_name_0".equals(tag)) {
            return new ItemMoreUserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_user_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSLIST: {
          if ("layout/item_my_class_list_0".equals(tag)) {
            return new ItemMyClassListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_class_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSPRODUCTTYPE: {
          if ("layout/item_my_class_product_type_0".equals(tag)) {
            return new ItemMyClassProductTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_class_product_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSTUDENTLIST: {
          if ("layout/item_my_student_list_0".equals(tag)) {
            return new ItemMyStudentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_student_list is invalid. Received: " + tag);
        }
        // Case 154, the first label after 152, since 153 is never produced by the table.
        case  LAYOUT_ITEMPERFORMANCECLASSTYPE: {
          if ("layout/item_performance_class_type_0".equals(tag)) {
            return new ItemPerformanceClassTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_class_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERFORMANCECONFIRMTYPE: {
          if ("layout/item_performance_confirm_type_0".equals(tag)) {
            return new ItemPerformanceConfirmTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_confirm_type is invalid. Received: " + tag);
        }
        // Case 157. 156 has no case, and no key in the table maps to it.
        case  LAYOUT_ITEMPERFORMANCECOURSENUMBER: {
          if ("layout/item_performance_course_number_0".equals(tag)) {
            return new ItemPerformanceCourseNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_course_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERFORMANCERECORDTEACHERIDENTITY: {
          if ("layout/item_performance_record_teacher_identity_0".equals(tag)) {
            return new ItemPerformanceRecordTeacherIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_performance_record_teacher_identity is invalid. Received: " + tag);
        }
        // The permance spelling must match across the tag literal, the message and the binding
        // class for this case to be reached and succeed.
        case  LAYOUT_ITEMPERMANCERECORDDETAILLIST: {
          if ("layout/item_permance_record_detail_list_0".equals(tag)) {
            return new ItemPermanceRecordDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permance_record_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQRCODELIST: {
          if ("layout/item_qr_code_list_0".equals(tag)) {
            return new ItemQrCodeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_code_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDMAKEUPLESSONSTUDENT: {
          if ("layout/item_record_make_up_lesson_student_0".equals(tag)) {
            return new ItemRecordMakeUpLessonStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_make_up_lesson_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDTEACHSEARCHSTUDENT: {
          if ("layout/item_record_teach_search_student_0".equals(tag)) {
            return new ItemRecordTeachSearchStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_teach_search_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECRUITMENTPROCESS: {
          if ("layout/item_recruitment_process_0".equals(tag)) {
            return new ItemRecruitmentProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recruitment_process is invalid. Received: " + tag);
        }
        // Case 164 appears before case 165 in the switch, unlike the constant declarations. The
        // order of cases has no effect on which one runs.
        case  LAYOUT_ITEMSELECTHR: {
          if ("layout/item_select_hr_0".equals(tag)) {
            return new ItemSelectHrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_hr is invalid. Received: " + tag);
        }
        // Case 165 accepts only "layout/item_selected_campus_0". A root tagged
        // "layout/item_select_hr_0" is handled by case 164.
        case  LAYOUT_ITEMSELECTEDCAMPUS: {
          if ("layout/item_selected_campus_0".equals(tag)) {
            return new ItemSelectedCampusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_campus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNUPSECTIONRECORD: {
          if ("layout/item_sign_up_section_record_0".equals(tag)) {
            return new ItemSignUpSectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_up_section_record is invalid. Received: " + tag);
        }
        // Case 172, reached only through the item_student_count entry in the table.
        case  LAYOUT_ITEMSTUDENTCOUNT: {
          if ("layout/item_student_count_0".equals(tag)) {
            return new ItemStudentCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_count is invalid. Received: " + tag);
        }
        // Case 174 is the last label. A new layout needs a constant, a table put, a case here and
        // a tag-map entry, all naming the same layout.
        case  LAYOUT_LAYOUTNOMOREDATA: {
          if ("layout/layout_no_more_data_0".equals(tag)) {
            return new LayoutNoMoreDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_more_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for the id. Every registered id either returns from
    // its case or throws.
    return null;
  }

  /**
   * The view-array form checks a multi-root layout's first view but builds nothing. A registered
   * id with a tagged first view, an unregistered id, and a null or empty array all return null.
   * The only other outcome is the RuntimeException for a registered id whose first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before the lookup guarantees that views[0] exists when it is read. An array whose
    // first element is null still reaches getTag and throws NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-number translation as the single-view form. An unregistered id gives
    // 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. The switch-based construction of the single-view
    // form has no counterpart in this method.
    return null;
  }

  /**
   * Reverse lookup from tag string to layout resource id. For example, "layout/fragment_mine_0"
   * gives R.layout.fragment_mine, which getDataBinder then turns into 95 and
   * FragmentMineBindingImpl. An unknown string such as "layout/fragment_mine_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag never forces
    // the string map to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs InnerLayoutIdLookup's static initializer, which fills the map
    // once. Java's class-initialization locking makes concurrent first calls wait for that fill
    // rather than see a partly built map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key unboxes to nothing, so it is mapped to 0, the same "not found" value the
    // sparse table uses. Android never assigns 0 as a resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id to its name through InnerBrLookup. For example, 22
   * gives "vm" and 6 gives "data". Any id outside 0 to 22, such as 23 or -1, gives null rather
   * than an exception, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. The first call here also triggers
    // InnerBrLookup's one-time static fill.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, so callers can keep or modify the
   * result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These classes share the simple name DataBinderMapperImpl with this one, which is why each is
    // written with its full package name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Listed second. Each entry is a separate instance constructed on the spot.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The third and last dependency. Adding another mapper means another add here and, ideally, a
    // larger initial capacity.
    result.add(new com.seldevex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static map is built only when convertBrIdToString first reads it, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 23 matches the keys 0 through 22 exactly. The puts arrive in ascending key order,
     * so each one lands at the end of SparseArray's sorted storage without shifting earlier
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 maps to "_all". Because ids start at 0 and run without gaps, every value from 0 to 22
      // resolves to a name.
      sKeys.put(0, "_all");
      sKeys.put(1, "beginDate");
      sKeys.put(2, "campus");
      sKeys.put(3, "checkable");
      sKeys.put(4, "curQuarter");
      sKeys.put(5, "current");
      sKeys.put(6, "data");
      sKeys.put(7, "endDate");
      sKeys.put(8, "flag");
      sKeys.put(9, "header");
      sKeys.put(10, "isConsume");
      sKeys.put(11, "item");
      sKeys.put(12, "lastQuarter");
      sKeys.put(13, "location");
      sKeys.put(14, "makeup");
      sKeys.put(15, "maxSelectPictureCount");
      sKeys.put(16, "parameter");
      sKeys.put(17, "selected");
      sKeys.put(18, "showPhone");
      sKeys.put(19, "studentInfo");
      sKeys.put(20, "teacherInfo");
      sKeys.put(21, "teachingMethod");
      // 22 is the highest id. A new binding variable needs a put here with its numeric id, and
      // probably a larger capacity.
      sKeys.put(22, "vm");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Its keys must stay identical to the
   * string literals the switch in getDataBinder compares against, or a tag that getDataBinder
   * accepts would get 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(174) rounds the table up to 256 buckets, with a resize threshold of 256 × 0.75 =
     * 192. All 166 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(174);

    static {
      // The value is the same R.layout constant used as a key in the sparse table. The unqualified
      // R there and the qualified name here resolve to the same class, so getLayoutId's result
      // feeds straight back into getDataBinder.
      sKeys.put("layout/act_academic_1v1_audit_modify_0", com.seldevex.app.R.layout.act_academic_1v1_audit_modify);
      sKeys.put("layout/act_add_face_identification_0", com.seldevex.app.R.layout.act_add_face_identification);
      sKeys.put("layout/act_class_course_detail_0", com.seldevex.app.R.layout.act_class_course_detail);
      sKeys.put("layout/act_manage_student_archive_syllabus_0", com.seldevex.app.R.layout.act_manage_student_archive_syllabus);
      sKeys.put("layout/act_manpower_schedule_calendar_0", com.seldevex.app.R.layout.act_manpower_schedule_calendar);
      sKeys.put("layout/act_student_my_approval_0", com.seldevex.app.R.layout.act_student_my_approval);
      // "layout/act_student_record_0" and "layout/activity_student_record_0" are separate keys
      // with separate values, matching the two separate switch cases.
      sKeys.put("layout/act_student_record_0", com.seldevex.app.R.layout.act_student_record);
      sKeys.put("layout/act_student_record_detail_0", com.seldevex.app.R.layout.act_student_record_detail);
      sKeys.put("layout/act_student_record_editor_0", com.seldevex.app.R.layout.act_student_record_editor);
      sKeys.put("layout/act_student_record_formula_camera_0", com.seldevex.app.R.layout.act_student_record_formula_camera);
      sKeys.put("layout/act_student_record_formula_signature_0", com.seldevex.app.R.layout.act_student_record_formula_signature);
      sKeys.put("layout/act_student_record_formula_text_0", com.seldevex.app.R.layout.act_student_record_formula_text);
      sKeys.put("layout/act_student_record_score_db_0", com.seldevex.app.R.layout.act_student_record_score_db);
      sKeys.put("layout/act_student_record_share_0", com.seldevex.app.R.layout.act_student_record_share);
      sKeys.put("layout/activity_1v1_clock_detail_0", com.seldevex.app.R.layout.activity_1v1_clock_detail);
      sKeys.put("layout/activity_1v1_clock_detail_face_0", com.seldevex.app.R.layout.activity_1v1_clock_detail_face);
      sKeys.put("layout/activity_1v1_student_consume_0", com.seldevex.app.R.layout.activity_1v1_student_consume);
      sKeys.put("layout/activity_1v1_student_consume_face_0", com.seldevex.app.R.layout.activity_1v1_student_consume_face);
      sKeys.put("layout/activity_absent_count_0", com.seldevex.app.R.layout.activity_absent_count);
      sKeys.put("layout/activity_actual_attendance_count_0", com.seldevex.app.R.layout.activity_actual_attendance_count);
      sKeys.put("layout/activity_addition_1v1_clock_0", com.seldevex.app.R.layout.activity_addition_1v1_clock);
      sKeys.put("layout/activity_addition_1v1_clock_face_0", com.seldevex.app.R.layout.activity_addition_1v1_clock_face);
      sKeys.put("layout/activity_append_teacher_share_0", com.seldevex.app.R.layout.activity_append_teacher_share);
      sKeys.put("layout/activity_apply_channel_0", com.seldevex.app.R.layout.activity_apply_channel);
      sKeys.put("layout/activity_attend_class_message_0", com.seldevex.app.R.layout.activity_attend_class_message);
      sKeys.put("layout/activity_class_detail_0", com.seldevex.app.R.layout.activity_class_detail);
      sKeys.put("layout/activity_class_list_0", com.seldevex.app.R.layout.activity_class_list);
      sKeys.put("layout/activity_class_of_order_0", com.seldevex.app.R.layout.activity_class_of_order);
      sKeys.put("layout/activity_clock_take_photo_0", com.seldevex.app.R.layout.activity_clock_take_photo);
      sKeys.put("layout/activity_course_expend_detail_0", com.seldevex.app.R.layout.activity_course_expend_detail);
      sKeys.put("layout/activity_course_expend_list_0", com.seldevex.app.R.layout.activity_course_expend_list);
      sKeys.put("layout/activity_equipment_campus_0", com.seldevex.app.R.layout.activity_equipment_campus);
      sKeys.put("layout/activity_feed_back_0", com.seldevex.app.R.layout.activity_feed_back);
      sKeys.put("layout/activity_gold_stone_resume_0", com.seldevex.app.R.layout.activity_gold_stone_resume);
      sKeys.put("layout/activity_input_accounts_0", com.seldevex.app.R.layout.activity_input_accounts);
      sKeys.put("layout/activity_login_0", com.seldevex.app.R.layout.activity_login);
      sKeys.put("layout/activity_logout_0", com.seldevex.app.R.layout.activity_logout);
      sKeys.put("layout/activity_logout_out_tips_0", com.seldevex.app.R.layout.activity_logout_out_tips);
      sKeys.put("layout/activity_main_0", com.seldevex.app.R.layout.activity_main);
      sKeys.put("layout/activity_manage_campus_0", com.seldevex.app.R.layout.activity_manage_campus);
      sKeys.put("layout/activity_manpower_calendar_info_0", com.seldevex.app.R.layout.activity_manpower_calendar_info);
      sKeys.put("layout/activity_manpower_create_calendar_0", com.seldevex.app.R.layout.activity_manpower_create_calendar);
      sKeys.put("layout/activity_manpower_resume_registration_0", com.seldevex.app.R.layout.activity_manpower_resume_registration);
      sKeys.put("layout/activity_manpower_resume_registration_edit_0", com.seldevex.app.R.layout.activity_manpower_resume_registration_edit);
      sKeys.put("layout/activity_manpower_select_interviewee_0", com.seldevex.app.R.layout.activity_manpower_select_interviewee);
      sKeys.put("layout/activity_message_0", com.seldevex.app.R.layout.activity_message);
      sKeys.put("layout/activity_modification_password_0", com.seldevex.app.R.layout.activity_modification_password);
      sKeys.put("layout/activity_my_class_0", com.seldevex.app.R.layout.activity_my_class);
      sKeys.put("layout/activity_my_class_set_class_condition_0", com.seldevex.app.R.layout.activity_my_class_set_class_condition);
      sKeys.put("layout/activity_my_student_0", com.seldevex.app.R.layout.activity_my_student);
      sKeys.put("layout/activity_my_student_condition_0", com.seldevex.app.R.layout.activity_my_student_condition);
      sKeys.put("layout/activity_net_unavailable_0", com.seldevex.app.R.layout.activity_net_unavailable);
      sKeys.put("layout/activity_order_list_set_condition_0", com.seldevex.app.R.layout.activity_order_list_set_condition);
      sKeys.put("layout/activity_personal_common_bill_0", com.seldevex.app.R.layout.activity_personal_common_bill);
      sKeys.put("layout/activity_personal_common_bill_info_0", com.seldevex.app.R.layout.activity_personal_common_bill_info);
      sKeys.put("layout/activity_personal_information_0", com.seldevex.app.R.layout.activity_personal_information);
      sKeys.put("layout/activity_privacy_agreement_0", com.seldevex.app.R.layout.activity_privacy_agreement);
      sKeys.put("layout/activity_qr_code_detail_0", com.seldevex.app.R.layout.activity_qr_code_detail);
      sKeys.put("layout/activity_qr_code_list_0", com.seldevex.app.R.layout.activity_qr_code_list);
      sKeys.put("layout/activity_reset_password_0", com.seldevex.app.R.layout.activity_reset_password);
      sKeys.put("layout/activity_salary_statistics_0", com.seldevex.app.R.layout.activity_salary_statistics);
      sKeys.put("layout/activity_server_error_0", com.seldevex.app.R.layout.activity_server_error);
      sKeys.put("layout/activity_setting_0", com.seldevex.app.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_up_section_record_0", com.seldevex.app.R.layout.activity_sign_up_section_record);
      sKeys.put("layout/activity_splash_0", com.seldevex.app.R.layout.activity_splash);
      sKeys.put("layout/activity_student_clock_in_0", com.seldevex.app.R.layout.activity_student_clock_in);
      sKeys.put("layout/activity_student_clock_in_face_0", com.seldevex.app.R.layout.activity_student_clock_in_face);
      sKeys.put("layout/activity_student_forget_clock_in_0", com.seldevex.app.R.layout.activity_student_forget_clock_in);
      sKeys.put("layout/activity_student_forget_clock_in_records_0", com.seldevex.app.R.layout.activity_student_forget_clock_in_records);
      sKeys.put("layout/activity_student_make_up_missed_lesson_0", com.seldevex.app.R.layout.activity_student_make_up_missed_lesson);
      sKeys.put("layout/activity_student_make_up_missed_lesson_records_0", com.seldevex.app.R.layout.activity_student_make_up_missed_lesson_records);
      sKeys.put("layout/activity_student_order_list_0", com.seldevex.app.R.layout.activity_student_order_list);
      sKeys.put("layout/activity_student_record_0", com.seldevex.app.R.layout.activity_student_record);
      sKeys.put("layout/activity_system_message_0", com.seldevex.app.R.layout.activity_system_message);
      sKeys.put("layout/activity_system_updating_0", com.seldevex.app.R.layout.activity_system_updating);
      sKeys.put("layout/activity_take_picture_0", com.seldevex.app.R.layout.activity_take_picture);
      sKeys.put("layout/activity_teacher_position_0", com.seldevex.app.R.layout.activity_teacher_position);
      sKeys.put("layout/activity_teacher_reapply_probability_0", com.seldevex.app.R.layout.activity_teacher_reapply_probability);
      sKeys.put("layout/activity_teacher_share_result_0", com.seldevex.app.R.layout.activity_teacher_share_result);
      sKeys.put("layout/activity_third_party_common_bill_0", com.seldevex.app.R.layout.activity_third_party_common_bill);
      sKeys.put("layout/activity_tune_out_student_list_0", com.seldevex.app.R.layout.activity_tune_out_student_list);
      sKeys.put("layout/activity_user_agreement_0", com.seldevex.app.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_view_attendance_photo_0", com.seldevex.app.R.layout.activity_view_attendance_photo);
      sKeys.put("layout/activity_waiting_attend_class_count_0", com.seldevex.app.R.layout.activity_waiting_attend_class_count);
      // The key and the resource name both keep the actvity spelling, matching the switch literal
      // for case 85.
      sKeys.put("layout/actvity_password_protection_0", com.seldevex.app.R.layout.actvity_password_protection);
      sKeys.put("layout/df_update_0", com.seldevex.app.R.layout.df_update);
      sKeys.put("layout/dialog_confidentiality_requirement_0", com.seldevex.app.R.layout.dialog_confidentiality_requirement);
      sKeys.put("layout/dialog_manpower_single_select_wheel_0", com.seldevex.app.R.layout.dialog_manpower_single_select_wheel);
      sKeys.put("layout/dialog_talent_management_search_0", com.seldevex.app.R.layout.dialog_talent_management_search);
      sKeys.put("layout/dialog_user_agreement_0", com.seldevex.app.R.layout.dialog_user_agreement);
      sKeys.put("layout/fragment_analyse_0", com.seldevex.app.R.layout.fragment_analyse);
      sKeys.put("layout/fragment_class_consume_harvest_student_count_0", com.seldevex.app.R.layout.fragment_class_consume_harvest_student_count);
      sKeys.put("layout/fragment_class_list_0", com.seldevex.app.R.layout.fragment_class_list);
      sKeys.put("layout/fragment_confirm_performance_detail_0", com.seldevex.app.R.layout.fragment_confirm_performance_detail);
      sKeys.put("layout/fragment_mine_0", com.seldevex.app.R.layout.fragment_mine);
      sKeys.put("layout/fragment_performance_0", com.seldevex.app.R.layout.fragment_performance);
      sKeys.put("layout/fragment_performance_confirm_0", com.seldevex.app.R.layout.fragment_performance_confirm);
      sKeys.put("layout/fragment_performance_confirm_detail_0", com.seldevex.app.R.layout.fragment_performance_confirm_detail);
      sKeys.put("layout/fragment_performance_record_0", com.seldevex.app.R.layout.fragment_performance_record);
      sKeys.put("layout/fragment_statistics_0", com.seldevex.app.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_statistics_class_consume_0", com.seldevex.app.R.layout.fragment_statistics_class_consume);
      sKeys.put("layout/fragment_statistics_class_harvest_0", com.seldevex.app.R.layout.fragment_statistics_class_harvest);
      sKeys.put("layout/fragment_statistics_class_student_count_0", com.seldevex.app.R.layout.fragment_statistics_class_student_count);
      sKeys.put("layout/fragment_teacher_qr_code_course_setting_0", com.seldevex.app.R.layout.fragment_teacher_qr_code_course_setting);
      sKeys.put("layout/fragment_teacher_qr_code_popularize_setting_0", com.seldevex.app.R.layout.fragment_teacher_qr_code_popularize_setting);
      sKeys.put("layout/fragment_teacher_share_app_result_0", com.seldevex.app.R.layout.fragment_teacher_share_app_result);
      sKeys.put("layout/fragment_teacher_share_mini_result_0", com.seldevex.app.R.layout.fragment_teacher_share_mini_result);
      sKeys.put("layout/fragment_teacher_share_only_code_result_0", com.seldevex.app.R.layout.fragment_teacher_share_only_code_result);
      sKeys.put("layout/item_academic_1v1_audit_doubt_0", com.seldevex.app.R.layout.item_academic_1v1_audit_doubt);
      sKeys.put("layout/item_analyse_probability_list_0", com.seldevex.app.R.layout.item_analyse_probability_list);
      sKeys.put("layout/item_bottom_layout_clock_in_button_0", com.seldevex.app.R.layout.item_bottom_layout_clock_in_button);
      sKeys.put("layout/item_bottom_layout_clock_in_button_face_0", com.seldevex.app.R.layout.item_bottom_layout_clock_in_button_face);
      sKeys.put("layout/item_calendar_course_list_0", com.seldevex.app.R.layout.item_calendar_course_list);
      // The 1v1 calendar key differs from the plain one by "_1v1" before "_0". HashMap compares
      // whole strings, so the two never collide.
      sKeys.put("layout/item_calendar_course_list_1v1_0", com.seldevex.app.R.layout.item_calendar_course_list_1v1);
      sKeys.put("layout/item_class_expend_head_0", com.seldevex.app.R.layout.item_class_expend_head);
      sKeys.put("layout/item_class_section_0", com.seldevex.app.R.layout.item_class_section);
      sKeys.put("layout/item_class_section_detail_0", com.seldevex.app.R.layout.item_class_section_detail);
      sKeys.put("layout/item_common_card_0", com.seldevex.app.R.layout.item_common_card);
      sKeys.put("layout/item_confirm_performance_detail_type_one_0", com.seldevex.app.R.layout.item_confirm_performance_detail_type_one);
      sKeys.put("layout/item_confirm_performance_detail_type_two_0", com.seldevex.app.R.layout.item_confirm_performance_detail_type_two);
      sKeys.put("layout/item_course_detail_0", com.seldevex.app.R.layout.item_course_detail);
      sKeys.put("layout/item_course_detail_head_0", com.seldevex.app.R.layout.item_course_detail_head);
      sKeys.put("layout/item_course_expend_0", com.seldevex.app.R.layout.item_course_expend);
      sKeys.put("layout/item_course_expend_list_0", com.seldevex.app.R.layout.item_course_expend_list);
      sKeys.put("layout/item_course_expend_list_choose_0", com.seldevex.app.R.layout.item_course_expend_list_choose);
      sKeys.put("layout/item_customer_relationship_content_0", com.seldevex.app.R.layout.item_customer_relationship_content);
      sKeys.put("layout/item_employee_discount_list_0", com.seldevex.app.R.layout.item_employee_discount_list);
      sKeys.put("layout/item_expend_course_list_0", com.seldevex.app.R.layout.item_expend_course_list);
      sKeys.put("layout/item_expend_course_list_skeleton_0", com.seldevex.app.R.layout.item_expend_course_list_skeleton);
      sKeys.put("layout/item_face_recording_list_0", com.seldevex.app.R.layout.item_face_recording_list);
      sKeys.put("layout/item_files_0", com.seldevex.app.R.layout.item_files);
      sKeys.put("layout/item_finance_clock_content_0", com.seldevex.app.R.layout.item_finance_clock_content);
      sKeys.put("layout/item_finance_clock_content_face_0", com.seldevex.app.R.layout.item_finance_clock_content_face);
      sKeys.put("layout/item_forget_clock_in_record_list_0", com.seldevex.app.R.layout.item_forget_clock_in_record_list);
      sKeys.put("layout/item_forget_clock_in_records_student_list_0", com.seldevex.app.R.layout.item_forget_clock_in_records_student_list);
      sKeys.put("layout/item_forget_clock_in_student_list_0", com.seldevex.app.R.layout.item_forget_clock_in_student_list);
      sKeys.put("layout/item_grade_list_0", com.seldevex.app.R.layout.item_grade_list);
      sKeys.put("layout/item_impeach_remark_option_campus_0", com.seldevex.app.R.layout.item_impeach_remark_option_campus);
      sKeys.put("layout/item_impeach_remark_option_info_0", com.seldevex.app.R.layout.item_impeach_remark_option_info);
      sKeys.put("layout/item_impeach_remark_option_other_0", com.seldevex.app.R.layout.item_impeach_remark_option_other);
      sKeys.put("layout/item_impeach_remark_option_time_0", com.seldevex.app.R.layout.item_impeach_remark_option_time);
      sKeys.put("layout/item_intended_position_0", com.seldevex.app.R.layout.item_intended_position);
      sKeys.put("layout/item_main_tab_list_0", com.seldevex.app.R.layout.item_main_tab_list);
      sKeys.put("layout/item_make_up_missed_lesson_record_list_0", com.seldevex.app.R.layout.item_make_up_missed_lesson_record_list);
      sKeys.put("layout/item_make_up_missed_lesson_records_student_list_0", com.seldevex.app.R.layout.item_make_up_missed_lesson_records_student_list);
      sKeys.put("layout/item_make_up_missed_lesson_student_list_0", com.seldevex.app.R.layout.item_make_up_missed_lesson_student_list);
      sKeys.put("layout/item_manage_campus_0", com.seldevex.app.R.layout.item_manage_campus);
      sKeys.put("layout/item_message_list_0", com.seldevex.app.R.layout.item_message_list);
      sKeys.put("layout/item_more_user_name_0", com.seldevex.app.R.layout.item_more_user_name);
      sKeys.put("layout/item_my_class_list_0", com.seldevex.app.R.layout.item_my_class_list);
      sKeys.put("layout/item_my_class_product_type_0", com.seldevex.app.R.layout.item_my_class_product_type);
      sKeys.put("layout/item_my_student_list_0", com.seldevex.app.R.layout.item_my_student_list);
      sKeys.put("layout/item_performance_class_type_0", com.seldevex.app.R.layout.item_performance_class_type);
      sKeys.put("layout/item_performance_confirm_type_0", com.seldevex.app.R.layout.item_performance_confirm_type);
      sKeys.put("layout/item_performance_course_number_0", com.seldevex.app.R.layout.item_performance_course_number);
      sKeys.put("layout/item_performance_record_teacher_identity_0", com.seldevex.app.R.layout.item_performance_record_teacher_identity);
      sKeys.put("layout/item_permance_record_detail_list_0", com.seldevex.app.R.layout.item_permance_record_detail_list);
      sKeys.put("layout/item_qr_code_list_0", com.seldevex.app.R.layout.item_qr_code_list);
      sKeys.put("layout/item_record_make_up_lesson_student_0", com.seldevex.app.R.layout.item_record_make_up_lesson_student);
      sKeys.put("layout/item_record_teach_search_student_0", com.seldevex.app.R.layout.item_record_teach_search_student);
      sKeys.put("layout/item_recruitment_process_0", com.seldevex.app.R.layout.item_recruitment_process);
      // item_select_hr and item_selected_campus are distinct keys. Their order here does not
      // affect lookups.
      sKeys.put("layout/item_select_hr_0", com.seldevex.app.R.layout.item_select_hr);
      sKeys.put("layout/item_selected_campus_0", com.seldevex.app.R.layout.item_selected_campus);
      sKeys.put("layout/item_sign_up_section_record_0", com.seldevex.app.R.layout.item_sign_up_section_record);
      sKeys.put("layout/item_student_count_0", com.seldevex.app.R.layout.item_student_count);
      // Last mapping. Together with the sparse table and the switch, it must cover the same
      // layouts: a layout added in one place only yields 0 from getLayoutId or null from
      // getDataBinder.
      sKeys.put("layout/layout_no_more_data_0", com.seldevex.app.R.layout.layout_no_more_data);
    }
  }
}
