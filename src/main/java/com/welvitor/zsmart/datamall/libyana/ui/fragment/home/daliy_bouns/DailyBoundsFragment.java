/*
 * Shows a seven-day sign-in bonus page. On first inflation it sends three requests: the user's
 * sign-in state, the rule text stored as a system parameter, and the per-day gifts. Each reply
 * updates its own part of the screen. Sign-in state, whether from the first query or from a
 * sign-in tap, goes through reloadDailyBonusView, which sets the button and colours the first N
 * day boxes. The gift reply fills signInGivingMap keyed by day number, which picks each day's icon
 * and later decides whether tapping a day box opens a gift dialog.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.dailybonus.SignInGiftDetail;
import com.welvitor.zsmart.datamall.libyana.bean.dailybonus.SignInGiftResponse;
import com.welvitor.zsmart.datamall.libyana.bean.dailybonus.SignInfoResponse;
import com.welvitor.zsmart.datamall.libyana.bean.system.QrySystemParamRsponse;
import com.welvitor.zsmart.datamall.libyana.bean.system.SystemParam;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Relies on BaseFragment for showWaitDialog and hideWaitDialog, which bracket every request below.
 */
public class DailyBoundsFragment extends BaseFragment {

@InjectView(R.id.menu_left)
ImageView menuLeft;
@InjectView(R.id.main_toobar_title)
TextView mainToobarTitle;
@InjectView(R.id.menu_right)
TextView menuRight;
@InjectView(R.id.home_toolbar)
RelativeLayout homeToolbar;
@InjectView(R.id.continuous_sign_in_day_tv)
TextView continuousSignInDayTv;
@InjectView(R.id.day_1_iv)
ImageView day1Iv;
@InjectView(R.id.day_1_tv)
TextView day1Tv;
@InjectView(R.id.day_1_container)
LinearLayout day1Container;
@InjectView(R.id.day_2_iv)
ImageView day2Iv;
@InjectView(R.id.day_2_tv)
TextView day2Tv;
@InjectView(R.id.day_2_container)
LinearLayout day2Container;
@InjectView(R.id.day_3_iv)
ImageView day3Iv;
@InjectView(R.id.day_3_tv)
TextView day3Tv;
@InjectView(R.id.day_3_container)
LinearLayout day3Container;
@InjectView(R.id.day_4_iv)
ImageView day4Iv;
@InjectView(R.id.day_4_tv)
TextView day4Tv;
@InjectView(R.id.day_4_container)
LinearLayout day4Container;
@InjectView(R.id.day_5_iv)
ImageView day5Iv;
@InjectView(R.id.day_5_tv)
TextView day5Tv;
@InjectView(R.id.day_5_container)
LinearLayout day5Container;
@InjectView(R.id.day_6_iv)
ImageView day6Iv;
@InjectView(R.id.day_6_tv)
TextView day6Tv;
@InjectView(R.id.day_6_container)
LinearLayout day6Container;
@InjectView(R.id.day_7_iv)
ImageView day7Iv;
@InjectView(R.id.day_7_tv)
TextView day7Tv;
@InjectView(R.id.day_7_container)
LinearLayout day7Container;
@InjectView(R.id.sign_in_immediately_btn)
TextView signInImmediatelyBtn;
@InjectView(R.id.rule_title)
TextView ruleTitle;
@InjectView(R.id.rule_detail)
TextView ruleDetail;

private View rootView;
/**
 * Day boxes in day order, index 0 for day 1; reloadDailyBonusView reads them by index, so the
 * order set in initData must match the day numbers.
 */
private List<LinearLayout> dayLayoutList = new ArrayList<>();
/**
 * Day icons in the same day order; getSignInGift swaps each image depending on whether that day
 * has a gift.
 */
private List<ImageView> dayImageViewList = new ArrayList<>();
/**
 * Stays null until the gift reply arrives, and onViewClicked checks for null, so tapping a day
 * before then does nothing; each gift reply replaces it with a new map.
 */
private HashMap<Integer, SignInGiftDetail> signInGivingMap;//七天签到礼品map<天数，礼品描述/名称>

public static DailyBoundsFragment newInstance() {
    DailyBoundsFragment fragment = new DailyBoundsFragment();
    return fragment;
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflation, binding and the three requests happen only on the first call; later calls reuse
    // the same view tree, so the day lists and loaded data are kept and no request is repeated.
    if (rootView == null) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_daily_bounds, container, false);
        ButterKnife.inject(this, rootView);
        initView();
        initData();
    }
    //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
    ViewGroup parent = (ViewGroup)rootView.getParent();
    if (parent != null) {
        parent.removeView(rootView);
    }
    // Binding again is needed because onDestroyView calls ButterKnife.reset, which clears the
    // injected fields; for a reused rootView only this call restores them.
    ButterKnife.inject(this, rootView);
    return rootView;
}

/**
 * Must run after injection, since it copies the injected views into the lists; the three requests
 * start together and their replies can arrive in any order.
 */
