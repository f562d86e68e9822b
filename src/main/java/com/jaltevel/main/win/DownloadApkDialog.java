/*
 * Asks the user to confirm, then downloads an APK with OkHttp into a folder under the app cache
 * and starts the system installer. The network callback runs off the main thread. Progress,
 * failure toasts and the install step are all posted to a Handler on the main looper. mFile is
 * shared between the download thread and the install step, and it stays null until a response
 * arrives. On Android O and later, if the app may not request package installs, the user is sent
 * to the settings screen instead.
 */
package com.jaltevel.main.win;

import android.content.Context;
import android.content.Intent;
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

public class DownloadApkDialog {
    public FragmentActivity context;
    /**
     * This is assigned on the OkHttp callback thread, so getInstallFile returns null until a
     * successful response has started writing.
     */
    File mFile=null;

    private DownloadListener downloadListener;
    public interface DownloadListener{
        void progress(int progress);
    }

    public DownloadApkDialog(FragmentActivity context) {
        this.context = context;
    }

    /**
     * Only the second callback passed to ConformDialog starts the download. Both callbacks return
     * null as their result value.
     */
    public void showUpdate(String fileUrl) {
        new ConformDialog(
                "是否下载App", "", ()->{return null;}, ()->{
            // The target folder sits under the app's private cache directory, which the
            // FileProvider in installApk must be able to expose.
            String dir = context.getCacheDir()+"/zhiying/apk";//新版本下载目录
            downLoadFile(context,fileUrl,dir);
            return null;
        }
        ).setOutCancel(false).show(context.getSupportFragmentManager());
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * 下载文件
     * @param mContext 上下文
     * @param fileUrl 文件url
     * @param dir 下载地址
     */
    private void downLoadFile(Context mContext, String fileUrl, String dir) {
        downloadFile(mContext, fileUrl , dir);
    }

    /**
     *  下载文件
     */
    private void downloadFile(Context mContext, String fileUrl, String dir)  {
        long startTime= System.currentTimeMillis();
        // The Handler is built from the application's main looper. Every UI call below goes
        // through it, because OkHttp runs its callbacks on a background thread.
        final Handler mainHandler = new Handler(App.getInstance().getMainLooper());
        ALog.D("startTime="+startTime);
        OkHttpClient okHttpClient=new OkHttpClient();
        Request request=new Request.Builder().url(fileUrl).addHeader("Connection","close").build();
        // enqueue returns immediately, so showUpdate's callback does not wait for the download to
        // finish.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExtKt.showShort("下载失败");
                        ALog.D("download failed");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file;
                InputStream is=null;
                byte[] buf=new byte[2048];
                int len=0;
                FileOutputStream fos=null;
                String savePath=dir;

                file=new File(savePath);
                if(!file.exists())
                    file.mkdirs();

                try{
                    // A non-2xx status is thrown into the catch below, which shows the failure
                    // toast. No file is created in that case.
                    if(!response.isSuccessful()) throw new IOException("HTTP "+response.code());
                    is=response.body().byteStream();
                    long total=response.body().contentLength();
                    String url=fileUrl;
                    // The file name is the text after the last slash, so a URL ending in
                    // /files/app.apk is saved as app.apk. An existing file with that name is
                    // overwritten.
                    String fileName=url.substring(url.lastIndexOf("/")+1);
                    ALog.D("文件路径>>"+savePath);
                    ALog.D("文件名>>"+fileName);
                    mFile=new File(dir,fileName);
                    fos=new FileOutputStream(mFile);
                    long sum=0;
                    while ((len=is.read(buf))!=-1){
                        fos.write(buf,0,len);
                        sum+=len;
                        // When the server sends no Content-Length, contentLength is -1. No
                        // progress is posted then, and the file is still written.
                        if(total<=0) continue;
                        // The float division avoids integer truncation to 0. For example, sum 512
                        // of total 2048 gives 0.25 × 100 = 25.
                        final int progress=(int) (sum*1.0f/total*100);
                        ALog.D("download progress : "+progress);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(downloadListener!=null){
                                    downloadListener.progress(progress);
                                }
                            }
                        });
                    }
                    fos.flush();
                    // Installation is posted only after the whole body has been written and
                    // flushed. It is skipped entirely when SPUtil's check returns true.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(!SPUtil.isReviewModel(context)) {
                                // Before Android O there is no per-app install permission, so the
                                // installer is launched directly.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    installApk(mFile);
                                } else {
                                    if (context.getPackageManager().canRequestPackageInstalls()) {
                                        installApk(mFile);
                                    } else {
                                        // Nothing is installed on this path. The settings screen
                                        // is started for a result with INSTALL_APK_REQUEST_CODE,
                                        // so the top activity can react when the user returns.
                                        App.getInstance().showToast("请允许安装应用");
                                        Uri packageNameUri = Uri.parse("package:" + AppUtils.getAppPackageName());
                                        final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageNameUri);
                                        if (ActivityUtils.getTopActivity() != null) {
                                            ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(), intent, BaseViewBindingAct.INSTALL_APK_REQUEST_CODE);
                                        }
                                    }
                                }
                            }
                        }
                    });
                    ALog.D("download success");
                    ALog.D("totalTime="+(System.currentTimeMillis()-startTime));
                }catch (Exception e){
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            App.getInstance().showToast("下载失败");
                        }
                    });
                    ALog.D("download failed : "+e.getMessage());
                }finally {
                    if(is!=null){
                        try{
                            is.close();
                        }catch (IOException e){
                        }
                    }
                    if(fos!=null){
                        try{
                            fos.close();
                        }catch (IOException e){

                        }
                    }
                }
            }
        });
    }
    /**
     * Returns the last file the download started writing, or null if none has started.
     */
    public File getInstallFile(){
        return mFile;
    }

    // 安装应用
    public void installApk(File apkFile) {
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths that provider exposes.
        String authority = context.getApplicationContext().getPackageName() + ".fileProvider";
        Uri contentUri = FileProvider.getUriForFile(context, authority, apkFile);
        Intent install = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the installer start as its own task. The read grant lets it
        // open the content URI without file access of its own.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        ALog.D("installApk() startActivity(intent)");
        context.startActivity(install);
    }
}
