/*
 * Binds the views of a MyProfileFragment layout to the fragment's fields and wires its click
 * handler, then clears those fields again. inject looks up each id in source through the finder,
 * casts the view to the field's type and stores it on target. Three ids (menu_right, menu_left,
 * copy_iccid_btn) get a debounced listener that forwards to target.onViewClicked. reset nulls the
 * same eighteen fields that inject sets, so it belongs after inject and before the views are
 * discarded; the click listeners stay on the views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

/**
 * Generic over T, so one injector serves MyProfileFragment and any subclass, and the same field
 * assignments reach both.
 */
public class MyProfileFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.my.MyProfileFragment> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        // menu_right is both stored in a field and given a click listener, hence the combined
        // description here, while the cast below uses the field-only text.
        view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
        // DebouncingOnClickListener drops further clicks until its re-enable callback, posted on
        // the main thread, has run, so a burst of taps does not call onViewClicked several times
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
        target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
        view = finder.findRequiredView(source, R.id.my_profile_cust_name, "field 'myProfileCustName'");
        target.myProfileCustName = finder.castView(view, R.id.my_profile_cust_name, "field 'myProfileCustName'");
        view = finder.findRequiredView(source, R.id.my_profile_gender, "field 'myProfileGender'");
        target.myProfileGender = finder.castView(view, R.id.my_profile_gender, "field 'myProfileGender'");
        view = finder.findRequiredView(source, R.id.my_profile_id_type, "field 'myProfileIdType'");
        target.myProfileIdType = finder.castView(view, R.id.my_profile_id_type, "field 'myProfileIdType'");
        view = finder.findRequiredView(source, R.id.my_profile_birth, "field 'myProfileBirth'");
        target.myProfileBirth = finder.castView(view, R.id.my_profile_birth, "field 'myProfileBirth'");
        view = finder.findRequiredView(source, R.id.my_profile_address, "field 'myProfileAddress'");
        target.myProfileAddress = finder.castView(view, R.id.my_profile_address, "field 'myProfileAddress'");
        view = finder.findRequiredView(source, R.id.my_profile_email, "field 'myProfileEmail'");
        target.myProfileEmail = finder.castView(view, R.id.my_profile_email, "field 'myProfileEmail'");
        view = finder.findRequiredView(source, R.id.my_profile_account_number, "field 'myProfileAccountNumber'");
        target.myProfileAccountNumber = finder.castView(view, R.id.my_profile_account_number, "field 'myProfileAccountNumber'");
        view = finder.findRequiredView(source, R.id.my_profile_account_type, "field 'myProfileAccountType'");
        target.myProfileAccountType = finder.castView(view, R.id.my_profile_account_type, "field 'myProfileAccountType'");
        view = finder.findRequiredView(source, R.id.my_profile_account_mobile_number, "field 'myProfileAccountMobileNumber'");
        target.myProfileAccountMobileNumber = finder.castView(view, R.id.my_profile_account_mobile_number, "field 'myProfileAccountMobileNumber'");
        view = finder.findRequiredView(source, R.id.my_profile_account_mobile_number_active, "field 'myProfileAccountMobileNumberActive'");
        target.myProfileAccountMobileNumberActive = finder.castView(view, R.id.my_profile_account_mobile_number_active, "field 'myProfileAccountMobileNumberActive'");
        view = finder.findRequiredView(source, R.id.my_profile_product_name, "field 'myProfileProductName'");
        target.myProfileProductName = finder.castView(view, R.id.my_profile_product_name, "field 'myProfileProductName'");
        view = finder.findRequiredView(source, R.id.my_profile_iccid, "field 'myProfileIccid'");
        target.myProfileIccid = finder.castView(view, R.id.my_profile_iccid, "field 'myProfileIccid'");
        view = finder.findRequiredView(source, R.id.my_profile_language, "field 'myProfileLanguage'");
        target.myProfileLanguage = finder.castView(view, R.id.my_profile_language, "field 'myProfileLanguage'");
        view = finder.findRequiredView(source, R.id.account_linear, "field 'accountLinear'");
        target.accountLinear = finder.castView(view, R.id.account_linear, "field 'accountLinear'");
        // The cast requires the swipe_refresh view to be a SuperSwipeRefreshLayout; any other
        // widget class there makes injection fail.
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
        // menu_left and copy_iccid_btn have no field and are looked up only to attach listeners,
        // which is why reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.copy_iccid_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override 
    public void reset(T target) {
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.homeToolbar = null;
        target.myProfileCustName = null;
        target.myProfileGender = null;
        target.myProfileIdType = null;
        target.myProfileBirth = null;
        target.myProfileAddress = null;
        target.myProfileEmail = null;
        target.myProfileAccountNumber = null;
        target.myProfileAccountType = null;
        target.myProfileAccountMobileNumber = null;
        target.myProfileAccountMobileNumberActive = null;
        target.myProfileProductName = null;
        target.myProfileIccid = null;
        target.myProfileLanguage = null;
        target.accountLinear = null;
        target.mRefreshLayout = null;
    }
}
