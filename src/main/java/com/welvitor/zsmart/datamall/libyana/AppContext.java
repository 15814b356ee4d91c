/*
 * Application object that starts the app and holds shared session state, settings and error
 * handling. onCreate stores the instance, sets up the image loader, applies the stored language
 * and builds the localized service menu; many static helpers depend on that instance afterwards.
 * Login data lives as user.* keys in the AppConfig properties file, written by saveUserInfo and
 * removed by cleanLoginInfo, while flags such as language, login and tokenfailed go through the
 * inherited get and set. The dealWith* methods turn network exceptions and JSON error bodies into
 * toasts, flags or a forced logout.
 */
package com.welvitor.zsmart.datamall.libyana;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.logger.Logger;
import com.welvitor.zsmart.datamall.libyana.bean.UserInfo;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.UserClBean;
import com.welvitor.zsmart.datamall.libyana.bean.all_services.AllServicesBean;
import com.welvitor.zsmart.datamall.libyana.cache.DataCleanManager;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.ui.activity.login.LoginWaitingActivity;
import com.welvitor.zsmart.datamall.libyana.util.MethodsCompat;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@SuppressWarnings("ALL")
public class AppContext extends BaseApplication {
    /**
     * Set in onCreate; getInstance, setLan and the static error and broadcast helpers all read it,
     * so none of them may run before the application has been created.
     */
    private static AppContext instance;
    public String currentInputSdn = "";

    /**
     * Process-wide list of dialogs; Logout only empties the list, which drops the references
     * without dismissing any dialog.
     */
    public static List<AlertDialog> alertDialogList = new ArrayList<AlertDialog>();

    /**
     * True only when the stored language is exactly "ar"; the default "en" makes a missing value
     * count as left-to-right.
     */
    public static boolean isRTL() {
        return get("language", "en").equals("ar");
    }

    /**
     * Survives logout, because neither saveUserInfo's nor cleanLoginInfo's removal list includes
     * last.login.number.
     */
    public String getLastLoginNumber() {
        return getProperty("last.login.number");
    }

    /**
     * A session counts as guest while user.loginnumber is empty, which holds after cleanLoginInfo
     * removes it and until saveUserInfo writes it again.
     */
    public boolean isGuestLogin() {
        return StringUtil.isEmpty(getProperty("user.loginnumber"));
    }
    /**
     * Each showGuide* check stays true until its user.showGuide* key is written with a non-empty
     * value; every call reads the whole properties file.
     */
    public boolean showGuidePrivacy() {
        return StringUtil.isEmpty(getProperty("user.showGuidePrivacy"));
    }
    public boolean showGuideHome() {
        return StringUtil.isEmpty(getProperty("user.showGuideHome"));
    }
    public boolean showGuideContactUs() {
        return StringUtil.isEmpty(getProperty("user.showGuideContactUs"));
    }

    /**
     * In-memory login flag, set true by saveUserInfo and false by cleanLoginInfo and Logout; it is
     * not persisted, so it starts false on every process start.
     */
    public boolean login;

    List<HashMap<String, Object>> accountSubInfo;

    /**
     * Cached account data; cleanLoginInfo replaces both beans with fresh empty objects rather than
     * null, so callers can still read them after logout.
     */
    public AccountBalanceBean mAccountBalanceBean;

    public UserClBean mUserClBean;

    public UserClBean getmUserClBean() {
        return mUserClBean;
    }

    public void setmUserClBean(UserClBean mUserClBean) {
        this.mUserClBean = mUserClBean;
    }

    public AccountBalanceBean getmAccountBalanceBean() {
        return mAccountBalanceBean;
    }

