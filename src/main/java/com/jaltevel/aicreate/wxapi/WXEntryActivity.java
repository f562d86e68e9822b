/*
 * Receives the results the WeChat SDK sends back: onCreate and onNewIntent pass the current intent
 * to IWXAPI.handleIntent, which calls onReq or onResp. onResp acts only on success, user cancel
 * and auth denial. A successful login posts the SendAuth code on the EventBus as a WX_LOGON
 * CastMessage, and a successful share posts WX_SHARE_SUCCESS with an empty payload. Each handled
 * case closes the activity.
 */
package com.jaltevel.aicreate.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltevel.main.bean.CastMessage;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.ExtKt;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final int RETURN_MSG_TYPE_LOGIN = 1;

    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument true asks the SDK to check the app signature.
        mApi = WXAPIFactory.createWXAPI(this, "", true);
        mApi.handleIntent(getIntent(), this);
        ALog.D("执行WXEntryActivity onCreate");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ALog.D("" + baseReq.getType() + "," + baseReq.openId + "," + baseReq.transaction);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Calls setIntent first so that later getIntent calls see the new intent, then the SDK
        // dispatches it to this handler.
        setIntent(intent);
        mApi.handleIntent(intent, this);

    }


    @Override
    public void onResp(BaseResp baseResp) {
        ALog.D("" + baseResp.errCode);
        // Any other error code is only logged, and the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // On success, a response type other than the two constants posts nothing and
                // leaves the activity open.
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // Hand the login code to the subscribers
                        String code = ((SendAuth.Resp) baseResp).code;
                        EventBus.getDefault().post(new CastMessage<String>(CastMessage.WX_LOGON,code));
                        finish();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享成功
                        EventBus.getDefault().post(new CastMessage<String>(CastMessage.WX_SHARE_SUCCESS,""));
                        finish();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Both denial cases choose a toast by whether the response came from a share (type
                // 2) or from anything else.
                if(RETURN_MSG_TYPE_SHARE==baseResp.getType()){
                    ExtKt.showShort("");
                }else {
                    ExtKt.showShort("");
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                if(RETURN_MSG_TYPE_SHARE==baseResp.getType()){
                    ExtKt.showShort("");
                }else {
                    ExtKt.showShort("");
                }
                finish();
                break;
        }
    }
}
