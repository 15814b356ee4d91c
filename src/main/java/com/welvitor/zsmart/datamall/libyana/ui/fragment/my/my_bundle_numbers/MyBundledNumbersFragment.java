/*
 * Shows the current user's bundled numbers in a pull-to-refresh list. onCreateView inflates the
 * layout once and keeps it in rootView, so later calls reuse the same view tree and list contents.
 * initView sets the title, the refresh header and an adapter over mBundleNumberLists, and initData
 * starts the first load. getCustBundledNum sends a request keyed on the stored login number and,
 * on a non-empty reply, replaces the list contents and notifies the adapter. A pull on the refresh
 * layout runs the same request again, and the header widgets are fields shared by
 * createHeaderView, the pull listener and finishRefresh.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.MyBundleNumberAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.my.MyBundleNumbersBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class MyBundledNumbersFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.my_bundled_numbers_rl_list)
    ListView myBundledNumbersRlList;
    private View rootView;
    private MyBundleNumberAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private ArrayList<MyBundleNumbersBean.SubsDtoListBean> mBundleNumberLists;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;

    /**
     * Header widgets set by createHeaderView; they must exist before any pull callback or
     * finishRefresh touches them.
     */
    private ImageView imageView;
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * 创建类的对象，为了方便调用方法
     */
    public static MyBundledNumbersFragment newInstance() {

        MyBundledNumbersFragment fragment = new MyBundledNumbersFragment();

        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and the first load happen only when no view is cached, so returning to this
        // fragment does not fetch again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_bundled_numbers, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        // A cached view may still be attached to its old parent, and adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Injection repeats on every call because onDestroyView resets the bound fields to null
        // while rootView stays cached.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(R.string.my_bundle_numbers);
        initRefreshListener();
        mBundleNumberLists = new ArrayList();
        mAdapter = new MyBundleNumberAdapter(getContext(), mBundleNumberLists);
        myBundledNumbersRlList.setAdapter(mAdapter);

    }

    private void initData() {
        getCustBundledNum();
    }

    private void initRefreshListener() {
        // createHeaderView must run before the listener is used, since both callbacks below read
        // the widgets it stores.
        mRefreshLayout.setHeaderView(createHeaderView());// add headerView
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                textView.setText(getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                showWaitDialog();
                // The header is closed before the request is sent; the wait dialog shown inside
                // getCustBundledNum then covers the time until the reply.
                finishRefresh();
                getCustBundledNum();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable true means the pull has gone far enough to refresh on release, so the
                // text switches to the release prompt and the arrow turns 180 degrees; false
                // restores the pull prompt with the arrow at 0.
                int txt = enable ? R.string.refresh_release : R.string.refresh_pull;
                textView.setText(getString(txt));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });
    }
    private void getCustBundledNum() {
        HashMap<String, String> params = new HashMap();
        // The msisdn sent is the literal prefix "218" followed by the login number stored in the
        // app properties; custCode is sent empty.
        params.put("msisdn", "218" + AppContext.getInstance().getProperty("user.loginnumber"));
        params.put("custCode", "");
        showWaitDialog();
        RequestApi.getCustBundledNum("My.Get.Cust.Bundled.Nums", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the fragment is detached skips all UI work, including
                // hiding the wait dialog.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    MyBundleNumbersBean myBundleNumberBean = gson.fromJson(response, MyBundleNumbersBean.class);
                    if (myBundleNumberBean != null) {
                        List<MyBundleNumbersBean.SubsDtoListBean> myBundleNumberDtoLists = myBundleNumberBean.getSubsDtoList();
                        // A null or empty list in the reply leaves the previous entries on screen
                        // instead of clearing them.
                        if (myBundleNumberDtoLists != null && myBundleNumberDtoLists.size() > 0) {
                            mBundleNumberLists.clear();
                            mBundleNumberLists.addAll(myBundleNumberDtoLists);
                            mAdapter.notifyDataSetChanged();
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

    private View createHeaderView() {
        // Inflated with no parent, so the layout's root parameters are not applied here; the
        // refresh layout receives the view through setHeaderView.
        View headerLayout = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        progressBar = (ProgressBar) headerLayout.findViewById(R.id.pb_view);
        textView = (TextView) headerLayout.findViewById(R.id.text_view);
        imageView = (ImageView) headerLayout.findViewById(R.id.image_view);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);
        return headerLayout;
    }

    private void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        hideWaitDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Both toolbar ids arrive here: left goes back and right opens the drawer, where the cast
     * requires the host activity to be a MainActivity.
     */
    @OnClick({R.id.menu_left, R.id.menu_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();

                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();

                break;
            default:
                break;
        }
    }
}