    public void setmAccountBalanceBean(AccountBalanceBean mAccountBalanceBean) {
        this.mAccountBalanceBean = mAccountBalanceBean;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * When the stored language reads as empty, Arabic is stored first, making it the default on a
     * fresh install; the next check picks English only for an exact "en" and Arabic otherwise.
     */
    public void setLan() {
        if (get("language", "").equals(""))
            set("language", "ar");

        if (get("language", "en").equals("en")) {
            Locale locale = new Locale("en");
            // A fresh Configuration is applied to the application resources, so strings fetched
            // after this call, such as the labels in intAllMenu, come out in the chosen locale.
            Configuration config = new Configuration();
            config.locale = locale;
            DisplayMetrics dm = instance.getResources().getDisplayMetrics();
            instance.getResources().updateConfiguration(config, dm);
            // Calligraphy gets a different default font path per language; the Arabic branch
            // points at the Tajawal font file.
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/dontexist.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());

        } else {
            Locale locale = new Locale("ar");
            Configuration config = new Configuration();
            config.locale = locale;
            DisplayMetrics dm = instance.getResources().getDisplayMetrics();
            instance.getResources().updateConfiguration(config, dm);
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                    .setDefaultFontPath("font/Tajawal-Regular.ttf")
                    .setFontAttrId(R.attr.fontPath)
                    .build());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance must be stored before setLan, which calls instance.getResources();
        // intAllMenu runs after setLan so the menu labels resolve in the chosen language.
        instance = this;
        initImageLoader();
        initFont();
        setLan();
        intAllMenu();
    }

    /**
     * Never reassigned, so it is not null; it is empty only until intAllMenu first runs.
     */
    private ArrayList<AllServicesBean> mAllServicesList=new ArrayList<>();

    /**
     * Clears and rebuilds the seven services in a fixed order. Labels and descriptions are
     * resolved with getString at call time, so calling it again after a language change refreshes
     * them.
     */
    public void intAllMenu() {
        mAllServicesList.clear();
        mAllServicesList.add(new AllServicesBean("VC_RECHARGE", getResources().getString(R.string.vc_recharge), R.string.vc_recharge, R.drawable.ic_service_recharge, getResources().getString(R.string.vc_recharge_desc), R.string.vc_recharge_desc,"vc_recharge"));
        mAllServicesList.add(new AllServicesBean("PACKAGE_AND_ADD_ONS", getResources().getString(R.string.package_and_add_ons), R.string.package_and_add_ons, R.drawable.ic_service_packages, getResources().getString(R.string.packages_and_add_ons_desc), R.string.packages_and_add_ons_desc,"package_and_add_ons"));
        mAllServicesList.add(new AllServicesBean("BALANCE_TRANSFER", getResources().getString(R.string.balance_transfer), R.string.balance_transfer, R.drawable.ic_service_balance_transfer, getResources().getString(R.string.balance_transfer_desc), R.string.balance_transfer_desc,"balance_transfer"));
        mAllServicesList.add(new AllServicesBean("DATA_GIFTING", getResources().getString(R.string.data_gifting), R.string.data_gifting, R.drawable.ic_service_data_gifting, getResources().getString(R.string.data_gifting_desc), R.string.data_gifting_desc,"data-gifting"));
        mAllServicesList.add(new AllServicesBean("CDRS_HISTORY", getResources().getString(R.string.cdrs_history), R.string.cdrs_history, R.drawable.ic_service_cdrs_history, getResources().getString(R.string.cdrs_history_desc), R.string.cdrs_history_desc,"cdrs_history"));
        mAllServicesList.add(new AllServicesBean("RECHARGE_HISTORY", getResources().getString(R.string.recharge_history), R.string.recharge_history, R.drawable.ic_service_recharge_history, getResources().getString(R.string.recharge_history_desc), R.string.recharge_history_desc,"recharge_history"));
        mAllServicesList.add(new AllServicesBean("OFFER_HISTORY", getResources().getString(R.string.offer_history), R.string.offer_history, R.drawable.ic_service_offer_history, getResources().getString(R.string.offer_history_desc), R.string.offer_history_desc,"offer_history"));
    }

