/*
 * Wraps a network result as a state code plus optional payload, message, throwable and progress
 * figures, so callers can react to one value. Static factories build each state; response() maps a
 * parsed server reply to SUCCESS or FAIL, or to ERROR when the reply is null. It also runs
 * app-wide side effects for codes 401 and 402. handler() then sends the stored state to a
 * callback.
 */
package com.jaltevel.main.utils.net;

import android.os.Bundle;

import com.jaltevel.main.activity.HomeActivity;
import com.jaltevel.main.activity.LoginActivity;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.CastMessage;
import com.jaltevel.main.bean.HttpRes;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A generic class that can provide a resource with its status.
 */
public class Resource<T> {
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;//服务器请求错误
    public static final int FAIL = 3;//数据获取失败
    public static final int PROGRESS = 4;
    public int state;
    public T data;
    public String msg;
    public Throwable error;
    public int percent;
    public long total;

    public Resource(int state, T data, String msg) {
        this.state = state;
        this.msg = msg;
        this.data = data;
    }

    public Resource(int state, String msg, T data, Throwable t, int percent, long total) {
        this.state = state;
        this.msg = msg;
        this.data = data;
        this.error = t;
        this.percent = percent;
        this.total = total;
    }


    public Resource(int state, Throwable t) {
        this.state = state;
        this.error = t;
    }

    public Resource(int state, int pre, long total) {
        this.state = state;
        this.percent = pre;
        this.total = total;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(SUCCESS, data, null);
    }

    /**
     * 解析接口返回的数据
     */
    public static <T> Resource<T> response(HttpRes<T> data) {
        // A null reply means nothing was parsed, so it falls through to the ERROR result at the
        // end.
        if (data != null) {
            if (data.isSuccess()) {
                return new Resource<>(SUCCESS, data.getData(), data.getMsg());
            } else if (data.getCode()==401) {//用户登录过期切非Home界面跳转至登录
                App.getInstance().showToastView("请登录");
                SPUtil.removeByKey(App.getInstance(), "user");
                // The top activity is removed only when it is not the home screen, so the home
                // screen stays underneath the login screen.
                if (!(App.getTopAct() instanceof HomeActivity)) {
                    App.removeTopAct();
                }
                // The "from" extra tells the login screen that it was opened because the server
                // answered 401.
                Bundle bundle=new Bundle();
                bundle.putString("from","Net401");
                App.getInstance().startAct(LoginActivity.class, bundle);
            }
            // This check also runs after the 401 branch, but only code 402 posts the event, and
            // neither code returns early.
            if (data.getCode()==402) {//402时通过EventBus发送通知
                EventBus.getDefault().post(new CastMessage<>(8192,data.getMsg()));
            }
            // Every non-success reply, 401 and 402 included, ends here as FAIL and keeps the
            // server's data and message.
            return new Resource<>(FAIL, data.getData(), data.getMsg());
        }
        return new Resource<>(ERROR, null, "未知异常");
    }

    public static <T> Resource<T> failure(String msg) {
        return new Resource<>(ERROR, null, msg);
    }

    public static <T> Resource<T> error(Throwable t) {
        return new Resource<>(ERROR, t);
    }

    /**
     * Only percent and total are set; data and msg stay null.
     */
    public static <T> Resource<T> progress(int pre, long total) {
        return new Resource<>(PROGRESS, pre, total);
    }

    public void handler(OnHandleCallback<T> callback) {
        ALog.D("state====" + state);
        // PROGRESS and LOADING reach neither callback. An ERROR built by error(Throwable) passes a
        // null msg to onFailure.
        switch (state) {
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case ERROR:
            case FAIL:
                callback.onFailure(msg);
                break;
        }
        // Every state but LOADING ends with onCompleted, including each PROGRESS update.
        if (state != LOADING) {
            callback.onCompleted();
        }
    }

    public interface OnHandleCallback<T> {
        void onSuccess(T t);

        void onFailure(String msg);

        void onCompleted();
    }
}
