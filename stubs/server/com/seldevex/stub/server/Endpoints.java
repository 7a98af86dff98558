// Stand-in for the app's backend (not served): the backend stand-in's endpoint table. One row per ApiService method
// (the path is POST /api/<method>); the row says what kind of call it is and which collection of the store it uses.
package com.seldevex.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {

    /*
     * Columns (whitespace-separated, "-" for none):
     *  method      the ApiService method name (two rows with one name: the flag when=body / when=query picks one)
     *  kind        see Endpoint.Kind
     *  collections the store's collections, joined by "+": reads use the first; writes insert into the first and
     *              into each other one (a record for each of the first's with the id, taking the fields it lacks
     *              from it), except those marked "~" (update the record with the same id only);
     *              approvals/deletes change every one
     *  id          the id field of the records ("a/b": writes also stamp the id under b); a request field "id"
     *              names it too
     *  field       kind-specific: the state field(s) "name=default/name2=default2" that writes and approvals set
     *              when the request lacks them; the value field of VALUE; the day field of GROUP; for LIST the field
     *              each record is mapped to, for PAGE too ("ids>collection.key" looks the ids up in another
     *              collection; "ids>collection.list.key" the records whose list holds such items, the list cut down
     *              to them); for DAYS "dayField:listField"
     *  flags       open: callable before login (no tokens); self: an empty id means the caller's own userCode;
     *              set: a write sets the defaults over the values sent or stored (in table order, each from the
     *              values before it); blank: ONE with no match answers the collection's first record with zero
     *              values (numbers 0, list items keep their keys, names and colours), the shape of a full answer;
     *              gone: ONE whose request names an id that no record has (one deleted meanwhile) answers the
     *              error 40004 记录不存在, not {};
     *              ignore=a/b: request fields that don't filter; any=f:v: value v of field f matches all;
     *              replace=f: an upload replaces the stored records with the same f;
     *              fill=c.k(+c2.k2): a new record takes the fields it lacks from the record of collection c with its
     *              k (or, when none has it, from a record of c without k: the one for every k); a c that is one of
     *              the write's own collections fills only that collection's new records (the first collection's k
     *              being the id: one new record for each of c's records without k, e.g. one per class type);
     *              name=f>t:c.k.n(/…): a write (an approval too) stores in t the n of the record (at any depth) of
     *              collection c whose k is f's id (a list of ids, or comma-joined ids, give a list or comma-joined names);
     *              name=f>t:c.l.k.n: the same, looked up in list l of c's records only (at any depth);
     *              each=f>t:c.k: a write keeps t's records with its id one for each item of its list f (before
     *              name=): t's own record with that k, else a copy of collection c's, in the list's order;
     *              stamp=k>c.f:v(:w): a write sets f to v in the records of collection c whose k is the written record's k
     *              (and to w in those whose k was its k before the write: a record moved to another session);
     *              tally=c.l(+m).k>t/u/a: after the write's marks, collection c's records whose lists l (and m) hold an
     *              item with the id take in t the number of those items whose k is 1, in u the number of the others,
     *              in a 1 when there are no others, else 0 ("-" or left out: none);
     *              held=c.k>o.y: after the tallies, each record of c that one reached adds the rise of its t (the lessons
     *              the write newly held) to the a of the showContent a/b (已上/总课时) of the rows (at any depth) of
     *              collection o whose showTargetType is y and whose showTargetDataList holds its k (the flag may be given again);
     *              sum=f>t: a write (an approval too) stores in t the size of its list f, else the sum of its fields named a lower-case
     *              word and f (sum=Score>totalScore: chiScore + mathScore …); sum=f.k>t: the number of f's items whose k is 1;
     *              put=f>c.k.g: a write stores its f in the g of collection c's records whose k is its own k;
     *              count=t/f</g>: ONE answers in t the number of the second collection's records that match the request,
     *              in f the earliest of their f, in g the latest of their g (the first of them when the first has none);
     *              join=f.n>t: a write stores in t the n of its list f's items, comma-joined;
     *              only=f:v: reads keep only records whose f is v;
     *              own=f/g: a request that sends f reads only the records that carry f themselves, not those
     *              without it (for every f): a pick with no record of its own reads none (under blank, zeros);
     *              newer=a:b: reads keep only records whose version b is newer than the request's a;
     *              month=f: the request's f is cut to its month (yyyy-MM) before matching;
     *              rename=a:b: the request's field a stands for the record's field b;
     *              show=a:b: reads answer a record's a and aContent with its b and bContent (the store keeps a);
     *              move=ids:from>to.k: in the stored record, the items of list `from` whose k is one of the
     *              request's comma-joined ids move to list `to` (to each list of "a+b");
     *              mark=l.f:v: a write sets f to v in each item of the written records' list l ("!g": the item's g
     *              negated); mark=c.l.f:v: the same in the items of list l of collection c's records whose id is the id;
     *              pick=f>p: (PAGE) the request's f names a field prefix: only records with such fields, which
     *              are also given under prefix p;
     *              expand=f>c.k: each item of the written record's list f (an id, or an object with k) takes the
     *              fields it lacks from the record of collection c with that k (the flag may be given again);
     *              range=f:g: the request's range field f bounds the record's field g (by default the record's
     *              field of the same name, else of the name without begin/end/start, e.g. createTimeStart: createTime);
     *              like=g/h: the record's fields g, h match a request value they contain (search* fields do too);
     *              sort=k>g:a: the request's k sorts the records by g, ascending when k is a, else descending (sort=>g: ascending);
     *              attend=l.f:t: an approval sets f to 1 and t to the time in the caller's item (its userId) of list l;
     *              near=f: the record nearest to the request's "longitude,latitude" f comes first;
     *              step=l.k:v(:w): an approval writes the role's step of the record's trail l (its item whose k is v, else a
     *              new one, before the steps still waiting): the caller (userId, userName), the state (auditStatus) and its word after 审核状态：
     *              (auditStatusContext; w: the role's word for state 2, else the one of STATE_WORDS),
     *              the view sent (auditView, the state field's …View), the time (auditDate) and the doubt reasons sent
     *              (recordDoubtList: one per …DTO of doubtViewDTO, typed by impeachRemarkTypes' doubtCode, its values
     *              joined by 至, a camId as its campusName), and the record's own recordDoubtList too
     * Defaults: "@now", "@today", "@userName", "@userId", "@userCode" (the caller), "@link" (a page of this server
     * showing the record), "@base64" (the uploaded bytes), "@json" (the record as JSON text), "@code" (a QR code
     * image of the record's url, served as a file), "@f" (the record's field f; "@f:date" its day, "@f:time" its
     * HH:mm; "@a~b:hours" the hours from its time a to its time b; "@f:word" the word of its state f, as step= words it);
     * else the value itself.
     */
    private static final String TABLE = String.join("\n",
            // AcademicAuditDoubtRepository
            "requestAcademicAuditDoubtRecodeList  PAGE  clock1v1  orId  -  rename=auditRecordStatus:doubtAuditStatus,range=beginDate:recordDate/endDate:recordDate/beginTime:beginDate/endTime:endDate,only=manageAuditStatus:2,show=manageAuditStatus:doubtAuditStatus",
            "requestAcademicStudentOrderList  PAGE  teachStudents  stcoId  -  ignore=orId",
            "requestAcademic1v1DoubtAudit  APPROVE  clock1v1  orId  doubtAuditStatus/hours=@beginDate~endDate:hours/recordStatus=@doubtAuditStatus/recordStatusContent=@doubtAuditStatus:word  rename=manageAuditStatus:doubtAuditStatus/manageAuditView:doubtAuditView/beginTime:beginDate/endTime:endDate,name=camId>campusName:campusProvinces.camId.campusName/stcoId>payCode:teachStudents.stcoId.payCode/stcoId>studentName:teachStudents.stcoId.studentName/stcoId>studentCode:teachStudents.stcoId.studentCode/stcoId>subName:teachStudents.stcoId.subName/stcoId>gradeName:teachStudents.stcoId.gradeName/stcoId>realReamingTotalTime:teachStudents.stcoId.realRemainingClassTimes/isOnline>onlineRecordContent:teachingMethods.onlineRecord.onlineRecordContent,step=recordAuditDetailList.auditUserTypeContent:教务",
            "checkDirectorLtClockStatus  ONE  clockStatuses  orId  -  -",
            // AcademicMaterialsRepository
            "requestAcademicMaterialsRecodeDetail  LIST  materialsFlows  storeId  -  -",
            "requestAcademicMaterialsRecodeList  PAGE  materialsStores  storeId  -  -",
            "requestTeachAffairsMaterialsList  PAGE  materialsTransfers  transferId  -  rename=applyStatus:deanManagerStatus/camId:targetCamId",
            "requestFinanceMaterialsList  PAGE  materialsTransfers  transferId  -  rename=applyStatus:financeStatus/camId:targetCamId,show=applyStatus:financeStatus",
            "requestAcademicTransferApprovalRecodeList  PAGE  materialsTransfers  transferId  -  rename=camId:targetCamId",
            "requestAcademicMaterialsApplyResult  WRITE  materialsTransfers  transferId  applyStatus=0/deanManagerStatus=0/financeStatus=0/applyStatusContent=待审核/storeId=@sourceStoreId/transferNum=@expectedNum/applyDate=@now/sourceCampusName=@campusName  fill=materialsStores.storeId,name=targetCamId>targetCampusName:campusProvinces.camId.campusName",
            "requestAcademicMaterialsTransferAudit  APPROVE  materialsTransfers  transferId  applyStatus  -",
            "requestFinanceMaterialsTransferAudit  APPROVE  materialsTransfers  transferId  financeStatus/financeName=@userName  rename=applyStatus:financeStatus",
            "requestTeachAffairsTransferAudit  APPROVE  materialsTransfers  transferId  deanManagerStatus/deanManagerName=@userName  rename=applyStatus:deanManagerStatus",
            "requestAcademicMaterialsInitData  ONE  materialsInit  -  -  -",
            // AccountRepository
            "accountLogin  LOGIN  accounts  userCode  -  open",
            "systemLogin  SYSTEM_LOGIN  accounts  userCode  -  open",
            "getPhoneVerificationCode  SEND_CODE  accounts  phoneNum  -  open",
            "getPartTimeTeacherListByPhoneNumber  LIST  accounts  userCode  -  open,only=teacherType:1",
            "partTimeTeacherAccountLogin  LOGIN_CODE  accounts  userCode  -  open",
            "checkUpdate  ONE  updates  -  -  open,newer=versionNumber:versionNum",
            "getHomeTabEnableStatus  ONE  homeTabs  -  -  -",
            "getUserAndPrivacyAgreement  ONE  agreements  -  -  open",
            "getAnonymousAccessList  ONE  anonymousAccess  -  -  open",
            "saveAgreementRecord  WRITE  agreementRecords  recordId  userCode=@userCode/createdDate=@now  -",
            // ExpendRepository
            "getCourseListByMonth  LIST  courses  ttId  -  range=beginDate:timetableDate/endDate:timetableDate",
            "getStudentList  ONE  rosters  ttId  -  when=query",
            "getStudentListFace  ONE  rostersFace  ttId  -  ignore=cdate",
            "getClassAdviserSelectStudentList  ONE  adviserDays  ttId  -  -",
            "executeConsume  WRITE  consumes+~rosters+~rostersFace  ttId  teacherClassExpendMode=2  set,move=expendStudents:awaitStudentList>expendedStudentList.studentId/absentStudents:awaitStudentList>expendedStudentList+truantedStudentList.studentId,mark=studentList.expendFlag:true/studentList.absentFlag:!ltClockFlag/courses.timetableDetailList.isExpend:1/classSections.timetableList.isExpend:1/classCounts.timetableList.isExpend:1,tally=courses.timetableDetailList+oneToOneDetailList.isExpend>-/-/expendFlag,tally=classSections.timetableList.isExpend>expendSections/notExpendSections,tally=classCounts.timetableList.isExpend>expendSections/notExpendSections,held=classCounts.stcoId>orderClassQuantities.signClassTimes,held=classSections.cosuId>myClasses.sections",
            "get1v1CardRecordListByMonth  DAYS  clock1v1  orId  recordDate:oneToOneRecords  range=beginDate:recordDate/endDate:recordDate",
            "getTeachStudentList  PAGE  teachStudents  stcoId  -  like=studentName",
            "expend1v1Clock  WRITE  clock1v1  orId  recordStatus=0/recordDate=@beginDate:date/beginDate=@beginDate:time/endDate=@endDate:time/manageAuditStatus=0/financeAuditStatus=0/recordStatusContent=待审核/confirmTime=@now/teacherName=@userName  set,fill=teachStudents.stcoId+teachingMethods.onlineRecord,name=fileIdList>fileList:clockFiles.fileId.fileUrl/camId>campusName:campusesByDistrict.camId.campusName",
            "expend1v1ClockFace  WRITE  clock1v1  orId  recordStatus=0/recordDate=@beginDate:date/beginDate=@beginDate:time/endDate=@endDate:time/manageAuditStatus=0/financeAuditStatus=0/recordStatusContent=待审核/confirmTime=@now/teacherName=@userName  set,fill=teachStudents.stcoId+teachingMethods.onlineRecord,name=fileIdList>fileList:clockFiles.fileId.fileUrl/camId>campusName:campusesByDistrict.camId.campusName",
            "expend1v1ClockFaceCheck  FACE_CHECK  faceChecks+faceLogs  studentId  teacherClockFlag  -",
            "expend1v1MakeupClock  WRITE  clock1v1  orId  recordStatus=0/recordDate=@beginDate:date/beginDate=@beginDate:time/endDate=@endDate:time/makeupFlag=true/manageAuditStatus=0/financeAuditStatus=0/recordStatusContent=待审核/confirmTime=@now/teacherName=@userName  set,fill=teachStudents.stcoId+teachingMethods.onlineRecord,name=fileIdList>fileList:clockFiles.fileId.fileUrl/camId>campusName:campusesByDistrict.camId.campusName",
            "delete1v1RecodeFile  DELETE  clockFiles  fileId  -  -",
            "upload1v1RecodeFile  UPLOAD_ID  clockFiles  fileId  -  -",
            "get1v1ClockDetail  ONE  clock1v1  orId  -  -",
            "getManageAuditRecordList  PAGE  clock1v1  orId  -  rename=auditRecordStatus:manageAuditStatus,range=beginDate:recordDate/endDate:recordDate/beginTime:beginDate/endTime:endDate",
            "auditClockRecord  APPROVE  clock1v1  orId  manageAuditStatus/doubtAuditStatus=0/recordStatus=@manageAuditStatus/recordStatusContent=@manageAuditStatus:word/manageName=@userName  step=recordAuditDetailList.auditUserTypeContent:学管:存疑",
            "getAuditRecode  ONE  clock1v1  orId  -  -",
            "getImpeachRemarkTypeList  LIST  impeachRemarkTypes  -  -  -",
            "getFinanceAuditRecordList  PAGE  clock1v1  orId  -  rename=auditRecordStatus:financeAuditStatus,range=beginDate:recordDate/endDate:recordDate/beginTime:beginDate/endTime:endDate",
            "getApprovalLtClockFaceList  PAGE  facePhotos  approvalId  -  rename=studentName:userName/teacherName:applyUserName,like=userName/applyUserName,range=applyDate:applyTime",
            "getApprovalForgetClockInList  PAGE  forgetClocks  fcId  -  range=beginDate:timetableDate/endDate:timetableDate",
            "auditClockFinanceRecord  APPROVE  clock1v1  orId  financeAuditStatus/recordStatus=@financeAuditStatus/recordStatusContent=@financeAuditStatus:word  step=recordAuditDetailList.auditUserTypeContent:财务",
            "ltClockFaceRecord  APPROVE  facePhotos  approvalId  approvalStatus  -",
            "forgetClockRecord  APPROVE  forgetClocks  fcId  approvalStatus  -",
            "getApprovalNowPhoto  ONE  facePhotos  approvalId  -  -",
            "getClassAdviserCalendar  LIST  adviserCalendar  -  -  range=beginDate:timetableDate/endDate:timetableDate",
            "getMakeUpLessonStudentList  PAGE  makeUpStudents  stcoId  -  -",
            "checkStudentMakeUpMissedLesson  FACE_CHECK  makeUpChecks+faceLogs  ttId  teacherLtClockStatus  -",
            "applyMakeUpLesson  WRITE  makeUpLessons  id/mlId  -  fill=rostersFace.ttId,expand=studentList>myStudents.studentId",
            "applyForgetClockIn  WRITE  forgetClocks  fcId  approvalStatus=0/approvalStatusContent=待审批/applyTime=@now/applyUserId=@userId/timetableDate=@realBeginTime:date/beginTime=@realBeginTime:time/endTime=@realEndTime:time  fill=rostersFace.ttId,expand=studentList>myStudents.studentId",
            "forgetClockPhotoUpload  UPLOAD  -  -  -  -",
            "requestMakeUpMissedLessonRecords  PAGE  makeUpLessons  id  -  -",
            "requestForgetClockInRecords  PAGE  forgetClocks  fcId  -  -",
            "requestTeacherStudentLtClock  PAGE  faceLogs  -  -  rename=teacherId:userId/studentId:userId,range=schDate:checkTime",
            // LocalFileRepository, LocationRepository
            "requestDownload  DOWNLOAD  -  -  -  -",
            "handleLocation  LOCATION  regeocodes  -  -  near=location",
            // MainRepository
            "getUserInformation  ME  accounts  userCode  -  -",
            "getHomeConfiguration  ONE  homeTabs  -  -  -",
            "getLatestAgreementVersion  ONE  agreementVersions  avId  -  open",
            "getKeywordList  ONE  keywords  -  -  open",
            // ManpowerRepository, ManpowerScheduleCalendarRepository
            "requestTalentsList  PAGE  talents  applicantId  -  rename=keyword:applicantName/posId:applyPositionId,like=applicantName,range=startTime:receiveTime/endTime:receiveTime",
            "requestManpowerTalentsBasicDict  ONE  talentDicts  -  -  -",
            "requestManpowerTalentsGroupList  PAGE  talentGroups  groupId  -  -",
            "requestGraduateSchoolList  PAGE  graduateSchools  -  -  rename=keyword:collegeName,like=collegeName",
            "requestPositionList  LIST  positions  posId  -  -",
            "requestRegionCampusList  LIST  regionCampus  -  -  -",
            "requestHrList  LIST  hrUsers  -  -  rename=keyword:userName,like=userName",
            "requestCalenderType  LIST  calendarTypes  -  -  -",
            "createCalendar  WRITE  scheduleEvents+recruitProcesses  scheduleId/processId  processType=@scheduleType/processResult=0/processTypeName=面试/positionName=@applyPosition/allowEdit=1/isCurrentHr=1  fill=talents.applicantId,name=interviewerId>interviewerName:hrUsers.userId.userName/regId>regName:regionCampus.regId.regName/scheduleType>processTypeName:processTypes.processType.processTypeName/scheduleType>scheduleTypeName:scheduleTypes.scheduleType.scheduleTypeName,put=scheduleType>talents.applicantId.processType",
            "requestSaveTalent  WRITE  talents  applicantId  processType=0/gsResume=0/allowEdit=1  rename=applyCampus:applyCampusId/applyPosition:applyPositionId/resumeSource:resumeSourceId/graduateFrom:graduateFromId,name=applyCampusId>applyCampus:regionCampus.regId.regName/applyPositionId>applyPosition:positions.posId.positionName/resumeSourceId>resumeSource:talentDicts.id.sourceName/graduateFromId>graduateFrom:graduateSchools.id.collegeName/hrCampus>hrCampusName:regionCampus.regId.regName/groupId>groupName:talentGroups.groupId.groupName/hrUserId>hrName:hrUsers.userId.userName/highestDegree>highestDegreeName:talentDicts.id.degreeName/collegeType>collegeTypeName:talentDicts.collegeTypeId.typeName",
            "requestUpdateTalent  WRITE  talents  applicantId  -  rename=applyCampus:applyCampusId/applyPosition:applyPositionId/resumeSource:resumeSourceId/graduateFrom:graduateFromId,name=applyCampusId>applyCampus:regionCampus.regId.regName/applyPositionId>applyPosition:positions.posId.positionName/resumeSourceId>resumeSource:talentDicts.id.sourceName/graduateFromId>graduateFrom:graduateSchools.id.collegeName/hrCampus>hrCampusName:regionCampus.regId.regName/groupId>groupName:talentGroups.groupId.groupName/hrUserId>hrName:hrUsers.userId.userName/highestDegree>highestDegreeName:talentDicts.id.degreeName/collegeType>collegeTypeName:talentDicts.collegeTypeId.typeName",
            "requestDeleteTalent  DELETE  talents  applicantId  -  -",
            "requestTalentInfo  ONE  talents  applicantId  -  gone",
            "requestRecruitmentProcessList  PAGE  recruitProcesses  processId  -  sort=>startTime:",
            "talentUploadFile  UPLOAD  -  -  -  -",
            "requestUpdateProcessResult  APPROVE  recruitProcesses+scheduleEvents  processId  processResult  -",
            "requestGoldStoneResumeUrl  LINK  talents  applicantId  -  -",
            "requestCalendarInfo  ONE  scheduleEvents  scheduleId  -  gone",
            "requestDeleteCalendar  DELETE  scheduleEvents+recruitProcesses  scheduleId  -  -",
            "requestUpdateCalendar  WRITE  scheduleEvents+~recruitProcesses  scheduleId  -  name=interviewerId>interviewerName:hrUsers.userId.userName/regId>regName:regionCampus.regId.regName/scheduleType>scheduleTypeName:scheduleTypes.scheduleType.scheduleTypeName",
            "requestManpowerCalendarScheduleList  GROUP  scheduleEvents  scheduleId  startTime  sort=>startTime:",
            // MineRepository
            "getTeacherInformation  ME  accounts  userCode  -  -",
            "getDictList  ONE  dicts  code  -  -",
            "getMyClassList  PAGE  myClasses  cosuId  rows  any=classType:0,range=searchBeginDate:beginDate/searchEndDate:beginDate",
            "getMyClassSection  ONE  classSections  cosuId  -  -",
            "getStudentList  PAGE  myStudents  studentId  -  when=body,like=studentName/schoolName",
            "getWaitingAttendCount  LIST  waitingStudents  -  -  -",
            "getActualAttendanceCount  LIST  attendedStudents  -  -  -",
            "getAbsentCountActivityCount  LIST  absentStudents  -  -  -",
            "getClassSectionDetail  LIST  sectionDetails  -  -  -",
            "getCampusProvinceData  LIST  campusProvinces  -  -  -",
            "getAllProvinceData  LIST  provinces  -  -  -",
            "getStudentSetConditionCListAreaTree  LIST  schoolAreas  -  -  -",
            "getStudentSetConditionSchoolNature  LIST  schoolNatures  -  -  -",
            "getStudentSetConditionMarketSchool  LIST  marketSchools  -  -  like=schoolName",
            "getStudentStatus  LIST  studentStatuses  -  -  -",
            "getCampusByDistrict  ONE  campusesByDistrict  districtId  -  -",
            "getStudentDetail  LIST  studentDetails  -  -  -",
            "getStudentOrderList  PAGE  studentOrders  payId  -  range=searchBegin:signDate/searchEnd:signDate",
            "getClassQuantity  LIST  orderClassQuantities  -  rows  -",
            "getClassDetail  ONE  classCounts  stcoId  -  -",
            "getQRCodeCondition  ONE  qrConditions  -  -  -",
            "upLoadImg  UPLOAD  -  -  -  -",
            "createQRCode  WRITE_OBJ  qrCodes  id  content=@showClassName/url=@link/updateTime=@now/attribute=@json/miniUrl=@code  name=courseId>courseName:qrConditions.courseId.selectCourseName/subId>subName:qrConditions.subId.subName/classType>classTypeContent:qrConditions.type.typeContent/typeId>typeName:qrConditions.typeId.typeName/provinceId>provinceName:qrConditions.provinceId.provinceName/cityId>cityName:qrConditions.cityId.cityName/disId>districtName:qrConditions.disId.districtName/camId>campusName:qrConditions.camId.campusName",
            "selectUrlList  PAGE  qrCodes  id  -  sort=orderType>updateTime:true",
            "submitFeedback  WRITE_OBJ  feedbacks  id  userCode=@userCode/createdDate=@now  -",
            "getRenewStudentCondition  ONE  renewConditions  -  -  -",
            "selectRenewStudent  ONE  renewStudents  -  -  -",
            "requestTeacherRetentionRate  ONE  retentionRates  -  -  -",
            "requestTeacherRetentionRateStudentList  PAGE  retentionStudents  -  -  -",
            "uploadTeacherAttendance  UPLOAD  facePhotos  approvalId  approvalStatus=0/approvalStatusContent=待审批/imgUrl=@fileUrl/imgBase64=@base64/applyTime=@now/updateTime=@now/applyUserName=@userName/userCode=@userCode/userName=@userName/position=1/positionContent=老师  self,replace=studentId",
            "uploadStudentAttendance  UPLOAD  facePhotos  approvalId  approvalStatus=0/approvalStatusContent=待审批/imgUrl=@fileUrl/imgBase64=@base64/applyTime=@now/updateTime=@now/applyUserName=@userName/userCode=@userCode/position=10000/positionContent=学生  self,replace=studentId,fill=myStudents.studentId,name=studentId>userName:myStudents.studentId.studentName",
            "requestUpdateTeacherInfo  WRITE  equipmentBindings  studentId  -  self",
            "requestUpdateStudentInfo  WRITE  equipmentBindings  studentId  -  self",
            "requestGetFacePhoto  ONE  facePhotos  studentId  -  self",
            "requestGetEquipmentCampus  LIST  equipmentBindings  studentId  camIds>regionCampus.children.regId  self",
            // PerformanceRepository, StatisticsRepository
            "getPerformanceRecord  ONE  performanceRecords  -  -  rename=date:queryMonth,month=queryMonth",
            "getPerformanceConfirm  ONE  performanceConfirms  -  -  rename=date:queryMonth",
            "executeConfirm  WRITE_OBJ  performanceConfirms+performanceRecords  queryMonth  status=true/statusMsg=确认成功/alreadyConfirm=true/confirmDate=@today/confirmerName=@userName/userName=@userName  set,fill=performanceConfirms.queryMonth+performanceItems.classType",
            "requestTeacherSalary  ONE  salaries  -  -  -",
            "getStatisticsCondition  ONE  statisticsConditions  -  -  -",
            "comparisonStatisticsCondition  ONE  statisticsConditions  -  -  -",
            "selectTeacherStatistics  ONE  teacherStatistics  -  -  blank,own=gradeType/oneClassType/gradeIndex,rename=beginDate:statisticsBeginDate/endDate:statisticsEndDate",
            "getCourseExpendParam  ONE  courseExpendParams  -  -  -",
            "getCourseExpendList  PAGE  courseExpends  -  -  range=beginDate:timetableDate/endDate:timetableDate,sort=orderType>timetableDate:1",
            // StudentRecordEditRepository
            "requestMarketSchoolList  PAGE  schools  schId  -  like=schoolName",
            "requestMarketSchoolGradeList  LIST  schoolGrades  -  -  -",
            "requestStudentExamData  ONE  examData  -  -  -",
            "requestStudent1V1InformationAddition  WRITE  reg1v1  acsiId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId,name=schId>schoolNatureContent:schools.schId.schoolNatureContent",
            "requestStudent1V1InformationModify  WRITE  reg1v1  acsiId  -  name=schId>schoolNatureContent:schools.schId.schoolNatureContent",
            "requestStudentClassInformationAddition  WRITE  regClass+recordApprovals  acsidcId/approvalId/recordId  approvalStatus=0/approvalType=4/approvalTypeContent=班课报名/status=0/initiateTime=@now/proposerName=@userName/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true/isHide=false  fill=myStudents.studentId,each=payIdList>attachedOrders:attachOrders.payId,name=studentId>camId:scheduling1v1Info.studentId.camId/camId>campusName:campusesByDistrict.camId.campusName/schId>schoolNatureContent:schools.schId.schoolNatureContent/payIdList>payCodeList:attachedOrders.payId.payCode",
            "requestStudentClassInformationModify  WRITE  regClass+~recordApprovals  acsidcId  -  each=payIdList>attachedOrders:attachOrders.payId,name=schId>schoolNatureContent:schools.schId.schoolNatureContent/payIdList>payCodeList:attachedOrders.payId.payCode",
            "requestStudent1V1ParentSignaturePath  LINK  reg1v1  acsiId  -  -",
            "requestStudentClassParentSignaturePath  LINK  regClass  acsidcId  -  -",
            "requestStudentInformationSendMessage  SEND_CODE  -  -  -  -",
            "requestStudentInformationCheckMessage  CHECK_CODE  -  -  -  -",
            "requestStudentInformationOrderList  LIST  attachOrders  payId  -  -",
            "requestStudentInformationAttachOrderList  LIST  attachedOrders  payId  -  -",
            "requestStudentInformationOrderDetail  LIST  registrationOrderDetails  payId  -  -",
            "requestStudent1V1SchedulingAuditList  LIST  schedulingAudits  acspaId  -  -",
            "requestStudent1v1SchedulingOrderList  PAGE  schedulingOrders  payId  -  -",
            "requestStudent1v1SchedulingOrderDetail  PAGE  schedulingOrderDetails  payId  -  rename=payIdList:payId",
            "requestStudent1v1StudyAnalysisList  PAGE  studySituations  -  -  -",
            "requestStudent1V1CourseScheduleAddition  WRITE  scheduling1v1+recordApprovals  acspaId/approvalId/recordId  approvalStatus=0/approvalType=1/approvalTypeContent=一对一排课/applyComplete=0/applyCompleteContent=审批中/notAuditFlag=0/applyDate=@today/initiateTime=@now/proposerName=@userName/createdDate=@now/createdUserId=@userId/createdUserName=@userName/createdUserCode=@userCode/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId,name=camId>campusName:campusesByDistrict.camId.campusName/schoolId>schoolName:schools.schId.schoolName/gradeId>gradeName:schoolGrades.gradeId.gradeName/classId>className:schoolGrades.classId.className/payWay>payWayContent:schedulingOrders.payWay.payWayContent/payIdList>paymentList:schedulingOrders.payId.payId,expand=paymentList>schedulingOrders.payId,expand=courseList>teacherLevels.tlevId,rename=courseStatisticsList:courseList",
            "requestStudent1V1CourseScheduleModify  WRITE  scheduling1v1+~recordApprovals  acspaId  -  name=camId>campusName:campusesByDistrict.camId.campusName/schoolId>schoolName:schools.schId.schoolName/gradeId>gradeName:schoolGrades.gradeId.gradeName/classId>className:schoolGrades.classId.className/payWay>payWayContent:schedulingOrders.payWay.payWayContent/payIdList>paymentList:schedulingOrders.payId.payId,expand=paymentList>schedulingOrders.payId,expand=courseList>teacherLevels.tlevId,rename=courseStatisticsList:courseList",
            "requestStudent1V1OrderExchangeAddition  WRITE  exchange1v1+recordApprovals  amemId/amemmId/approvalId/recordId  approvalStatus=0/approvalType=2/approvalTypeContent=约课面批/applyStatus=0/initiateTime=@now/proposerName=@userName/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId,name=studentId>manageId:scheduling1v1Info.studentId.manageId/studentId>manageName:scheduling1v1Info.studentId.manageName/userIdList>exchangeMeetingMember:attendees.userId.userId/studentId>camId:scheduling1v1Info.studentId.camId/camId>campusName:campusesByDistrict.camId.campusName,expand=exchangeMeetingMember>attendees.userId,sum=exchangeMeetingMember.applyStatus>approvalNum",
            "requestStudent1V1OrderExchangeModify  WRITE  exchange1v1+~recordApprovals  amemId  -  name=userIdList>exchangeMeetingMember:attendees.userId.userId,expand=exchangeMeetingMember>attendees.userId,sum=exchangeMeetingMember.applyStatus>approvalNum",
            "requestStudentScoreDatabaseAddition  WRITE  scoreExams  amscId  modifiedDate=@now/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId,name=examType>examTypeContent:examData.examTypeList.type.content/examWay>examWayContent:examData.examWayList.type.content,sum=Score>totalScore/MaxScore>totalMaxScore",
            "requestStudentScoreDatabaseModify  WRITE  scoreExams  amscId  modifiedDate=@now  set,name=examType>examTypeContent:examData.examTypeList.type.content/examWay>examWayContent:examData.examWayList.type.content,sum=Score>totalScore/MaxScore>totalMaxScore",
            "requestStudent1V1ParentMeetingSave  WRITE  parentMeeting1v1  ampmId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true/notAuditFlag=0  fill=myStudents.studentId,name=manageId>manageName:systemUsers.userId.userName/manageId>manageCode:systemUsers.userId.userCode,expand=meetUserList>attendees.userId,sum=meetUserList>userNum",
            "requestStudentClassParentMeetingSave  WRITE  parentMeetingClass  ampmdcId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId+classCourseDetails.cosuId,sum=userInfoList>memberNum,join=userInfoList.studentName>memberNames",
            "requestStudent1V1ArchiveSyllabusSave  WRITE  syllabus1v1  atilpId  draftFlag=0/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId",
            "requestStudent1V1ArchiveSyllabusDraftSave  WRITE  syllabus1v1  atilpId  draftFlag=1/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true  fill=myStudents.studentId",
            "requestStudent1V1ArchiveSyllabusModify  WRITE  syllabus1v1  atilpId  -  -",
            "requestStudentClassArchiveSyllabusSave  WRITE  syllabusClass  atilpcId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true/gradeIndexContent=@gradeName  fill=myStudents.studentId+classCourseDetails.cosuId,expand=studentList>classMembers.studentId",
            "requestStudentClassArchiveSyllabusModify  WRITE  syllabusClass  atilpcId  -  expand=studentList>classMembers.studentId",
            "requestStudent1V1TeachingPlanSave  WRITE  teachingPlans  atppId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/teacherId=@userId/teacherName=@userName/editFlag=true/isHide=false  fill=myStudents.studentId",
            "requestStudent1V1TeachingPlanModify  WRITE  teachingPlans  atppId  -  -",
            "requestStudentClassLectureSave  WRITE  lectures  alrdcId  createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/editFlag=true/classManageName=@manageName  fill=myStudents.studentId+classCourseTimes.ttId+classCourseDetails.cosuId,stamp=ttId>classCourseTimes.createFlag:1",
            "requestStudentClassLectureModify  WRITE  lectures  alrdcId  -  stamp=ttId>classCourseTimes.createFlag:1:0,name=ttId>timetableOrder:classCourseTimes.ttId.timetableOrder/ttId>timetableDate:classCourseTimes.ttId.timetableDate/ttId>realBeginTime:classCourseTimes.ttId.realBeginTime/ttId>realEndTime:classCourseTimes.ttId.realEndTime",
            "requestStudent1V1ExamineAnalysisSave  WRITE  examAnalyses+recordApprovals  atpaId/approvalId/recordId  approvalStatus=0/approvalType=3/approvalTypeContent=试卷分析/initiateTime=@now/proposerName=@userName/createdDate=@now/createdUserId=@userId/createdUserName=@userName/userName=@userName/userCode=@userCode/teacherId=@userId/teacherName=@userName/editFlag=true  fill=myStudents.studentId,name=examType>examTypeContent:examData.examTypeList.type.content/examWay>examWayContent:examData.examWayList.type.content/subId>subName:examData.deanSubject.type.content/schId>schoolName:schools.schId.schoolName/schId>educationalSystemName:schools.schId.educationalSystemName/gradeId>gradeName:schoolGrades.gradeId.gradeName/classId>className:schoolGrades.classId.className/studentId>camId:scheduling1v1Info.studentId.camId/camId>campusName:campusesByDistrict.camId.campusName",
            "requestStudent1V1ExamineAnalysisModify  WRITE  examAnalyses+~recordApprovals  atpaId  -  name=examType>examTypeContent:examData.examTypeList.type.content/examWay>examWayContent:examData.examWayList.type.content/subId>subName:examData.deanSubject.type.content/schId>schoolName:schools.schId.schoolName/schId>educationalSystemName:schools.schId.educationalSystemName/gradeId>gradeName:schoolGrades.gradeId.gradeName/classId>className:schoolGrades.classId.className",
            "requestSystemUserList  PAGE  systemUsers  userId  -  -",
            "requestAttendeeList  PAGE  attendees  userId  -  -",
            "requestSchedule1v1CourseList  PAGE  scheduling1v1  acspaId  -  -",
            "requestStudent1v1CourseConsumeList  PAGE  courseUnits  unitId  -  -",
            "requestStudent1v1CoursePunchList  PAGE  punchedUnits  unitId  -  -",
            "upload1v1ArchiveRecodeFile  UPLOAD_FILE  -  -  -  -",
            "upload1v1ExamAnalysisRecodeFile  UPLOAD  -  -  -  -",
            "requestStudent1V1Information  ONE  scheduling1v1Info  studentId  -  -",
            "requestClassCourseTimeList  PAGE  classCourseTimes  -  -  -",
            "requestClassParentMeetingStudentList  PAGE  classMembers  studentId  -  -",
            "requestClassArchiveSyllabusStudentList  PAGE  classMembers  studentId  -  -",
            "requestFormulaRecognition  VALUE  formulaRecognitions  -  text  -",
            // StudentRecordRepository
            "requestStudentArchivesInitData  ONE  archivesInit  -  -  -",
            "requestStudentScoreDbInitData  ONE  scoreDbInit  -  -  -",
            "requestClassParentMeetingCreateState  VALUE  classOwners  cosuId  createState  -",
            "requestStudentScoreExamList  PAGE  scoreExams  amscId  -  -",
            "requestStudentClassDetailInformation  PAGE  classCourseDetails  cosuId  -  ignore=atilpcId",
            "requestStudentClassInformationList  PAGE  regClass  acsidcId  -  -",
            "requestStudentPersonalClassParentsMeetingList  PAGE  parentMeetingClass  ampmdcId  -  -",
            "requestStudentPersonalClassArchiveSyllabusList  PAGE  syllabusClass  atilpcId  -  -",
            "requestStudentPersonalClassListenRecordList  PAGE  lectures  alrdcId  -  -",
            "requestStudentClassParentsMeetingList  PAGE  parentMeetingClass  ampmdcId  -  ignore=studentId",
            "requestStudentClassArchiveSyllabusList  PAGE  syllabusClass  atilpcId  -  ignore=studentId",
            "requestStudentClassListenRecordList  PAGE  lectures  alrdcId  -  ignore=studentId",
            "requestStudent1V1InformationList  PAGE  reg1v1  acsiId  -  rename=createdBy:createdUserName",
            "requestStudent1v1ParentsMeetingList  PAGE  parentMeeting1v1  ampmId  -  -",
            "requestStudent1v1ArchiveSyllabusList  PAGE  syllabus1v1  atilpId  -  -",
            "requestStudent1v1CourseSchedulingList  PAGE  scheduling1v1  acspaId  -  -",
            "requestStudent1v1ExchangeMeetingList  PAGE  exchange1v1  amemId  -  -",
            "requestStudent1v1StageTeachingPlanList  PAGE  teachingPlans  atppId  -  -",
            "requestStudent1v1ExamineAnalysisList  PAGE  examAnalyses  atpaId  -  -",
            "getStudentClassInformationDetail  ONE  regClass  acsidcId  -  -",
            "requestStudentClassParentsMeetingDetail  ONE  parentMeetingClass  ampmdcId  -  -",
            "requestClassStudentPersonalArchiveSyllabusDetail  ONE  syllabusClass  atilpcId  -  -",
            "requestClassLectureRecordDetail  ONE  lectures  alrdcId  -  -",
            "requestClassArchiveSyllabusDetail  ONE  syllabusClass  atilpcId  -  -",
            "request1v1RegistrationDetail  ONE  reg1v1  acsiId  -  -",
            "request1v1ParentsMeetingDetail  ONE  parentMeeting1v1  ampmId  -  -",
            "request1v1ArchiveSyllabusDetail  ONE  syllabus1v1  atilpId  -  -",
            "request1v1SchedulingDetail  ONE  scheduling1v1  acspaId  -  -",
            "request1v1ExchangeMeetingDetail  ONE  exchange1v1  amemId  -  -",
            "request1v1StageTeachingPlanDetail  ONE  teachingPlans  atppId  -  -",
            "request1v1ExamineAnalysisDetail  ONE  examAnalyses  atpaId  -  -",
            "getStudentScoreDatabase  ONE  scoreSummaries+scoreExams  studentId  -  count=total/createdDate</modifiedDate>",
            "requestStudentScoreSubjectList  PAGE  scoreExams  amscId  -  ignore=sub,pick=sub>cur",
            "requestStudentDatabaseDetail  ONE  scoreExams  amscId  -  -",
            "requestStudentRecordApprovalList  PAGE  recordApprovals  approvalId  -  any=approvalType:0/approvalStatus:2",
            "request1V1StudentCourseSchedulingConsultApproval  APPROVE  recordApprovals+scheduling1v1  acspaId  approvalStatus=1  -",
            "requestStudent1V1CourseSchedulingManagerApproval  APPROVE  recordApprovals+scheduling1v1  acspaId  approvalStatus=1  -",
            "requestStudent1V1CourseSchedulingDirectorApproval  APPROVE  recordApprovals+scheduling1v1  acspaId  approvalStatus=1  -",
            "requestStudentClassRegistrationConsultApproval  APPROVE  recordApprovals+regClass  approvalId  approvalStatus=1  -",
            "requestStudentClassRegistrationTeacherApproval  APPROVE  recordApprovals+regClass  approvalId  approvalStatus=1  -",
            "requestStudentClassRegistrationAdviserApproval  APPROVE  recordApprovals+regClass  approvalId  approvalStatus=1  -",
            "requestStudent1V1OrderExchangeApproval  APPROVE  recordApprovals+exchange1v1  amemmId  approvalStatus=1  attend=exchangeMeetingMember.applyStatus:applyTime,sum=exchangeMeetingMember.applyStatus>approvalNum",
            "request1V1ExamineAnalysisDirectorApproval  APPROVE  recordApprovals+examAnalyses  atpaId  approvalStatus=1/teachDirectorStatus=1/teachDirectorStatusContent=已通过  -",
            "request1V1ExamineAnalysisManagerApproval  APPROVE  recordApprovals+examAnalyses  atpaId  approvalStatus=1/manageStatus=1/manageStatusContent=已通过  -",
            "requestManageArchiveStudentList  PAGE  manageArchiveStudents  studentId  -  range=beginDate:lessonDate/endDate:lessonDate",
            "requestManageStudent1v1ArchiveSyllabusList  PAGE  syllabus1v1  atilpId  -  -",
            "requestManageStudentClassArchiveSyllabusList  PAGE  syllabusClass  atilpcId  -  -");

    /** The words of the states an approval writes (the seed's): a record's `<state>Content` follows its state. */
    static final Map<String, String> STATE_WORDS = Map.of("0", "待审核", "1", "已通过", "2", "已驳回");

    private static final Map<String, List<Endpoint>> BY_METHOD = new LinkedHashMap<>();

    static {
        for (String line : TABLE.split("\n")) {
            String[] c = line.trim().split("\\s+");
            if (c.length != 6) throw new IllegalStateException("接口表格式错误: " + line);
            Endpoint ep = new Endpoint(c[0], Endpoint.Kind.valueOf(c[1]), c[2], c[3], c[4], c[5]);
            BY_METHOD.computeIfAbsent(ep.method, k -> new ArrayList<>()).add(ep);
        }
    }

    private Endpoints() {
    }

    /** The row of a method; with two rows, the one whose when= flag fits whether the call carried a JSON body. */
    static Endpoint get(String method, boolean hasBody) {
        List<Endpoint> rows = BY_METHOD.get(method);
        if (rows == null) return null;
        for (Endpoint ep : rows) {
            if (ep.when == null || ep.when.equals(hasBody ? "body" : "query")) return ep;
        }
        return rows.get(0);
    }

    static Endpoint get(String method) {
        return get(method, false);
    }

    /** The distinct method names of the table. */
    static java.util.Set<String> methods() {
        return BY_METHOD.keySet();
    }
}
