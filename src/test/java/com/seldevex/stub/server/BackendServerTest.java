package com.seldevex.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The backend stand-in over plain HTTP: login, tokens, reads from the seed, writes, approvals, uploads. */
public class BackendServerTest {

    private BackendServer server;
    private String accountToken;
    private String oaToken;

    @Before
    public void setUp() {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String query, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "api/" + method + (query == null ? "" : "?" + query)).openConnection();
        c.setRequestMethod("POST");
        if (accountToken != null) c.setRequestProperty("accountToken", accountToken);
        if (oaToken != null) c.setRequestProperty("oaTeacherToken", oaToken);
        c.setDoOutput(true);
        byte[] body = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
        if (json != null) c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    private void login() throws IOException {
        JsonObject r = call("accountLogin", null, "{\"userCode\":\"T1001\",\"userPassword\":\"123456\",\"teacherType\":0}");
        assertEquals("200", r.get("code").getAsString());
        accountToken = r.get("resultData").getAsString();
        r = call("systemLogin", null, null);
        oaToken = r.get("resultData").getAsString();
        assertFalse(oaToken.isEmpty());
    }

    @Test
    public void everyMethodAnswersWithItsEnvelope() throws IOException {
        assertEquals(224, Endpoints.methods().size());
        login();
        for (String method : Endpoints.methods()) {
            if (method.equals("requestDownload") || method.contains("Upload") || method.contains("upLoad") || method.contains("Login")) continue;
            JsonObject r = call(method, null, "{}");
            assertTrue(method + " " + r, r.has("code") && (r.has("resultData") || r.has("data")));
        }
    }

    @Test
    public void callsBeforeLoginWorkOthersAnswer10009() throws IOException {
        JsonObject r = call("getAnonymousAccessList", null, null);
        assertTrue(r.get("result").getAsBoolean());
        assertEquals(4, r.getAsJsonObject("resultData").getAsJsonArray("childen").size());
        r = call("getHomeTabEnableStatus", null, null);
        assertEquals("10009", r.get("code").getAsString());
        assertFalse(r.get("result").getAsBoolean());
        assertNotNull(r.get("resultData"));
    }

    @Test
    public void fullTimeLoginAndProfile() throws IOException {
        JsonObject bad = call("accountLogin", null, "{\"userCode\":\"T1001\",\"userPassword\":\"x\",\"teacherType\":0}");
        assertFalse(bad.get("result").getAsBoolean());
        login();
        JsonObject me = call("getUserInformation", null, null).getAsJsonObject("resultData");
        assertEquals("王老师", me.get("userName").getAsString());
        assertFalse(me.has("userPassword"));
        // a stale OA token is refused
        String oa = oaToken;
        oaToken = "old";
        assertEquals("10009", call("getUserInformation", null, null).get("code").getAsString());
        oaToken = oa;
        server.signInElsewhere("T1001");
        assertEquals("10001", call("getUserInformation", null, null).get("code").getAsString());
    }

    @Test
    public void partTimeLoginWithSmsCode() throws IOException {
        JsonArray teachers = call("getPartTimeTeacherListByPhoneNumber", "phoneNum=13900000002", null).getAsJsonArray("resultData");
        assertEquals(2, teachers.size());
        call("getPhoneVerificationCode", "phoneNum=13900000002", null);
        String code = server.smsCode("13900000002");
        String userCode = teachers.get(0).getAsJsonObject().get("userCode").getAsString();
        JsonObject r = call("partTimeTeacherAccountLogin", null,
                "{\"userCode\":\"" + userCode + "\",\"phoneNum\":\"13900000002\",\"captcha\":\"" + code + "\",\"teacherType\":1}");
        assertTrue(r.get("result").getAsBoolean());
    }

    @Test
    public void readsFilterAndPage() throws IOException {
        login();
        JsonObject page = call("getTeachStudentList", null, "{\"pageNumber\":1,\"pageSize\":1,\"studentName\":\"\"}").getAsJsonObject("resultData");
        assertEquals(2, page.get("total").getAsInt());
        assertEquals(1, page.getAsJsonArray("records").size());
        JsonObject roster = call("getStudentList", "ttId=tt2", null).getAsJsonObject("resultData");
        assertEquals("tt2", roster.get("ttId").getAsString());
        JsonObject dict = call("getDictList", "code=classType", null).getAsJsonObject("resultData");
        assertEquals("classType", dict.get("dictCode").getAsString());
    }

