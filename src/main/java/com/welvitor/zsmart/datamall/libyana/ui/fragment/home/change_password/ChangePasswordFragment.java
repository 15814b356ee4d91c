/*
 * Lets a user set a new password by first requesting an SMS code, then sending that code with the
 * new password entered twice. initView reads the account number from app properties. getSMSCode
 * posts that number and, on response code "0", starts a TimeCount that shows a seconds countdown
 * on the get-code text and keeps it disabled until it finishes. changePwd runs the three fields
 * through checkInputParam before posting. On "0" it opens LoginActivity and finishes the host
 * activity. Four clickable views all route through onViewClicked.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.change_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:修改密码
 */

public class ChangePasswordFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.old_pwd_et)
    EditText oldPwdEt;
    @InjectView(R.id.new_pwd_et)
    EditText newPwdEt;
    @InjectView(R.id.new_pwd_confirm_et)
    EditText newPwdConfirmEt;
    /**
     * Kept across onCreateView calls so the layout is inflated once and reused.
     */
    private View rootView;
    private Context mContext;
    @InjectView(R.id.sms_code_get_tv)
    TextView smsCodeGetTv;
    /**
     * Set in initView and sent, with "218" in front, by both requests.
     */
    private String mSdn;
    /**
     * Replaced on every code request and null until the first one.
     */
    private TimeCount time;
    /**
     * Countdown length in seconds: 120 becomes 120000 ms at the timer's creation.
     */
    private int getSMSTimeOut = 120;

    public ChangePasswordFragment() {

    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
            ButterKnife.inject(this, rootView);
        }
        initView();
        // A reused rootView can still be attached to the previous container, and returning it
        // while it has a parent would make the framework throw IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again after detaching, because onDestroyView's reset nulls the view fields while
        // rootView survives.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(R.string.change_password);
        mSdn = AppContext.getInstance().getProperty("user.loginnumber");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // time is null if no code was ever requested; cancelling stops ticks from reaching the
        // fields that the reset below clears.
        if (time != null) {
            time.cancel();
        }
        // Nulls the five view fields through the injector's reset.
        ButterKnife.reset(this);
    }


    @OnClick({R.id.menu_left, R.id.menu_right, R.id.sms_code_get_tv, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            // Precondition: the host must be MainActivity, or this cast throws ClassCastException.
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.sms_code_get_tv:
                getSMSCode(mSdn);
                break;
            case R.id.submit_btn:
                changePwd();
                break;
        }
    }

    private void changePwd() {
        // The first field's text is what gets sent as smsCheckCode.
        String smsCode = oldPwdEt.getText().toString().trim();
        String newPwd = newPwdEt.getText().toString().trim();
        String confirmPwd = newPwdConfirmEt.getText().toString().trim();
        // On the first failed check a toast has already been shown and no request is sent.
        if (!checkInputParam(smsCode, newPwd, confirmPwd)) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", "218" + mSdn);
        map.put("smsCheckCode", smsCode);
        map.put("newPwd", newPwd);
        map.put("confirmPwd", confirmPwd);
        RequestApi.getForgotPwd("Login.Forgot.Otp.Pwd", map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Network failures are left to AppContext.dealWithError, with no retry here.
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the user has left the screen.
                if (!isAdded()) return;
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // optString returns "" for a missing key, so a reply without responseCode
                        // takes the else branch.
                        String responseCode = object.optString("responseCode");
                        String responseDesc = object.optString("responseDesc");
                        if ("0".equals(responseCode)) {
                            BaseApplication.showToast(getString(R.string.modify_the_password_successfully));
                            startActivity(new Intent(mContext, LoginActivity.class));
                            // Finishing the host removes it from the back stack, so the user lands
                            // on the login screen.
                            _mActivity.finish();
                        } else {
                            if (!StringUtil.isEmpty(responseDesc)) {
                                AppContext.showToast(responseDesc);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the user gets no message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取短信验证码
     *
     * @param sdn
     */
    private void getSMSCode(String sdn) {
        // Ticks every 1000 ms for 120000 ms; it is created before the request but only started on
        // success.
        time = new TimeCount(getSMSTimeOut * 1000, 1000);
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", "218" + sdn);
        RequestApi.getForgotPwdSMSCode("Login.SMS.Code", map, new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // The view may already be gone once the fragment is detached.
                if (isAdded()) {
                    smsCodeGetTv.setEnabled(true);
                }
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // After the user has left the screen the countdown is not started.
                if (!isAdded()) return;
                if (response != null) {
                    // Replies that are not JSON are dropped without feedback.
                    if (!StringUtil.isJson(response))
                        return;
                    // 解析json返回
                    JsonParser parser = new JsonParser();
                    JsonObject root = parser.parse(response).getAsJsonObject();
                    JsonElement responseCodeElement = root.get("responseCode");
                    String responseCode = "";
                    // A JSON null code becomes "", which never equals "0".
                    if (responseCodeElement.isJsonNull()) {
                        responseCode = "";
                    } else {
                        responseCode = responseCodeElement.getAsString();
                    }
                    if ("0".equals(responseCode)) {
                        // Once started, onTick disables the get-code text each second until
                        // onFinish re-enables it.
                        time.start();
                        BaseApplication.showToast(getString(R.string.get_sms_code_successful));
                        smsCodeGetTv.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure's toast is shown. For code "1234",
     * new "abc" and confirm "abd", the first three checks pass and the mismatch message appears.
     */
    private boolean checkInputParam(String smsCode, String newPwd, String confirmPwd) {
        if (StringUtil.isEmpty(smsCode)) {
            BaseApplication.showToast(getString(R.string.please_enter_sms_code));
            return false;
        }
        if (StringUtil.isEmpty(newPwd)) {
            BaseApplication.showToast(getString(R.string.please_enter_your_new_password));
            return false;
        }
        if (StringUtil.isEmpty(confirmPwd)) {
            BaseApplication.showToast(getString(R.string.please_enter_your_confirm_password));
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            BaseApplication.showToast(getString(R.string.the_new_password_is_not_consistent));
            return false;
        }
        // Compares the SMS-code field with the new password and rejects them when equal.
        if (smsCode.equals(newPwd)) {
            BaseApplication.showToast(getString(R.string.the_new_password_and_old_password_cannot_be_the_same));
            return false;
        }
        return true;
    }

    /**
     * Inner rather than static so that its callbacks can reach smsCodeGetTv.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the get label and lets the user request another code.
            smsCodeGetTv.setText(R.string.get);
            smsCodeGetTv.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 119980 ms left shows as "119S".
            String cutDown = millisUntilFinished / 1000 + "S";
            smsCodeGetTv.setText(cutDown);
            smsCodeGetTv.setEnabled(false);
        }
    }
}
