/*
 * Handles phone-number and password login. onCreate sets up the views, asks for READ_PHONE_STATE
 * on API 23 and later, and pre-fills the last login number. The login button validates the input,
 * DES-encrypts the password and sends it with the device id. On success it saves the returned
 * UserInfo, steps through up to two privacy-guide overlays and then opens MainActivity. When an
 * error carries code DM-S-AUTH-00033, the captcha row is shown and an image captcha is fetched.
 * From then on the visible captcha row makes loginProcess require and send a captchaCode.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.LoginBaseActivity;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.CompressBitmap;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.SecurityUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.floatview.FloatingLayerViewCreator;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Request;

import org.json.JSONObject;

/**
 * 账号密码登录界面
 */
public class LoginActivity extends LoginBaseActivity {

    /**
     * Request code handed to PermissionsActivity.startActivityForResult when the phone-state
     * permission is missing.
     */
    private static  final  int REQUEST_CODE = 0;

    @InjectView(R.id.logoImage)                 ImageView imageView;
    @InjectView(R.id.login_mobile_number_tips)  TextView  loginMobileNumberTip;
    @InjectView(R.id.login_mobile_number)       EditText  loginMobileNumberEt;

    /**
     * Check mark shown only while the entered number passes the length and prefix test in
     * initView's TextWatcher.
     */
    @InjectView(R.id.login_mobile_correct_img)  View      loginMobileNumberCorrect;
    @InjectView(R.id.mobile_container)          RelativeLayout mobileContainer;

    @InjectView(R.id.login_pwd_tips)            TextView  loginPwdTip;
    @InjectView(R.id.login_pwd)                 EditText  loginPwdEt;
    @InjectView(R.id.pwd_container)             RelativeLayout pwdContainer;

    @InjectView(R.id.login_captcha_et)          EditText captchaEt;
    @InjectView(R.id.captcha_container)         RelativeLayout captchaContainer;
    @InjectView(R.id.login_captcha_tips)          View captchaTip;

    @InjectView(R.id.login_captcha_iv)          ImageView   captchaIV;

    @InjectView(R.id.login_btn)                 TextView  register;

    @InjectView(R.id.pwd_mobile_login_linear)   LinearLayout pwd_mobile_login_linear;

    @InjectView(R.id.cust_host_port)             ImageView cust_host_port;

