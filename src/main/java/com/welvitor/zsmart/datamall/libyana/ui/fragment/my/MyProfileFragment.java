/*
 * Shows the logged-in subscriber's profile and reloads it from the server on pull-to-refresh.
 * onCreateView inflates the layout once, keeps it in rootView and binds the views through
 * ButterKnife on every call; only the first call builds the refresh header and sends
 * qryUserProfile. The request callback ends the refresh state, parses the JSON into a
 * MyProfileBean, and loadData writes its values into the text views, mapping codes and states to
 * string resources. The header widgets created in createHeaderView are shared by the pull listener
 * and finishRefresh.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.my.MyProfileBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.SecurityUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.HashMap;

import okhttp3.Request;

public class MyProfileFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.my_profile_cust_name)
    TextView myProfileCustName;
    @InjectView(R.id.my_profile_gender)
    TextView myProfileGender;
    @InjectView(R.id.my_profile_id_type)
    TextView myProfileIdType;
    @InjectView(R.id.my_profile_birth)
    TextView myProfileBirth;
    @InjectView(R.id.my_profile_address)
    TextView myProfileAddress;
    @InjectView(R.id.my_profile_email)
    TextView myProfileEmail;
    @InjectView(R.id.my_profile_account_number)
    TextView myProfileAccountNumber;
    @InjectView(R.id.my_profile_account_type)
    TextView myProfileAccountType;
    @InjectView(R.id.my_profile_account_mobile_number)
    TextView myProfileAccountMobileNumber;
    @InjectView(R.id.my_profile_account_mobile_number_active)
    TextView myProfileAccountMobileNumberActive;
    @InjectView(R.id.my_profile_product_name)
    TextView myProfileProductName;
    @InjectView(R.id.my_profile_iccid)
    TextView myProfileIccid;
    @InjectView(R.id.my_profile_language)
    TextView myProfileLanguage;
    @InjectView(R.id.account_linear)
    LinearLayout accountLinear;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;

    /**
     * Kept across onCreateView calls so the inflated hierarchy and the values already loaded into
     * it survive when the fragment's view is recreated.
     */
    private View rootView;
    /**
     * These three header widgets are set only by createHeaderView and are not among the fields
     * that ButterKnife.reset clears.
     */
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;

    /**
     * The arguments Bundle is empty, and the shown code reads no arguments.
     */
    public static MyProfileFragment newInstance() {
        Bundle args = new Bundle();
        MyProfileFragment fragment = new MyProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates, binds, sets the title and loads data. Later calls reuse
        // the cached view with its old contents, so no new request goes out until the user pulls
        // to refresh.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
            ButterKnife.inject(this, rootView);
            mainToobarTitle.setText(R.string.my_profile);
            initDataAndView();
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Needed on later calls because onDestroyView runs ButterKnife.reset, which nulls the
        // bound fields; on the first call this repeats the binding done above.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initDataAndView() {
        // Runs before qryUserProfile because the request callbacks call finishRefresh, which uses
        // progressBar, and createHeaderView assigns progressBar.
        initRefreshListener();
        qryUserProfile();
        // "en" is the default when nothing is stored; any other stored value, including an unknown
        // one, shows the language_fa label.
        String language = AppContext.get("language", "en");
        if (language.equals("en")) {
            myProfileLanguage.setText(R.string.language_en);
        } else {
            myProfileLanguage.setText(R.string.language_fa);
        }
    }

    private void qryUserProfile() {
        // The stored login number gets "218" prefixed, so for example 912345678 is sent as msisdn
        // 218912345678.
        String serialNo = AppContext.getInstance().getProperty("user.loginnumber");
        HashMap map = new HashMap<>();
        map.put("msisdn", "218" + serialNo);
        // The wait dialog is hidden in finishRefresh, which both callbacks call.
        showWaitDialog();
        RequestApi.qryUserProfile("My.qryUser.Profile", map, new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                // On error the spinner and dialog are cleared, but the values already shown stay
                // in place.
                AppContext.dealWithError(e);
                finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                // finishRefresh runs before the isAdded check, so the dialog and spinner are
                // cleared even if the fragment was detached meanwhile; only the data update is
                // skipped.
                finishRefresh();
                if (!isAdded())
                    return;
                // An empty body leaves the displayed profile unchanged.
                if (StringUtil.isEmpty(response))
                    return;
                MyProfileBean myProfileBean = new Gson().fromJson(response, MyProfileBean.class);
                loadData(myProfileBean);
            }
        });
    }

    private void loadData(MyProfileBean myProfileBean) {
        // Joins the non-empty name parts with single spaces and skips the empty ones. For example,
        // custName "Ali", an empty fatherName, gfatherName "Omar" and familyName "Salem" build
        // "Ali Omar Salem ", and trim removes the trailing space.
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtil.isNotEmpty(myProfileBean.getCustName())) {
            stringBuilder.append(myProfileBean.getCustName()).append(" ");
        }
        if (StringUtil.isNotEmpty(myProfileBean.getFatherName())) {
            stringBuilder.append(myProfileBean.getFatherName()).append(" ");
        }
        if (StringUtil.isNotEmpty(myProfileBean.getGfatherName())) {
            stringBuilder.append(myProfileBean.getGfatherName()).append(" ");
        }
        if (StringUtil.isNotEmpty(myProfileBean.getFamilyName())) {
            stringBuilder.append(myProfileBean.getFamilyName()).append(" ");
        }
        String custName = stringBuilder.toString().trim();
        myProfileCustName.setText(custName);
        myProfileGender.setText(myProfileBean.getGender());
        myProfileIdType.setText(myProfileBean.getPiitypeName());
        // A null birthday shows as an empty string; otherwise the text of the object's toString is
        // shown.
        myProfileBirth.setText(myProfileBean.getBirthday() == null ? "" : myProfileBean.getBirthday().toString());
        myProfileAddress.setText(myProfileBean.getAddress());
        String email = myProfileBean.getEmail();
        email = SecurityUtil.dESDecryptEmail(email);
        myProfileEmail.setText(email);
        myProfileAccountNumber.setText(myProfileBean.getAccountNum());
        String prePostPaidCode = myProfileBean.getPrePostPaidCode();
        // Codes "1", "2" and "3" map to the prepaid, postpaid and hybrid labels; any other code,
        // including null, leaves the account type blank.
        String accountType = "";
        if ("1".equals(prePostPaidCode)) {
            accountType = getString(R.string.prepaid);
        } else if ("2".equals(prePostPaidCode)) {
            accountType = getString(R.string.postpaid);
        } else if ("3".equals(prePostPaidCode)) {
            accountType = getString(R.string.hybrid);
        }
        myProfileAccountType.setText(accountType);
        myProfileAccountMobileNumber.setText(myProfileBean.getMsisdn());
        myProfileProductName.setText(myProfileBean.getMainProdName());
        myProfileIccid.setText(myProfileBean.getIccid());
        String userState = myProfileBean.getUserState();
        // A switch on a null String throws NullPointerException, so null is turned into "" first,
        // and "" falls to the default. Known states map to localized resources; an unknown state
        // such as "Suspended" is shown exactly as received.
        switch (userState == null ? "" : userState) {
            case "Active":
                myProfileAccountMobileNumberActive.setText(R.string.active);
                break;
            case "Termination":
                myProfileAccountMobileNumberActive.setText(R.string.termination);
                break;
            case "One-way block":
                myProfileAccountMobileNumberActive.setText(R.string.one_way_block);
                break;
            case "Two-way block":
                myProfileAccountMobileNumberActive.setText(R.string.two_way_block);
                break;
            case "Termination for overdue":
                myProfileAccountMobileNumberActive.setText(R.string.termination_for_overdue);
                break;
            case "Inactive":
                myProfileAccountMobileNumberActive.setText(R.string.inactive);
                break;
            case "Provisioning":
                myProfileAccountMobileNumberActive.setText(R.string.provisioning);
                break;
            case "Activing":
                myProfileAccountMobileNumberActive.setText(R.string.activing);
                break;
            case "Frozen":
                myProfileAccountMobileNumberActive.setText(R.string.frozen);
                break;
            default:
                myProfileAccountMobileNumberActive.setText(userState);
                break;
        }
    }

    private void initRefreshListener() {
        // The header has to exist before any pull, and creating it assigns textView, imageView and
        // progressBar, which the callbacks below use.
        mRefreshLayout.setHeaderView(createHeaderView());
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                // Swaps the arrow for the progress bar and sends the request again, which also
                // shows the wait dialog; finishRefresh hides both once a response or an error
                // arrives.
                textView.setText(getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // 加载数据
                qryUserProfile();
            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable tells whether releasing now would start a refresh: if so, the arrow turns
                // 180 degrees and the text becomes the release prompt, otherwise the pull prompt
                // with the arrow at 0.
                textView.setText(getString(enable ? R.string.refresh_release : R.string.refresh_pull));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
    }

    private View createHeaderView() {
        // Inflated without a parent because the refresh layout attaches it. It starts in the idle
        // state, with the down arrow visible and the progress bar hidden.
        View headerView = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        textView = (TextView) headerView.findViewById(R.id.text_view);
        imageView = (ImageView) headerView.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerView;
    }

    private void finishRefresh() {
        // ButterKnife.reset nulls mRefreshLayout after onDestroyView, and a response can still
        // arrive after that, hence the check. progressBar is a plain field that reset does not
        // touch.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        progressBar.setVisibility(View.GONE);
        hideWaitDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the bound view fields; rootView stays cached for the next onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * These ids reach this method through the debounced listeners that the injector attaches.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.copy_iccid_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            case R.id.copy_iccid_btn:
                // Copies whatever the ICCID view shows at the time, so before the first successful
                // load it copies the layout's initial text.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(myProfileIccid.getText().toString());
                AppContext.showToast(getString(R.string.copy_success));
                break;
        }
    }
}
