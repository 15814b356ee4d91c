/*
 * Shows the result of a recharge as a title, up to four name/value rows and two optional buttons,
 * all driven by string arguments passed through newInstance. The layout is inflated once and
 * cached in rootView, and initView fills it from the arguments on that first inflation only. Each
 * later onCreateView detaches the cached view from any old parent and rebinds the fields, because
 * onDestroyView clears them. Clicks from the left menu and the continue button pop back, while the
 * home button hands off to MenuHelper.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

public class RechargeSuccessFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.success_title_tv)
    TextView successTitleTv;
    @InjectView(R.id.content1_name_tv)
    TextView content1NameTv;
    @InjectView(R.id.content1_value_tv)
    TextView content1ValueTv;
    @InjectView(R.id.content_container1)
    LinearLayout contentContainer1;
    @InjectView(R.id.content2_name_tv)
    TextView content2NameTv;
    @InjectView(R.id.content2_value_tv)
    TextView content2ValueTv;
    @InjectView(R.id.content_container2)
    LinearLayout contentContainer2;
    @InjectView(R.id.content3_name_tv)
    TextView content3NameTv;
    @InjectView(R.id.content3_value_tv)
    TextView content3ValueTv;
    @InjectView(R.id.content_container3)
    LinearLayout contentContainer3;
    @InjectView(R.id.content4_name_tv)
    TextView content4NameTv;
    @InjectView(R.id.content4_value_tv)
    TextView content4ValueTv;
    @InjectView(R.id.content_container4)
    LinearLayout contentContainer4;
    @InjectView(R.id.btn_continue)
    TextView btnContinue;
    @InjectView(R.id.btn_back_to_home)
    TextView btnBackToHome;
    /**
     * Cached across view destroy/recreate cycles so the filled-in texts and visibilities survive
     * without rereading the arguments.
     */
    private View rootView;

    /**
     * Bundle keys read by initView; a caller builds a Bundle with these keys and passes it to
     * newInstance.
     */
    public static final String ContentSuccessTitle = "ContentSuccessTitle";

    public static final String ContentName1 = "ContentName1";
    public static final String ContentValue1 = "ContentValue1";
    public static final String ContentName2 = "ContentName2";
    public static final String ContentValue2 = "ContentValue2";
    public static final String ContentName3 = "ContentName3";
    public static final String ContentValue3 = "ContentValue3";
    public static final String ContentName4 = "ContentName4";
    public static final String ContentValue4 = "ContentValue4";

    public static final String ContinueTxt = "ContinueTxt";
    public static final String BackToHomeTxt = "BackToHomeTxt";

    /**
     * Arguments set here are kept by the framework and restored with the fragment, which is why
     * initView reads them through getArguments rather than through constructor fields.
     */
    public static RechargeSuccessFragment newInstance(Bundle bun) {
        RechargeSuccessFragment fragment = new RechargeSuccessFragment();
        fragment.setArguments(bun);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused when the view is recreated
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and runs initView, so argument values are applied once and
        // later calls reuse whatever state the views already hold.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_success, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }
        // A view can have only one parent, so a cached view still attached to the previous
        // container is removed before it is returned for attachment again.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        // Needed on every call, not just the first, because onDestroyView resets all bound fields
        // to null while rootView itself is kept.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Sets the fixed toolbar title, hides the right menu icon, then shows or hides each section
     * depending on which argument strings are present.
     */
    private void initView() {
        mainToobarTitle.setText(R.string.success);
        menuRight.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        String ContentSuccessTitleParam;

        String ContentName1Param;
        String ContentName2Param;
        String ContentName3Param;
        String ContentName4Param;

        String ContentValue1Param;
        String ContentValue2Param;
        String ContentValue3Param;
        String ContentValue4Param;

        String ContinueTxtParam;
        String BackToHomeTxtParam;

        // Without arguments every value becomes the empty string, so every row and both buttons
        // end up hidden and the title keeps its layout text.
        if (bundle != null) {

            ContentSuccessTitleParam = bundle.getString(ContentSuccessTitle);

            ContentName1Param = bundle.getString(ContentName1);
            ContentName2Param = bundle.getString(ContentName2);
            ContentName3Param = bundle.getString(ContentName3);
            ContentName4Param = bundle.getString(ContentName4);

            ContentValue1Param = bundle.getString(ContentValue1);
            ContentValue2Param = bundle.getString(ContentValue2);
            ContentValue3Param = bundle.getString(ContentValue3);
            ContentValue4Param = bundle.getString(ContentValue4);

            ContinueTxtParam = bundle.getString(ContinueTxt);
            BackToHomeTxtParam = bundle.getString(BackToHomeTxt);
        } else {
            ContentSuccessTitleParam = "";

            ContentName1Param = "";
            ContentName2Param = "";
            ContentName3Param = "";
            ContentName4Param = "";

            ContentValue1Param = "";
            ContentValue2Param = "";
            ContentValue3Param = "";
            ContentValue4Param = "";

            ContinueTxtParam = "";
            BackToHomeTxtParam = "";
        }

        // There is no else branch, so an empty title leaves whatever text the layout defines in
        // successTitleTv.
        if (!StringUtil.isEmpty(ContentSuccessTitleParam)) {
            successTitleTv.setText(ContentSuccessTitleParam);
        }

        // A row is shown only when both its name and value are non-empty; for example name
        // "Amount" with an empty value hides the whole first container rather than showing a label
        // with no value.
        if (!StringUtil.isEmpty(ContentName1Param) && !StringUtil.isEmpty(ContentValue1Param)) {
            contentContainer1.setVisibility(View.VISIBLE);
            content1NameTv.setText(ContentName1Param);
            content1ValueTv.setText(ContentValue1Param);
        } else {
            contentContainer1.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(ContentName2Param) && !StringUtil.isEmpty(ContentValue2Param)) {
            contentContainer2.setVisibility(View.VISIBLE);
            content2NameTv.setText(ContentName2Param);
            content2ValueTv.setText(ContentValue2Param);
        } else {
            contentContainer2.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(ContentName3Param) && !StringUtil.isEmpty(ContentValue3Param)) {
            contentContainer3.setVisibility(View.VISIBLE);
            content3NameTv.setText(ContentName3Param);
            content3ValueTv.setText(ContentValue3Param);
        } else {
            contentContainer3.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(ContentName4Param) && !StringUtil.isEmpty(ContentValue4Param)) {
            contentContainer4.setVisibility(View.VISIBLE);
            content4NameTv.setText(ContentName4Param);
            content4ValueTv.setText(ContentValue4Param);
        } else {
            contentContainer4.setVisibility(View.GONE);
        }

        // Button text doubles as a visibility switch: a caller that omits ContinueTxt gets no
        // continue button at all.
        if (!StringUtil.isEmpty(ContinueTxtParam)) {
            btnContinue.setVisibility(View.VISIBLE);
            btnContinue.setText(ContinueTxtParam);
        } else {
            btnContinue.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(BackToHomeTxtParam)) {
            btnBackToHome.setVisibility(View.VISIBLE);
            btnBackToHome.setText(BackToHomeTxtParam);
        } else {
            btnBackToHome.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are cleared after the superclass teardown; rootView is deliberately not cleared, so
     * the next onCreateView reuses it and injects again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * All three ids share this one handler and are told apart by the clicked view's id.
     */
    @OnClick({R.id.menu_left, R.id.btn_continue, R.id.btn_back_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            // Continue behaves exactly like the left menu, popping back through the activity's
            // back handling instead of going to the home screen.
            case R.id.btn_continue:
                getActivity().onBackPressed();
                break;
            case R.id.btn_back_to_home:
                MenuHelper.goHome();
                break;
        }
    }
}
