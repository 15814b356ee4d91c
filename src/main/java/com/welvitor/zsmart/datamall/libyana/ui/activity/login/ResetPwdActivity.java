/*
 * Sets a new password after a one-time code check. The number and code arrive as intent extras,
 * the user types the new password twice, and both entries are posted with the code. A reply whose
 * responseCode is "0" leads back to the login screen; any other code shows the server's
 * description if it has one.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.LoginBaseActivity;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPwdActivity extends LoginBaseActivity {

    @InjectView(R.id.logoImage)
    ImageView logoImage;
    @InjectView(R.id.reset_pwd_pwd_et)
    EditText resetPwdPwdEt;
    @InjectView(R.id.reset_pwd_confirm_pwd_et)
    EditText resetPwdConfirmPwdEt;
    @InjectView(R.id.reset_pwd_btn)
    TextView resetPwdBtn;


    /**
     * Both are read once in initView from the launching intent's "sdn" and "otp" extras and are
     * used only by toSubmit.
     */
    private String mSdn;
    private String mOtp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        ButterKnife.inject(this);
        // initView must run before any submit, because it fills mSdn and mOtp.
        initView();


    }


    @Override
    public void initView() {
        Intent intent = getIntent();
        mSdn = intent.getStringExtra("sdn");
        mOtp = intent.getStringExtra("otp");
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.back_btn, R.id.reset_pwd_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                // Just closes this screen and returns to whatever launched it.
                this.finish();
                break;
            case R.id.reset_pwd_btn:

                // Each empty field stops the submit here with its own toast. The new password is
                // checked first.
                if (StringUtil.isEmpty(resetPwdPwdEt.getText().toString())) {
                    AppContext.showToast(getString(R.string.please_enter_your_new_password));
                    return;
                }
                if (StringUtil.isEmpty(resetPwdConfirmPwdEt.getText().toString())) {
                    AppContext.showToast(getString(R.string.please_enter_your_confirm_password));
                    return;
                }
                toSubmit(resetPwdPwdEt.getText().toString(), resetPwdConfirmPwdEt.getText().toString());
                break;
        }
    }

    private void toSubmit(String pwd1, String pwd2) {
        Map<String, String> params = new HashMap<>();
        // The number is sent with "218" in front, so "123456789" becomes "218123456789".
        params.put("msisdn", "218" + mSdn);
        params.put("smsCheckCode", mOtp);
        params.put("newPwd", pwd1);
        params.put("confirmPwd", pwd2);

        RequestApi.getForgotPwd("Login.Forgot.Otp.Pwd", params, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString returns "" for a missing key, so a reply without responseCode
                        // takes the failure branch.
                        String responseCode = jsonObject.optString("responseCode");
                        String responseDesc = jsonObject.optString("responseDesc");
                        if ("0".equals(responseCode)) {
                            AppContext.showToast(getString(R.string.success));
                            Intent toLogin = new Intent(ResetPwdActivity.this, LoginActivity.class);
                            // If a login screen is already in the task, CLEAR_TOP removes the
                            // activities above it instead of stacking another copy on top.
                            toLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(toLogin);
                        } else {
                            if (!StringUtil.isEmpty(responseDesc)) {
                                AppContext.showToast(responseDesc);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the user sees no message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
