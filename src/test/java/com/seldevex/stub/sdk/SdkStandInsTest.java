package com.seldevex.stub.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.baidu.location.*;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.*;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.sun.net.httpserver.HttpServer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK stand-ins under stubs/libs (Baidu location and geocoder, Umeng share, XXPermissions, RxPermissions,
 * AppUpdate) do their work under Robolectric, and the served SDKs that MVVMApplication.initSdk calls load
 * (Umeng's only with instrumentedPackages=com.umeng, see robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkStandInsTest {

    @Test
    public void locationComesFromLocationManager() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(39.9); l.setLongitude(116.4); l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        LocationClient c = new LocationClient(app);
        List<BDLocation> got = new ArrayList<>();
        c.registerLocationListener(new BDAbstractLocationListener() {
            @Override public void onReceiveLocation(BDLocation location) { got.add(location); }
        });
        LocationClientOption o = new LocationClientOption();
        o.setCoorType("GCJ02"); o.setOpenGps(true); o.setIsNeedAddress(true);
        c.setLocOption(o);
        c.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(61, got.get(0).getLocType());
        assertEquals(39.9, got.get(0).getLatitude(), 1e-9);
        assertEquals("GCJ02", got.get(0).getCoorType());
    }

    @Test
    public void geocoderAnswersFromGivenPoint() {
        GeoCoder g = GeoCoder.newInstance();
        List<Object> got = new ArrayList<>();
        g.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult r) { got.add(r); }
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult r) { got.add(r); }
        });
        g.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(1, 2)).newVersion(1).radius(500));
        g.geocode(new GeoCodeOption().city("北京").address("天安门"));
        shadowOf(Looper.getMainLooper()).idle();
        ReverseGeoCodeResult r = (ReverseGeoCodeResult) got.get(0);
        assertEquals(SearchResult.ERRORNO.NO_ERROR, r.error);
        assertEquals(2.0, r.getLocation().longitude, 0);
        assertEquals(SearchResult.ERRORNO.RESULT_NOT_FOUND, ((GeoCodeResult) got.get(1)).error);
    }

    @Test
    public void shareReportsStartThenResult() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> ev = new ArrayList<>();
        new ShareAction(a).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(a, "http://x/y.png"))
                .setCallback(new UMShareListener() {
                    public void onStart(SHARE_MEDIA p) { ev.add("start"); }
                    public void onResult(SHARE_MEDIA p) { ev.add("result"); }
                    public void onError(SHARE_MEDIA p, Throwable t) { ev.add("error"); }
                    public void onCancel(SHARE_MEDIA p) { ev.add("cancel"); }
                }).share();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "result"), ev);
    }

    @Test
    public void xxPermissionsReportsWhatAndroidGrants() {
        ActivityController<FragmentActivity> ac = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity a = ac.get();
        Fragment host = new Fragment();
        a.getSupportFragmentManager().beginTransaction().add(host, "h").commitNow();
        List<String> ev = new ArrayList<>();
        XXPermissions.with(host).permission(new String[]{Manifest.permission.CAMERA}).request(new OnPermissionCallback() {
            public void onGranted(List<String> p, boolean all) { ev.add("granted " + p + " " + all); }
            public void onDenied(List<String> p, boolean never) { ev.add("denied " + p + " " + never); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull(req);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("granted [android.permission.CAMERA] true"), ev);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("h").getChildFragmentManager().findFragmentByTag("xx_permissions_request"));
    }

    @Test
    public void rxPermissionsEmitsWhetherAllGranted() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> ev = new ArrayList<>();
        new RxPermissions(a).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(ev::add);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull(req);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), ev);
    }

    @Test
    public void downloadFetchesTheUrl() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) body[i] = (byte) i;
        s.createContext("/a.apk", ex -> { ex.sendResponseHeaders(200, body.length); try (OutputStream o = ex.getResponseBody()) { o.write(body); } });
        s.start();
        try {
            FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            List<String> ev = new ArrayList<>();
            File[] done = new File[1];
            new DownloadManager.Builder(a).apkUrl("http://127.0.0.1:" + s.getAddress().getPort() + "/a.apk").apkName("t.apk")
                    .smallIcon(0).apkVersionName("1").apkDescription("d").enableLog(false).jumpInstallPage(true)
                    .onDownloadListener(new OnDownloadListener() {
                        public void start() { ev.add("start"); }
                        public void downloading(int max, int progress) { ev.add("p" + max); }
                        public void done(File apk) { ev.add("done"); done[0] = apk; }
                        public void cancel() { }
                        public void error(Throwable e) { ev.add("error " + e); }
                    }).build().download();
            for (int i = 0; i < 100 && !ev.contains("done") && ev.stream().noneMatch(x -> x.startsWith("error")); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ev.contains("done"));
            assertArrayEquals(body, Files.readAllBytes(done[0].toPath()));
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void servedSdksOfInitSdkLoad() {
        Application app = RuntimeEnvironment.getApplication();
        com.umeng.commonsdk.UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", "android");
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false);
        com.umeng.commonsdk.UMConfigure.setLogEnabled(false);
        com.umeng.analytics.MobclickAgent.setPageCollectionMode(com.umeng.analytics.MobclickAgent.PageMode.AUTO);
        com.umeng.commonsdk.UMConfigure.submitPolicyGrantResult(app, true);
        com.umeng.commonsdk.UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        shadowOf(Looper.getMainLooper()).idle();
        com.tencent.bugly.crashreport.CrashReport.postCatchedException(new RuntimeException("t"));
        com.tencent.bugly.crashreport.CrashReport.setUserId("u1");
        com.tencent.bugly.crashreport.BuglyLog.d("t", "m");
    }
}
