/*
 * Runs the home screen: it shows an ad banner, the remaining voice, data or SMS in a circular
 * gauge, the balance or credit limit, four favourite service shortcuts and the avatar, and it
 * checks for app updates. The view tree is inflated once and reused each time the view is
 * recreated, and the first data load happens only on that first inflation or on pull-to-refresh.
 * Each server query fills its own part of the screen through a callback. The balance query stores
 * its bean, then posts a RefreshBalanceEvent, after a credit lookup when the user is postpaid, and
 * the fragment renders the selected tab when the event arrives. The favourites it builds are
 * stored in AppContext and read back when a tile is tapped, and a guide of five steps runs on
 * first use.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home;

import android.Manifest;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.CheckAppVersionResponse;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.UserClBean;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;
import com.welvitor.zsmart.datamall.libyana.bean.menu.FavoMenu;
import com.welvitor.zsmart.datamall.libyana.bean.menu.GetFavoMenuResponse;
import com.welvitor.zsmart.datamall.libyana.event.RefreshBalanceEvent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.banner_holder.NetworkImageHolderView;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.CircularProgressBar;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;
import com.welvitor.zsmart.datamall.libyana.widget.floatview.FloatingLayerViewCreator;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */
public class AppHomeFragment extends BaseFragment {
    private final static int GET_PREMISSION_REQUEST_CODE = 0;
    /**
     * Filled by queryUserCl; setReMainData reads its credit limit when the user is postpaid.
     */
    private UserClBean userClBean;
    /**
     * Set to the host activity on each onCreateView call; used for strings and for the update
     * dialog.
     */
    private Context mContext;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//广告图片轮播控件
    @InjectView(R.id.home_main_container)
    LinearLayout mHomeMainContainer;
    @InjectView(R.id.home_bg_iv)
    ImageView mHomeBgIv;

    @InjectView(R.id.your_balance_container)
    RelativeLayout mHomeYourBalanceContainer;
    @InjectView(R.id.balance_container)
    RelativeLayout mHomeBalanceContainer;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;

    /**
     * Shown on the voice and SMS tabs in place of the circular progress bar, which only the data
     * tab makes visible.
     */
    @InjectView(R.id.home_remaining_voice_bg)
    View mHomeRemainingVoiceBg;
    @InjectView(R.id.home_circular_progress_bar)
    CircularProgressBar mCircularProgressBar;
    @InjectView(R.id.home_remaining_title)
    TextView mHomeRemainingTitle;
    @InjectView(R.id.home_remaining_remain)
    TextView mHomeRemainingTv;
    @InjectView(R.id.home_remaining_total)
    TextView mHomeRemainingTotal;
    @InjectView(R.id.your_balance_title_tv)
    TextView mHomeBalanceTitleTv;//your_balance_title_tv
    @InjectView(R.id.your_balance_tv)
    TextView mHomeBalanceTv;
    @InjectView(R.id.refresh_time)
    TextView mHomeRefreshTime;//refresh_time
    /**
     * Visible only while the data tab is selected.
     */
    @InjectView(R.id.account_balance_add)
    View mAccountBalanceAdd;

    @InjectView(R.id.home_avatar)
    ImageView mHomeAvatar;
    /**
     * The three tab selectors; selectReMain swaps each one between its chosen and unchosen
     * drawable.
     */
    @InjectView(R.id.home_select1)
    ImageView mHomeRemainSelectIv1;
    @InjectView(R.id.home_select2)
    ImageView mHomeRemainSelectIv2;
    @InjectView(R.id.home_select3)
    ImageView mHomeRemainSelectIv3;

    @InjectView(R.id.top_services_text_1)
    TextView topServiceText1;
    @InjectView(R.id.top_services_text_2)
    TextView topServiceText2;
    @InjectView(R.id.top_services_text_3)
    TextView topServiceText3;
    @InjectView(R.id.top_services_text_4)
    TextView topServiceText4;
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Static, so the font is loaded once when the class is first initialised; AppContext must
     * already exist at that point.
     */
    private static Typeface myFont = Typeface.createFromAsset(AppContext.getInstance().getAssets(), "font/Tajawal-Bold.ttf");
    // 当前选中的余量类型
    private int mCurrentSelectRemain;
    /**
     * Kept across view destruction so onCreateView can return the same tree instead of inflating
     * again.
     */
    private View rootView;
    /**
     * The last nonzero measured height of the main container, saved in the instance state as a
     * fallback for when a measurement returns 0.
     */
    private int mHomeMainContainerHeight;
    private AccountBalanceBean mAccountBalanceBean;
    /**
     * The value "2" switches the balance area to the credit limit and makes the balance query also
     * fetch credit info.
     */
    private String prePostPaidCode; //判断是否后付费
    /**
     * These three header widgets are created in createHeaderView and changed by the pull listener
     * as the user drags.
     */
    private ImageView refreshImageView;
    private ProgressBar refreshProgressBar;
    private TextView refreshTextView;

