/*
 * Sends a single file as a multipart form POST with OkHttp and reports the result through one
 * shared UploadCallback. Each upload method builds the form part, adds an Authorization header
 * from the stored user, creates a client with the app's interceptors, and enqueues the call.
 * OkHttp delivers results on a background thread, so results are posted through a Handler on the
 * main looper before reaching the listener. Errors thrown while the request is being built are
 * reported at once on the caller's thread instead.
 */
package com.jaltevel.main.utils;

import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.User;
import com.jaltevel.main.network.RetrofitLogInterceptor;
import com.jaltevel.main.network.TokenHeaderInterceptor;
import com.jaltevel.main.network.UrlPrefixInterceptor;
import com.luck.picture.lib2.utils.MediaUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpFile {
	/**
	 * Listener contract: onSuccess or onFailure is called first, then onComplete. Network results
	 * arrive on the main thread; errors from building the request arrive on the thread that called
	 * the upload method.
	 */
	public interface UploadCallback {
		void onSuccess(String res);
		void onFailure(String error);
		void onComplete();
	}
	
	/**
	 * Read only when a result is delivered, not when the upload starts, so replacing it during a
	 * pending request sends that result to the new listener. When null, results are dropped.
	 */
	private UploadCallback uploadCallback;
	
	public UploadCallback getUploadCallback() {
		return uploadCallback;
	}
	
	public void setUploadCallback(UploadCallback callback) {
		this.uploadCallback = callback;
	}
	
	/**
	 * Form part is named "filename". With a null file the form has no parts, and OkHttp's build()
	 * throws IllegalStateException, which the catch below reports as a failure.
	 */
	public void uploadPic(String url, File file) {
		try {
			// Captured so the success branch can log the elapsed upload time.
			long startTime = System.currentTimeMillis();
			ALog.D("startTime="+startTime);
			// Bound to the main looper so the posted callbacks run on the main thread, not
			// OkHttp's worker thread.
			Handler mainHandler = new Handler(App.getInstance().getMainLooper());
			// The type is always image/jpeg, whatever the file's real format.
			MediaType mediaType = MediaType.parse("image/jpeg");
			
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			
			if(null!=file) {
				RequestBody body = RequestBody.create(mediaType, file);
				builder.addFormDataPart("filename", file.getName(), body);
			}
			
			LogUtils.dTag("upload", " url : "+url);
			
			RequestBody requestBody = builder.build();
			
			// With no stored user, the header is sent with an empty value.
			User user = (User) SPUtil.getObject(App.getInstance(),"user");
			Request request = new Request.Builder().addHeader("Authorization", user != null ? user.getTokenValue() : "").url(url).post(requestBody).build();
			
			// A new client is built on every call. The two application interceptors run in the
			// order they are added, before the network interceptor.
			OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new TokenHeaderInterceptor()).addInterceptor(new UrlPrefixInterceptor()).addInterceptor(new RetrofitLogInterceptor()).build();

			Call call = client.newCall(request);
			// Returns at once, so uploadPic returns before any result is known.
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (null != uploadCallback) {
								uploadCallback.onFailure(e.getMessage());
								uploadCallback.onComplete();
							}
						}
					});
					ALog.D("上传失败" +e.getMessage());
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// A non-2xx status goes to the else branch rather than being treated as
					// success.
					if (response!=null&&response.isSuccessful()) {
						String res;
						// The body is read inside this try so a read error becomes onFailure, and
						// the return keeps onSuccess from also firing.
						try {
							res = response.body().string();
						} catch (IOException e) {
							mainHandler.post(() -> {
								if (null != uploadCallback) {
									uploadCallback.onFailure(e.getMessage());
									uploadCallback.onComplete();
								}
							});
							ALog.D("上传失败" +e.getMessage());
							return;
						}
						LogUtils.dTag("upload", " res : " + res);
						mainHandler.post(() -> {
							if (null != uploadCallback) {
								uploadCallback.onSuccess(res);
								uploadCallback.onComplete();
								ALog.D("上传耗时::" + (System.currentTimeMillis() - startTime));
								ALog.D("返回的值>>>" + res);
							}
						});
					} else {
						// Closed because the body is never read. message() is the HTTP reason
						// phrase, which is appended to the failure text.
						response.close();
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (null != uploadCallback) {
									uploadCallback.onFailure("未知错误" + response.message());
									uploadCallback.onComplete();
									ALog.D("上传失败");
								}
							}
						});
					}
				}
			});
		} catch (Exception e) {
			// Reached synchronously, for example through the no-parts exception, so the listener
			// runs on the caller's thread.
			e.printStackTrace();
			if (null != uploadCallback) {
				uploadCallback.onFailure(e.getMessage());
				uploadCallback.onComplete();
			}
		}
	}
	
	/**
	 * Same flow as the other overload, but the form part name comes from param.
	 */
	public void uploadPic(String url, File file,String param) {
		try {
			long startTime = System.currentTimeMillis();
			ALog.D("startTime="+startTime);
			Handler mainHandler = new Handler(App.getInstance().getMainLooper());
			MediaType mediaType = MediaType.parse("image/jpeg");
			
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			
			if(null!=file) {
				RequestBody body = RequestBody.create(mediaType, file);
				builder.addFormDataPart(param, file.getName(), body);
			}
			
			LogUtils.dTag("upload", " url : "+url);
			
			RequestBody requestBody = builder.build();
			
			User user = (User) SPUtil.getObject(App.getInstance(),"user");
			Request request = new Request.Builder().addHeader("Authorization", user != null ? user.getTokenValue() : "").url(url).post(requestBody).build();
			
			OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new TokenHeaderInterceptor()).addInterceptor(new UrlPrefixInterceptor()).addInterceptor(new RetrofitLogInterceptor()).build();
			
			Call call = client.newCall(request);
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							if (null != uploadCallback) {
								uploadCallback.onFailure(e.getMessage());
								uploadCallback.onComplete();
							}
						}
					});
					ALog.D("上传失败" +e.getMessage());
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (response!=null&&response.isSuccessful()) {
						String res = response.body().string();
						LogUtils.dTag("upload", " res : " + res);
						mainHandler.post(() -> {
							if (null != uploadCallback) {
								uploadCallback.onSuccess(res);
								uploadCallback.onComplete();
								ALog.D("上传耗时::" + (System.currentTimeMillis() - startTime));
								ALog.D("返回的值>>>" + res);
							}
						});
					} else {
						response.close();
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (null != uploadCallback) {
									uploadCallback.onFailure("未知错误" + response.message());
									uploadCallback.onComplete();
									ALog.D("上传失败");
								}
							}
						});
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (null != uploadCallback) {
				uploadCallback.onFailure(e.getMessage());
				uploadCallback.onComplete();
			}
		}
	}
	
	/**
	 * Upload starts the same way, but the part is named "file" and the media type is taken from
	 * the file path. There is no null check, so a null videoFile throws NullPointerException at
	 * getPath, and the catch below reports it.
	 */
	public void uploadVideo(String url, File videoFile) {
		try {
			long startTime = System.currentTimeMillis();
			ALog.D("startTime="+startTime);
			Handler mainHandler = new Handler(App.getInstance().getMainLooper());
			String mimeType = MediaUtils.INSTANCE.getMimeType(videoFile.getPath());
			// Falls back to MP4 when no MIME type can be derived from the path.
			MediaType mediaType = MediaType.parse(mimeType != null ? mimeType : MediaUtils.INSTANCE.ofMP4());
			
			MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
			
			RequestBody body = RequestBody.create(mediaType, videoFile);
			builder.addFormDataPart("file", videoFile.getName(), body);
			
			LogUtils.dTag("upload", " url : "+url);
			
			RequestBody requestBody = builder.build();
			
			User user = (User) SPUtil.getObject(App.getInstance(),"user");
			Request request = new Request.Builder().addHeader("Authorization", user != null ? user.getTokenValue() : "").url(url).post(requestBody).build();
			
			OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new TokenHeaderInterceptor()).addInterceptor(new UrlPrefixInterceptor()).addInterceptor(new RetrofitLogInterceptor()).build();
			
			Call call = client.newCall(request);
			call.enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					mainHandler.post(() -> {
						if (null != uploadCallback) {
							uploadCallback.onFailure(e.getMessage());
							uploadCallback.onComplete();
						}
					});
					ALog.D("上传失败" +e.getMessage());
				}
				
				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (response!=null&&response.isSuccessful()) {
						String res1 = response.body().string();
						LogUtils.dTag("upload", " res : " + res1);
						mainHandler.post(() -> {
							if (null != uploadCallback) {
								uploadCallback.onSuccess(res1);
								uploadCallback.onComplete();
								ALog.D("上传耗时::" + (System.currentTimeMillis() - startTime));
								ALog.D("返回的值>>>" + res1);
							}
						});
					} else {
						response.close();
						mainHandler.post(() -> {
							if (null != uploadCallback) {
								// Unlike the image uploads, the failure text does not include the
								// HTTP reason phrase.
								uploadCallback.onFailure("未知错误");
								uploadCallback.onComplete();
								ALog.D("上传失败");
							}
						});
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (null != uploadCallback) {
				uploadCallback.onFailure(e.getMessage());
				uploadCallback.onComplete();
			}
		}
	}
}
