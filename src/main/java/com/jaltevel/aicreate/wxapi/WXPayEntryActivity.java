/*
 * Receives payment results from the WeChat SDK the same way, by passing each intent to
 * IWXAPI.handleIntent. onResp shows a toast, posts a CastMessage with code 4160 and the text 支付成功
 * or 支付失败 on the EventBus, and closes the activity. Subscribers tell success from failure only by
 * that text.
 */
package com.jaltevel.aicreate.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltevel.main.bean.CastMessage;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.ExtKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login entry, no signature-check flag is passed.
        mApi = WXAPIFactory.createWXAPI(this, "");
        mApi.handleIntent(getIntent(), this);
        ALog.D("执行WXPayEntryActivity onCreate");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        ALog.D("" + baseReq.getType() + "," + baseReq.openId + "," + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        ALog.D("" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://支付成功
                // A success of any other response type does nothing and leaves the activity open.
                if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
                    ExtKt.showShort("");
                    EventBus.getDefault().post(new CastMessage<String>(4160,"支付成功"));
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL: //支付取消
                ExtKt.showShort("");
                EventBus.getDefault().post(new CastMessage<String>(4160,"支付失败"));
                finish();
                break;
            // Every other error code, auth denial included, is reported exactly like a cancel.
            default:
                ExtKt.showShort("");
                EventBus.getDefault().post(new CastMessage<String>(4160,"支付失败"));
                finish();
                break;
        }
    }
}
