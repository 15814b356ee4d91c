/*
 * Drives a contact/support screen. The layout is inflated once and cached, contact details are
 * fetched from the server, and each row's tap is routed to a phone call, an in-app email screen,
 * an external app or its download link, or a nearby-locations screen. Contact data is shared
 * between the asynchronous getContactInfo callback, which fills downloadUrls and meailToAddress,
 * and onViewClicked, which reads them. Taps that land before the response fall back to fixed
 * defaults. The call and location paths first check runtime permissions and may need a second tap
 * once a permission is granted.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.support.HelpUsMenuBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.PermissionsActivity;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.SecurityUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.floatview.FloatingLayerViewCreator;

import okhttp3.Request;

public class SupportFragment extends BaseFragment {

    /**
     * Request code handed to PermissionsActivity when the call permission is missing.
     */
    private static final int REQUEST_CODE = 997;
    static final String[] PERMISSIONS = new String[]{ Manifest.permission.CALL_PHONE };

    /**
     * Becomes false in onStop and is set back to true on the first onResume after that. It lets
     * onResume tell a return from the background apart from an ordinary resume.
     */
    private Boolean isActive = true;
    //定位权限
    private int LOCATION_PERMISSION = 996;
    /**
     * Both location permissions are checked together. Note that onRequestPermissionsResult has a
     * parameter with the same name, which shadows this field there.
     */
    private String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @InjectView(R.id.live_chat_ll)
    LinearLayout liveChatLl;
    @InjectView(R.id.call_center_ll)
    LinearLayout callCenterLl;
    @InjectView(R.id.official_email_ll)
    LinearLayout officialEmailLl;
    @InjectView(R.id.facebook_ll)
    LinearLayout facebookLl;
    @InjectView(R.id.twitter_ll)
    LinearLayout twitterLl;
    @InjectView(R.id.instagram_ll)
    LinearLayout instagramLl;
    @InjectView(R.id.youtube_ll)
    LinearLayout youtubeLl;
    @InjectView(R.id.viber_ll)
    LinearLayout viberLl;
    @InjectView(R.id.img)
    ImageView img;
    @InjectView(R.id.img_right)
    ImageView imgRight;
    @InjectView(R.id.to_map_rl)
    RelativeLayout toMapRl;
    @InjectView(R.id.help_us_rv)
    RecyclerView helpUsRv;
    @InjectView(R.id.support_container)
    View supportContainer;
    /**
     * Created in onCreateView on the first inflation, so it is null until the view has been built.
     */
    private PermissionsChecker mPermissionsChecker;                // 权限检测器

    /**
     * Cached across onCreateView calls. Because of this, inflation, the contact request and the
     * guide overlay only happen on the first call.
     */
    private View rootView;
    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_support, container, false);
            ButterKnife.inject(this, rootView);
            mPermissionsChecker = new PermissionsChecker(getContext());
            getContactInfo();
            // The guide is shown only when AppContext reports it should be. Its next-listener in
            // showGuide writes the property that records it as seen.
            if(AppContext.getInstance().showGuideContactUs()){
                showGuide();
            }
        }
        // 缓存的rootView需要判断是否已经被加过parent，
        // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // This second inject is needed because onDestroyView resets the bound fields to null while
        // rootView stays cached. On later calls the first branch is skipped, so only this call
        // re-binds the fields. On the very first call inject therefore runs twice on the same
        // view.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Shows the guide_view_6 overlay, offset from the top by the status bar height plus 38dp,
     * truncated to whole pixels. For example, a 48px status bar and 38dp at density 2 (76px) give
     * an offset of 124. Tapping next closes the overlay and stores "true" under
     * user.showGuideContactUs.
     */
    private void showGuide() {
        FloatingLayerViewCreator creator = FloatingLayerViewCreator.create(getActivity());
        creator.setContentView(R.layout.guide_view_6).setOnFloatNextListener(view -> {
            creator.close();
            AppContext.getInstance().setProperty("user.showGuideContactUs", "true");
        }).show((int) (DeviceInfo.getStatusBarHeight() + DeviceInfo.dpToPixel(38)));
    }

    /**
     * Holds the decrypted official email address. It stays null until a response with an Official
     * Email entry arrives, and is then read by the email row.
     */
    private String meailToAddress;
    private void getContactInfo() {
        showWaitDialog();
        RequestApi.getContactInfo("Support.Get.Contact", new StringCallback() {

            @Override
            public void onResponse(String response) {
                // If the fragment is no longer attached, the response is dropped entirely and
                // nothing is stored.
                if (!isAdded())
                    return;
                hideWaitDialog();
                // An empty response leaves downloadUrls and meailToAddress unchanged, so taps keep
                // using their defaults.
                if (!StringUtil.isEmpty(response)) {
                    HelpUsMenuBean helpUsMenuBean = new Gson().fromJson(response, HelpUsMenuBean.class);
                    // Entry names must match these labels exactly, and unmatched names are
                    // ignored. Index 2 is never written because the email detail goes to
                    // meailToAddress instead. If a name appears twice, the later entry overwrites
                    // the earlier one.
                    for (HelpUsMenuBean.ContactListBean contactListBean : helpUsMenuBean.getContactList()) {
                        switch (contactListBean.getName()) {
                            case "Live Chat":
                                downloadUrls[0] = contactListBean.getDetail();
                                break;
                            case "Call Center":
                                downloadUrls[1] = contactListBean.getDetail();
                                break;
                            case "Official Email":
                                meailToAddress = SecurityUtil.dESDecryptEmail(contactListBean.getDetail());
                                break;
                            case "Facebook":
                                downloadUrls[3] = contactListBean.getDetail();
                                break;
                            case "Twitter":
                                downloadUrls[4] = contactListBean.getDetail();
                                break;
                            case "Instagram":
                                downloadUrls[5] = contactListBean.getDetail();
                                break;
                            case "Youtube":
                                downloadUrls[6] = contactListBean.getDetail();
                                break;
                            case "Viber":
                                downloadUrls[7] = contactListBean.getDetail();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Network failures also clear the wait dialog, then pass the exception to
                // AppContext for handling.
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }


    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
        // The stop time feeds the five-minute check in onResume.
        activeLastTime = System.currentTimeMillis();
    }

    long activeLastTime;
    @Override
    public void onResume() {
        // Returns at once on an ordinary resume. After a stop, it resets isActive and returns if
        // fewer than 300000 ms (5 × 60 × 1000) have passed. For example, stopping at t=0 and
        // resuming at t=200000 returns at the time check.
        super.onResume();
        if (isActive)
            return;
        isActive = true;

        long timeNow = System.currentTimeMillis();
        if (timeNow - activeLastTime < 5 * 60 * 1000)
            return;
        boolean isCurSupportContainer = MainActivity.mMainFragment.currentFragment instanceof SupportContainer;
        if (!isCurSupportContainer) {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared here; rootView is kept so the next onCreateView can
        // re-attach it.
        ButterKnife.reset(this);
    }



    /**
     * Server-supplied details indexed by row: 0 live chat, 1 call center, 3 to 7 the social rows.
     * A null slot means no data has arrived for that row yet.
     */
    String[] downloadUrls = new String[8];
    /**
     * Fallback link used by every social row whose slot in downloadUrls is still null.
     */
    String downloadUrl = "https://play.google.com/store/apps";
    @OnClick({R.id.call_center_ll, R.id.to_map_rl, R.id.official_email_ll, R.id.facebook_ll, R.id.instagram_ll, R
            .id.live_chat_ll, R
            .id.twitter_ll, R.id.youtube_ll, R.id.viber_ll, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_center_ll:
                // From API 23, CALL_PHONE must be granted at runtime. When it is missing,
                // PermissionsActivity is started instead and this tap places no call, so the user
                // has to tap again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_CODE, PERMISSIONS);
                    } else {
                        // The dialed number is fixed; downloadUrls[1] from the server is not used
                        // here.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:150"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    // Below API 23 the permission is granted at install time, so the call is
                    // placed directly.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:150"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.live_chat_ll:
                AppContext.showToast(R.string.coming_soon);
                break;
            case R.id.official_email_ll:
                // If the address has not loaded yet, the tap re-runs the contact request and does
                // nothing else. A later tap then opens the email screen.
                if (StringUtil.isEmpty(meailToAddress)) {
                    getContactInfo();
                    return;
                }
                Bundle bundleOfficialEmail = new Bundle();
                bundleOfficialEmail.putString("MailTo", meailToAddress);
                MenuHelper.goOfficialEmail(bundleOfficialEmail);
                break;
            case R.id.facebook_ll:
                String facebookUrl = "fb://";
                String facebookPackage = "com.facebook.android";
                // The app scheme is fixed; only the download link comes from the server detail at
                // index 3, when one is present.
                startApp(facebookUrl, facebookPackage, downloadUrls[3] == null ? downloadUrl : downloadUrls[3]);
                break;
            case R.id.twitter_ll:
                /**
                 * 包名：com.twitter.android
                 */
                String twitterUrl = downloadUrls[4] == null ? "twitter://" : downloadUrls[4];
                String twitterPackage = "com.twitter.android";
                startApp(twitterUrl, twitterPackage, downloadUrls[4] == null ? downloadUrl : downloadUrls[4]);
                break;
            case R.id.instagram_ll:
                /**
                 * 包名：com.instagram.android
                 * url: instagram-stories://...
                 */
                String instagramUrl = "instagram-stories://";
                String instagramPackage = "com.instagram.android";
                startApp(instagramUrl, instagramPackage, downloadUrls[5] == null ? downloadUrl : downloadUrls[5]);
                break;
            case R.id.youtube_ll:
                /**
                 * any uri that can be used for youtube
                 * 包名：com.google.android.youtube
                 * url:youtube://
                 */
                String youtubeUrl = "youtube://";
                String youTubePackage = "com.google.android.youtube";
                startApp(youtubeUrl, youTubePackage, downloadUrls[6] == null ? downloadUrl : downloadUrls[6]);
                break;
            case R.id.viber_ll:
                /**
                 * 暂时没有url
                 */
                String viberUrl = "";
                String viberPackage = "";
                startApp(viberUrl, viberPackage, downloadUrls[7] == null ? downloadUrl : downloadUrls[7]);
                break;
            case R.id.to_map_rl:
                // Missing location permission is requested through the fragment with code 996. The
                // answer arrives in onRequestPermissionsResult, which then continues to the
                // nearest screen.
                if (mPermissionsChecker.lacksPermissions(permissions)) {
                    requestPermissions(permissions, LOCATION_PERMISSION);
                } else {
                    MenuHelper.goNearest();
                }
        }
    }

    /**
     * DeviceInfo.hasApplication decides between opening url in the installed app and opening
     * appDownLoadUrl instead, both through an ACTION_VIEW intent. When no activity can handle url,
     * the ActivityNotFoundException is caught and the tap does nothing.
     */
    private void startApp(String url, String packageName, String appDownLoadUrl) {
        if (DeviceInfo.hasApplication(url, packageName)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
        } else {
            {
                Uri uri = Uri.parse(appDownLoadUrl);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Here permissions is the parameter returned by the system, not the field. If any of them
        // is still lacking, the request is repeated through the activity with the same code; once
        // they are held, the nearest screen opens.
        if (requestCode == LOCATION_PERMISSION) {
            if (mPermissionsChecker.lacksPermissions(permissions)) {
                ActivityCompat.requestPermissions(getActivity(), permissions, LOCATION_PERMISSION);
            } else {
                MenuHelper.goNearest();
            }
        }
    }
}
