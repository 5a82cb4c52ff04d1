/*
 * Application class that sets up shared state and libraries each time the process starts. onCreate
 * stores the instance behind the static getInstance. It then fills AppConfig's static fields
 * (version, channel, device ids, screen metrics) and starts crash reporting, storage, push,
 * logging, debug-only leak checks, chat and the QR scanner, in that fixed order. It also registers
 * a listener that calls ClientApi.syncIntegral each time the app comes back to the foreground
 * while a token is stored.
 */
package com.cyvatia.c2._comm.app;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.utils.AppFrontBackHelper;
import com.cyvatia.c2._comm.utils.AppManager;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2._comm.utils.DensityUtils;
import com.cyvatia.c2._comm.utils.FileStorage;
import com.cyvatia.c2._comm.utils.NotificationHelper;
import com.cyvatia.c2._comm.utils.StringUtils;
import com.cyvatia.c2._comm.utils.permission.PermissionUtils;
import com.cyvatia.c2.contact.chat.AdviceRegistrar;

import java.util.UUID;

import org.xutils.common.util.MD5;
import org.xutils.x;

public class App extends MultiDexApplication {
    private static App app;
    public static AppManager activityManager;

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // This is set before the init calls below because initDeviceInfo reaches the context
        // through AppConfig.getApp(), which returns this field.
        app = this;
        activityManager = AppManager.getInstance();
        x.Ext.init(this);
        FileStorage.init();
        initAppSoftInfo();
        initDeviceInfo();
        initNormalInfo();
        initXinGe();
        initLogs();
        initLeakcanary();
        initChat();
        ZXingLibrary.initDisplayOpinion(this);
        new AppFrontBackHelper().register(App.this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                // Only a stored, non-empty token leads to a sync; going to the background does
                // nothing.
                if (!TextUtils.isEmpty(AppPrefs.getTokenId())) {
                    ClientApi.syncIntegral();
                }
            }

            @Override
            public void onBack() {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files before onCreate runs, so classes outside the main dex can
        // be loaded.
        MultiDex.install(this);
    }

    public static App getInstance() {
        return app;
    }

    /**
     * 初始化聊天
     */
    private void initChat() {
        SysUtil.setApplication(this);
        // Skips the chat SDK's own service process and any other non-main process, so advice
        // registration and YWAPI.init run in the main process only.
        if (!SysUtil.isTCMSServiceProcess(this)) {
            if (SysUtil.isMainProcess()) {
                AdviceRegistrar.registerAdvices();
                YWAPI.init(this, "YOUR_IM_APP_KEY");
            }
        }
    }

    /**
     * 初始化App和软件信息
     */
    private void initAppSoftInfo() {
        try {
            AppConfig.sdkVersion = Build.VERSION.SDK_INT;
            AppConfig.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            AppConfig.versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            // A key that is already set is kept; a new one is the MD5 of fixed text joined with
            // StringUtils.getCurrentDateCompact().
            if (TextUtils.isEmpty(AppConfig.sessionKey)) {
                AppConfig.sessionKey = MD5.md5("username" + StringUtils.getCurrentDateCompact() + ",fh,");
            }

            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                // getString returns a String, so this goes to String.valueOf(Object), and a
                // missing channel key becomes the text "null" rather than a null field.
                AppConfig.channel = String.valueOf(applicationInfo.metaData.getString("UMENG_CHANNEL"));
            }

        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed; fields set before it keep their values and the rest
            // stay at their defaults.
            e.printStackTrace();
        }
    }

    /**
     * 手机唯一值  网卡地址uuid
     */
    public void initDeviceInfo() {
        // Without the phone-state permission it returns early and leaves imei, imsi, macAddress
        // and deviceUuid unset; because it is public, it can be called again once the permission
        // is granted.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            return;
        }

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        String tmDevice = "";
        // String.valueOf turns a null id into the text "null", so the hashCode calls further down
        // still get a string.
        AppConfig.imei = String.valueOf(tm.getDeviceId());
        tmDevice = AppConfig.imei;

        AppConfig.imsi = String.valueOf(tm.getSubscriberId());

        String tmSerial = "";
        tmSerial = String.valueOf(tm.getSimSerialNumber());

        if (TextUtils.isEmpty(AppConfig.macAddress)) {
            WifiManager wifi = (WifiManager) AppConfig.getApp().getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo info = null;
            if (wifi != null) {
                info = wifi.getConnectionInfo();
            }
            // With no Wi-Fi service or no connection info the address becomes empty, and the next
            // line also turns a null address into an empty string.
            AppConfig.macAddress = info != null ? info.getMacAddress() : "";
            if (TextUtils.isEmpty(AppConfig.macAddress)) AppConfig.macAddress = "";
        }

        String androidId = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The high 64 bits are the Android ID's hash; the low 64 bits hold the device id hash in
        // the upper half, OR'ed with the SIM serial hash. For example, hashes 1 and 2 give low
        // bits 0x0000000100000002.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        AppConfig.deviceUuid = deviceUuid.toString();
    }


    /**
     * 初始化一些系统情况，都放在这里面
     */
    private void initNormalInfo() {
        AppConfig.screenWidth = DensityUtils.getScreenWidth(this);
        AppConfig.screenHeight = DensityUtils.getScreenHeight(this);
        AppConfig.density = getResources().getDisplayMetrics().density;
        AppConfig.osVersion = Build.VERSION.RELEASE;
        AppConfig.manufacturer = Build.MANUFACTURER;
        AppConfig.deviceModel = Build.MODEL;
    }

    /**
     * 初始化日志系统
     */
    private void initLogs() {
        // Logger is set to LogLevel.NONE, so it prints nothing whatever the debug flag is; the
        // flag only turns on the push SDK's debug output.
        Logger.init("C2.Children").logLevel(LogLevel.NONE);
        XGPushConfig.enableDebug(this, AppConfig.debug);
    }

    /**
     * 信鸽
     */
    private void initXinGe() {
        XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
            @Override
            public void handleNotify(XGNotifaction notification) {
                // Each push notification is shown through NotificationHelper only while
                // AppPrefs.isGetNotify() is true; otherwise it is dropped.
                if (AppPrefs.isGetNotify()) {
                    NotificationHelper.getInstance().show(App.this, notification);
                }
            }
        });
    }

    /**
     * 初始化内存泄露检测
     */
    private void initLeakcanary() {
        if (!AppConfig.debug) {
            return;
        }

        // LeakCanary is reached by reflection, so the class may be absent; any failure, including
        // a missing class, is only logged.
        try {
            // You should not init your app in this process.
            final Class<?> clazz = Class.forName("com.squareup.leakcanary.LeakCanary");
            if ((boolean) clazz.getMethod("isInAnalyzerProcess", Context.class).invoke(null, this)) {
                return;
            }

            clazz.getMethod("install", Application.class).invoke(null, this);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    private void initFonts() {
        // Applying a default Configuration sets fontScale back to 1, so text size no longer
        // follows the system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
