/*
 * Shows the current user's daily sign-in dates in a list under a toolbar whose left icon goes
 * back. The view is inflated once and cached, and is reused on later onCreateView calls. initView
 * creates the backing list and adapter, and then initData requests the sign-in info for the stored
 * subscriber id. The callback shows the returned date strings through reloadSignInHistory. A
 * failed request or an empty response clears the list.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.SignInHistoryAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.dailybonus.SignInfoResponse;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class DailyBoundsHistoryFragment extends BaseFragment {

    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.sign_in_history_lv)
    ListView signInHistory;

    private View rootView;
    private List<String> mData;
    private SignInHistoryAdapter adapter;

    public static DailyBoundsHistoryFragment newInstance() {
        DailyBoundsHistoryFragment fragment = new DailyBoundsHistoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated and set up only the first time, so the list and adapter survive
        // the fragment's view being recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_daily_bounds_histor, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        // A cached root may still be attached to the container from an earlier pass, and must be
        // detached before it is returned to be attached again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call because onDestroyView resets the bound fields to null, so a reused
        // rootView needs them bound again.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initData() {
        getSignInfo();
    }

    /**
     * Sends the subscriber id read from the app properties as the only parameter, and shows a wait
     * dialog that both callback branches hide.
     */
    private void getSignInfo() {
        String subsId = AppContext.getInstance().getProperty("user.subsId");
        Map<String, String> param = new HashMap<>();
        param.put("subsId", subsId);
        showWaitDialog();
        RequestApi.getSignInInfo("Home.Get.Sign.In.Info", param, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                reloadSignInHistory(null);
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String content) {
                hideWaitDialog();
                if (!StringUtil.isEmpty(content)) {
                    Gson gson = new Gson();
                    // Parses the body as SignInfoResponse, and the date strings from
                    // getSignDateList are used as the list's rows.
                    SignInfoResponse response = gson.fromJson(content, SignInfoResponse.class);
                    List<String> signTimes = response.getSignDateList();
                    reloadSignInHistory(signTimes);
                } else {
                    reloadSignInHistory(null);
                }
            }
        });

    }

    /**
     * Both branches clear mData in place rather than replacing it, because the adapter was built
     * on this same list instance. A null or empty input leaves the list empty.
     */
    private void reloadSignInHistory(List<String> signInInfos) {
        if (signInInfos != null && !signInInfos.isEmpty()) {
            mData.clear();
            mData.addAll(signInInfos);
            adapter.notifyDataSetChanged();
        } else {
            mData.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Must run before initData: the list and adapter created here are what reloadSignInHistory
     * fills when the response arrives.
     */
    private void initView() {
        mainToobarTitle.setText(getResources().getString(R.string.sign_in_istory));
        mData = new ArrayList<>();
        adapter = new SignInHistoryAdapter(getContext(), mData);
        signInHistory.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.menu_left)
    public void onViewClicked(View view) {
        // Only the left menu id is handled, and it goes back through the hosting activity.
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
        }
    }
}
