/*
 * Callbacks for the verification-code request on the forgot-password screen. Both close the
 * progress dialog first; success parses the body as a Verification with the activity's Gson and
 * shows the sent toast only for retCode 1, while any other code and any HTTP failure show the same
 * long failure toast.
 */
package com.galledex.activity;

import android.widget.Toast;

import com.galledex.bean.Verification;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;
import com.galledex.utils.AppLogger;

import org.apache.http.Header;

// 获取验证码返回处理
class VerificationCodeResponseHandler extends HttpResponseHandler{
	final ForgetPasswordActivity activity;

	VerificationCodeResponseHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.progressDialog.dismiss();
		String str = new String(responseBody);
		AppLogger.info("", "robin...获取验证码返回:" + str);
		Verification verification = activity.gson.fromJson(str, Verification.class);
		// retCode 1 is the only success value; success uses a short toast and failure a long one.
		if (verification.getRetCode() == 1) {
			Toast.makeText(activity, activity.getResources().getString(R.string.yanzhengma_login_pl), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.yanzhengma_login_faile), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// str is unused; a null body gives an empty string.
		String str = responseBody == null ? "" : new String(responseBody);
		activity.progressDialog.dismiss();
		Toast.makeText(activity, activity.getResources().getString(R.string.yanzhengma_login_faile), Toast.LENGTH_LONG).show();
	}
}