    /**
     * Index of the privacy-guide page being shown. It starts at 0 and each page's advancing button
     * adds one. It picks the layout guide_privacy_<index>, and reaching 2 ends the guide.
     */
    private int privacyGuideIndex;

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};

    /**
     * Runtime permissions exist only from API 23 (M), so older devices skip the check entirely.
     */
    private void checkReadPhoneStatePermission() {
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 缺少权限时, 进入权限配置页面
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                startPermissionsActivity();
            }
        }
    }

    /**
     * Created in onCreate before checkReadPhoneStatePermission reads it, so that method must not
     * be called earlier.
     */
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Fields must be injected before initView, which dereferences imageView, the EditTexts and
        // the containers.
        ButterKnife.inject(this);
        mPermissionsChecker = new PermissionsChecker(this);

        initView();
        checkReadPhoneStatePermission();

        //默认不显示定制接口配置按钮
        cust_host_port.setVisibility(View.GONE);
    }

    @Override
    public void initView () {

        //动态设置imageView的高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The logo height is two thirds of the screen width, in integer pixels. For example, 1080
        // px wide gives 1080 * 2 / 3 = 720 px high.
        params.height = screenWidth * 2 / 3;
        imageView.setLayoutParams(params);

        loginMobileNumberEt.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged (CharSequence s, int start, int count, int after) {
                //doNothing
            }

            @Override public void onTextChanged (CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged (Editable s) {
                // The mark appears only for exactly nine characters starting with 92 or 94. For
                // example, 921234567 shows it, while 931234567 or the eight-character 92123456
                // hide it. The text is not trimmed here, so a trailing space counts toward the
                // length.
                if(s.toString().length() == 9 && (s.toString().startsWith("92")||s.toString().startsWith("94"))) {
                    loginMobileNumberCorrect.setVisibility(View.VISIBLE);
                }else {
                    loginMobileNumberCorrect.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Each input field has a focus listener that swaps its container border between the
        // primary and gray drawables and shows its hint text only while focused.
        loginMobileNumberEt.setOnFocusChangeListener((View v, boolean hasFocus) ->{
            if(hasFocus) {
                mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_primary);
                loginMobileNumberTip.setVisibility(View.VISIBLE);
            }else {
                mobileContainer.setBackgroundResource(R.drawable.border_rec_corner_gray);
                loginMobileNumberTip.setVisibility(View.GONE);
            }
        });

        loginPwdEt.setOnFocusChangeListener((View v, boolean hasFocus) ->{
            if(hasFocus) {
                pwdContainer.setBackgroundResource(R.drawable.border_rec_corner_primary);
                loginPwdTip.setVisibility(View.VISIBLE);
            }else {
                pwdContainer.setBackgroundResource(R.drawable.border_rec_corner_gray);
                loginPwdTip.setVisibility(View.GONE);
            }
        });

        captchaEt.setOnFocusChangeListener((View v, boolean hasFocus) ->{
            if(hasFocus) {
                captchaContainer.setBackgroundResource(R.drawable.border_rec_corner_primary);
                captchaTip.setVisibility(View.VISIBLE);
            }else {
                captchaContainer.setBackgroundResource(R.drawable.border_rec_corner_gray);
                captchaTip.setVisibility(View.GONE);
            }
        });

        //用户名不为空则自动输入上一次登陆的用户名
        String lastLoginNumber = AppContext.getInstance().getLastLoginNumber();
        // setText fires the TextWatcher above, so a pre-filled valid number shows the check mark
        // at once.
        if (lastLoginNumber != null) {
            loginMobileNumberEt.setText(lastLoginNumber);
        }
    }

    /**
     * Click handling for login, back, forgot password, OTP login, host-port configuration and
     * captcha refresh. cust_host_port has no case, so its clicks fall to default and do nothing.
     */
    @Override
    @OnClick({R.id.login_btn,R.id.back_btn,R.id.login_pwd_forgot,R.id.to_otp_login,R.id.cust_host_port,R.id.login_captcha_iv})
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                hideSoftInputFromWindow();
                loginProcess();
                break;
            case R.id.back_btn:
                hideSoftInputFromWindow();
                startActivity(new Intent(this, LoginWaitingActivity.class));
                // Back replaces this screen with LoginWaitingActivity. Forgot password does not
                // finish, so returning from it lands here again.
                finish();
                break;
            case R.id.login_pwd_forgot:
                //忘记密码
                AppContext.getInstance().currentInputSdn = loginMobileNumberEt.getText().toString().trim();
                hideSoftInputFromWindow();
                startActivity(new Intent(this, ForgotPwdActivity.class));
                 break;
            case R.id.to_otp_login:
                //手机号码或者pin码登录
                AppContext.getInstance().currentInputSdn = loginMobileNumberEt.getText().toString().trim();
                hideSoftInputFromWindow();
                startActivity(new Intent(this, LoginWithOTPActivity.class));
                finish();
                break;
            case R.id.login_captcha_iv:
                //重新获取验证码
                getImgCaptchaCode();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData () {

    }

    /**
     * 以 账号和密码的方式登录
     */
    private void loginProcess () {
        //登录账号（N），密码（N）, 验证码（N）

        String mobile = loginMobileNumberEt.getText().toString().trim();
        String pwd = loginPwdEt.getText().toString().trim();
        // checkLoginNumValidity returns false to stop the login, and no request is sent.
        if(!checkLoginNumValidity(mobile)){
            return;
        }

        if (StringUtil.isEmpty(pwd)) {
            BaseApplication.showToast(getString(R.string.please_enter_your_password));
            return;
        }
        //密码需要加密
        pwd = SecurityUtil.dESEncrypt(pwd);

        HashMap<String, String> params = new HashMap<>();
        params.put("prefix", "218");
        params.put("sdn", mobile);
        params.put("meid", DeviceInfo.getMeid());
        params.put("pwd", pwd);
        // The captcha row becomes visible only through getImgCaptchaCode, so captchaCode is
        // required only after a captcha has been requested. The captcha text is sent untrimmed.
        if(captchaContainer.getVisibility() == View.VISIBLE){
            String captcha = captchaEt.getText().toString();
            if(StringUtil.isEmpty(captcha)){
                AppContext.showToast(getString(R.string.please_enter_captcha_code));
                return;
            }
            params.put("captchaCode", captcha);
        }

        // The wait dialog stays up until a callback hides it after saving the user or handling the
        // error.
        showWaitDialog();
        RequestApi.login("Login.Img.Captcha.Code",  params, new StringCallback() {

            @Override
            public void onResponse (String response) {
                if(response != null){
                    UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
                    // The number typed by the user is stored on the returned UserInfo before
                    // saving, so it can be offered again at the next login.
                    userInfo.setLoginNumber(mobile);

                    AppContext.getInstance().saveUserInfo(userInfo);
                    hideWaitDialog();
                    // Saving the user is followed by the privacy guide, which ends by opening
                    // MainActivity.
                    showPrivacyGuideView();
                    AppContext.showToast(getString(R.string.login_successful));
                }
            }

            @Override
            public void onError (Request request, Exception exception) {
                dealWithError(exception);
                hideWaitDialog();
            }
        });
    }

    /**
     * Turns a login failure into user feedback. A null exception is only logged. Connection and
     * timeout failures get fixed toasts. Otherwise the exception message, when it is JSON, is read
     * for errorCode and errorDetail. A JSON null in either field becomes an empty string, and a
     * non-empty errorDetail is toasted as is.
     */
    private void dealWithError (Exception exception) {
        if(exception == null){
            Logger.e("Exception is null");
            return ;
        }
        Logger.e(exception.getLocalizedMessage());

        if(exception instanceof ConnectException){
            BaseApplication.showToast(getResources().getString(R.string.the_network_is_not_connected));
        }else if(exception instanceof SocketTimeoutException){
            BaseApplication.showToast(getResources().getString(R.string.connect_server_time_out));
        }else {
            if(StringUtil.isJson(exception.getLocalizedMessage())){
                String sTemp = exception.getLocalizedMessage();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(sTemp).getAsJsonObject();
                String errorCode = jsonObject.get("errorCode").isJsonNull() ? "" :  jsonObject.get("errorCode").getAsString();
                String errorDetail = jsonObject.get("errorDetail").isJsonNull() ? "" :  jsonObject.get("errorDetail").getAsString();
                if(!StringUtil.isEmpty(errorDetail)){
                    BaseApplication.showToast(errorDetail);
                }

                // This code switches the screen into captcha mode: the captcha row is shown and
                // filled, so the next login attempt must include captchaCode.
                if("DM-S-AUTH-00033".equals(errorCode)){
                    //获取验证码
                   getImgCaptchaCode();
                }

            }
        }
    }


    //点击登录按钮，登陆失败DM-S-AUTH-00033，需要获取验证码
    private void getImgCaptchaCode() {
        // The row is made visible before the empty-number check, so it stays shown even when no
        // captcha can be requested yet.
        captchaContainer.setVisibility(View.VISIBLE);

        String mobile = loginMobileNumberEt.getText().toString().trim();
        if (StringUtil.isEmpty(mobile)){
            BaseApplication.showToast(getString(R.string.please_enter_your_account));
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("prefix", "218");
        params.put("sdn", mobile);

        // The request sends the same prefix and number as the login. The reply is a JSON object
        // whose captchaCode field holds Base64 image bytes.
        RequestApi.getImgCaptchaCode("Login.Img.Captcha.Code", params, new StringCallback() {
            @Override public void onResponse (String response) {
                if (!StringUtil.isEmpty(response)){
                    Bitmap bitmap = null;
                    try {
                        JSONObject json = new JSONObject(response);
                        String captchaCode = json.optString("captchaCode");
                        // The Base64 text is decoded twice, once for the bytes and once for their
                        // length. If the JSON parse or the decode throws, the exception is printed
                        // and bitmap stays null.
                        bitmap=BitmapFactory.decodeByteArray(Base64.decode(captchaCode, Base64.DEFAULT),0, Base64.decode(captchaCode, Base64.DEFAULT).length);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    captchaIV.setScaleType(ImageView.ScaleType.FIT_XY);
                    // FIT_XY stretches the captcha image to fill the ImageView bounds.
                    captchaIV.setImageBitmap(CompressBitmap.comp(bitmap));
                }
            }

            @Override public void onError (Request request, Exception e) {
                // Failures here go to AppContext's shared handler, not this class's dealWithError,
                // so a captcha error cannot trigger another captcha fetch.
                AppContext.dealWithError(e);
            }
        });
    }



    /**
     * 进入MainActivity
     */
    private void go2MainActivity() {
        // The screen finishes so Back from MainActivity does not return to login. The login flag
        // is then set both on the AppContext instance and through AppContext.set.
        startActivity(new Intent(this, MainActivity.class));
        finish();

        AppContext.getInstance().login = true;
        AppContext.set("login", true);
    }

    /**显示用户隐私协议许可页面*/
    public void showPrivacyGuideView() {
        // Shows pages in order until the index reaches 2 or AppContext.showGuidePrivacy() is
        // false. For example, page 0 advances with its next button, page 1 only with its confirm
        // button, and the next call at index 2 takes the else branch. If showGuidePrivacy() is
        // false at the first call, MainActivity opens at once.
        if (privacyGuideIndex < 2 && AppContext.getInstance().showGuidePrivacy()) {
            FloatingLayerViewCreator floatingLayerViewCreator = FloatingLayerViewCreator.create(this);
            FloatingLayerViewCreator guideCreator = floatingLayerViewCreator.setContentView(getResId("guide_privacy_" + privacyGuideIndex, R.layout.class));
            if(privacyGuideIndex==1){
                // On the last page the next listener does nothing, so only confirm closes the
                // overlay and moves on.
                guideCreator.setOnFloatNextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        floatingLayerViewCreator.close();
                        privacyGuideIndex++;
                        showPrivacyGuideView();
                    }
                }).show();
            }else{
                guideCreator.setOnFloatNextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        floatingLayerViewCreator.close();
                        privacyGuideIndex++;
                        showPrivacyGuideView();
                    }
                }).show();
            }


        } else {
            // Stores user.showGuidePrivacy as "true" before leaving for MainActivity.
            AppContext.getInstance().setProperty("user.showGuidePrivacy", "true");
            go2MainActivity();
        }
    }
    /**
     * Looks up a resource id by field name through reflection on an R class such as R.layout.
     * Those fields are static, so getInt ignores its argument. An unknown name prints the
     * exception and returns -1, and that -1 goes straight to setContentView.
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

}