    /**
     * Rebuilds only when the list is empty; otherwise the labels keep the language of the last
     * rebuild.
     */
    public ArrayList<AllServicesBean> getmAllServicesList(){
        if(mAllServicesList==null || mAllServicesList.isEmpty()){
            intAllMenu();
        }
        return mAllServicesList;
    }

    /**
     * Returns null at once when the menu was never built, without building it. Otherwise it
     * rebuilds the list to refresh labels and returns the first entry whose service code equals
     * code, or null; for example "DATA_GIFTING" yields the fourth entry.
     */
    public AllServicesBean getMenuByCode(String code){
        if(mAllServicesList==null || mAllServicesList.isEmpty()){
            return null;
        }
        intAllMenu();
        for(AllServicesBean c:mAllServicesList){
            if(c.getServiceCode().equals(code))
                return c;
        }
        return  null;
    }

    private void initImageLoader() {
        // Default options: scale to the exact target size, decode as RGB_565 (two bytes per pixel,
        // no alpha channel), and cache both in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The memory cache is 2 * 1024 * 1024 = 2,097,152 bytes and the disk cache holds at most
        // 13 files named by the MD5 of the image URI. Worker threads run at priority 5 - 2 = 3,
        // only one decoded size per image is kept in memory, and LIFO loads the most recent
        // request first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheFileCount(13)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        // ImageLoader is a global singleton that must be initialised before any display call,
        // which is why onCreate runs this first.
        ImageLoader.getInstance().init(config);
    }

    /**
     * Each property wrapper goes through AppConfig, so every read loads the whole file and every
     * set or remove rewrites it.
     */
    public Properties getProperties() {
        return AppConfig.getAppConfig(this).get();
    }

    public void setProperties(Properties ps) {
        AppConfig.getAppConfig(this).set(ps);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig(this).get(key);
    }

    public void setProperty(String key, String value) {
        AppConfig.getAppConfig(this).set(key, value);
    }

    /**
     * Loads the whole file just to test one key; a key stored with an empty value still counts as
     * present.
     */
    public boolean containsProperty(String key) {
        Properties props = getProperties();
        return props.containsKey(key);
    }

    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    public void setUserImagePath(String loginCode) {
        setProperty("user.imagePath", loginCode);
    }

    public String getUserImagePath() {
        return getProperty("user.imagePath");
    }

    private UserInfo userInfo;

    @SuppressWarnings("serial")
    public void saveUserInfo(final UserInfo userInfo) {
        // Clears the same 19 session keys that cleanLoginInfo removes, costing one file rewrite;
        // the merge below writes each of them back together with last.login.number in a second
        // rewrite.
        removeProperty("user.imagePath",
                "user.loginnumber",
                "user.subsId",
                "user.userid",
                "user.custid",
                "user.accountid",
                "user.accesstoken",
                "user.expiredate",
                "user.securityKey",
                "user.custCode",
                "user.acctNbr",
                "user.prePostPaid",
                "user.piinumber",
                "user.piitype",
                "user.userState",
                "user.prePostPaidCode",
                "user.userStateCode",
                "user.custName",
                "user.unSuspensionDate"
        );
        login=true;
        // Anonymous Properties subclass filled by an instance initializer and then merged into the
        // stored file in one write. String fields map null to the empty string, while a null
        // object handed to String.valueOf is stored as the text "null".
        this.setProperties(new Properties() {
            {
                setProperty("user.imagePath", userInfo.getImagePath() == null ? "" : userInfo.getImagePath());
                setProperty("last.login.number", userInfo.getLoginNumber() == null ? "" : userInfo.getLoginNumber());

                setProperty("user.loginnumber", userInfo.getLoginNumber() == null ? "" : userInfo.getLoginNumber());
                setProperty("user.subsId", userInfo.getSubsId() == null ? "" : userInfo.getSubsId());
                setProperty("user.userid", String.valueOf(userInfo.getUserId()));
                setProperty("user.custid", String.valueOf(userInfo.getCustId()));
                setProperty("user.custName", String.valueOf(userInfo.getCustName()));
                setProperty("user.accountid", String.valueOf(userInfo.getAccountId()));
                setProperty("user.accesstoken", userInfo.getAccessToken() == null ? "" : userInfo.getAccessToken());
                setProperty("user.securityKey", StringUtil.null2String(userInfo.getSecurityKey()));
                setProperty("user.expiredate", StringUtil.null2String(userInfo.getExpireDate()));
                setProperty("user.custCode", String.valueOf(userInfo.getCustCode()));
                setProperty("user.acctNbr", String.valueOf(userInfo.getAcctNbr()));
                setProperty("user.prePostPaid", String.valueOf(userInfo.getPrePostPaid()));
                setProperty("user.prePostPaidCode", String.valueOf(userInfo.getPrePostPaidCode()));


                setProperty("user.piinumber", String.valueOf(userInfo.getPIINumber()));
                setProperty("user.piitype", String.valueOf(userInfo.getPIIType()));

                setProperty("user.userState", String.valueOf(userInfo.getUserState()));
                setProperty("user.userStateCode", String.valueOf(userInfo.getUserStateCode()));
                setProperty("user.unSuspensionDate", String.valueOf(userInfo.getUnSuspensionDate()));
            }
        });
    }

