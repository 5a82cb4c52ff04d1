/*
 * Checks, requests and explains Android runtime permissions. A request goes either straight
 * through requestPermissions or through the Request builder, which may pause at a
 * RationaleListener and later resume through a Rationale. Either way, requestPermissions stores an
 * asked flag for each permission in SharedPrefsHelper before the prompt, and
 * somePermissionPermanentlyDenied reads it back. The activity forwards the system answer to
 * handleResult, which calls a PermissionListener, and PermissionDialog offers either the settings
 * screen or resuming a paused request.
 */
package com.cyvatia.c2._comm.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.cyvatia.c2._comm.utils.prefs.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <B>PermissionUtils</B> 运行时权限的检查、申请与结果分发
 * Requests go through ActivityCompat, so the answer arrives in the activity's
 * onRequestPermissionsResult, which hands it to handleResult.
 */
public class PermissionUtils {

    /**
     * Prefix of the preference key, followed by the permission name, that marks a permission as
     * asked at least once.
     */
    private static final String KEY_ASKED = "permission_asked_";

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty list returns true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * Shows the system prompt for the permissions; the answer comes back under requestCode.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            // Written before the prompt appears, so the flag is set even if the user never
            // answers.
            SharedPrefsHelper.putBoolean(activity, KEY_ASKED + permission, true);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when the user has refused one of the permissions before but may still be asked, that
     * is when the reason should be explained first.
     */
    public static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when one of the permissions was asked for before, is still denied and the system will
     * no longer prompt for it ("don't ask again"), so only the settings screen can grant it.
     */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            // The asked flag separates the two cases in which shouldShowRequestPermissionRationale
            // is false for a denied permission: never asked, and refused with don't ask again.
            // Only the second case returns true.
            if (!hasPermission(activity, permission)
                    && SharedPrefsHelper.getBoolean(activity, KEY_ASKED + permission, false)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a request's answer into granted and denied permissions and tells the listener:
     * onSucceed when none is denied, otherwise onFailed with the denied ones.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A result missing because grantResults is shorter counts as denied; with no
            // permissions at all nothing is denied, and onSucceed gets an empty list.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, granted);
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    public static Request request(Activity activity) {
        return new Request(activity);
    }

    /**
     * A dialog whose confirm button opens this app's system settings page with
     * startActivityForResult(requestCode), so the screen can check again in onActivityResult.
     */
    public static PermissionDialog createDialog(final Activity activity, final int requestCode) {
        // Opens the application details page for this package; where no activity handles it, the
        // general settings screen opens instead.
        return new PermissionDialog(activity, "去设置", new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null));
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException e) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), requestCode);
                }
            }
        });
    }

    public static PermissionDialog showSettingsDialog(Activity activity, int requestCode) {
        return createDialog(activity, requestCode);
    }

    public static PermissionDialog newDialog(Activity activity, int requestCode) {
        return createDialog(activity, requestCode);
    }

    public static PermissionDialog rationale(Activity activity, int requestCode) {
        return createDialog(activity, requestCode);
    }

    /**
     * A dialog explaining a paused request; its confirm button resumes the request.
     */
    public static PermissionDialog createDialog(Activity activity, final Rationale rationale) {
        return new PermissionDialog(activity, "继续", new Runnable() {
            @Override
            public void run() {
                rationale.resume();
            }
        });
    }

    /**
     * Builder for one request: requestCode, the permissions and an optional rationale listener,
     * then send. Already granted permissions answer at once through the activity's
     * onRequestPermissionsResult, as the system would.
     */
    public static class Request {
        private final Activity activity;
        /**
         * Defaults to 0 when requestCode is not called.
         */
        private int requestCode;
        /**
         * Empty by default, so send without permission reports success with empty arrays.
         */
        private String[] permissions = new String[0];
        private RationaleListener rationaleListener;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            // Replaces any earlier list rather than adding to it.
            this.permissions = permissions;
            return this;
        }

        public Request rationale(RationaleListener rationaleListener) {
            this.rationaleListener = rationaleListener;
            return this;
        }

        public void send() {
            // Only the denied permissions decide whether to ask and whether to show a rationale.
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!hasPermission(activity, permission)) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                int[] results = new int[permissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                // Delivered only when the activity implements the callback; otherwise no answer
                // arrives.
                if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    ((ActivityCompat.OnRequestPermissionsResultCallback) activity)
                            .onRequestPermissionsResult(requestCode, permissions, results);
                }
            } else if (rationaleListener != null && shouldShowRationale(activity, denied)) {
                // The prompt is held back until the screen calls resume on the given Rationale;
                // without that call nothing is requested.
                rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                    @Override
                    public void resume() {
                        // Requests the full list, already granted permissions included, as the
                        // branch below does.
                        requestPermissions(activity, requestCode, permissions);
                    }
                });
            } else {
                requestPermissions(activity, requestCode, permissions);
            }
        }
    }

    /**
     * Permission dialog with a confirm button that runs its action, and a cancel button that
     * only closes it unless the caller sets its own.
     */
    public static class PermissionDialog {
        private final AlertDialog.Builder builder;

        /**
         * Not cancelable, so the back key and outside taps do not close it; only a button does.
         */
        PermissionDialog(Activity activity, String confirmText, final Runnable confirmAction) {
            builder = new AlertDialog.Builder(activity)
                    .setTitle("权限申请")
                    .setMessage("需要授予相关权限才能继续使用")
                    .setCancelable(false)
                    .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissed before the action runs, so the dialog is gone when the
                            // settings screen or the prompt opens.
                            dialog.dismiss();
                            confirmAction.run();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }

        public PermissionDialog setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        /**
         * Replaces the default cancel button, which only dismisses.
         */
        public PermissionDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public void show() {
            // Each call creates and shows a new dialog from the builder.
            builder.show();
        }
    }
}
