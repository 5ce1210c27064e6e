/*
 * HTTP callbacks for the forgot-password reset request; both first dismiss the activity's progress
 * dialog. On success the body is parsed as a Verification with the activity's Gson: retCode 1
 * shows a confirmation toast, hands the entered email back to the caller and finishes, while any
 * other code shows the error toast and leaves the screen open.
 */
package com.galledex.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.galledex.bean.Verification;
import com.galledex.hackbuteer.R;
import com.galledex.network.HttpResponseHandler;

import org.apache.http.Header;

class ResetPasswordResponseHandler extends HttpResponseHandler{
	final ForgetPasswordActivity activity;

	ResetPasswordResponseHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.progressDialog.dismiss();
		String responseStr = new String(responseBody);
		Verification verification = activity.gson.fromJson(responseStr, Verification.class);
		if (verification.getRetCode() == 1) {
			Toast.makeText(activity, activity.getResources().getString(R.string.mima_login_pl), Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("email", activity.email);
			// The email extra travels with RESULT_CANCELED, not RESULT_OK, so a caller checking
			// only for RESULT_OK will not see it.
			activity.setResult(Activity.RESULT_CANCELED, intent);
			activity.finish();
		} else {
			Toast.makeText(activity, R.string.find_password_error_code, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		activity.progressDialog.dismiss();
		// Raw server body shown as the toast; with no body, the generic error text is shown.
		String str = responseBody != null ? new String(responseBody) : activity.getString(R.string.find_password_error_code);
		Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
	}
}