private void initData() {
    dayLayoutList.add(day1Container);
    dayLayoutList.add(day2Container);
    dayLayoutList.add(day3Container);
    dayLayoutList.add(day4Container);
    dayLayoutList.add(day5Container);
    dayLayoutList.add(day6Container);
    dayLayoutList.add(day7Container);

    dayImageViewList.add(day1Iv);
    dayImageViewList.add(day2Iv);
    dayImageViewList.add(day3Iv);
    dayImageViewList.add(day4Iv);
    dayImageViewList.add(day5Iv);
    dayImageViewList.add(day6Iv);
    dayImageViewList.add(day7Iv);

    // The lists are already full before any request starts, so every reply can index all seven
    // entries.
    getSignInfo();
    getDailyBonusRule();
    getSignInGift();

}

/**
 * 获取本期活动的签到赠送赠品
 * 配置成如果对应天数获得对应天数签到的礼品的样式；没有赠品的天数显示签到图标
 */
private void getSignInGift() {
    showWaitDialog();
    Map<String, String> map = new HashMap<>();
    // Sends an empty parameter map; the wait dialog shown above is hidden by whichever callback
    // runs.
    RequestApi.getSignInGift("Home.Sign.In.Gift", map, new StringCallback() {
        @Override
        public void onResponse(String response) {
            hideWaitDialog();
            if (response != null) {
                Gson gson = new Gson();
                SignInGiftResponse signInGiftResponse = gson.fromJson(response, SignInGiftResponse.class);
                List<SignInGiftDetail> signInGivingList = signInGiftResponse.getSignInGivingList();
                // A fresh map on every reply, so a missing or empty gift list leaves every day
                // without a gift.
                signInGivingMap = new HashMap<>();
                if (signInGivingList != null && !signInGivingList.isEmpty()) {
                    for (SignInGiftDetail detail : signInGivingList) {
                        // Keys come from parsing the days string as an integer; a repeated day
                        // keeps the last detail, and a days value that is not a number makes
                        // Integer.valueOf throw.
                        signInGivingMap.put(Integer.valueOf(detail.getDays()), detail);
                    }
                }

                // Days 1 to 7 map to list indexes 0 to 6; for example, gifts on days 2 and 5 put
                // gift icons at indexes 1 and 4 and sign-in icons everywhere else. Keys outside 1
                // to 7 are stored but never shown.
                for (int i = 1; i < 8; i++) {
                    if (signInGivingMap.get(i) != null) {//说明本期有签到送礼活动且这天有礼品可以领取
                        dayImageViewList.get(i - 1).setImageResource(R.drawable.ic_bonus_gift);
                    } else {
                        dayImageViewList.get(i - 1).setImageResource(R.drawable.ic_bonus_signin);
                    }
                }

            }

        }

        @Override
        public void onError(Request request, Exception e) {
            hideWaitDialog();
            AppContext.dealWithError(e);
        }
    });
}

/**
 * 获取系统参数里的每日签到规则显示
 */
private void getDailyBonusRule() {
    Map<String, String> map = new HashMap<>();
    // Asks for a single parameter by its code, and the reply's first entry is taken as its value.
    map.put("codeList", "SIGN_BENEFIT_OFFER_RULE");
    RequestApi.getSystemParam("System.Param", map, new StringCallback() {
        @Override
        public void onResponse(String response) {
            hideWaitDialog();
            // The reply can arrive after the user has left the page.
            if (!isAdded()) return;
            if (response != null) {
                Gson gson = new Gson();
                QrySystemParamRsponse qrySystemParamRsponse = gson.fromJson(response, QrySystemParamRsponse.class);
                if (qrySystemParamRsponse == null || qrySystemParamRsponse.getResultList() == null || qrySystemParamRsponse.getResultList().isEmpty()) {
                    return;
                }
                List<SystemParam> systemParams = qrySystemParamRsponse.getResultList();
                // Any language setting other than "en" picks the local-language value; "en" is
                // also the fallback passed when no setting is stored.
                String lan = AppContext.get("language", "en");
                // The value is parsed as HTML, so the rule text can carry markup.
                Spanned detail = Html.fromHtml(lan.equals("en") ? systemParams.get(0).getValue() : systemParams.get(0).getValueLocal());
                ruleDetail.setText(detail);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            hideWaitDialog();
            AppContext.dealWithError(e);
        }
    });
}

private void getSignInfo() {
    // The subscriber id is read from the app properties and sent as subsId.
    String subscrId = AppContext.getInstance().getProperty("user.subsId");
    Map<String, String> map = new HashMap<>();
    map.put("subsId", subscrId);
    showWaitDialog();
    RequestApi.getSignInInfo("Home.Get.Sign.In.Info", map, new StringCallback() {
        @Override
        public void onResponse(String response) {
            hideWaitDialog();
            // An empty reply leaves the button and day boxes as the layout defines them.
            if (!StringUtil.isEmpty(response)) {
                Gson gson = new Gson();
                SignInfoResponse homePageResponse = gson.fromJson(response, SignInfoResponse.class);
                reloadDailyBonusView(homePageResponse);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            hideWaitDialog();
            AppContext.dealWithError(e);
        }
    });
}

private void reloadDailyBonusView(SignInfoResponse signInfoResponse) {
    // Both replies that land here can arrive after the user has left the page.
    if (!isAdded()) return;
    // Once today is signed, the button is disabled and gets the unable background; otherwise it is
    // enabled with the normal background.
    boolean signTodayFlag = signInfoResponse.isSignTodayFlag();
    signInImmediatelyBtn.setEnabled(signTodayFlag ? false : true);
    if (signTodayFlag) {
        signInImmediatelyBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sign_in_immediately_unable));
    } else {
        signInImmediatelyBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sign_in_immediately));
    }
    int signAcm = signInfoResponse.getSignAcm();
    // The count is passed as a string into the continuous_sign_in_day format resource.
    String continuousDay = String.format(getResources().getString(R.string.continuous_sign_in_day), String.valueOf(signAcm));
    continuousSignInDayTv.setText(continuousDay);
    // Boxes whose index is below signAcm get the selected background. For example, signAcm 3 marks
    // days 1 to 3 and leaves days 4 to 7 unselected, 0 marks none, and any value of 7 or more
    // marks all seven.
    for (int i = 0; i < 7; i++) {
        if (i < signAcm) {
            dayLayoutList.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sign_in_bounds_selected));
        } else {
            dayLayoutList.get(i).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_sign_in_bounds_unselected));
        }
    }
}