    @Test
    public void writeThenReadThenApprove() throws IOException {
        login();
        call("applyForgetClockIn", null, "{\"ttId\":\"tt2\",\"remark\":\"忘记打卡\",\"studentList\":[{\"studentId\":\"s2\",\"fileUrl\":\"\"}]}");
        JsonArray pending = call("getApprovalForgetClockInList", null, "{\"approvalStatus\":0,\"pageNumber\":1,\"pageSize\":10}")
                .getAsJsonObject("resultData").getAsJsonArray("records");
        assertEquals(3, pending.size());
        String fcId = pending.get(0).getAsJsonObject().get("fcId").getAsString();
        JsonObject added = pending.get(0).getAsJsonObject();
        assertEquals("tt2", added.get("ttId").getAsString());
        assertEquals("初二英语基础班", added.get("className").getAsString());
        assertEquals("刘小红", added.getAsJsonArray("studentList").get(0).getAsJsonObject().get("studentName").getAsString());
        assertTrue(call("forgetClockRecord", null, "{\"fcId\":\"" + fcId + "\",\"approvalStatus\":1,\"approvalContent\":\"同意\"}").get("result").getAsBoolean());
        pending = call("getApprovalForgetClockInList", null, "{\"approvalStatus\":0,\"pageNumber\":1,\"pageSize\":10}")
                .getAsJsonObject("resultData").getAsJsonArray("records");
        assertEquals(2, pending.size());
    }

    @Test
    public void consumingMovesStudentsOnTheRoster() throws IOException {
        login();
        call("executeConsume", null, "{\"ttId\":\"tt2\",\"expendStudents\":\"s2\",\"absentStudents\":\"s3\"}");
        JsonObject roster = call("getStudentList", "ttId=tt2", null).getAsJsonObject("resultData");
        assertEquals(0, roster.getAsJsonArray("awaitStudentList").size());
        assertEquals("s2", roster.getAsJsonArray("expendedStudentList").get(0).getAsJsonObject().get("studentId").getAsString());
        assertEquals("s3", roster.getAsJsonArray("truantedStudentList").get(0).getAsJsonObject().get("studentId").getAsString());
    }

    @Test
    public void auditMovesARecordBetweenTabs() throws IOException {
        login();
        String pending = "{\"auditRecordStatus\":\"0\",\"pageNumber\":1,\"pageSize\":10}";
        assertEquals(2, call("getManageAuditRecordList", null, pending).getAsJsonObject("resultData").get("total").getAsInt());
        call("auditClockRecord", null, "{\"orId\":\"or1\",\"manageAuditStatus\":1}");
        assertEquals(1, call("getManageAuditRecordList", null, pending).getAsJsonObject("resultData").get("total").getAsInt());
        // the finance view keeps its own state
        assertEquals(2, call("getFinanceAuditRecordList", null, pending).getAsJsonObject("resultData").get("total").getAsInt());
    }

    @Test
    public void clockRecordsGroupByDay() throws IOException {
        login();
        call("expend1v1Clock", null, "{\"stcoId\":\"stco1\",\"camId\":\"c1\",\"beginDate\":\"2026-12-15 09:00:00\",\"endDate\":\"2026-12-15 11:00:00\",\"hours\":\"2\",\"fileIdList\":[]}");
        JsonArray days = call("get1v1CardRecordListByMonth", null, "{\"beginDate\":\"2026-12-01\",\"endDate\":\"2026-12-31\"}").getAsJsonArray("resultData");
        assertEquals(4, days.size());
        JsonObject day = days.get(1).getAsJsonObject();
        assertEquals("2026-12-12", day.get("recordDate").getAsString());
        JsonObject added = days.get(3).getAsJsonObject().getAsJsonArray("oneToOneRecords").get(0).getAsJsonObject();
        assertEquals("张小明", added.get("studentName").getAsString());
    }

    @Test
    public void uploadIsServed() throws IOException {
        login();
        String boundary = "b0undary";
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "api/forgetClockPhotoUpload").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("accountToken", accountToken);
        c.setRequestProperty("oaTeacherToken", oaToken);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        c.setDoOutput(true);
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n"
                + "PNGDATA\r\n--" + boundary + "--\r\n";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        String url = JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject().get("resultData").getAsString();
        HttpURLConnection g = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("PNGDATA", new String(read(g.getInputStream()), StandardCharsets.UTF_8));
        assertEquals("image/png", g.getContentType());
        assertTrue(g.getHeaderField("Content-Disposition").contains("a.png"));
    }
}
