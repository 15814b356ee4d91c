/*
 * Binds LoginActivity's views and click handlers. inject looks up each view by resource id in
 * source, casts it to its field's type, stores it on the target, and sends clicks on six of the
 * views to target.onClick. reset clears the fifteen view fields again. inject needs the layout to
 * be present already, which is why LoginActivity calls setContentView before ButterKnife.inject.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class LoginActivity$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity> implements Injector<T> {
  @Override
  public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and the description string names the field and method in that failure. So every id here must
    // exist in activity_login.
    view = finder.findRequiredView(source, R.id.login_btn, "field 'register' and method 'onClick'");
    // castView converts the found View to the declared field type, here a TextView. A layout
    // element of an incompatible type fails with the same field description.
    target.register = finder.castView(view, R.id.login_btn, "field 'register'");
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one it has
    // just handled, so a double tap on the login button does not start two logins. doClick passes
    // the view to the activity's single onClick switch, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_mobile_login_linear, "field 'pwd_mobile_login_linear'");
    target.pwd_mobile_login_linear = finder.castView(view, R.id.pwd_mobile_login_linear, "field 'pwd_mobile_login_linear'");
    view = finder.findRequiredView(source, R.id.cust_host_port, "field 'cust_host_port' and method 'onClick'");
    target.cust_host_port = finder.castView(view, R.id.cust_host_port, "field 'cust_host_port'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.logoImage, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.logoImage, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.login_mobile_number_tips, "field 'loginMobileNumberTip'");
    target.loginMobileNumberTip = finder.castView(view, R.id.login_mobile_number_tips, "field 'loginMobileNumberTip'");
    view = finder.findRequiredView(source, R.id.login_mobile_correct_img, "field 'loginMobileNumberCorrect'");
    // loginMobileNumberCorrect is declared as a plain View, so the found view is stored without a
    // cast.
    target.loginMobileNumberCorrect = view;
    view = finder.findRequiredView(source, R.id.login_pwd_tips, "field 'loginPwdTip'");
    target.loginPwdTip = finder.castView(view, R.id.login_pwd_tips, "field 'loginPwdTip'");
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwdEt'");
    target.loginPwdEt = finder.castView(view, R.id.login_pwd, "field 'loginPwdEt'");
    view = finder.findRequiredView(source, R.id.login_mobile_number, "field 'loginMobileNumberEt'");
    target.loginMobileNumberEt = finder.castView(view, R.id.login_mobile_number, "field 'loginMobileNumberEt'");
    view = finder.findRequiredView(source, R.id.mobile_container, "field 'mobileContainer'");
    target.mobileContainer = finder.castView(view, R.id.mobile_container, "field 'mobileContainer'");
    view = finder.findRequiredView(source, R.id.pwd_container, "field 'pwdContainer'");
    target.pwdContainer = finder.castView(view, R.id.pwd_container, "field 'pwdContainer'");
    view = finder.findRequiredView(source, R.id.captcha_container, "field 'captchaContainer'");
    target.captchaContainer = finder.castView(view, R.id.captcha_container, "field 'captchaContainer'");
    view = finder.findRequiredView(source, R.id.login_captcha_et, "field 'captchaEt'");
    target.captchaEt = finder.castView(view, R.id.login_captcha_et, "field 'captchaEt'");
    view = finder.findRequiredView(source, R.id.login_captcha_tips, "field 'captchaTip'");
    // captchaTip is also a plain View, so it needs no cast.
    target.captchaTip = view;
    view = finder.findRequiredView(source, R.id.login_captcha_iv, "field 'captchaIV' and method 'onClick'");
    target.captchaIV = finder.castView(view, R.id.login_captcha_iv, "field 'captchaIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_btn, login_pwd_forgot and to_otp_login only get click handlers and have no fields. This
    // is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd_forgot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.to_otp_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * reset nulls only the fields. The click listeners set in inject stay attached to the views and
   * still point to the target.
   */
  @Override
  public void reset(T target) {
    target.register = null;
    target.pwd_mobile_login_linear = null;
    target.cust_host_port = null;
    target.imageView = null;
    target.loginMobileNumberTip = null;
    target.loginMobileNumberCorrect = null;
    target.loginPwdTip = null;
    target.loginPwdEt = null;
    target.loginMobileNumberEt = null;
    target.mobileContainer = null;
    target.pwdContainer = null;
    target.captchaContainer = null;
    target.captchaEt = null;
    target.captchaTip = null;
    target.captchaIV = null;
  }
}
