/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the shared
 * MyApplication.weChatApi, which calls back onReq or onResp on this activity. Requests are only
 * logged. A successful send-message response shows a toast and posts a ShareData event on the
 * default EventBus, so subscribers learn that a share finished.
 */
package com.velvaza.education.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velvaza.education.MyApplication;
import com.velvaza.education.entity.share.ShareData;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.weChatApi.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.d(req.getType(), req.transaction);
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.d(resp.getType(), resp.errCode, resp.errStr);
		// finish() runs before the share check, so the activity closes on every response, failed
		// ones included.
		finish();
		if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			ToastUtils.showShort("分享成功");
			EventBus.getDefault().post(new ShareData());
		}
	}
}
