/*
 * Runs the one-time-code login: the user enters a mobile number, requests an SMS code, then logs
 * in with the number plus the code. A get-code tap disables its button and sends a code request.
 * Only a successful reply starts a countdown, which shows the seconds left on that button and
 * blocks it until time runs out. A login tap sends the number, the device id and the code; on
 * success the returned user record is saved and showPrivacyGuideView steps through up to two guide
 * overlays, calling itself once per step, before opening the main screen. The timer field is
 * shared between the request callback and onDestroy, which cancels it.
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

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.LoginBaseActivity;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.floatview.FloatingLayerViewCreator;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class LoginWithOTPActivity extends LoginBaseActivity {


    /**
     * Created anew on every code request and started only when that request succeeds. It is null
     * until the first request.
     */
    private TimeCount time;
    /**
     * Countdown length in seconds, multiplied by 1000 to give the timer's milliseconds.
     */
    private int getSMSTimeOut = 120;
    @InjectView(R.id.logoImage)
    ImageView logoImage;
    @InjectView(R.id.otp_mobile_number)
    EditText otpMobileNumber;
    @InjectView(R.id.otp_mobile_number_correct_img)
    ImageView otpMobileNumberCorrectImg;
    @InjectView(R.id.mobile_container)
    RelativeLayout mobileContainer;
    @InjectView(R.id.otp_mobile_number_tips)
    TextView otpMobileNumberTips;
    @InjectView(R.id.otp_otp_et)
    EditText otpOtpEt;
    @InjectView(R.id.otp_get_otp)
    TextView otpGetOtp;
    @InjectView(R.id.login_btn)
    TextView loginBtn;
    /**
     * Index of the privacy guide overlay to show next: it goes from 0 to 1, and reaching 2 ends
     * the sequence.
     */
    private int privacyGuideIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_with_otp);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout. initView then uses the injected fields.
        ButterKnife.inject(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button once the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void initView() {

        String currentInputSdn = AppContext.getInstance().currentInputSdn;
        // Pre-fills the number kept in the app context when one is stored there.
        if (!StringUtil.isEmpty(currentInputSdn)) otpMobileNumber.setText(currentInputSdn);

        // Highlights the number box and shows the hint while the box has focus. On blur the hint
        // is GONE, so it also stops taking layout space.
        otpMobileNumber.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {

                mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_primary);

                otpMobileNumberTips.setVisibility(View.VISIBLE);
            } else {

                mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_gray);
                otpMobileNumberTips.setVisibility(View.GONE);
            }
        });
        otpMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the check mark only for exactly 9 characters starting with 92 or 94. For
                // example, "921234567" shows it, while "92123456" (8 characters) or "931234567"
                // hides it. INVISIBLE keeps the mark's space so the row does not shift.
                if (s.toString().length() == 9 && (s.toString().startsWith("92") || s.toString().startsWith("94"))) {

                    otpMobileNumberCorrectImg.setVisibility(View.VISIBLE);
                } else {
                    otpMobileNumberCorrectImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {


    }


    @OnClick({R.id.back_btn, R.id.login_btn, R.id.otp_get_otp})
    public void onViewClicked(View view) {
        // One handler serves all three clickable views, told apart by id.
        switch (view.getId()) {
            case R.id.back_btn:
                // Returns to the password login screen and removes this one from the stack.
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
                break;
            case R.id.login_btn: {
                String mobile = otpMobileNumber.getText().toString();
                // An invalid number aborts here and no request is sent.
                if (!checkLoginNumValidity(mobile)) {
                    return;
                }

                if (StringUtil.isEmpty(otpOtpEt.getText().toString())) {
                    BaseApplication.showToast(getString(R.string.please_enter_sms_code));
                    return;
                }
                toOptLogin(mobile, otpOtpEt.getText().toString());
                break;
            }
            case R.id.otp_get_otp:
                String mobile = otpMobileNumber.getText().toString();
                if (!checkLoginNumValidity(mobile)) {
                    return;
                }
                // Disabled before the request so repeated taps cannot send more code requests.
                // Both callbacks re-enable it.
                otpGetOtp.setEnabled(false);
                getLoginSMSCode(mobile);

                break;
        }
    }

    /**
     * Sends the login request with the fixed prefix "218", the number, the device's MEID and the
     * code. The wait dialog is hidden first thing in both callbacks.
     */
    private void toOptLogin(final String sdn, String otpCode) {
        final Map<String, String> params = new HashMap<>();
        params.put("prefix", "218");
        params.put("sdn", sdn);
        params.put("meid", DeviceInfo.getMeid());
        params.put("SMSCheckCode", otpCode);

        showWaitDialog();

        RequestApi.login("Login.Login", params, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                // A null response only closes the dialog and leaves the user on this screen.
                if (response != null) {
                    UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                    // The number the user typed is attached to the saved user record.
                    userInfo.setLoginNumber(sdn);
                    AppContext.getInstance().saveUserInfo(userInfo);
                    hideWaitDialog();
                    showPrivacyGuideView();
                    AppContext.showToast(LoginWithOTPActivity.this.getString(R.string.login_successful));
                }
            }
        });
    }


    public void showPrivacyGuideView() {
        // Runs the guide only while the index is below 2 and the app context says the guide should
        // show. Otherwise it goes straight to the main screen.
        if (privacyGuideIndex < 2 && AppContext.getInstance().showGuidePrivacy()) {
            FloatingLayerViewCreator creator = FloatingLayerViewCreator.create(this);
            // The layout is picked by name: index 0 looks up the field "guide_privacy_0" in
            // R.layout, and index 1 looks up "guide_privacy_1".
            FloatingLayerViewCreator fcc = creator.setContentView(getResId("guide_privacy_" + privacyGuideIndex, R.layout.class));
            // The second overlay advances only on confirm, and its next action does nothing. The
            // first overlay advances on next. Each advance closes the overlay, bumps the index and
            // calls this method again, so after index 1 the else branch runs.
            if (privacyGuideIndex == 1) {
                fcc
                        .setOnFloatNextListener(view -> {

                        })
                        .setOnConfirmListener(view -> {
                            creator.close();
                            privacyGuideIndex++;
                            showPrivacyGuideView();
                        })
                        .show();
            } else {
                fcc
                        .setOnFloatNextListener(view -> {
                            creator.close();
                            privacyGuideIndex++;
                            showPrivacyGuideView();
                        })
                        .show();
            }
        } else {
            // Opens the main screen, finishes the login screen, then stores the guide property as
            // "true".
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
            AppContext.showToast(this.getString(R.string.login_successful));
            AppContext.getInstance().setProperty("user.showGuidePrivacy", "true");
        }
    }

    /**
     * Reads a static int field of c by reflection, so the object passed to getInt is ignored. Any
     * lookup or access failure is logged and returns -1.
     */
    private int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Builds the countdown first, then asks for a code with prefix "218" and the number. The
     * countdown is started only in onResponse.
     */
    private void getLoginSMSCode(final String phoneNumber) {
        //倒计时总时长 时长 间隔
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        Map<String, String> params = new HashMap<String, String>();
        params.put("prefix", "218");
        params.put("sdn", phoneNumber);

        RequestApi.getLoginSMSCode("Login.SMS.Code", params, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Re-enabling on error lets the user try again at once.
                otpGetOtp.setEnabled(true);
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // Each tick disables the button again, so it stays blocked until onFinish even
                // though it is re-enabled just below.
                time.start();
                BaseApplication.showToast(LoginWithOTPActivity.this.getString(R.string.get_sms_code_successful));
                otpGetOtp.setEnabled(true);
            }
        });
    }

    /**
     * An inner class, so its callbacks can reach the activity's button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the full time has passed.
            otpGetOtp.setText(R.string.get);
            otpGetOtp.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: 59500 ms gives "59S".
            String str = (millisUntilFinished / 1000) + "S";
            otpGetOtp.setText(str);
            otpGetOtp.setEnabled(false);
        }
    }

}
