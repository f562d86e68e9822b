/*
 * Shows an update dialog for a new version and, once confirmed, downloads the APK with OkHttp into
 * the app cache directory. It then installs the file through a FileProvider URI; on Android 8.0
 * and later it first asks for the unknown-sources permission if that is missing. Progress and
 * errors go to an optional listener on the main thread, so call setDownloadListener before showing
 * a dialog. mVersionInfo is set by the show methods and later read by installApk, while mFile is
 * written during the download and read at install time and by getInstallFile.
 */
package com.jaltevel.main.win;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jaltevel.main.base.App;
import com.jaltevel.main.base.BaseViewBindingAct;
import com.jaltevel.main.bean.VersionInfo;
import com.jaltevel.main.nicedialog.ConformDialog;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.ExtKt;
import com.jaltevel.main.utils.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpDataApp {

    /**
     * Used for the dialog's fragment manager, the cache directory, the package manager and for
     * starting the installer activity.
     */
    public FragmentActivity context;
    private DownloadListener downloadListener;

    /**
     * Set by either show method; installApk reads its force-update flag, so an install run without
     * a prior show never kills the activities.
     */
    private VersionInfo mVersionInfo;

    public UpDataApp(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Optional update: the first dialog callback only returns null, while the second starts the
     * download into the cache subfolder.
     */
    public void showUpdate(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
        new ConformDialog(
                "版本更新",
                "版本号：" + versionInfo.getVersionName() + "\n更新内容：" + versionInfo.getUpdateContent()
                , () -> {
            return null;
        }, () -> {
            String path = context.getCacheDir() + "/zhiying/apk";
            downLoadFile(context, versionInfo.getDownloadUrl(), path);
            return null;
        }).setOutCancel(false).show(context.getSupportFragmentManager());
    }

    /**
     * Forced update: the first dialog callback finishes all activities, so declining closes the
     * app instead of letting it continue on the old version.
     */
    public void showUpdateMust(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
        new ConformDialog(
                "版本强制更新",
                "版本号：" + versionInfo.getVersionName() + "\n更新内容：" + versionInfo.getUpdateContent()
                , () -> {
            ActivityUtils.finishAllActivities();
            return null;
        }, () -> {
            String path = context.getCacheDir() + "/zhiying/apk";
            downLoadFile(context, versionInfo.getDownloadUrl(), path);
            return null;
        }).setOutCancel(false).show(context.getSupportFragmentManager());
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public interface DownloadListener {
        void onError();

        void progress(int progress);
    }

    /**
     * Returns the installed versionCode, or -1 when the package manager cannot find the app's own
     * package name.
     */
    public int getVersion() {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private void downLoadFile(Context mContext, final String fileUrl, final String path) {
        downloadFile(mContext, fileUrl, path);
    }
    /**
     * Stays null until a successful response starts writing, and is replaced by each new download.
     */
    File mFile = null;
    /**
     * The call is asynchronous and OkHttp runs its callbacks on a background thread, so every
     * listener call and toast is posted to a Handler on the main looper.
     */
    private void downloadFile(Context mContext, final String fileUrl, final String dir) {

        final long startTime = System.currentTimeMillis();

        final Handler mainHandler = new Handler(App.getInstance().getMainLooper());
        ALog.D("startTime=" + startTime);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(fileUrl)
                .addHeader("Connection", "close")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // 失败
            @Override
            public void onFailure(Call downloadCall, IOException e) {
                e.printStackTrace();

                mainHandler.post(new Runnable() {
                    public void run() {
                        if (downloadListener != null) {
                            downloadListener.onError();
                        }
                        ExtKt.showShort("下载失败");
                        ALog.D("download failed");
                    }
                });
            }

            // 成功
            @Override
            public void onResponse(Call downloadCall, Response response) {
                // The body is copied in 2048-byte chunks, and each chunk triggers its own progress
                // post.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                String savePath = dir;
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                InputStream is = null;

                try {
                    // A non-2xx status becomes an IOException, so it takes the same catch path
                    // (listener onError plus the failure toast) as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    // OkHttp reports -1 when the length is unknown, and the progress formula below
                    // guards against that.
                    final long total = response.body().contentLength();
                    long sum = 0;
                    String fileName;
                    // The file name is the URL text after the last slash, so ".../files/app.apk"
                    // gives "app.apk". A URL that ends in a slash gives an empty name and
                    // therefore no usable file.
                    fileName =fileUrl.substring(fileUrl.lastIndexOf("/") + 1);


                    ALog.D("文件路径>>" + savePath);
                    ALog.D("文件名>>" + fileName);

                    mFile = new File(dir, fileName);
                    fos = new FileOutputStream(mFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, sum 512000 with total 1024000 gives 0.5 × 100 = 50. When
                        // the total is 0 or -1, progress stays 0 for the whole download.
                        final int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        ALog.D("download progress : " + progress);
                        // 下载中
                        mainHandler.post(new Runnable() {
                            public void run() {
                                if (downloadListener != null) {
                                    downloadListener.progress(progress);
                                }
                            }
                        });
                    }
                    fos.flush();
                    // 下载完成
                    mainHandler.post(new Runnable() {
                        public void run() {

                            // In review mode the file is still saved but nothing is installed.
                            if (!SPUtil.isReviewModel(context)){
// 判断一下Android8.0安装
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    //8.0版本以下，不需要处理
                                    installApk(mFile);
                                } else {
                                    // On API 26 and later the user must allow this app to install
                                    // packages, otherwise the installer would refuse the APK.
                                    boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                                    if (hasInstallPermission) {
                                        //已经允许了安装权限
                                        installApk(mFile);
                                    } else {
                                        //没有权限，去开启权限
                                        App.getInstance().showToast("请允许安装应用");
                                        // Opens the unknown-sources settings screen for this
                                        // package. getInstallFile still exposes the saved file so
                                        // the install can be retried later.
                                        Uri packageURI = Uri.parse("package:" + AppUtils.getAppPackageName());
                                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                        // If no activity is on top, nothing is started and the APK
                                        // simply remains in the cache.
                                        if (ActivityUtils.getTopActivity() != null) {
                                            ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, BaseViewBindingAct.INSTALL_APK_REQUEST_CODE);
                                        }
                                    }
                                }
                            }

                        }
                    });
                    ALog.D("download success");
                    ALog.D("totalTime=" + (System.currentTimeMillis() - startTime));

                } catch (final Exception e) {
                    e.printStackTrace();

                    mainHandler.post(new Runnable() {
                        public void run() {
                            if (downloadListener != null) {
                                downloadListener.onError();
                            }
                            ExtKt.showShort("下载失败");
                        }
                    });
                    ALog.D("download failed : " + e.getMessage());
                } finally {
                    // Each stream is closed in its own try block, so a failing close on one stream
                    // does not skip closing the other; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public File getInstallFile(){
        return mFile;
    }
    public void installApk(File file) {

        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority is
        // registered and its paths cover the cache folder the APK was written to.
        String authority = context.getApplicationContext().getPackageName() + ".fileProvider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer is started in a new task, and the read-URI grant lets it open the content
        // URI without needing file access of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ALog.D("installApk() startActivity(intent)");
        context.startActivity(intent);

        // 如果是强制更新,更新完就结束所有页面
        if (mVersionInfo!=null&&mVersionInfo.getIsForceUpdate()==1){
            App.killAllAct();
        }
    }
}
