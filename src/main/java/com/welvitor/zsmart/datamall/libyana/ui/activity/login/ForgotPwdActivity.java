/*
 * Lets a user ask for an SMS code for their mobile number and check that code before moving on to
 * ResetPwdActivity. onCreate sets the layout, injects the views and calls initView, which
 * pre-fills the number and wires the focus styling and the validity icon. All clicks go to
 * onViewClicked. The get-code path calls getSMSCode, which starts a 120-second TimeCount on
 * success. The submit path calls checkSmsCode, which opens the next screen when responseCode is
 * "0". The timer field is shared by getSMSCode, which replaces it on each request, and onDestroy,
 * which cancels it.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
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

public class ForgotPwdActivity extends LoginBaseActivity {
    /**
     * Countdown length in seconds; getSMSCode multiplies it by 1000 for CountDownTimer, giving
     * 120000 ms.
     */
    private static final int getSMSTimeOut = 120;
    @InjectView(R.id.logoImage)
    ImageView logoImage;
    @InjectView(R.id.forgot_mobile_number)
    EditText forgotMobileNumberEt;
    @InjectView(R.id.forgot_mobile_number_correct_img)
    ImageView forgotMobileNumberCorrectImg;
    @InjectView(R.id.mobile_container)
    RelativeLayout mobileContainer;
    @InjectView(R.id.forgot_mobile_number_tips)
    TextView forgotMobileNumberTips;
    @InjectView(R.id.forgot_otp_et)
    EditText forgotOtpEt;
    @InjectView(R.id.otp_get_otp)
    TextView forgotGetOtp;
    @InjectView(R.id.forgot_btn)
    TextView forgotBtn;
    private TimeCount time;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick/onFinish calls, which would otherwise keep writing to
        // the button after the activity is gone. time stays null until the first code request.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Reuses the number typed earlier in the shared AppContext, so the user need not type it
        // again.
        String currentInputSdn = AppContext.getInstance().currentInputSdn;
        if(!StringUtil.isEmpty(currentInputSdn)){
            forgotMobileNumberEt.setText(currentInputSdn);
        }

        forgotMobileNumberEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_primary);
                    forgotMobileNumberTips.setVisibility(View.VISIBLE);
                }else{
                    mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_gray);
                    forgotMobileNumberTips.setVisibility(View.GONE);
                }
            }
        });
        forgotMobileNumberEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // a valid number has 9 digits and starts with 92 or 94
                if(s.toString().length()==9&&(s.toString().startsWith("92")||s.toString().startsWith("94"))){
                    forgotMobileNumberCorrectImg.setVisibility(View.VISIBLE);
                }else{
                    forgotMobileNumberCorrectImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.otp_get_otp, R.id.forgot_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.otp_get_otp:
                String sdn = forgotMobileNumberEt.getText().toString().trim();
                // Only emptiness is checked here, unlike the submit path, which runs
                // checkLoginNumValidity.
                if(StringUtil.isEmpty(sdn)){
                    BaseApplication.showToast(getString(R.string.please_enter_your_account));
                    return;
                }
                // Disabled before the request so repeated taps cannot send duplicates. Every
                // response and error path in getSMSCode enables it again.
                forgotGetOtp.setEnabled(false);
                getSMSCode(sdn);
                break;
            case R.id.forgot_btn:
                // Returns without doing anything when the base-class check reports the number as
                // invalid.
                if (!checkLoginNumValidity(forgotMobileNumberEt.getText().toString().trim())) {
                    return;
                }
                if (StringUtil.isEmpty(forgotOtpEt.getText().toString().trim())) {
                    BaseApplication.showToast(getString(R.string.please_enter_sms_code));
                    return;
                }
                checkSmsCode(forgotMobileNumberEt.getText().toString().trim(),forgotOtpEt.getText().toString());

                break;
        }
    }

    /**
     * Passes the unprefixed number and the code as extras "sdn" and "otp" for the reset screen.
     */
    private void toNext(String sdn,String otp) {
        Intent intent = new Intent(this,ResetPwdActivity.class);
        intent.putExtra("sdn",sdn);
        intent.putExtra("otp",otp);
        startActivity(intent);
    }
    public void checkSmsCode(final String sdn, final String otp) {
        Map<String, String> paramList = new HashMap<>();
        // The int 218 is concatenated as text with the number, e.g. 218 + "921234567" gives
        // "218921234567".
        paramList.put("msisdn", 218 + sdn);
        paramList.put("smsCheckCode", otp);
        RequestApi.forgotPwdCheckSmsCode("Login.Forgot.Pwd.Check.Sms.Code", paramList, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // A null response is ignored silently, and a body that is not valid JSON is only
                // printed to the log. In both cases the user sees no message.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String responseCode = jsonObject.optString("responseCode");
                        String responseDesc = jsonObject.optString("responseDesc");
                        if ("0".equals(responseCode)) {
                            AppContext.showToast(getString(R.string.success));
                            toNext(sdn,otp);
                        } else {
                            if(!StringUtil.isEmpty(responseDesc)){
                                AppContext.showToast(responseDesc);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        });
    }
    /**
     * 获取短信验证码
     *
     * @param sdn 手机号码
     */
    private void getSMSCode(String sdn) {
        // A new timer is built on every request but started only after a "0" reply, so failed
        // requests show no countdown.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("msisdn", 218 + sdn);
        RequestApi.getForgotPwdSMSCode("Login.SMS.Code", paramMap, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (response == null || !StringUtil.isJson(response)) {
                    forgotGetOtp.setEnabled(true);
                    return;
                }
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                // A missing or JSON null responseCode is treated as "", which counts as failure.
                String responseCode = jsonObject.get("responseCode") == null || jsonObject.get("responseCode").isJsonNull() ? "" : jsonObject.get("responseCode").getAsString();
                if ("0".equals(responseCode)) {
                    // The button is enabled again just below, but each tick of the timer disables
                    // it until onFinish.
                    time.start();
                    BaseApplication.showToast(getString(R.string.get_sms_code_successful));
                    forgotGetOtp.setEnabled(true);
                } else {
                    forgotGetOtp.setEnabled(true);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                forgotGetOtp.setEnabled(true);
                AppContext.dealWithError(e);
            }
        });
    }
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            // Integer division truncates the remaining time, e.g. 119500 ms shows "119S".
            String anewRegister = millisUntilFinished / 1000 + "S";
            forgotGetOtp.setText(anewRegister);
            // Keeps the button disabled for the whole countdown, overriding the enable done after
            // a successful request.
            forgotGetOtp.setEnabled(false);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            forgotGetOtp.setText(R.string.get);
            // Restores the label and allows a new code request once the 120 seconds are over.
            forgotGetOtp.setEnabled(true);
        }
    }
}
