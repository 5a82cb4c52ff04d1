/*
 * Downloads an update package into the download directory, shows its progress in a notification,
 * and starts the package installer only when the file's package name and signing certificates
 * match the running app. download first clears the directory, then posts the request through
 * xUtils and reports progress and the outcome through DownloadCallback. isSignedAsInstalledApp is
 * the check run on success. One instance is shared through getInstance.
 */
package com.cyvatia.c2._comm.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.cyvatia.c2.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * <B>UpdateUtil</B> 更新公用类
 */
public class UpdateUtil
{
    private static UpdateUtil instance;

    private UpdateUtil()
    {

    }

    public static UpdateUtil getInstance()
    {
        if (instance == null)
        {
            instance = new UpdateUtil();
        }
        return instance;
    }

    /**
     * A fixed notification id, so each progress update and the final notice replace one
     * notification instead of stacking new ones.
     */
    private int notifyId = 111;

    public void download(final Context context, String url, final DownloadCallback callback)
    {

        final String filePath = FileStorage.downloadDir + FileStorage.fileNameFromUrl(url);
        // Deletes every earlier file in the download directory before the new download starts, so
        // only this package remains there.
        FileStorage.clearChildren(new File(FileStorage.downloadDir));
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // All the callbacks reuse this one builder; each notify builds from its current text and
        // progress.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setTicker(context.getString(R.string.app_name_c2) + "版本更新中")
                .setContentTitle("正在下载安装包…")
                .setContentText("下载进度: 0 %")
                .setSmallIcon(R.drawable.icon_launcher)
                .setAutoCancel(true);
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(filePath);

        // The download is sent as a POST, and the response body is saved at filePath.
        x.http().post(params, new Callback.ProgressCallback<File>()
        {

            @Override
            public void onWaiting()
            {

            }

            @Override
            public void onStarted()
            {
                builder.setContentText("下载进度: 0 %")
                        .setProgress(100, 0, false);
                manager.notify(notifyId, builder.build());
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading)
            {
                // Computes a percentage with long math. It is 0 while the total is unknown (total
                // <= 0) and is capped at 100. For example, current 500000 of total 2000000 gives
                // 50000000 / 2000000 = 25.
                long progress = total > 0 ? current * 100 / total : 0;
                if (progress > 100)
                {
                    progress = 100;
                }
                builder.setContentText("下载进度: " + progress + " %")
                        .setProgress(100, (int) progress, false);
                manager.notify(notifyId, builder.build());
                callback.progress(progress);
            }

            @Override
            public void onSuccess(File result)
            {
                // A file that is not this app's package, or is not signed with the same
                // certificates, is never installed; the caller only receives result(false).
                if (!isSignedAsInstalledApp(context, filePath))
                {
                    callback.result(false);
                    return;
                }
                callback.result(true);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + filePath),
                        "application/vnd.android.package-archive");
                // NEW_TASK lets startActivity work from a non-Activity context such as the
                // application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent installIntent = PendingIntent.getActivity(context, 0, intent, 0);
                context.startActivity(intent);
                // The notification gets the same install intent, so tapping it later reopens the
                // installer.
                builder.setContentIntent(installIntent);
                manager.notify(notifyId, builder.build());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // Errors only report failure, and the notification keeps its last progress; the
                // cancellation callback below reports nothing to the caller.
                callback.result(false);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    private static boolean isSignedAsInstalledApp(Context context, String apkPath)
    {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Fails when the archive cannot be parsed, carries no signatures, or declares a package
        // name other than the running app's.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName))
        {
            return false;
        }
        try
        {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null)
            {
                return false;
            }
            // Compares the certificates as sets, so their order and any repeats do not matter, but
            // every certificate must appear on both sides.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * progress receives values from 0 to 100; result reports success or failure and is not called
     * when the download is cancelled.
     */
    public interface DownloadCallback
    {
        void result(boolean isSuccess);
        void progress(long progress);
    }
}
