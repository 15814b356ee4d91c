/*
 * Serves as the abstract base for login-side screens: it wraps the base context for Calligraphy
 * fonts, sets the locale and default font from the stored "language" setting before
 * super.onCreate, locks the screen to portrait, and forwards locale calls to a
 * LocalizationDelegate. A single ProgressDialog is created lazily, reused across show calls and
 * cleared on hide. The dialog methods act only while the _isVisible flag set in onCreate is true.
 * The class also checks login numbers with toast feedback and gives subclasses no-op hooks and
 * helpers for inflation, ButterKnife binding and toolbar back handling.
 */
package com.welvitor.zsmart.datamall.libyana.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import me.yokeyword.fragmentation.SupportActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.bean.Constants;
import com.welvitor.zsmart.datamall.libyana.intf.BaseViewInterface;
import com.welvitor.zsmart.datamall.libyana.intf.DialogControl;
import com.welvitor.zsmart.datamall.libyana.util.DialogHelp;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.util.language.FontHelper;
import com.welvitor.zsmart.datamall.libyana.util.language.LocalizationDelegate;
import com.welvitor.zsmart.datamall.libyana.util.language.OnLocaleChangedListener;
import com.welvitor.zsmart.datamall.libyana.widget.SystemBarTintManager;
import com.welvitor.zsmart.datamall.libyana.widget.ToolbarWidget;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class LoginBaseActivity extends SupportActivity implements
        BaseViewInterface, DialogControl, View.OnClickListener,
        OnLocaleChangedListener {

    protected LayoutInflater mInflater;
    /**
     * Set to true in onCreate; showWaitDialog and hideWaitDialog do nothing while it is false.
     */
    private boolean _isVisible;

    /**
     * One reusable wait dialog; null means none exists yet, and showWaitDialog creates one on
     * demand.
     */
    private ProgressDialog _waitDialog;

    public SystemBarTintManager tintManager;

    /**
     * Built with this activity at construction, so the delegate exists before onCreate registers
     * the listener and forwards lifecycle calls to it.
     */
    private LocalizationDelegate localizationDelegate = new LocalizationDelegate(this);

    /**
     * 隐藏软键盘
     */
    public void hideSoftInputFromWindow() {
        // Without a focused view there is no window token to pass, so the call is skipped.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Views inflated through the wrapped context are styled by Calligraphy, using the fontPath
        // attribute and the default set in loginFontChoose.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化语言和字体，注意顺序
        loginFontChoose();
        // The delegate is registered and given the saved state before super.onCreate, so the
        // chosen locale is in place before the superclass and any subclass layout run.
        localizationDelegate.addOnLocaleChengedListener(this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Fixes every subclass screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        _isVisible = true;
    }

    /**
     * 校验登录手机号是否符合规范
     */
    public boolean checkLoginNumValidity(String phoneNumber) {
        // Checks run in order and stop at the first failure, which shows its own toast: "" fails
        // here, "92123" fails the length test, "911234567" fails the prefix test, and "921234567"
        // passes.
        if (StringUtil.isEmpty(phoneNumber)) {
            BaseApplication.showToast(LoginBaseActivity.this.getString(R.string.please_enter_your_account));
            return false;
        } else if (!(phoneNumber.length() == 9)) {
            BaseApplication.showToast(LoginBaseActivity.this.getString(R.string.phone_number_must_be_9_digits_in_length));
            return false;
        } else if (!(phoneNumber.startsWith("92") || phoneNumber.startsWith("94"))) {
            BaseApplication.showToast(LoginBaseActivity.this.getString(R.string.please_enter_the_correct_number));
            return false;
        }
        return true;
    }

    /**
     * 封装字体选择方法，根据默认语言选中对应的字体
     */
    private void loginFontChoose() {
        // 未选择语言时，默认阿语
        if (AppContext.get("language", "").equals("")) {
            // An empty setting is replaced with "ar" and stored, so Arabic is the first-run
            // default.
            AppContext.set("language", "ar");
        }

        // Only a stored value equal to Constants.EN_LANG takes the English branch; any other
        // value, including the "ar" just written, takes the Arabic branch.
        if (AppContext.get("language", "en").equals(Constants.EN_LANG)) {
            // 英文,切换为英文字体
            Locale locale = new Locale(Constants.EN_LANG);
            // A fresh Configuration that carries only the locale is applied to this activity's
            // resources, so later getString calls resolve against that locale.
            Configuration config = new Configuration();
            config.locale = locale;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getResources().updateConfiguration(config, dm);
            // Sets the Calligraphy default font path that applies to views that have no fontPath
            // attribute of their own.
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/dontexist.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        } else {
            // 阿语,切换为阿语字体
            Locale locale = new Locale("ar");
            Configuration config = new Configuration();
            config.locale = locale;
            DisplayMetrics dm = getResources().getDisplayMetrics();
            getResources().updateConfiguration(config, dm);
            // Same steps as the English branch, with the Arabic locale and a different default
            // font file.
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/Tajawal-Regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Forwarded after super.onResume, alongside the delegate calls made in onCreate.
        localizationDelegate.onResume();
    }

    /**
     * The final language setters and getters only forward to the delegate and cannot be
     * overridden; locale change callbacks reach this activity because onCreate registered it.
     */
    public final void setLanguage(String language) {
        localizationDelegate.setLanguage(language);
    }


    public final void setLanguage(Locale locale) {
        localizationDelegate.setLanguage(locale);
    }


    public final void setDefaultLanguage(String language) {
        localizationDelegate.setDefaultLanguage(language);
    }


    public final void setDefaultLanguage(Locale locale) {
        localizationDelegate.setDefaultLanguage(locale);
    }

    public final String getLanguage() {
        return localizationDelegate.getLanguage();
    }


    public final Locale getLocale() {
        return localizationDelegate.getLocale();
    }

    /**
     * Both locale callbacks are empty hooks for subclasses.
     */
    @Override
    public void onBeforeLocaleChanged() {

    }


    @Override
    public void onAfterLocaleChanged() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 0 means no layout; subclasses return their own layout resource.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void onBeforeSetContentLayout() {
    }

    /**
     * mInflater is protected and not assigned in this class, so a subclass must set it before
     * calling this; with a null root the view comes back unattached.
     */
    protected View inflateView(int resId) {
        return mInflater.inflate(resId, null);
    }

    protected void setView() {
        // Binds annotated views, so it must run after the content view is set.
        ButterKnife.inject(this);
    }

    protected void init(Bundle savedInstanceState) {
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void hideWaitDialog() {
        // After a successful dismiss the field is cleared, so the next show builds a new dialog;
        // if dismiss throws, the trace is printed and the old reference is kept.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public ProgressDialog showWaitDialog() {
        // Passes the resource id on, which resolves it to text for the String overload.
        return showWaitDialog(R.string.loading_en);
    }


    @Override
    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }


    @Override
    public ProgressDialog showWaitDialog(String message) {
        // Returns null without showing anything when _isVisible is false, so callers must handle a
        // null result.
        if (_isVisible) {
            // Reuses an existing dialog by changing its message, so repeated calls show one dialog
            // rather than stacking new ones.
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);

            } else {
                _waitDialog.setMessage(message);
            }
            // These settings are applied again on every call, to new and reused dialogs alike; the
            // back key cannot cancel the dialog.
            _waitDialog.setCancelable(false);
            _waitDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Applies the app font to the dialog's view tree once the dialog is shown and
                    // its window views exist.
                    FontHelper.setDialogTextFont(((ProgressDialog) dialog).getWindow().getDecorView());
                }
            });
            _waitDialog.show();
            return _waitDialog;
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The given activity, which need not be this one, handles the back press; a null toolbar is
     * ignored.
     */
    public void setBackListener(final Activity act, ToolbarWidget toolbarWidget) {
        if (toolbarWidget != null) {
            toolbarWidget.setNavBtnClickListener(new ToolbarWidget.ToolbarBtnOnclickListener() {
                @Override
                public void onClick(View v) {
                    act.onBackPressed();
                }
            });
        }
    }

}