private void initView() {
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Clears the injected fields; onCreateView binds them again when the cached view is reused.
    ButterKnife.reset(this);
}

/**
 * One handler serves the two toolbar items, the sign-in button and all seven day boxes.
 */
@OnClick({R.id.menu_left, R.id.menu_right, R.id.sign_in_immediately_btn, R.id.day_1_container, R.id.day_2_container, R.id.day_3_container, R.id.day_4_container, R.id.day_5_container, R.id.day_6_container, R.id.day_7_container})
public void onViewClicked(View view) {
    switch (view.getId()) {
        case R.id.menu_left:
            // The back arrow passes the press to the hosting activity.
            getActivity().onBackPressed();
            break;
        case R.id.menu_right:
            MenuHelper.goDailyBoundsHistory();
            break;
        case R.id.sign_in_immediately_btn:
            onSignBtnClick();
            break;
        // Each day box looks up its own day number in signInGivingMap and opens the dialog only
        // when that day has a gift; days without a gift, and taps before the gift reply, do
        // nothing.
        case R.id.day_1_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(1);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_2_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(2);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_3_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(3);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_4_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(4);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_5_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(5);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_6_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(6);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
        case R.id.day_7_container:
            if (signInGivingMap != null) {
                SignInGiftDetail signInGiftDetail = signInGivingMap.get(7);
                if (signInGiftDetail != null) {
                    showGiftDetail(signInGiftDetail);
                }
            }
            break;
    }
}

private void showGiftDetail(SignInGiftDetail giftDetail) {
    // The transparent window background lets the inflated layout supply the visible dialog shape;
    // setView adds 47 dp of padding on the left and right only.
    AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
    if (dialog.getWindow() != null) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    View layout = View.inflate(getContext(), R.layout.dialog_daily_gift_detail, null);
    dialog.setView(layout, AppContext.dpToPx(getContext(), 47), 0, AppContext.dpToPx(getContext(), 47), 0);
    View btnOk = layout.findViewById(R.id.ok_btn);
    TextView giftDetailTv = (TextView)layout.findViewById(R.id.gift_desc_tv);
    TextView giftNameTv = (TextView)layout.findViewById(R.id.gift_title_tv);
    // Same language rule as the rule text: "en" shows the default name and detail, and any other
    // setting shows the OtherLan fields.
    String lan = AppContext.get("language", "en");
    if (lan.equals("en")) {
        giftDetailTv.setText(giftDetail.getGiftDetail());
        giftNameTv.setText(giftDetail.getGiftName());
    } else {
        giftDetailTv.setText(giftDetail.getGiftDetailOtherLan());
        giftNameTv.setText(giftDetail.getGiftNameOtherLan());
    }
    btnOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    // Not cancelable, so the OK button is the only way to close it.
    dialog.setCancelable(false);
    dialog.show();
}

private void onSignBtnClick() {
    String subscrId = AppContext.getInstance().getProperty("user.subsId");
    showWaitDialog();
    // The sign-in reply is parsed as the same SignInfoResponse as the first query, so the button
    // and day boxes refresh straight from it without a second query.
    RequestApi.signIn("Home.Sign.In", subscrId, new HashMap<>(), new StringCallback() {
        @Override
        public void onResponse(String response) {
            hideWaitDialog();
            if (!StringUtil.isEmpty(response)) {
                Gson gson = new Gson();
                SignInfoResponse homePageResponse = gson.fromJson(response, SignInfoResponse.class);
                reloadDailyBonusView(homePageResponse);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            hideWaitDialog();
            AppContext.dealWithError(e);
        }
    });
}

}