    /**
     * Stores the list as Gson JSON under favoMenu only when it has exactly four entries; a null
     * list or any other size leaves the stored value unchanged.
     */
    public void setFavoMenu(List<AllServicesBean> menuList){
        if(menuList==null || menuList.isEmpty() || menuList.size()!=4){
                return;
        }
        Gson gson = new Gson();
        String userJson = gson.toJson(menuList);
        setProperty("favoMenu", userJson);
    }

    /**
     * Returns null when favoMenu was never saved, since Gson gives null for null input; a saved
     * list is rebuilt as new objects from the JSON, not the instances held in mAllServicesList.
     */
    public ArrayList<AllServicesBean> getFavoMenu(){
        String favoMenu =getProperty("favoMenu");
        Gson gson=new Gson();
        ArrayList<AllServicesBean> result = gson.fromJson(
                favoMenu,
                new TypeToken<ArrayList<AllServicesBean>>() {
                }.getType());
        return  result;
    }

    /**
     * Removes the 19 session keys in one rewrite but keeps last.login.number, so
     * getLastLoginNumber still answers and isGuestLogin turns true.
     */
    public void cleanLoginInfo() {
        login = false;
        removeProperty("user.imagePath",
                "user.loginnumber",
                "user.subsId",
                "user.userid",
                "user.custid",
                "user.accountid",
                "user.accesstoken",
                "user.expiredate",
                "user.securityKey",
                "user.custCode",
                "user.acctNbr",
                "user.prePostPaid",
                "user.piinumber",
                "user.piitype",
                "user.userState",
                "user.prePostPaidCode",
                "user.userStateCode",
                "user.custName",
                "user.unSuspensionDate"
        );
        setmUserClBean(new UserClBean());
        setmAccountBalanceBean(new AccountBalanceBean());
    }

    /**
     * Clears the dialog list and session data, then records remind_me false, login false and
     * logout true through the inherited set; tokenfailed is left as the caller set it.
     */
    public void Logout() {
        alertDialogList.clear();
        cleanLoginInfo();
        this.login = false;
        set("remind_me", false);
        set("login", false);
        set("logout", true);
    }

    /**
     * Held only in memory, so it is lost when the process ends.
     */
    private Uri uri;

    public void setSchemeUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getSchemeUri() {
        return uri;
    }

    /**
     * Clears databases and the internal cache, clears the external cache directory on API level 8
     * (FROYO) or later, then drops every setting whose key starts with "temp".
     */
    public void clearAppCache() {
        DataCleanManager.cleanDatabases(this);
        DataCleanManager.cleanInternalCache(this);
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            DataCleanManager.cleanCustomCache(MethodsCompat
                    .getExternalCacheDir(this));
        }

