package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.Date;

public class AboutFragment extends BaseFragment {
    /**
     * Kept after onDestroyView so a returning fragment reuses the same view tree and the texts
     * already set on it.
     */
    private View rootView;

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;

    @InjectView(R.id.menu_right)
    ImageView menuRight;

    @InjectView(R.id.my_version)
    TextView myVersion;

    @InjectView(R.id.has_new_version_tv)
    TextView hasNewVersion;

    @InjectView(R.id.copyright_tv)
    TextView copyright_tv;

    private String updateUrl;
    private String appVersion;
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and initialises. Later calls skip initView, so the version
        // check is not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }

        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Needed on every call because onDestroyView's reset nulled the view fields while rootView
        // itself survived.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {

        mainToobarTitle.setText(getResources().getString(R.string.about));

        menuRight.setVisibility(View.GONE);
        myVersion.setText(getString(R.string.version) + DeviceInfo.getVersionName());
        int year = DateUtil.getDateUnit(new Date(), 1);
        copyright_tv.setText("© " + year + " " + getString(R.string.copy_right));
        updateUrl = AppContext.getInstance().getProperty("updateUrl");
        appVersion = AppContext.getInstance().getProperty("appVersion");

        // The badge shows when the appVersion property is set and the installed version
        // compares lower than it.
        if (!StringUtil.isEmpty(appVersion) && StringUtil.compareVersion(DeviceInfo.getAppVersionName(), appVersion) < 0) {
            hasNewVersion.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
            // shift.
            hasNewVersion.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.about_version_update_rl, R.id.about_share_app_rl,R.id.privacy_policy_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_policy_ll:
                showPolicyDialog();
                break;
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.about_version_update_rl:
                // The browser opens only if both properties are non-empty and the installed
                // version compares lower. If appVersion is newer but updateUrl is empty, the user
                // still sees the up-to-date toast.
                if (!StringUtil.isEmpty(appVersion) && !StringUtil.isEmpty(updateUrl) && StringUtil.compareVersion(DeviceInfo.getAppVersionName(),appVersion) < 0){
                    DeviceInfo.openWithDefaultBrowser(getContext(), updateUrl);
                }else {
                    AppContext.showToast(R.string.your_software_is_up_to_date);
                }
                break;
            case R.id.about_share_app_rl:
                MenuHelper.goAboutShare();
                break;
            default:
                break;
        }
    }

    /**
     * Both buttons only dismiss the dialog. With setCancelable(false) the back press cannot close
     * it, so the user must tap one of them.
     */
    private void showPolicyDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.mpt_dialog_style);
        View window = inflateView( R.layout.layout_priacy_policy);

        final TextView cancel_btn = (TextView) window.findViewById(R.id.cancel_btn);
        final TextView confirm_btn = (TextView) window.findViewById(R.id.confirm_btn);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(window);
        dialog.setCancelable(false);
        dialog.show();
    }
}
