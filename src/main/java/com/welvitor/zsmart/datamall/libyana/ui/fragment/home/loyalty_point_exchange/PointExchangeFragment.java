/*
 * Hosts a two-page loyalty point screen: an exchange page and the ExchangeHistoryFragment history
 * page, shown in a pager with swiping turned off. Two tab-like buttons switch pages through
 * selectBtn, which also restyles both buttons. The toolbar's left icon goes back and its right
 * icon opens the host activity's right drawer. The child fragments are created once per instance
 * and reused when the view is created again.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.widget.IWViewPager;

public class PointExchangeFragment extends BaseFragment {
    @InjectView(R.id.exchange_btn)
    TextView exchangeBtn;
    @InjectView(R.id.exchange_history_btn)
    TextView exchangeHistoryBtn;
    @InjectView(R.id.iwViewPager)
    IWViewPager iwViewPager;
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    private View rootView;
    private ExchangeFragment exchangeFragment;
    private ExchangeHistoryFragment exchangeHistoryFragment;
    public static PointExchangeFragment newInstance() {
        PointExchangeFragment fragment = new PointExchangeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，否则会发生这个rootview已经有parent的错误。
        if (rootView == null) {
            rootView =  inflater.inflate(R.layout.fragment_point_exchange, container, false);
            ButterKnife.inject(this, rootView);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(getString(R.string.loyalty_point_exchange));
        // With swiping off, pages change only through the buttons. With two pages, an off-screen
        // limit of 1 keeps the other page alive while one is shown.
        iwViewPager.setPagingEnabled(false);
        iwViewPager.setOffscreenPageLimit(1);
        // The null checks keep the same child instances across calls, so getItem always hands back
        // the same two objects.
        if (exchangeFragment ==null){
            exchangeFragment = ExchangeFragment.newInstance();
        }
        if (exchangeHistoryFragment ==null){
            exchangeHistoryFragment = ExchangeHistoryFragment.newInstance();
        }
        iwViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the exchange page, and every other position, which means 1 since
                // getCount returns 2, is the history page.
                if (position == 0) {
                    return exchangeFragment;
                } else {
                    return exchangeHistoryFragment;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        selectBtn(1);
    }

    @OnClick({R.id.exchange_btn, R.id.exchange_history_btn, R.id.menu_left, R.id.menu_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchange_btn:
                // The buttons use positions 1 and 2, which selectBtn maps to pager pages 0 and 1.
                selectBtn(1);
                break;
            case R.id.exchange_history_btn:
                selectBtn(2);
                break;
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

    /**
     * Gives the chosen button white text and the selected background, greys out the other button,
     * then shows the matching page. Any value other than 1 or 2 changes nothing.
     */
    private void selectBtn(int position){
        if (position==1){
            exchangeBtn.setTextColor(getResources().getColor(R.color.white));
            exchangeBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_selected);

            exchangeHistoryBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            exchangeHistoryBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_unselected);
            iwViewPager.setCurrentItem(0);
        }else if (position == 2){
            exchangeHistoryBtn.setTextColor(getResources().getColor(R.color.white));
            exchangeHistoryBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_selected);

            exchangeBtn.setTextColor(getResources().getColor(R.color.text_color_585858));
            exchangeBtn.setBackgroundResource(R.drawable.bg_packages_add_ons_unselected);
            iwViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