        // The loop walks a loaded copy while each removeProperty reloads and rewrites the file, so
        // the set being iterated is never modified; each matching key costs one rewrite.
        Properties props = getProperties();
        for (Object key : props.keySet()) {
            String _key = key.toString();
            if (_key.startsWith("temp"))
                removeProperty(_key);
        }
    }

    /**
     * True when the running SDK level is at least versionCode; for example a device on level 21
     * passes a check for 8.
     */
    public static boolean isMethodsCompat(int versionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        return currentVersion >= versionCode;
    }


    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isFristStart() {
        return BaseApplication.getPreferences().getBoolean(
                AppConfig.KEY_FRITST_START, true);
    }

    /**
     * Reports only server errors. Timeouts and refused connections are ignored, and so is any
     * exception whose message is not JSON.
     */
    public static void dealWithCommonError(Exception e) {
        if (e != null) {
            if (!(e instanceof SocketTimeoutException) && !(e instanceof ConnectException)) {//其他错误
                if (StringUtil.isJson(e.getLocalizedMessage())) {
                    JsonParser parse = new JsonParser();
                    // The message must be a JSON object with both errorCode and errorDetail
                    // fields; a JSON null in either becomes the empty string.
                    final JsonObject returnJson = parse.parse(e.getLocalizedMessage()).getAsJsonObject();
                    String errorCode = returnJson.get("errorCode").isJsonNull() ? "" : returnJson.get("errorCode").getAsString();
                    String errorDetail = returnJson.get("errorDetail").isJsonNull() ? "" : returnJson.get("errorDetail").getAsString();
                    // token failures are not reported here
                    if (!("401".equals(errorCode) && "token sign check failed".equals(errorDetail))) {
                        AppContext.set("tokenfailed", false);
                        BaseApplication.showToast(errorDetail);
                    }
                }
            }
        }
    }

    /**
     * SocketTimeoutException and ConnectException are both IOExceptions, so they must be tested
     * before the general IOException branch to get their own messages.
     */
    public static void dealWithNetworkError(Exception e) {
        if (e != null) {
            Logger.e(e.getLocalizedMessage());
            if (e instanceof SocketTimeoutException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.connect_server_time_out));
            } else if (e instanceof ConnectException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.the_network_is_not_connected));
            } else if (e instanceof IOException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.the_network_is_not_connected));
            } else {
                // Non-I/O errors with a JSON body act only on the 401 token-sign failure, which
                // forces logout; other server errors show nothing here.
                if (StringUtil.isJson(e.getLocalizedMessage())) {
                    JsonParser parse = new JsonParser();
                    final JsonObject returnJson = parse.parse(e.getLocalizedMessage()).getAsJsonObject();
                    String errorCode = returnJson.get("errorCode").isJsonNull() ? "" : returnJson.get("errorCode").getAsString();
                    String errorDetail = returnJson.get("errorDetail").isJsonNull() ? "" : returnJson.get("errorDetail").getAsString();
                    if ("401".equals(errorCode) && "token sign check failed".equals(errorDetail)) {
                        AppContext.doWithTokenFailed();
                    }

                }


            }
        } else {
            // A null exception still resets tokenfailed, as every toast branch does.
            AppContext.set("tokenfailed", false);
            Logger.e("Exception is null");

        }
    }
    /**
     * Unlike dealWithNetworkError, both timeout and refused connection show the no-internet text,
     * and other IOExceptions fall through to the JSON check. Any server error other than the token
     * failure shows its errorDetail.
     */
    public static void dealWithError(Exception e) {
        if (e != null) {
            Logger.e(e.getLocalizedMessage());
            if (e instanceof SocketTimeoutException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.no_internet_connection));
            } else if (e instanceof ConnectException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.no_internet_connection));
            } else {
                if (StringUtil.isJson(e.getLocalizedMessage())) {
                    JsonParser parse = new JsonParser();
                    final JsonObject returnJson = parse.parse(e.getLocalizedMessage()).getAsJsonObject();
                    String errorCode = returnJson.get("errorCode").isJsonNull() ? "" : returnJson.get("errorCode").getAsString();
                    String errorDetail = returnJson.get("errorDetail").isJsonNull() ? "" : returnJson.get("errorDetail").getAsString();
                    if ("401".equals(errorCode) && "token sign check failed".equals(errorDetail)) {
                        AppContext.doWithTokenFailed();
                    } else {
                        AppContext.set("tokenfailed", false);
                        BaseApplication.showToast(errorDetail);
                    }
                }
            }
        } else {
            AppContext.set("tokenfailed", false);
            Logger.e("Exception is null");

        }
    }

    /**
     * Same as dealWithError, whose toasts already stay on screen as long toasts.
     */
    public static void dealWithLongError(Exception e) {
        dealWithError(e);
    }

    /**
     * Marks the session invalid, runs Logout, which writes login and remind_me false again but
     * leaves tokenfailed true, then replaces the screen with LoginWaitingActivity.
     * MainActivity.mMainFragment must be attached to an activity when this runs, because both the
     * Intent and finish use its getActivity().
     */
    public static void doWithTokenFailed() {
        set("login", false);
        set("tokenfailed", true);
        set("remind_me", false);
        AppContext.getInstance().Logout();
        MainActivity.mMainFragment.getActivity().startActivity(new Intent(MainActivity.mMainFragment.getActivity(), LoginWaitingActivity.class));
        MainActivity.mMainFragment.getActivity().finish();
    }

    /**
     * Widget variant: it shows toasts for timeouts and refused connections, but on a 401
     * token-sign failure it only writes the three flags, without logging out or changing screens.
     * Other server errors and a null exception do nothing.
     */
    public static void dealWithWidgetTokenError(Exception e) {
        if (e != null) {
            Logger.e(e.getLocalizedMessage());
            if (e instanceof SocketTimeoutException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.connect_server_time_out));
            } else if (e instanceof ConnectException) {
                AppContext.set("tokenfailed", false);
                BaseApplication.showToast(getInstance().getResources().getString(R.string.the_network_is_not_connected));
            } else {
                if (StringUtil.isJson(e.getLocalizedMessage())) {
                    JsonParser parse = new JsonParser();
                    final JsonObject returnJson = parse.parse(e.getLocalizedMessage()).getAsJsonObject();
                    String errorCode = returnJson.get("errorCode").isJsonNull() ? "" : returnJson.get("errorCode").getAsString();
                    String errorDetail = returnJson.get("errorDetail").isJsonNull() ? "" : returnJson.get("errorDetail").getAsString();
                    if ("401".equals(errorCode) && "token sign check failed".equals(errorDetail)) {
                        AppContext.set("login", false);
                        AppContext.set("tokenfailed", true);
                        AppContext.set("remind_me", false);
                    }

                }

            }
        }
    }

    /**
     * The broadcast action and its boolean extra share the name REFRESH_HOME_ACCOUNT_LIST; it is
     * sent from the stored instance, so onCreate must have run first.
     */
    public static void sendRefreshAccountBroadcast() {
        Intent intent = new Intent("REFRESH_HOME_ACCOUNT_LIST");
        intent.putExtra("REFRESH_HOME_ACCOUNT_LIST", true);
        instance.sendBroadcast(intent);
    }

    /**
     * Scales by the physical horizontal dpi over 160 rather than by the logical density. With xdpi
     * 320, 10 dp gives round(10 * 2.0) = 20 px; with xdpi 403.4 it gives round(25.21) = 25.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Does nothing when no view has focus; HIDE_NOT_ALWAYS leaves in place a keyboard that was
     * shown with SHOW_FORCED.
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    private void initFont(){
    }
}
