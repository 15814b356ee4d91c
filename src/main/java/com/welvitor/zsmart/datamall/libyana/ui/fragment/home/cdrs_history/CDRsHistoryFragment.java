/*
 * Shows a subscriber's call and SMS history under a toolbar, with a billing-cycle label, six month
 * buttons and a two-tab pager. onCreateView inflates the layout once, keeps it in rootView and
 * binds the views. initView reads the number passed as "DestSdn", labels the month buttons from
 * the current month backwards and installs a pager that creates one detail fragment per tab. A
 * month click goes through onViewClicked to onMonthChange, which records the choice in cdrMonth,
 * posts it on the default EventBus and rewrites the cycle label. initialMONTHS must run before
 * getMonthStr, because the labels come from the shared DateUtil.MONTHS array that it fills.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.event.CdrsHistorMonthEvent;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CDRsHistoryFragment extends BaseFragment {

    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.cdrs_history_cycle_tv)
    TextView cdrsHistoryCycleTv;
    @InjectView(R.id.id_indicator)
    SmoothIndicator mIndicator;
    @InjectView(R.id.cdrs_history_vp)
    ViewPager mCdrsHistoryVp;
    @InjectView(R.id.rb_1)
    RadioButton rb1;
    @InjectView(R.id.rb_2)
    RadioButton rb2;
    @InjectView(R.id.rb_3)
    RadioButton rb3;
    @InjectView(R.id.rb_4)
    RadioButton rb4;
    @InjectView(R.id.rb_5)
    RadioButton rb5;
    @InjectView(R.id.rb_6)
    RadioButton rb6;
    @InjectView(R.id.month_rg)
    RadioGroup monthRg;
    private View rootView;
    /**
     * Zero-based month from Date.getMonth, with January as 0. setCurrentDate overwrites the
     * initial value before initView reads it.
     */
    int currentMonth = 9;
    private String currentSdn;
    /**
     * Tab titles for the indicator. Its size also sets the pager's page count, which is two here.
     */
    private ArrayList<String> mTabTextList;
    /**
     * Holds rb1 to rb6 in order, so index i labels the month i months before the current one.
     */
    private RadioButton[] textMonth;

    /**
     * bundle should hold "DestSdn", the number that CdrsHistoryLoginFragment passes after a
     * successful code check.
     */
    public static CDRsHistoryFragment newInstance(Bundle bundle) {
        CDRsHistoryFragment fragment = new CDRsHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is built and initialised only on the first call. Later calls reuse the cached
        // rootView, so the same view objects, with their current state, come back when the user
        // returns to this fragment.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cdrs_history, container, false);
            // 初始化view
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        // 因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onDestroyView's ButterKnife.reset nulls the fields, so they must be bound on every call,
        // not only when the layout is first inflated.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * 设置当前月份
     */
    private void setCurrentDate() {
        // Example: in March getMonth gives 2, and the label reads the billing-cycle prefix, then
        // the first and last day of March as yyyy-MM-dd joined by " ~ ".
        Date today = new Date();
        currentMonth = today.getMonth();
        String firstDate = DateUtil.getMonthFirstDateStr("yyyy-MM-dd", today, Locale.ENGLISH);
        String lastDate = DateUtil.getMonthLastDateStr("yyyy-MM-dd", today);
        String cycleStr = getResources().getString(R.string.billing_cycle_) + firstDate + " ~ " +
                lastDate;
        cdrsHistoryCycleTv.setText(cycleStr);
    }

    /**
     * Overwrites the twelve entries of the static DateUtil.MONTHS with localised names, index 0
     * for January to 11 for December, so every later reader of that array sees these strings.
     */
    private void initialMONTHS() {
        DateUtil.MONTHS[0] = getString(R.string.month_Jan);
        DateUtil.MONTHS[1] = getString(R.string.month_Feb);
        DateUtil.MONTHS[2] = getString(R.string.month_Mar);
        DateUtil.MONTHS[3] = getString(R.string.month_Apr);
        DateUtil.MONTHS[4] = getString(R.string.month_May);
        DateUtil.MONTHS[5] = getString(R.string.month_Jun);
        DateUtil.MONTHS[6] = getString(R.string.month_jul);
        DateUtil.MONTHS[7] = getString(R.string.montj_Aug);
        DateUtil.MONTHS[8] = getString(R.string.month_Sept);
        DateUtil.MONTHS[9] = getString(R.string.month_Oct);
        DateUtil.MONTHS[10] = getString(R.string.month_Nov);
        DateUtil.MONTHS[11] = getString(R.string.month_Dec);
    }

    /**
     * @param pM 月份索引（按12取模）
     * @return 月份名称
     */
    public String getMonthStr(int pM) {
        // pM must not be negative: Java's % keeps the sign, and a negative index would throw.
        // initView adds 12 first so its values stay positive.
        return DateUtil.MONTHS[pM % 12];
    }

    private void initView() {
        Bundle bundle = getArguments();
        // If arguments are present but "DestSdn" is empty, the method returns before anything is
        // set up: no cycle label, no month names and no pager. If there are no arguments at all,
        // it continues with currentSdn left null.
        if (bundle != null) {
            currentSdn = bundle.getString("DestSdn");
            if (StringUtil.isEmpty(currentSdn)) {
                return;
            }
        }
        setCurrentDate();
        mainToobarTitle.setText(getString(R.string.cdrs_history));
        initialMONTHS();
        textMonth = new RadioButton[]{rb1, rb2, rb3, rb4, rb5, rb6};
        // Example: with currentMonth 2 (March), i from 0 to 5 gives indexes 14, 13, 12, 11, 10 and
        // 9. Taken mod 12, these label the buttons March, February, January, December, November
        // and October.
        for (int i = 0; i < 6; i++) {
            String monthStr = getMonthStr(currentMonth + 12 - i);
            textMonth[i].setText(monthStr);
            textMonth[i].setVisibility(View.VISIBLE);
        }

        mTabTextList = new ArrayList<String>();
        mTabTextList.add(getResources().getString(R.string.voice));
        mTabTextList.add(getResources().getString(R.string.sms));
        mIndicator.setTabItemTitles(mTabTextList);

        // The child fragment manager makes the detail pages belong to this fragment rather than to
        // the activity.
        FragmentManager fm = getChildFragmentManager();
        mCdrsHistoryVp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int p) {
                Bundle bundle = new Bundle();
                bundle.putString("tab", String.valueOf(p));
                bundle.putString("msisdn",currentSdn);
                return CDRsHistoryDetailFragment.newInstance(bundle);
            }

            @Override
            public int getCount() {
                return mTabTextList.size();
            }
        });
        // Links the indicator to the pager and opens on the first tab.
        mIndicator.setViewPager(mCdrsHistoryVp, 0);
    }

    private void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id
            .rb_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                // Both toolbar actions go through the host activity. menu_right requires that host
                // to be MainActivity, or the cast fails.
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            // Button rb_n maps to pos n-1, the number of months back from the current month.
            case R.id.rb_1:
                onMonthChange(0);
                break;
            case R.id.rb_2:
                onMonthChange(1);
                break;
            case R.id.rb_3:
                onMonthChange(2);
                break;
            case R.id.rb_4:
                onMonthChange(3);
                break;
            case R.id.rb_5:
                onMonthChange(4);
                break;
            case R.id.rb_6:
                onMonthChange(5);
                break;
            default:
                break;
        }
    }

    /**
     * pos counts months back from today. 0 keeps today's month; any other value uses the date that
     * DateUtil.getPreviewMonthDate returns for it. The label is then rebuilt from that date's
     * first and last day.
     */
    private void onMonthChange(int pos) {
        cdrMonth = pos;
        // Any subscriber on the default bus learns of the change through this event. cdrMonth
        // keeps the same value for callers that read getCdrMonth instead.
        EventBus.getDefault().post(new CdrsHistorMonthEvent(Integer.valueOf(pos)));

        Date today = new Date();
        if (pos != 0) {
            today = DateUtil.getPreviewMonthDate(pos);
        }
        String firstDate = DateUtil.getMonthFirstDateStr("yyyy-MM-dd", today);
        String lastDate = DateUtil.getMonthLastDateStr("yyyy-MM-dd", today);
        String cycleStr = getResources().getString(R.string.billing_cycle_) + firstDate + " ~ " +
                lastDate;
        cdrsHistoryCycleTv.setText(cycleStr);
    }

    /**
     * Selected month offset, from 0 to 5. It stays at 0, the current month, until a month button
     * is pressed.
     */
    private int cdrMonth = 0;

    public int getCdrMonth() {
        return cdrMonth;
    }
}
