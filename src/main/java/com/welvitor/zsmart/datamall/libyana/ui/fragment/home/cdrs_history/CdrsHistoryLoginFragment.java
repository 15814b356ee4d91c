/*
 * Lets a user unlock the call-history screen by proving ownership of a number with an SMS code.
 * The number field is prefilled from the stored login number. The get button calls getOpt, which
 * asks the server to send a code and, on success, starts a two-minute TimeCount that shows the
 * remaining seconds on the button and keeps it disabled. The login button validates both fields
 * and calls checkModifyCode, whose success opens CDRsHistoryFragment with the number under
 * "DestSdn". The server callbacks check isAdded, and the countdown checks that getOptBtn is
 * non-null, before touching views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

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

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CdrsHistoryLoginFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.mobile_number_et)
    EditText mobileNumberEt;
    @InjectView(R.id.pwd_et)
    EditText pwdEt;
    private View rootView;
    @InjectView(R.id.opt_et)
    EditText optEt;
    @InjectView(R.id.get_opt_btn)
    TextView getOptBtn;
    /**
     * Countdown for the latest code request. getOpt makes a new one on each call, and onDestroy
     * stops whichever is current.
     */
    private TimeCount time;

    /**
     * Seconds between allowed code requests. getOpt turns this into 120000 ms with 1000 ms ticks.
     */
    private static final int getSMSTimeOut = 120;

    public static CdrsHistoryLoginFragment newInstance() {
        CdrsHistoryLoginFragment fragment = new CdrsHistoryLoginFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is built once and cached. The second inject below binds again the fields that
        // ButterKnife.reset clears in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cdrs_history_login, container, false);
            // 初始化view
            ButterKnife.inject(this, rootView);
            initView();
        }
        // 因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        // Prefills the number with the stored "user.loginnumber" property, which the user can
        // still edit.
        String msisdn = AppContext.getInstance().getProperty("user.loginnumber");
        mobileNumberEt.setText(msisdn);
        mainToobarTitle.setText(getString(R.string.cdrs_history));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.get_opt_btn, R.id.cdrs_history_login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.get_opt_btn:
                getOpt();
                break;
            // A missing number gets a toast; a missing code returns without any message.
            case R.id.cdrs_history_login_btn:
                if (StringUtil.isEmpty(mobileNumberEt.getText().toString())) {
                    AppContext.showToast(getString(R.string.please_input_phone_number));
                    return;
                }
                if (StringUtil.isEmpty(optEt.getText().toString())) {
                    return;
                }
                checkModifyCode(mobileNumberEt.getText().toString(), optEt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkModifyCode(final String destSdn, String smsCode) {
        // The request carries the number as "msisdn" and the typed code as "smsCheckCode".
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", destSdn);
        map.put("smsCheckCode", smsCode);
        showWaitDialog();
        RequestApi.checkModifyCode("Home_Query_User_CDR_Check_Modify_Code", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // A reply can arrive after the fragment is detached. Returning here avoids
                // getString and view calls when there is no host.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                JSONObject obj;
                try {
                    if (!StringUtil.isEmpty(response)) {
                        obj = new JSONObject(response);
                        String code = obj.optString("responseCode");
                        String desc = obj.optString("responseDesc");
                        // Only responseCode "0" counts as success. destSdn, captured as final,
                        // becomes the "DestSdn" that CDRsHistoryFragment.initView needs to build
                        // its screen. An empty response, or a failure with an empty responseDesc,
                        // only hides the dialog.
                        if ("0".equals(code)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("DestSdn",destSdn);
                            MenuHelper.goCDRsHistory(bundle);
                        } else if (!StringUtil.isEmpty(desc)) {
                            AppContext.showToast(desc);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getOpt() {
        String destSdn = mobileNumberEt.getText().toString();
        // An empty number sends nothing and starts no countdown.
        if (StringUtil.isEmpty(destSdn)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("msisdn", destSdn);
        showWaitDialog();

        // The timer is built before the request but started only from the callback.
        time = new TimeCount(getSMSTimeOut * 1000L, 1000L);

        RequestApi.sendCdrSms("Home_Query_User_CDR_Login", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                // The countdown starts unless the server returns a responseCode other than "0". An
                // empty response or unparseable JSON also falls through to the start below.
                try {
                    if (!StringUtil.isEmpty(response)) {
                        JSONObject obj = new JSONObject(response);
                        if (!"0".equals(obj.optString("responseCode"))) {
                            String desc = obj.optString("responseDesc");
                            if (!StringUtil.isEmpty(desc)) {
                                AppContext.showToast(desc);
                            }
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 启动倒计时
                time.start();
                BaseApplication.showToast(getString(R.string.get_sms_code_successful));
                getOptBtn.setEnabled(true);

            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Calling onFinish first restores the button's label and enabled state; cancel then stops
        // further ticks.
        if (time != null) {
            time.onFinish();
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it can reach the fragment's getOptBtn. CountDownTimer calls onTick about
     * once per interval and onFinish when the time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,以及计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds the remaining time down: 119500 ms shows as "119S".
            String txt = (millisUntilFinished / 1000) + "S";
            // getOptBtn is null after ButterKnife.reset in onDestroyView, while the timer can keep
            // running until onDestroy.
            if (getOptBtn != null) {
                getOptBtn.setText(txt);
                getOptBtn.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            // Enabling the button again lets the user request a new code.
            if (getOptBtn != null) {
                getOptBtn.setText(R.string.get);//重新获取验证码
                getOptBtn.setEnabled(true);
            }

        }
    }
}
