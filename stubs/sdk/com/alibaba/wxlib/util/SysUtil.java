package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.util.CommonUtils;

/**
 * Stand-in for the Alibaba IM SDK's wxlib SysUtil: keeps the application and tells which process
 * this is. The IM SDK's own TCMS service process is "<package>:TcmsService"; the stand-in declares
 * no such service, so that check is false in the app's own processes.
 */
public class SysUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isTCMSServiceProcess(Context context) {
        String name = CommonUtils.getCurrentProcessName();
        return name != null && name.equals(context.getPackageName() + ":TcmsService");
    }

    /**
     * True in the process named after the package; also true when the name can't be read, as
     * the app then runs in a single process.
     */
    public static boolean isMainProcess() {
        String name = CommonUtils.getCurrentProcessName();
        if (name == null || application == null) {
            return true;
        }
        return name.equals(application.getPackageName());
    }
}
