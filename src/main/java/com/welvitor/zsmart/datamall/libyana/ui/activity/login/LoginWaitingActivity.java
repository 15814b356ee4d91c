/*
 * Runs the screen shown before sign-in. On creation it labels the language button, then either
 * forwards straight to the main screen when a login number is stored, or fetches advertisement
 * images and shows them in a rotating banner. Tapping an ad opens its in-app link or shows its
 * text. The language button switches between English and Arabic and restarts the screen. The
 * discover button steps through up to two privacy guide overlays, tracked by privacyGuideIndex,
 * and then opens the main screen as a guest after clearing stored login data.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.LoginBaseActivity;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.banner_holder.LocalImageHolderView;
import com.welvitor.zsmart.datamall.libyana.net.banner_holder.NetworkImageHolderView;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.floatview.FloatingLayerViewCreator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

public class LoginWaitingActivity extends LoginBaseActivity {

    @InjectView(R.id.select_lan_btn)
    TextView selectLanBtn;
    @InjectView(R.id.logo_ll)
    LinearLayout logoLl;
    @InjectView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @InjectView(R.id.to_login_btn)
    TextView toLoginBtn;
    @InjectView(R.id.to_discover_btn)
    TextView toDiscoverBtn;
    private ArrayList<Integer> localImages = new ArrayList<>();

    /**
     * Counts the privacy guide pages already shown, starting at 0. The guide ends once it reaches
     * 2.
     */
    private int privacyGuideIndex;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because the injector looks the views
        // up in it. initView then uses those fields and may finish the activity straight away.
        setContentView(R.layout.activity_login_waiting);
        ButterKnife.inject(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initView();

    }

    @Override
    public void initView() {
        String stringLan = AppContext.get("language", "en");
        if (stringLan.equals("en")) {
            selectLanBtn.setText(R.string.language_fa);
        } else {
            selectLanBtn.setText(R.string.language_en);
        }
        // A stored login number means the user is already signed in
        if (!StringUtil.isEmpty(AppContext.getInstance().getProperty("user.loginnumber"))) {
            go2MainActivity();
        } else {
            queryAdImages();
        }
    }

    /**
     * Marks the session as logged in both on the AppContext instance and in stored settings, after
     * starting the main screen and closing this one.
     */
    private void go2MainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        AppContext.getInstance().login = true;
        AppContext.set("login", true);
    }

    private void queryAdImages() {
        Map<String, String> paras = new HashMap<>();
        paras.put("iPoint", "HOME_ADV");
        // On error nothing happens, so the banner keeps no pages.
        RequestApi.getAdImages("Home.Get.Ads.Image", paras, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Expects the response to be an object whose adList array holds ads with
                // content.fileItemVars and content.txtItemVars arrays. A missing key makes the
                // parsing throw inside this callback.
                JsonArray adlist = new JsonParser().parse(response).getAsJsonObject().getAsJsonArray("adList");
                List<String> adImages = new ArrayList<>();
                // Only LINK items are collected, and an ad without one gets an empty entry, so
                // adImagesUrl index i matches adImages index i only while each ad has exactly one
                // file and at most one LINK item.
                List<String> adImagesUrl = new ArrayList<>();
                for (int i = 0; i < adlist.size(); i++) {
                    JsonObject json = adlist.get(i).getAsJsonObject().get("content").getAsJsonObject();
                    JsonArray fileArray = json.get("fileItemVars").getAsJsonArray();
                    for (int j = 0; j < fileArray.size(); j++) {
                        adImages.add(fileArray.get(j).getAsJsonObject().get("url").getAsString());
                    }

                    JsonArray txtArray = json.get("txtItemVars").getAsJsonArray();
                    // Records the list size before scanning this ad's text items, so the code can
                    // tell whether the ad added any LINK. For example, if ad 1 has LINK "x" and ad
                    // 2 has none, the result is ["x", ""].
                    int linkCount = adImagesUrl.size();
                    for (int j = 0; j < txtArray.size(); j++) {
                        if ("LINK".equals(txtArray.get(j).getAsJsonObject().get("itemCode").getAsString())) {
                            adImagesUrl.add(txtArray.get(j).getAsJsonObject().get("itemValue").getAsString());
                        }
                    }
                    if (adImagesUrl.size() == linkCount) adImagesUrl.add("");
                }
                initViewpager(adImages, adImagesUrl);
            }
        });
    }

    private void initViewpager(List<String> adImages, final List<String> adImagesUrl) {
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, adImages);
        // The indicator dots and auto-rotation every 3000 ms are set for zero or several pages,
        // but not for a single page.
        if (adImages.size() != 1) {
            //设置指示器的方向
            convenientBanner.setPageIndicator(new int[]{R.drawable.dot_convenient_banner_unselect, R.drawable.dot_convenient_banner})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            convenientBanner.startTurning(3000);
        }
        try {
            convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Guards against a tapped page with no matching link entry, which happens when
                    // ads carry more files than links.
                    if (position > adImagesUrl.size() - 1) return;
                    // A link containing the app scheme is handed to MenuHelper for in-app
                    // navigation. Any other non-empty value is only shown as a toast. Empty
                    // entries do nothing.
                    if (!StringUtil.isEmpty(adImagesUrl.get(position))
                            && adImagesUrl.get(position).contains("libya://")) {
                        MenuHelper.processSchemeUrl(Uri.parse(adImagesUrl.get(position)));
                    } else if (!StringUtil.isEmpty(adImagesUrl.get(position))) {
                        BaseApplication.showToast(adImagesUrl.get(position));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows bundled drawables instead of remote ads. With pictureNumbers set to 2, the loop runs
     * only for i = 1, so the banner holds just banner_1, looked up by name.
     */
    private void loadLocalAds() {
        int pictureNumbers = 2;
        for (int i = 1; i < pictureNumbers; i++) {
            localImages.add(getResId("banner_" + i, R.drawable.class));
        }
        try {
            convenientBanner.setPages(
                    new CBViewHolderCreator<LocalImageHolderView>() {
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, localImages)
                    //设置指示器的方向
                    .setPageIndicator(new int[]{R.drawable.home_dot_blur, R.drawable.home_dot_focus})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up a resource id by field name through reflection
    private int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            // The fields of the R classes are static, so the object argument is ignored and the
            // static value is read. A name with no matching field returns -1.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The shared click handler for the three injected buttons: it changes the language, opens the
     * login screen, or starts the privacy guide.
     */
    @OnClick({R.id.select_lan_btn, R.id.to_login_btn, R.id.to_discover_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_lan_btn:
                setLan();
                break;
            case R.id.to_login_btn:
                // Finishing here removes this screen from the back stack once the login screen is
                // open.
                startActivity(new Intent(this, LoginActivity.class));
                this.finish();
                break;
            case R.id.to_discover_btn:
                showPrivacyGuideView();
                break;
        }
    }

    /**
     * Flips the stored language between "en" and "ar", where any value other than "en" becomes
     * "en". It then applies the new locale to the default locale and the app resources, and
     * restarts this activity so its text is reloaded in that language.
     */
    public void setLan() {
        String stringLan = AppContext.get("language", "en");
        String newLan;
        if (stringLan.equals("en")) {
            newLan = "ar";
        } else {
            newLan = "en";
        }
        AppContext.set("language", newLan);

        Log.e("LAN", "language---->" + stringLan + "----->" + newLan);

        Locale myLocale;
        if (newLan.equals("en")) {
            myLocale = new Locale("en");
        } else {
            myLocale = new Locale("ar");
        }
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        getResources().updateConfiguration(config, dm);

        // Restarting reinflates the layout, so every string resource picks up the updated
        // configuration.
        startActivity(new Intent(this, LoginWaitingActivity.class));
        this.finish();

    }

    /**
     * Each call shows the guide_privacy_ layout for the current index while the index is below 2
     * and the app reports the guide should be shown. Advancing closes the overlay, increments the
     * index and calls this method again, so a walk goes 0, then 1, then 2, which falls into the
     * else branch.
     */
    public void showPrivacyGuideView() {
        if (privacyGuideIndex < 2 && AppContext.getInstance().showGuidePrivacy()) {
            final FloatingLayerViewCreator floatingLayerViewCreator = FloatingLayerViewCreator.create(this);
            FloatingLayerViewCreator creator = floatingLayerViewCreator
                    .setContentView(getResId("guide_privacy_" + privacyGuideIndex, R.layout.class));
            // On the second page the next action does nothing, so only the confirm button advances
            // the guide.
            if (privacyGuideIndex == 1) {
                creator
                        .setOnFloatNextListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                floatingLayerViewCreator.close();
                                privacyGuideIndex++;
                                showPrivacyGuideView();
                            }
                        }).show();
            } else {
                creator.setOnFloatNextListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        floatingLayerViewCreator.close();
                        privacyGuideIndex++;
                        showPrivacyGuideView();
                    }
                }).show();
            }


        } else {
            // Finishing the guide, or skipping it when it should not be shown, clears stored login
            // info, opens the main screen without signing in, and stores user.showGuidePrivacy as
            // "true".
            AppContext.getInstance().cleanLoginInfo();
            startActivity(new Intent(this, MainActivity.class));
            AppContext.getInstance().setProperty("user.showGuidePrivacy", "true");
            finish();
        }
    }
}
