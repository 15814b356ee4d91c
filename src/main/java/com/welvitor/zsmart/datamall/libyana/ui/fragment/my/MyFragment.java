/*
 * Shows the "my" screen: the login number, the app version, a balance or credit limit, and an
 * avatar, plus rows that open other menus. The root view is inflated once and cached, so later
 * onCreateView calls detach it from its old parent and rebind the widgets. EventBus refresh events
 * and onCreateView both run initView, which reads account data cached on AppContext. Tapping the
 * avatar opens a photo picker; the chosen image is shown at once and uploaded. getHeadImg loads
 * the saved avatar URL from the server.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.AccountBalanceBean;
import com.welvitor.zsmart.datamall.libyana.bean.account_balance.UserClBean;
import com.welvitor.zsmart.datamall.libyana.event.RefreshBalanceEvent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.GlideEngine;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFragment extends BaseFragment {

    /**
     * Loaded once per process from the app assets and shared by every instance; it is applied to
     * the account-number text in initView.
     */
    private static Typeface myFont = Typeface.createFromAsset(AppContext.getInstance().getAssets(), "font/Tajawal-Bold.ttf");
    private View rootView;
    @InjectView(R.id.title_my_account_tv)
    TextView myAccountNumTv;
    @InjectView(R.id.my_version)
    TextView myVersion;
    @InjectView(R.id.title_my_balance_tv)
    TextView myBalanceTv;
    @InjectView(R.id.avatar)
    ImageView myAvatar;
    /**
     * Set to false in onStop and back to true in onResume, so onResume can tell a return from the
     * background apart from the first resume.
     */
    private Boolean isActive = true;


    /**
     * The arguments bundle is empty; the fragment takes all its data from AppContext.
     */
    public static MyFragment newInstance() {
        Bundle bundle = new Bundle();
        MyFragment mineFragment = new MyFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, EventBus registration and the first avatar request happen only when no cached
        // view exists, so the network call is not repeated each time the view is shown again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my, container, false);
            ButterKnife.inject(this, rootView);
            EventBus.getDefault().register(this);

            initView();
            getHeadImg();

        }
        // the view is reused, so register again after onDestroyView unregistered it
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A cached view may still belong to the previous container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding is needed because onDestroyView's reset nulled the widget fields while
        // rootView itself was kept.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Subscribe
    public void onBalanceRefreshEvent(RefreshBalanceEvent refreshBalanceEvent) {
        // Events sent before the refresh finishes are ignored, so the screen redraws only once the
        // new balance data is in AppContext.
        if (refreshBalanceEvent.refreshIsFinish) {
            initView();
        }
    }

    /**
     * Safe to call repeatedly; each call overwrites the texts from the current AppContext values
     * and does not clear a field whose source is missing.
     */
    private void initView() {
        myAccountNumTv.setTypeface(myFont);
        String phoneNum = AppContext.getInstance().getProperty("user.loginnumber");
        String prePostPaidCode = AppContext.getInstance().getProperty("user.prePostPaidCode");
        myVersion.setText(DeviceInfo.getVersionName());
        if (!StringUtil.isEmpty(phoneNum)) {
            // The number is shown with "218" put in front of it, for example "912345678" becomes
            // "218912345678"; an empty number leaves the old text.
            myAccountNumTv.setText("218" + phoneNum);
        }

        // A code of "2" shows the credit limit from UserClBean; any other value, including null,
        // uses the balance list.
        if ("2".equals(prePostPaidCode)) {
            //拿可用信用金额
            UserClBean result = AppContext.getInstance().getmUserClBean();
            if (result!= null && result.getCreditLimit() != null) {
                myBalanceTv.setText(result.getCreditLimit());
            }
        } else {
            AccountBalanceBean bean = AppContext.getInstance().getmAccountBalanceBean();
            if ((bean != null) && (bean.getBalanceList() != null)) {
                // Every entry with balance type 0 writes the text, so if several match, the last
                // one in the list is what stays on screen.
                for (AccountBalanceBean.BalanceListBean info : bean.getBalanceList()) {
                    if (info.getBalanceType() == 0) {
                        // The balance string is parsed as a double and formatted by
                        // getNumWithDigitsDown with 3 digits, then the currency label is appended
                        // after two spaces; a non-numeric balance throws NumberFormatException
                        // here.
                        String cashStr = StringUtil.getNumWithDigitsDown(Double.parseDouble(info.getBalance()), 3);
                        myBalanceTv.setText(cashStr+"  "+getString(R.string.lyd));
                    }
                }
            }
        }
    }

    long activeLastTime;

    @Override
    public void onStop() {
        super.onStop();
        this.isActive = false;
        // The stop time in milliseconds is stored so onResume can measure how long the screen was
        // away; 300000 ms is five minutes.
        activeLastTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isActive) {
            this.isActive = true;
            if (System.currentTimeMillis() - activeLastTime >= 300000L) {
                boolean isMyContainer = MainActivity.mMainFragment.currentFragment instanceof MyContainer;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // This pairs with the registration in onCreateView; because the view is cached,
        // onCreateView checks isRegistered and registers again.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.avatar, R.id.my_profile_rl, R.id.my_bundled_numbers_rl, R.id.my_vc_pin_retrieval_rl, R.id.my_about_rl, R.id.my_puk_retrieval_rl})
    public void onViewClicked(View view) {
        // The ids here match those wired by the view injector, so a new clickable row needs both
        // an id in that list and a case here.
        switch (view.getId()) {
            case R.id.my_profile_rl:
                MenuHelper.goMyProfile();
                break;
            case R.id.my_bundled_numbers_rl:
                MenuHelper.goMyBundledNumbers();
                break;
            case R.id.my_vc_pin_retrieval_rl:
                MenuHelper.goVCPINRetrieval();
                break;
            case R.id.my_puk_retrieval_rl:
                MenuHelper.goPUKRetrieval();
                break;

            case R.id.my_about_rl:
                MenuHelper.goAbout();
                break;
            case R.id.avatar:
                // Guests get the login dialog instead of the picker, so upload is only attempted
                // for logged-in users.
                if (AppContext.getInstance().isGuestLogin()) {
                    ((MainActivity) getActivity()).showLogInDialog();
                } else {
                    EasyPhotos.createAlbum(getActivity(),true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.welvitor.zsmart.datamall.libyana.fileprovider")
                            .setCameraLocation(0)//拍摄照片使用的摄像头
                            .setCleanMenu(false)
                            .setPuzzleMenu(false)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                    // The first selected path is shown in the avatar right away,
                                    // before the upload result is known.
                                    Glide.with(getContext()).load(paths.get(0)).into(myAvatar);
                                    upLoadImg(new File(paths.get(0)));
                                }
                            });
                }
                break;


        }
    }


    /**
     * Sends the image file under the form name "file" for the current subscriber. With no subsId
     * it returns before showing the wait dialog, so nothing is left on screen; each callback hides
     * the dialog before showing a toast.
     */
    private void upLoadImg(File file) {
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        if (StringUtil.isEmpty(subsId)) {
            return;
        }
        showWaitDialog();
        RequestApi.upLoadHeadImg(subsId,file,"file", new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.showToast(getString(R.string.upload_fail));
            }

            @Override
            public void onResponse(String responseStr) {
                hideWaitDialog();
                AppContext.showToast(R.string.success);
            }
        });

    }



    /**
     * Posts the subscriber id and an image path as a map under the request id "My.Save.Head.Img".
     * Errors go to AppContext.dealWithError rather than a fixed toast.
     */
    private void saveHeadImg(String path) {
        final String id = "My.Save.Head.Img";
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        if (StringUtil.isEmpty(subsId)) {
            return;
        }
        showWaitDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("subsId", subsId);
        map.put("image", path);
        RequestApi.saveHeadImg(id, map, new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String responseStr) {
                hideWaitDialog();
                AppContext.showToast(getString(R.string.success));
            }
        });

    }





    /**
     * Uses the same request id as saveHeadImg but through RequestApi.getHeadImg. A missing subsId
     * or a failed request leaves the avatar unchanged.
     */
    private void getHeadImg() {
        final String id = "My.Save.Head.Img";
        HashMap<String, String> map = new HashMap<>();
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        if (StringUtil.isEmpty(subsId)) {
            return;
        }

        map.put("subsId", subsId);
        RequestApi.getHeadImg(id, map, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String responseStr) {
                // The reply can arrive after the fragment is detached, when getContext would be
                // null, so it is dropped then.
                if (!MyFragment.this.isAdded()) {
                    return;
                }
                if (!StringUtil.isEmpty(responseStr)) {
                    String imagePath;
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        // optString yields an empty string when "imagePath" is absent, and a
                        // malformed body is also mapped to empty, so both cases stop at the next
                        // check.
                        imagePath = object.optString("imagePath");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        imagePath = "";
                    }
                    try {
                        if (StringUtil.isEmpty(imagePath)) {
                            return;
                        }
                        Glide.with(getContext()).load(imagePath).into(myAvatar);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }




}
