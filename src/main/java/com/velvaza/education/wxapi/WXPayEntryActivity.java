/*
 * Handles WeChat SDK callbacks for payment and for requests coming from the WeChat app. Each
 * incoming intent, from onCreate or onNewIntent, goes to MyApplication.weChatApi, which dispatches
 * to onReq or onResp. A show-message request opens SplashActivity and closes this screen. A pay
 * response becomes an AppPayRetult with pay way 1 and result code 1 or -1, which is shown as a
 * toast and posted on the default EventBus.
 */
package com.velvaza.education.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.R;
import com.velvaza.education.ui.home.SplashActivity;
import com.velvaza.education.utils.AppPayRetult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        //handleIntent在Actvity的onCreat和onNewIntent时调用
		MyApplication.weChatApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the newest intent when this activity instance
		// is reused.
		setIntent(intent);
		MyApplication.weChatApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.i("onReq: " + req.openId);
		if(req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX){
			openApp(req);
		}
	}

	/**
	 * 外部微信APP启动本APP
	 */
	private void openApp(BaseReq req) {
		startActivity(new Intent(this, SplashActivity.class));
		this.finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.i("errCode = " + resp.errCode);
		// 5: pay response
		if(resp.getType() == 5){
			AppPayRetult payRetult = new AppPayRetult();
			payRetult.setPayWay(1);
			// errCode 0 maps to result 1, while -2 and any other code both map to -1 and differ
			// only in toast text.
			if(resp.errCode == 0) {
				payRetult.setResultCode(1);
				Toast.makeText(this, R.string.pay_suc, Toast.LENGTH_LONG).show();
			} else if (resp.errCode == -2){
				payRetult.setResultCode(-1);
				Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_LONG).show();
				LogUtils.e(resp.errStr, resp.transaction);
			} else {
				payRetult.setResultCode(-1);
				Toast.makeText(this, R.string.pay_fail, Toast.LENGTH_LONG).show();
				LogUtils.e(resp.errStr, resp.transaction);
			}

            EventBus.getDefault().post(payRetult);
            // Responses of other types post no event and leave the activity open.
            finish();
		}
	}
}
