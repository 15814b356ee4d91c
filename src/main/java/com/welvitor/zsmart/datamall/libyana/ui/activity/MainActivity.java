/*
 * Main host screen. It applies the saved app language to its base context, checks the storage
 * permission, registers with EventBus, and loads one MainFragment as its root. It then builds a
 * right-side navigation drawer whose menu entries are links. Tapping an entry closes the drawer
 * and opens web links in the browser, or hands other links to MenuHelper. The drawer, its
 * navigation view and the main fragment sit in public static fields so other classes can reach
 * them; onDestroy clears them only while they still belong to this instance. EventBus events
 * either toggle the language and restart the activity, or recreate it.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.LeftMenuAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseLazyMainFragment;
import com.welvitor.zsmart.datamall.libyana.base.HomeBaseActivity;
import com.welvitor.zsmart.datamall.libyana.bean.main.TabBean;
import com.welvitor.zsmart.datamall.libyana.event.RecreateBean;
import com.welvitor.zsmart.datamall.libyana.event.SwitchLanEvent;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginActivity;
import com.welvitor.zsmart.datamall.libyana.ui.fragment.MainFragment;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.PermissionsChecker;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.util.language.LanguageSetting;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends HomeBaseActivity implements View.OnClickListener, BaseLazyMainFragment.OnBackToFirstListener{

    /**
     * Static, so these outlive the activity until onDestroy clears them; callers must allow for
     * null.
     */
    public static MainFragment mMainFragment;
    public static DrawerLayout drawerlayout;
    public static NavigationView rightNavigation;
    private ListView mDrawerListView;
    private ArrayList<TabBean> mDrawerMenuList;
    //权限检测
    private static final int REQ_SELECT_FRAGMENT = 998;
    /**
     * Request code passed when PermissionsActivity is launched for the storage permission below.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    private static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        drawerlayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        // Starts locked closed, so an edge swipe cannot open it and only openRightDrawer can; the
        // listener below switches the lock as the drawer opens and closes.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rightNavigation = (NavigationView) findViewById(R.id.navigation_right);
        //监听抽屉开关，切换抽屉的锁定模式
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocked while open so the user can swipe it shut or tap outside it.
                drawerlayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocked so a swipe cannot reopen it.
                drawerlayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mDrawerListView = (ListView) rightNavigation.findViewById(R.id.left_draw_menu_list);
        rightNavigation
                .findViewById(R.id.sidebar_close_iv)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawerlayout.closeDrawers();
                    }
                });

        mDrawerMenuList = new ArrayList<>();

        // Must fill the list before the adapter is built. The list is built only here, so a
        // login/logout change shows only once the activity is created again.
        initDrawerMenuList();
        LeftMenuAdapter adapter = new LeftMenuAdapter(mDrawerMenuList, this);
        mDrawerListView.setAdapter(adapter);

        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Closes the drawer first, even when the entry has no link.
                drawerlayout.closeDrawers();
                String linkAddressApp = mDrawerMenuList.get(position).getLinkAddressApp();
                if (linkAddressApp == null || linkAddressApp.equals("")) {
                    return;
                }

                if (linkAddressApp.startsWith("http://") || linkAddressApp.startsWith("https://")) {
                    DeviceInfo.openWithDefaultBrowser(MainActivity.this, linkAddressApp);
                } else {
                    // A link that fails to parse or process is only logged, so the menu tap cannot
                    // crash the screen.
                    try {
                        MenuHelper.processSchemeUrl(Uri.parse(linkAddressApp));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Toggles the stored language. A stored "en" (or nothing, which defaults to "en") becomes
     * "ar", and any other value becomes "en". The activity then restarts as a new instance so
     * attachBaseContext applies the new locale.
     */
    public void setLan() {
        String lan = AppContext.get("language", "en");
        lan = lan.equals("en")? "ar" : "en";
        AppContext.set("language", lan);
        AppContext.getInstance().setLan();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe
    public void onSwitchLanEvent(SwitchLanEvent event) {
        setLan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate. If the permission is missing, PermissionsActivity is
        // launched, but this onCreate still carries on.
        PermissionsChecker mPermissionsChecker = new PermissionsChecker(this); // 权限检测器
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS) && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            startPermissionsActivity();
        }
        // Guarded because EventBus throws if the same subscriber registers twice; registration
        // feeds onSwitchLanEvent and onRecreat and is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called before super.onCreate and setContentView, so whatever it sets is in place when
        // the layout inflates.
        setDefaultLanguage(LanguageSetting.getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager already holds the restored MainFragment; reusing
        // it avoids stacking a second root. A new one is made only when none is found.
        mMainFragment = findFragment(MainFragment.class);
        if (mMainFragment == null) {
            mMainFragment = MainFragment.newInstance();
            loadRootFragment(R.id.framelayout, mMainFragment);
        }

        initData();
        // Needs the layout set above, since it looks up the drawer views.
        initView();
    }

    @Override
    public void onBackToFirstFragment() {
        // Index 2 is the third bottom tab; this assumes mMainFragment is non-null.
        mMainFragment.mBottomBar.selectTab(2);
    }


    //权限检测
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // setLan starts a new MainActivity before this one is destroyed, so the statics may
        // already point to the new instance's views. They are cleared only when they still hold
        // this instance's drawer.
        if (drawerlayout == findViewById(R.id.drawerlayout)) {
            drawerlayout = null;
            rightNavigation = null;
            mMainFragment = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void openRightDrawer() {
        // Guards against calls before initView or after onDestroy has cleared the statics.
        if (rightNavigation != null && drawerlayout != null && mDrawerListView != null) {
            Animation animation = AnimationUtils.loadAnimation(this,
                    R.anim.list_anim);
            animation.setDuration(400);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            // The delay is a fraction of the 400 ms duration, so each row starts 0.2 × 400 = 80 ms
            // after the one before.
            LayoutAnimationController lac = new LayoutAnimationController(animation, 0.2f);
            mDrawerListView.setLayoutAnimation(lac);
            drawerlayout.openDrawer(rightNavigation);
        }
    }

    public void closeRightDrawer() {
        if (rightNavigation != null && drawerlayout != null) {
            drawerlayout.closeDrawer(rightNavigation);
        }
    }

    /**
     * Clears first so a repeat call does not duplicate entries. The result is nine fixed entries,
     * plus "my bills" unless prePostPaidCode is "1", plus login or logout: 10 or 11 in all.
     */
    private void initDrawerMenuList() {
        mDrawerMenuList.clear();
        mDrawerMenuList.add(new TabBean(getString(R.string.home),"libya://home"));
        mDrawerMenuList.add(new TabBean(getString(R.string.vc_recharge),"libya://vc_recharge"));
        mDrawerMenuList.add(new TabBean(getString(R.string.package_and_add_ons),"libya://package_and_add_ons"));
        mDrawerMenuList.add(new TabBean(getString(R.string.balance_transfer),"libya://balance_transfer"));
        mDrawerMenuList.add(new TabBean(getString(R.string.data_gifting),"libya://data-gifting"));
        mDrawerMenuList.add(new TabBean(getString(R.string.cdrs_history),"libya://cdrs_history"));
        mDrawerMenuList.add(new TabBean(getString(R.string.recharge_history),"libya://recharge_history"));
        mDrawerMenuList.add(new TabBean(getString(R.string.offer_history),"libya://offer_history"));
        mDrawerMenuList.add(new TabBean(getString(R.string.change_password),"libya://change-password"));
        String user_prePostPaidCode = AppContext.getInstance().getProperty("user.prePostPaidCode");
        // Comparing from the literal is null-safe, so a missing property counts as not "1" and the
        // bills entry is shown.
        if (!"1".equals(user_prePostPaidCode)) {
            mDrawerMenuList.add(new TabBean(getString(R.string.my_bills),"libya://my-bills"));
        }
        // Login is offered when no login number is stored; otherwise logout is offered.
        if(StringUtil.isEmpty(AppContext.getInstance().getProperty("user.loginnumber"))){
            mDrawerMenuList.add(new TabBean(getString(R.string.login),"libya://login"));
        } else{
            mDrawerMenuList.add(new TabBean(getString(R.string.logout),"libya://logout"));
        }
    }

    /**
     * Hides the button row and keeps only the OK label, retitled "login". Tapping it opens
     * LoginActivity, dismisses the dialog and finishes this screen. Because the dialog is
     * cancelable, back dismisses it without going to login.
     */
    public  void showLogInDialog() {
        Dialog alertDialog = new Dialog(this, R.style.mpt_dialog_style);
        View contentView = View.inflate(this, R.layout.dialog_tips, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.dialog_content);
        View btnLayout = contentView.findViewById(R.id.btn_layout);
        TextView tvOK = (TextView) contentView.findViewById(R.id.dialog_ok_btn);
        btnLayout.setVisibility(View.GONE);
        String text = getResources().getString(R.string.please_log_in_first);
        tvOK.setText(getString(R.string.login));
        tvContent.setText(text);
        tvOK.setOnClickListener((view) -> {
            Intent mLoginIntent = new Intent(this, LoginActivity.class);
            startActivity(mLoginIntent);
            alertDialog.dismiss();
            finish();
        });
        alertDialog.setContentView(contentView);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }
    /**
     * recreate
     *
     * @param bean
     */
    @Subscribe
    public void onRecreat(RecreateBean bean) {
        // Recreating reruns attachBaseContext and onCreate, so the current language and drawer
        // menu are applied again.
        this.recreate();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Swaps in the language-adjusted context before any resources are read.
        super.attachBaseContext(updateAttachBaseContext(newBase));
    }

    public Context updateAttachBaseContext(Context context) {
        // Below API 24 the context is returned unchanged.
        if (Build.VERSION.SDK_INT >= 24) {
            return updateResources(context);
        }
        return context;
    }

    @TargetApi(24)
    private Context updateResources(Context context) {
        // Here an unset language defaults to "ar", and any value other than "ar" is written back
        // as "en"; for example, a stored "fr" becomes "en".
        String lan = AppContext.get("language", "ar");
        lan = lan.equals("ar")? "ar" : "en";
        AppContext.set("language", lan);
        Resources resources = context.getResources();
        Locale locale = new Locale(lan);

        Configuration configuration = resources.getConfiguration();

        configuration.setLocale(locale);

        // Sets the locale list too, so lookups that use LocaleList see the same single locale.
        configuration.setLocales(new LocaleList(locale));


        // The activity takes the returned context as its base in attachBaseContext, so its
        // resources resolve in this locale.
        context = context.createConfigurationContext(configuration);


        return context;

    }
}