    @InjectView(R.id.top_services_img_1)
    ImageView topServicesImg1;
    @InjectView(R.id.top_services_img_2)
    ImageView topServicesImg2;
    @InjectView(R.id.top_services_img_3)
    ImageView topServicesImg3;
    @InjectView(R.id.top_services_img_4)
    ImageView topServicesImg4;

    /**
     * 创建新的首页Fragment实例
     *
     * @return 新的fragment
     */
    public static AppHomeFragment newInstance() {
        // An empty argument bundle is attached, so getArguments returns non-null even though
        // nothing is read from it.
        Bundle bundle = new Bundle();
        AppHomeFragment appHomeFragment = new AppHomeFragment();
        appHomeFragment.setArguments(bundle);
        return appHomeFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that initView's deferred sizing still has a height if the container measures 0
        // after recreation.
        outState.putInt("mHomeMainContainerHeight", mHomeMainContainerHeight);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        if (savedInstanceState != null) {
            // Restored before the rootView check, so the value is in place before initView's post
            // reads it.
            mHomeMainContainerHeight = savedInstanceState.getInt("mHomeMainContainerHeight");
        }
        // Inflating, binding and the first requests happen only when there is no tree yet; later
        // calls skip them.
        if (rootView == null) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.app_home_fragment, container, false);
            ButterKnife.inject(this, rootView);
            initRefreshListener();
            initView();
            initData();
            if (AppContext.getInstance().showGuideHome()) {
                // Posting defers the guide until after layout, so that getLocationInWindow returns
                // real positions instead of zeros.
                mHomeBalanceContainer.post(this::showGuide);
            }
        }

        // A view can have only one parent, and the reused tree may still hang off the old
        // container; adding it again would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onDestroyView's reset nulls the bound fields, so they must be bound again to the reused
        // tree; on the first call this repeats the binding done above.
        ButterKnife.inject(this, rootView);
        // Registered on every call, because onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * 显示首页导航
     */
    private void showGuide() {
        // There is one vertical offset per guide step, and showHomeGuideView reads entry
        // homeGuideIndex - 1.
        int[] y = {0, 0, 0, 0, 0};
        final int[] homeBalanceContainerPosition = new int[2];
        mHomeBalanceContainer.getLocationInWindow(homeBalanceContainerPosition);
        // The first three steps sit 200 dp above the balance container: at window y 900 px, with
        // 200 dp converting to 400 px, the offset is 500.
        y[0] = (int) (homeBalanceContainerPosition[1] - DeviceInfo.dpToPixel(200));
        y[1] = (int) (homeBalanceContainerPosition[1] - DeviceInfo.dpToPixel(200));
        y[2] = (int) (homeBalanceContainerPosition[1] - DeviceInfo.dpToPixel(200));

        final int[] homeYourBalanceContainerPosition = new int[2];
        mHomeYourBalanceContainer.getLocationInWindow(homeYourBalanceContainerPosition);
        // Step four sits 40 dp above the balance card, and step five at the status bar height.
        y[3] = (int) (homeYourBalanceContainerPosition[1] - DeviceInfo.dpToPixel(40));
        y[4] = DeviceInfo.getStatusBarHeight();
        // Guide steps are numbered 1 to 5, matching the guide_view_N layout names.
        homeGuideIndex = 1;
        showHomeGuideView(y);
    }

    /**
     * 首页导航界面的进度条
     */
    private void initView() {
        mHomeBalanceTv.setTypeface(myFont);
        prePostPaidCode = AppContext.getInstance().getProperty("user.prePostPaidCode");
        // Sets up the voice tab first; no balance has arrived yet, so setReMainData only writes
        // the refresh time.
        selectReMain(1);
        // Called as the gauge's value changes during an animation, so the number shown counts
        // along with it.
        mCircularProgressBar.setmOnCircularProgressChangeListener(new CircularProgressBar.OnCircularProgressChangeListener() {
            @Override
            public void onCircularProgressChangeListener(float percent) {
                String remainStr;
                // The number of digits depends on the tab: one for voice, two for data and none
                // for SMS.
                if (mCurrentSelectRemain == 1) {
                    remainStr = StringUtil.getNumWithDigitsDown(percent, 1);
                } else if (mCurrentSelectRemain == 2) {
                    remainStr = StringUtil.getNumWithDigitsDown(percent, 2);
                } else {
                    remainStr = StringUtil.getNumWithDigitsDown(percent, 0);
                }
                if (mHomeRemainingTv != null)
                    mHomeRemainingTv.setText(remainStr);
                // On the data tab the plain number is overwritten with a unit: 1536 divides by
                // 1024 to 1.5, shown with GB, while 800 stays in MB.
                if (mCurrentSelectRemain == 2 && mHomeRemainingTv != null) {
                    double remainingData = Double.parseDouble(remainStr);
                    String remainingDataStr;
                    if (remainingData > 1024) {
                        remainingDataStr = StringUtil.getNumWithDigitsDown(remainingData / 1024f, 3) + "GB";
                    } else {
                        remainingDataStr = StringUtil.getNumWithDigitsDown(remainingData, 1) + "MB";
                    }
                    mHomeRemainingTv.setText(remainingDataStr);
                }
            }
        });


        // The banner is a third of the screen width high: a 1080 px wide screen gives 360 px.
        final int convenientBannerHeight = (int) (DeviceInfo.getScreenWidth() / 3f);
        RelativeLayout.LayoutParams convenientBannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, convenientBannerHeight);
        convenientBannerLayoutParams.setMargins(0, 0, 0, 0);
        convenientBanner.setLayoutParams(convenientBannerLayoutParams);

        RelativeLayout.LayoutParams homeMainContainerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the banner height starts the main container just below the banner.
        homeMainContainerLayoutParams.setMargins(0, convenientBannerHeight, 0, 0);
        mHomeMainContainer.setLayoutParams(homeMainContainerLayoutParams);


        // Runs after layout, when the container has a real height that the background image can
        // copy.
        mHomeBgIv.post(() -> {
            // A height of 0 means no measurement yet, so the saved value is kept instead.
            if (mHomeMainContainer.getHeight() != 0) {
                mHomeMainContainerHeight = mHomeMainContainer.getHeight();
            }
            RelativeLayout.LayoutParams homeBgIvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, mHomeMainContainerHeight);
            homeBgIvLayoutParams.setMargins(0, convenientBannerHeight, 0, 0);
            mHomeBgIv.setLayoutParams(homeBgIvLayoutParams);
        });
    }

    private void initData() {
        // 检查是否需要更新
        checkAppUpdate();
        queryAdImages();
        queryAccountBalance();
        queryFavoMenu();
        getHeadImg();
    }

    /**
     * 查询用户信用信息
     */
    private void queryUserCl() {
        // The prefix is sent unchanged together with the login number as the sdn parameter.
        String prefix = "218";
        String loginNumberStr = AppContext.getInstance().getProperty("user.loginnumber");
        // With no stored login number, no request is sent and no wait dialog is shown.
        if (StringUtil.isEmpty(loginNumberStr)) {
            return;
        }
        showWaitDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("prefix", prefix);
        params.put("sdn", loginNumberStr);
        RequestApi.getUserCl("Home_Get_User_Cl", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment has been detached, so it is dropped
                // then, and the wait dialog is left as it is.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    userClBean = gson.fromJson(response, UserClBean.class);
                    // Stored in AppContext as well, so that other screens can read the credit info
                    // without asking the server again.
                    AppContext.getInstance().setmUserClBean(userClBean);
                    // The event reaches onBalanceRefreshEvent, which now has userClBean and can
                    // show the credit limit.
                    EventBus.getDefault().post(new RefreshBalanceEvent(true));
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }
        });

    }

    /**
     * 获取头像
     */
    private void getHeadImg() {
        HashMap<String, String> paramap = new HashMap<>();
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        // Skipped when no subscriber id is stored; the avatar keeps its layout image.
        if (StringUtil.isEmpty(subsId)) {
            return;
        }
        paramap.put("subsId", subsId);
        RequestApi.getHeadImg("My.Save.Head.Img", paramap, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                if (!StringUtil.isEmpty(response)) {
                    String imagePath = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString gives an empty string when the key is absent, and a parse
                        // failure also leaves it empty, so both cases return just below.
                        imagePath = jsonObject.optString("imagePath");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (StringUtil.isEmpty(imagePath)) return;
                    // The path is cached in AppContext, so other screens can show the same
                    // picture.
                    AppContext.getInstance().setUserImagePath(imagePath);
                    Glide.with(getContext()).load(imagePath).into(mHomeAvatar);
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }


    /**
     * 获取常用菜单
     */
    private void queryFavoMenu() {
        Map<String, String> params = new HashMap<>();
        params.put("subsId", AppContext.getInstance().getProperty("user.subsId"));
        showWaitDialog();
        RequestApi.getFavoMenu("Home.Favo.Menu", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // There is no isAdded check here; setFavoMenuToView checks that before touching
                // any view.
                hideWaitDialog();
                if (response != null) {
                    Gson gson = new Gson();
                    GetFavoMenuResponse resp = gson.fromJson(response, GetFavoMenuResponse.class);
                    if (resp != null) {
                        setFavoMenuToView(resp.getFavoMenuList());
                    } else {
                        // A reply that parses to null is shown the same way as an empty list, so
                        // the default shortcuts appear.
                        setFavoMenuToView(null);
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                // A failed request still fills the four tiles, using the default services.
                setFavoMenuToView(null);
                AppContext.dealWithError(e);
            }
        });
    }

    /**
     * 将常用菜单显示到界面
     */
    private void setFavoMenuToView(List<FavoMenu> favoMenuList) {
        // The reply can arrive after the fragment left or its view was destroyed, which nulls the
        // bound views.
        if (!isAdded() || topServiceText1 == null) {
            return;
        }
        AppContext app = AppContext.getInstance();
        // The fallback list has to hold at least four entries, because both the default case and
        // the padding index into it.
        List<AllServicesBean> mAllServicesList = app.getmAllServicesList();
        List<AllServicesBean> temFav = new ArrayList<>();
        if (favoMenuList == null || favoMenuList.isEmpty()) {
            // With no favourites, the first four services from the full list are shown.
            temFav.addAll(mAllServicesList.subList(0, 4));
        } else {
            for (FavoMenu menu : favoMenuList) {
                // An unknown menu code takes the full-list entry at the same position: if the
                // second favourite is unknown, entry 1 is used.
                AllServicesBean menuByCode = app.getMenuByCode(menu.getMenuCode());
                if (menuByCode != null) {
                    temFav.add(menuByCode);
                } else {
                    temFav.add(mAllServicesList.get(favoMenuList.indexOf(menu)));
                }
            }
            // Pads the list to four: two favourites from the server get full-list entries 2 and 3
            // added.
            for (int i = temFav.size(); i < 4; i++) {
                temFav.add(mAllServicesList.get(i));
            }
        }
        // Stored so goToSelectMenu can map a tapped tile back to its service.
        app.setFavoMenu(temFav);
        // Only the first four entries are shown; any further favourites from the server are stored
        // but have no tile.
        topServiceText1.setText(temFav.get(0).getServiceNameResId());
        topServiceText2.setText(temFav.get(1).getServiceNameResId());
        topServiceText3.setText(temFav.get(2).getServiceNameResId());
        topServiceText4.setText(temFav.get(3).getServiceNameResId());
        topServicesImg1.setImageResource(temFav.get(0).getServiceIcon());
        topServicesImg2.setImageResource(temFav.get(1).getServiceIcon());
        topServicesImg3.setImageResource(temFav.get(2).getServiceIcon());
        topServicesImg4.setImageResource(temFav.get(3).getServiceIcon());

    }

    /**
     * 查询余额
     */
    private void queryAccountBalance() {
        String prefix = "218";
        String loginNumberStr = AppContext.getInstance().getProperty("user.loginnumber");
        // Returns before showing the dialog, so no wait dialog is left open when no number is
        // stored.
        if (StringUtil.isEmpty(loginNumberStr)) {
            return;
        }
        showWaitDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("prefix", prefix);
        params.put("sdn", loginNumberStr);
        RequestApi.getAccountBalance("Home.Get.Account.Balance", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    // Kept in the field for setReMainData and in AppContext for other screens.
                    mAccountBalanceBean = gson.fromJson(response, AccountBalanceBean.class);
                    AppContext.getInstance().setmAccountBalanceBean(mAccountBalanceBean);
                    // Postpaid users go on to the credit lookup, which hides the dialog and posts
                    // the refresh event itself.
                    if ("2".equals(prePostPaidCode)) {
                        queryUserCl();
                    } else {
                        hideWaitDialog();
                        EventBus.getDefault().post(new RefreshBalanceEvent(true));
                    }
                } else {
                    // An empty reply only closes the dialog and leaves the last shown balance in
                    // place.
                    hideWaitDialog();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }
        });
    }

    @Subscribe
    public void onBalanceRefreshEvent(RefreshBalanceEvent event) {
        if (event.refreshIsFinish) {
            setReMainData(mCurrentSelectRemain);
        }
    }

    private void setReMainData(int currentReMain) {
        String timeStr = "";
        try {
            // An English locale keeps the digits in ASCII form whatever the device language is,
            // for example 14:05.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            timeStr = dateFormat.format(new Date());
        } catch (Exception e) {
        }

        // 更新时间
        String refreshTimeStr = mContext.getString(R.string.refreshed_at_s) + timeStr;
        // The time is written before the null check, so even the first call, made before any
        // balance has arrived, shows a time.
        mHomeRefreshTime.setText(refreshTimeStr);

        // Without a balance bean only the time is updated, and the gauge and balance text stay as
        // they are.
        if (mAccountBalanceBean == null) {
            return;
        }
        List<AccountBalanceBean.SummarysBean> summarysList = mAccountBalanceBean.getSummarys();
        // Guide steps 4 and 5 pass values that match no case, so the gauge is left alone and only
        // the balance text below is refreshed.
        switch (currentReMain) {
            case 1:    //Voice
                // Set to zero first, so every tab switch plays the animation from empty again.
                mCircularProgressBar.setProgress(0);
                if (summarysList != null && summarysList.size() > 0) {
                    for (AccountBalanceBean.SummarysBean summarysBean : summarysList) {
                        if (1 == summarysBean.getBalanceType()) {
                            // The voice balance is divided by 60 and passed as both arguments: a
                            // balance of 300 gives 5 for each.
                            mCircularProgressBar.setProgressWithAnimation(Float.parseFloat(summarysBean.getBalance()) / 60f, Float.parseFloat(summarysBean.getBalance()) / 60f, 2000);
                        }
                    }
                }
                break;
            case 2:  //Data
                mCircularProgressBar.setProgress(0);
                if (summarysList != null && summarysList.size() > 0) {
                    for (AccountBalanceBean.SummarysBean summarysBean : summarysList) {
                        if (2 == summarysBean.getBalanceType()) {
                            mCircularProgressBar.setProgressWithAnimation(Float.parseFloat(summarysBean.getBalance()), Float.parseFloat(summarysBean.getTotal()), 2000);
                            String remainingTotalString = getString(R.string.remaining_total_data);
                            // The total is shown with a unit: 2048 gives 2 with GB, and 512 stays
                            // 512 with MB.
                            double remainingData = Double.parseDouble(summarysBean.getTotal());
                            String remainingDataStr;
                            if (remainingData > 1024) {
                                remainingDataStr = StringUtil.getNumWithDigitsDown(remainingData / 1024f, 3) + "GB";
                            } else {
                                remainingDataStr = StringUtil.getNumWithDigitsDown(remainingData, 1) + "MB";
                            }
                            // The total is placed into the remaining_total_data format string,
                            // which the data tab also uses with a placeholder.
                            mHomeRemainingTotal.setText(String.format(remainingTotalString, remainingDataStr));
                        }
                    }
                }
                break;
            case 3:  //Sms
                mCircularProgressBar.setProgress(0);
                if (summarysList != null && summarysList.size() > 0) {
                    for (AccountBalanceBean.SummarysBean summarysBean : summarysList) {
                        if (3 == summarysBean.getBalanceType()) {
                            mCircularProgressBar.setProgressWithAnimation(Float.parseFloat(summarysBean.getBalance()), Float.parseFloat(summarysBean.getTotal()), 2000);
                        }
                    }
                }
                break;
        }

        // 后付费显示信用额度，否则显示余额类型为0的余额
        if ("2".equals(prePostPaidCode)) {
            // Postpaid users see a credit title and the credit limit instead of a balance.
            mHomeBalanceTitleTv.setText(getResources().getString(R.string.credit));
            // Until queryUserCl has replied, userClBean is null, and the balance text keeps its
            // previous value.
            String ava = userClBean == null ? null : userClBean.getCreditLimit();
            if (ava != null) {
                mHomeBalanceTv.setText(ava);
            }
        } else {
            List<AccountBalanceBean.BalanceListBean> balanceListBean = mAccountBalanceBean.getBalanceList();
            // Only entries with balance type 0 are shown; if there are several, the last one wins.
            for (AccountBalanceBean.BalanceListBean localBallanceListBean : balanceListBean) {
                if (localBallanceListBean.getBalanceType() == 0) {
                    mHomeBalanceTitleTv.setText(getResources().getString(R.string.your_balance));
                    // The balance is shown with three digits followed by the lyd string.
                    String remainingBalanceStr = StringUtil.getNumWithDigitsDown(Double.parseDouble(localBallanceListBean.getBalance
                            ()), 3);
                    mHomeBalanceTv.setText(remainingBalanceStr + getString(R.string.lyd));
                }
            }
        }
    }


    /**
     * 查询广告图片
     */
    private void queryAdImages() {
        HashMap<String, String> params = new HashMap<>();
        // Asks only for the ads placed on the main screen.
        params.put("iPoint", "MAIN");
        RequestApi.getAdImages("Home.Get.Ads.Image", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }

                JsonParser parser = new JsonParser();
                // A reply that is not a JSON object is ignored, and the banner keeps its current
                // pages.
                JsonElement element = parser.parse(response);
                if (!element.isJsonObject()) {
                    return;
                }
                JsonObject jsonObject = element.getAsJsonObject();
                // Each ad has a content object with fileItemVars, whose url values become images,
                // and txtItemVars, from which items coded LINK give the links.
                JsonArray adListArray = jsonObject.getAsJsonArray("adList");

                List<String> images = new ArrayList<>();
                List<String> linkList = new ArrayList<>();
                for (int i = 0; i < adListArray.size(); i++) {
                    JsonObject adContentJsonObject = adListArray.get(i).getAsJsonObject();
                    JsonObject adContent = adContentJsonObject.get("content").getAsJsonObject();
                    JsonArray adFileItemVars = adContent.get("fileItemVars").getAsJsonArray();
                    for (int j = 0; j < adFileItemVars.size(); j++) {
                        // Every file item adds an image, and the links are collected in a separate
                        // list, so the two lists pair up only by their order.
                        images.add(adFileItemVars.get(j).getAsJsonObject().get("url").getAsString());
                    }
                    JsonArray adTxtItemVars = adContent.get("txtItemVars").getAsJsonArray();
                    for (int k = 0; k < adTxtItemVars.size(); k++) {
                        if ("LINK".equals(adTxtItemVars.get(k).getAsJsonObject().get("itemCode").getAsString())) {
                            linkList.add(adTxtItemVars.get(k).getAsJsonObject().get("itemValue").getAsString());
                        }
                    }
                }

                // The banner is set up again on every successful reply, including replies after a
                // pull-to-refresh.
                initViewpager(images, linkList);
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }


    private void initViewpager(final List<String> images, final List<String> links) {
        // viewpager adapter
        convenientBanner.setPages(() -> new NetworkImageHolderView(), images);
        // viewpager scroll
        if (images.size() != 1) {
            // A single image does not rotate; otherwise the pages turn every 3000 ms.
            convenientBanner.startTurning(3000);
        }
        try {
            convenientBanner.setOnItemClickListener((position) -> {
                // Pages past the end of the link list are ignored, because ads may have fewer
                // links than images.
                if (position > (links.size() - 1)) return;
                if (!StringUtil.isEmpty(links.get(position)) && links.get(position).contains("libya://")) {
                    Uri uri = (Uri.parse(links.get(position)));
                    MenuHelper.processSchemeUrl(uri);
                } else if (!StringUtil.isEmpty(links.get(position))) {
                    BaseApplication.showToast(links.get(position));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 初始化下拉监听
    private void initRefreshListener() {
        // The header has to exist before the listener runs, because the callbacks change its text,
        // arrow and progress bar.
        mRefreshLayout.setHeaderView(createHeaderView());
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // onRefresh shows the loading state in the header before data is requested again.
                refreshTextView.setText(R.string.refresh_loading);
                refreshImageView.setVisibility(View.GONE);
                refreshProgressBar.setVisibility(View.VISIBLE);
                // The refresh spinner is stopped right away, so the replies are not waited for;
                // each one updates the screen when it arrives.
                forceFinishRefresh();
                // This reruns all the initial queries, including the update check.
                initData();
            }

            @Override
            public void onPullDistance(int distance) {
                // pull distance

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable is true once the pull is far enough that releasing it will refresh; the
                // arrow then turns 180 degrees and the text changes to release.
                int stringId = enable ? R.string.refresh_release : R.string.refresh_pull;
                refreshTextView.setText(getString(stringId));
                refreshImageView.setVisibility(View.VISIBLE);
                refreshImageView.setRotation(enable ? 180 : 0);
            }
        });
    }

    // 自定义header view
    private View createHeaderView() {
        // It is inflated with no parent, so the layout parameters on the XML root are not applied.
        View headerView = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        refreshProgressBar = (ProgressBar) headerView.findViewById(R.id.pb_view);
        refreshTextView = (TextView) headerView.findViewById(R.id.text_view);
        refreshImageView = (ImageView) headerView.findViewById(R.id.image_view);
        refreshImageView.setVisibility(View.VISIBLE);
        refreshImageView.setImageResource(R.drawable.down_arrow);
        refreshProgressBar.setVisibility(View.GONE);
        return headerView;
    }

    /**
     * 强制使刷新控件停止
     */
    private void forceFinishRefresh() {
        // The header's progress bar is hidden only when a refresh was actually running.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
            refreshProgressBar.setVisibility(View.GONE);
        }
        // The wait dialog is closed in every case, even when no refresh was running.
        hideWaitDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields; rootView is kept, so the next onCreateView reuses it and
        // binds again.
        ButterKnife.reset(this);
        // Pairs with the registration in onCreateView, so each view lifetime has exactly one
        // subscription.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.see_all_services, R.id.top_services_1, R.id.top_services_2, R.id.top_services_3, R.id.top_services_4,
            R.id.daily_bound_container, R.id.questionnaire_game_container, R.id.score_redemption_container, R.id.eshop_container,
            R.id.your_balance_add, R.id.home_select1, R.id.home_select2, R.id.home_select3, R.id.account_balance_add,
            R.id.home_avatar})
    public void onViewClicked(View view) {
        // One handler covers all the bound clicks, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.account_balance_add:
                MenuHelper.goAccountBalance();
                break;
            case R.id.your_balance_add:
                MenuHelper.goVCRecharge();
                break;
            case R.id.home_select1:
                selectReMain(1);
                break;
            case R.id.home_select2:
                selectReMain(2);
                break;
            case R.id.home_select3:
                selectReMain(3);
                break;
            case R.id.daily_bound_container:
                MenuHelper.goDailyBounds();
                break;
            case R.id.questionnaire_game_container:
                MenuHelper.goQuestionnaireGame();
                break;
            case R.id.score_redemption_container:
                // These two tiles only show a coming-soon toast.
                AppContext.showToast(R.string.coming_soon);
                break;
            case R.id.eshop_container:
                AppContext.showToast(R.string.coming_soon);
                break;
            case R.id.see_all_services:
                MenuHelper.goAllServices();
                break;
            case R.id.top_services_1:
                goToSelectMenu(1);
                break;
            case R.id.top_services_2:
                goToSelectMenu(2);
                break;
            case R.id.top_services_3:
                goToSelectMenu(3);
                break;
            case R.id.top_services_4:
                goToSelectMenu(4);
                break;
        }
    }

    void goToSelectMenu(Integer position) {
        final AppContext appContext = AppContext.getInstance();
        final List<AllServicesBean> favoMenu = appContext.getFavoMenu();
        AllServicesBean allServicesBean = favoMenu.get(position - 1);
        String servicesLink = allServicesBean.getServicesLink();
        MenuHelper.processSchemeUrl(Uri.parse("libya://" + servicesLink));
    }


    /**
     * Looks up a static int field by name through reflection; for a static field the object passed
     * to getInt is ignored, and any failure returns -1.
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

    private int homeGuideIndex;

    private void showHomeGuideView(int[] y) {
        // After the fifth step, the guide is marked as shown and the voice tab is restored.
        if (homeGuideIndex > 5) {
            AppContext.getInstance().setProperty("user.showGuideHome", "true");
            selectReMain(1);
            return;
        }
        // Steps one to three also switch the matching tab, so the guide points at real content;
        // steps four and five change no tab image.
        selectReMain(homeGuideIndex);
        FloatingLayerViewCreator instance = FloatingLayerViewCreator.create(getActivity());
        // The layout for step N is named guide_view_N; tapping next closes this layer, moves to
        // the next step and calls this method again.
        instance.setContentView(getResId("guide_view_" + homeGuideIndex, R.layout.class)).setOnFloatNextListener(mView -> {
            instance.close();
            homeGuideIndex++;
            showHomeGuideView(y);
        }).show(y[homeGuideIndex - 1]);
    }

    /**
     * Select the remaining type to display
     *
     * @param selectReMain 1: voice, 2: data, 3: sms
     */
    private void selectReMain(int selectReMain) {
        // Stored before the switch, so the gauge callback and setReMainData use the new tab.
        mCurrentSelectRemain = selectReMain;
        switch (selectReMain) {
            case 1:
                mHomeRemainSelectIv1.setImageResource(R.drawable.bt_voice_choose);
                mHomeRemainSelectIv2.setImageResource(R.drawable.bt_data_unchoose);
                mHomeRemainSelectIv3.setImageResource(R.drawable.bt_sms_unchoose);
                mHomeRemainingTitle.setText(getResources().getString(R.string.remaining));
                mHomeRemainingTotal.setText(getString(R.string.min));
                mHomeRemainingVoiceBg.setVisibility(View.VISIBLE);
                mCircularProgressBar.setVisibility(View.INVISIBLE);
                // The button in mAccountBalanceAdd is shown only on the data tab.
                mAccountBalanceAdd.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mHomeRemainSelectIv1.setImageResource(R.drawable.bt_voice_unchoose);
                mHomeRemainSelectIv2.setImageResource(R.drawable.bt_data_choose);
                mHomeRemainSelectIv3.setImageResource(R.drawable.bt_sms_unchoose);
                mHomeRemainingTitle.setText(getResources().getString(R.string.remaining));
                mHomeRemainingVoiceBg.setVisibility(View.INVISIBLE);
                mCircularProgressBar.setVisibility(View.VISIBLE);
                mAccountBalanceAdd.setVisibility(View.VISIBLE);
                String remainingTotalString = getString(R.string.remaining_total_data);
                // The data total shows a 0MB placeholder until setReMainData fills in the real
                // total.
                mHomeRemainingTotal.setText(String.format(remainingTotalString, "0MB"));
                break;
            case 3:
                mHomeRemainSelectIv1.setImageResource(R.drawable.bt_voice_unchoose);
                mHomeRemainSelectIv2.setImageResource(R.drawable.bt_data_unchoose);
                mHomeRemainSelectIv3.setImageResource(R.drawable.bt_sms_choose);
                mHomeRemainingTitle.setText(getResources().getString(R.string.remaining));
                mHomeRemainingTotal.setText(getString(R.string.sms));
                mHomeRemainingVoiceBg.setVisibility(View.VISIBLE);
                mCircularProgressBar.setVisibility(View.INVISIBLE);
                mAccountBalanceAdd.setVisibility(View.INVISIBLE);
                break;
        }
        // Redraws the gauge and balance for the new tab from the stored bean, if there is one.
        setReMainData(mCurrentSelectRemain);
    }

    // 检查更新
    private void checkAppUpdate() {
        // The lang parameter is "2" when the stored language is English and "1" otherwise.
        boolean en = AppContext.get("language", "en").equals("en");
        Map<String, String> params = new HashMap<>();
        params.put("os", "Android");
        params.put("osVersion", DeviceInfo.getOsVersion());
        params.put("appVersion", DeviceInfo.getVersionName());
        params.put("lang", en ? "2" : "1");

        RequestApi.checkAppVersion("Home.checkAppVersion", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                if (StringUtil.isEmpty(response)) {
                    return;
                }
                Gson gson = new Gson();
                CheckAppVersionResponse resp = gson.fromJson(response, CheckAppVersionResponse.class);
                String title = resp.getTitle();
                String appVersion = DeviceInfo.getVersionName();
                // With no latest version in the reply, the installed version name is used.
                appVersion = resp.getLastVersion() == null ? appVersion : resp.getLastVersion();
                String forceUpdate = resp.getForceUpdate() == null ? "N" : resp.getForceUpdate();
                String releaseNotes = resp.getReleaseNotes() == null ? getString(R.string.update_desc) : resp.getReleaseNotes();
                // Without a URL from the server, a default store address is used, and either one
                // is stored as updateUrl.
                String url = resp.getUrl() != null ? resp.getUrl() : "https://play.google.com/store/apps";
                AppContext.getInstance().setProperty("updateUrl", url);
                // Read before it is overwritten on the next line, so the reminder check below
                // compares against the previous version.
                String storedVersion = AppContext.getInstance().getProperty("appVersion");
                AppContext.getInstance().setProperty("appVersion", appVersion);

                // Forced mode stays on while the server reports an update and either the reply or
                // the stored flag says Y; once set, the stored flag keeps it forced on later
                // checks.
                if ("Y".equals(resp.getNeedUpdate())
                        && ("Y".equals(forceUpdate) || "Y".equals
                        (AppContext.getInstance().getProperty("forceUpdate")))) {
                    AppContext.getInstance().setProperty("forceUpdate", "Y");
                    // 强制升级
                    showUpdateVersionDialog(true, title, releaseNotes, url, appVersion);
                } else if ("Y".equals(resp.getNeedUpdate()) && (!"Y".equals(AppContext.getInstance()
                        .getProperty("hasRemindUpdate")) || !appVersion.equals(storedVersion))) {
                    AppContext.getInstance().setProperty("hasRemindUpdate", "Y");
                    AppContext.getInstance().setProperty("forceUpdate", forceUpdate);
                    AppContext.getInstance().setProperty("appVersion", appVersion);
                    showUpdateVersionDialog(forceUpdate.endsWith("Y"), title, releaseNotes, url, appVersion);
                } else if ("Y".equals(AppContext.getInstance().getProperty("forceUpdate")) && "N".equals(resp
                        .getNeedUpdate())) {
                    AppContext.getInstance().setProperty("forceUpdate", "N");
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    private void showUpdateVersionDialog(boolean isForceUpdate, String title, String releaseNotes, final String updateUrl, String versionName) {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(mContext).create();
        // A transparent window background lets the rounded shape of the custom layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View contentView = View.inflate(mContext, R.layout.dialog_version_update, null);
        // The content is inset 55 dp on the left and right.
        dialog.setView(contentView, AppContext.dpToPx(mContext, 55), 0, AppContext.dpToPx(mContext, 55), 0);
        TextView tvVersionName = (TextView) contentView.findViewById(R.id.version_name);
        TextView tvUpdateTips = (TextView) contentView.findViewById(R.id.update_tip);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.close_btn);
        View line = contentView.findViewById(R.id.line);
        TextView btnUpdate = (TextView) contentView.findViewById(R.id.update_btn);

        tvUpdateTips.setText(releaseNotes);
        // The version text keeps its layout default when the name is empty.
        if (!StringUtil.isEmpty(versionName))
            tvVersionName.setText(versionName);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the update URL in a browser and leaves the dialog open.
                DeviceInfo.openWithDefaultBrowser(mContext, updateUrl);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (isForceUpdate) {
            // In forced mode the close button and its divider are hidden, so the dialog cannot be
            // dismissed from inside.
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Back presses and outside taps do not dismiss it, so an optional update closes only
        // through the close button.
        dialog.setCancelable(false);
        dialog.show();
    }
}
