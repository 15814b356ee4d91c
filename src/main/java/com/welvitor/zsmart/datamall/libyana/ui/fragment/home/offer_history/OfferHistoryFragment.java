/*
 * Shows the logged-in user's ordered price plans in a list under a toolbar with back and drawer
 * buttons, topped by a pull-to-refresh header. onCreateView inflates and caches the layout once,
 * binds the views, then sets up refresh handling, the list adapter and the first load. initData
 * sends the user's number in a request; a non-empty reply is parsed with Gson, and its entries
 * replace the adapter's backing list in place. A pull gesture re-runs that same load, and scroll
 * listeners on both lists allow pulling only while the scrolled list sits at its top.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.offer_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.OfferHistoryCurrentPricePlanAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.offer_history.OrderedPricePlanOfferListBean;
import com.welvitor.zsmart.datamall.libyana.bean.offer_history.RelatedProdOfferListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

public class OfferHistoryFragment extends BaseFragment {

    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.current_price_plan_lv)
    ListView currentPricePlanLv;
    @InjectView(R.id.current_add_ons_lv)
    ListView currentAddOnsLv;

    /**
     * These header widgets are created in createHeaderView and used by the pull callbacks, so
     * initRefreshListener must have run before any pull.
     */
    private ProgressBar refreshProgressBar;
    private TextView refreshTextView;
    private ImageView refreshImageView;
    /**
     * The inflated layout is cached and kept after the view is destroyed, so returning to the
     * fragment reuses the same view and data instead of loading again.
     */
    private View rootView;

    public static OfferHistoryFragment newInstance() {
        return new OfferHistoryFragment();
    }

    /**
     * This list backs mCurrentPricePlanAdapter and is only changed in place, never reassigned
     * after initView, so the adapter picks up new entries after notifyDataSetChanged.
     */
    private ArrayList<OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean> mCurrentPricePlanData;
    private OfferHistoryCurrentPricePlanAdapter<OrderedPricePlanOfferListBean.OrderedPricePlanOfferDtoListBean.PricePlanOfferDtoBean> mCurrentPricePlanAdapter;
    private ArrayList<RelatedProdOfferListBean.RelatedProdOfferDtoListBean.RelatedProdOfferDtoBean> mAddOnsData;
    private OfferHistoryCurrentPricePlanAdapter<RelatedProdOfferListBean.RelatedProdOfferDtoListBean.RelatedProdOfferDtoBean> mAddOnsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, listeners and the first load happen only on the first call. initView must
        // precede initData because it creates the list and adapter that the response fills.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_offer_history, container, false);
            ButterKnife.inject(this,rootView);
            mainToobarTitle.setText(getString(R.string.offer_history));
            initRefreshListener();
            initView();
            initData();
        }
        // A cached view may still be attached to the container it was last added to, and Android
        // refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding repeats on every call because onDestroyView resets the bound fields to null,
        // which would leave them empty when rootView is reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initData() {
        // Without a stored login number no request is made, and the list keeps whatever it already
        // shows.
        String msisdn = AppContext.getInstance().getProperty("user.loginnumber");
        if (StringUtil.isEmpty(msisdn)) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        // The stored number gets a fixed "218" prefix, so "912345678" is sent as "218912345678".
        param.put("msisdn", "218" + msisdn);


        showWaitDialog();
        RequestApi.qryUserOrderedIndiPricePlan("My.Offer.History.Price.Plan", param, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // The reply can arrive after the fragment has been detached, and returning early
                // keeps it from touching the dialog and adapter then.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    OrderedPricePlanOfferListBean bean = new Gson().fromJson(response, OrderedPricePlanOfferListBean.class);
                    // A reply without a price plan list leaves the shown data untouched, so an
                    // empty refresh keeps the previous entries.
                    if (bean != null && bean.getOrderedPricePlanOfferDtoList() != null) {
                        mCurrentPricePlanData.clear();
                        mCurrentPricePlanData.addAll(bean.getOrderedPricePlanOfferDtoList().getPricePlanOfferDto());
                        mCurrentPricePlanAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initView() {
        mCurrentPricePlanData = new ArrayList<>();
        mCurrentPricePlanAdapter = new OfferHistoryCurrentPricePlanAdapter<>(getContext(),mCurrentPricePlanData);
        currentPricePlanLv.setAdapter(mCurrentPricePlanAdapter);
    }

    private void initRefreshListener() {
        //设置下拉刷新样式
        mRefreshLayout.setHeaderView(createHeaderView());

        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // The header switches to its loading look, and then the pull animation ends right
                // away. forceFinishRefresh hides the wait dialog just before initData shows it
                // again, so the dialog marks progress until the reply comes back.
                refreshTextView.setText(R.string.refresh_loading);
                refreshImageView.setVisibility(View.GONE);
                refreshProgressBar.setVisibility(View.VISIBLE);
                forceFinishRefresh();
                initData();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // When enable is true the header shows the release text with the arrow turned 180
                // degrees. Otherwise it shows the pull text with the arrow back at 0.
                refreshTextView.setText(enable ? getString(R.string.refresh_release) :
                        getString(R.string.refresh_pull));
                refreshImageView.setVisibility(View.VISIBLE);
                refreshImageView.setRotation(!enable ? 0 : 180);
            }
        });

        // Pull-to-refresh is only enabled while the list is scrolled to the top
        currentPricePlanLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 存在一些可见的子项，listview滚到最上面
                Boolean enable = true;
                // Refresh stays enabled when the list has no child views. Otherwise the first item
                // must be visible with its top flush at 0, so first position 0 with a top of -12
                // (partly scrolled off) disables pulling.
                if (currentPricePlanLv != null && currentPricePlanLv.getChildCount() > 0) {
                    Boolean isListViewFirstItem = currentPricePlanLv.getFirstVisiblePosition() == 0;
                    Boolean isListViewTopReached = currentPricePlanLv.getChildAt(0).getTop() == 0;
                    enable = isListViewFirstItem && isListViewTopReached;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });

        // Both lists set the same refresh layout's enabled flag, so whichever list reported a
        // scroll last decides whether pulling is allowed.
        currentAddOnsLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 存在一些可见的子项，listview滚到最上面
                Boolean enable = true;
                if (currentAddOnsLv != null && currentAddOnsLv.getChildCount() > 0) {
                    Boolean isListViewFirstItem = currentAddOnsLv.getFirstVisiblePosition() == 0;
                    Boolean isListViewTopReached = currentAddOnsLv.getChildAt(0).getTop() == 0;
                    enable = isListViewFirstItem && isListViewTopReached;
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(enable);
                }
            }
        });
    }

    private View createHeaderView() {
        // The header is inflated without a parent because the refresh layout receives it through
        // setHeaderView. It starts idle, with the down arrow shown and the spinner hidden.
        View headView = LayoutInflater.from(mRefreshLayout.getContext())
                .inflate(R.layout.pull_refresh_header1, null);
        refreshProgressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        refreshTextView = (TextView) headView.findViewById(R.id.text_view);
        refreshImageView = (ImageView) headView.findViewById(R.id.image_view);
        refreshImageView.setVisibility(View.VISIBLE);
        refreshImageView.setImageResource(R.drawable.down_arrow);
        refreshProgressBar.setVisibility(View.GONE);
        return headView;
    }

    private void forceFinishRefresh() {
        // The refreshing state is cleared only when one is active, but the wait dialog is hidden
        // in every case.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
            refreshProgressBar.setVisibility(View.GONE);
        }
        hideWaitDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are nulled; rootView itself stays cached for the next
        // onCreateView.
        ButterKnife.reset(this);
    }


    @OnClick({R.id.menu_left, R.id.menu_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            // The host activity is cast to MainActivity here, so the drawer button works only
            // while this fragment is hosted by that activity.
            case R.id.menu_right:
                ((MainActivity)getActivity()).openRightDrawer();
                break;
        }
    }
}
