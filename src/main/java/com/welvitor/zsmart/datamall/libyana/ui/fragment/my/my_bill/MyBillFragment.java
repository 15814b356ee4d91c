/*
 * Shows the logged-in customer's bill for one of the last six months. On first creation it
 * inflates and caches a root view, labels six month buttons with localized month names counting
 * back from the previous month, and selects the first button to request its bill. Each month click
 * clears the other buttons' selection, records the button index in currentSelectMonth and sends
 * that index with the login number to RequestApi.getUserBill. A non-empty reply is parsed with
 * Gson into a MyBillBean, whose totals fill the text views and whose item list refills the list
 * adapter.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.MyBillDetailAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.my_bill.MyBillBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.DateUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Request;

public class MyBillFragment extends BaseFragment {

    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.rb_1)
    TextView rb1;
    @InjectView(R.id.rb_2)
    TextView rb2;
    @InjectView(R.id.rb_3)
    TextView rb3;
    @InjectView(R.id.rb_4)
    TextView rb4;
    @InjectView(R.id.rb_5)
    TextView rb5;
    @InjectView(R.id.rb_6)
    TextView rb6;
    @InjectView(R.id.month_rg)
    RadioGroup monthRg;
    @InjectView(R.id.billing_cycle_tv)
    TextView billingCycleTv;
    @InjectView(R.id.my_avatar)
    ImageView myAvatar;
    @InjectView(R.id.my_cust_name)
    TextView myCustName;
    @InjectView(R.id.my_cust_number)
    TextView myCustNumber;
    @InjectView(R.id.invoice_amount_value)
    TextView invoiceAmountValue;
    @InjectView(R.id.amount_paid_value)
    TextView amountPaidValue;
    @InjectView(R.id.amount_outstanding_value)
    TextView amountOutstandingValue;
    @InjectView(R.id.date_invoice_paid_value)
    TextView dateInvoicePaidValue;
    @InjectView(R.id.advance_payment_value)
    TextView advancePaymentValue;
    @InjectView(R.id.oversea_call_value)
    TextView overseaCallValue;
    @InjectView(R.id.cug_sms_fee_value)
    TextView cugSmsFeeValue;
    @InjectView(R.id.commercial_tax_value)
    TextView commercialTaxValue;
    @InjectView(R.id.package_amount_value)
    TextView packageAmountValue;
    @InjectView(R.id.crbt_value)
    TextView crbtValue;
    @InjectView(R.id.my_bill_detail_lv)
    ListView myBillDetailLv;
    /**
     * Cached across onCreateView calls, so the inflated layout and its state survive view
     * recreation; it is null only before the first call.
     */
    private View rootView;
    private MyBillDetailAdapter mDetailAdapter;
    /**
     * This is the list object handed to mDetailAdapter in initView; loadData refills it in place
     * rather than assigning a new list.
     */
    private ArrayList<MyBillBean.AcctItemListDtoListBean> mMyBillDetailDatas;
    /**
     * Set by setCurrentDate, for example 2 in March and 12 in January; the six button labels are
     * counted back from it.
     */
    int currentMonth = 0;//上个月份（1~12）

    /**
     * Takes no arguments, because everything the fragment shows is read later from AppContext
     * properties and the bill request.
     */
    public static MyBillFragment newInstance() {
        MyBillFragment myBillFragment = new MyBillFragment();
        return myBillFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Only the first call inflates, injects and loads data. Later calls reuse rootView, so
        // initView, initData and the first bill request run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_bill, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initData();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // onDestroyView nulls every bound field through ButterKnife.reset, so a reused rootView
        // must be bound again. On the first call this repeats the binding done above.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    /**
     * Mirrors the rb_1 branch of onViewClicked, so the screen opens with month index 1 selected
     * and its bill requested.
     */
    private void initData() {//默认选择第一个月份
        if (!rb1.isSelected()) {
            reSetBackGround();
            currentSelectMonth = 1;
            rb1.setSelected(true);
            qrybilldetail(currentSelectMonth);
        }
    }

    /**
     * Order matters: setCurrentDate must set currentMonth, and initialMONTHS must fill
     * DateUtil.MONTHS, before the labels are computed.
     */
    private void initView() {
        setCurrentDate();
        mainToobarTitle.setText(getString(R.string.my_bill));
        mMyBillDetailDatas = new ArrayList<>();
        mDetailAdapter = new MyBillDetailAdapter(getContext(), mMyBillDetailDatas);
        myBillDetailLv.setAdapter(mDetailAdapter);
        initialMONTHS();
        TextView[] monList = {rb1, rb2, rb3, rb4, rb5, rb6};
        for (int i = 0; i < 6; i++) {
            // currentMonth + 11 - i, taken modulo 12 in getMonthStr, picks the month i+1 months
            // back. In March currentMonth is 2, so i=0 gives 13 % 12 = 1 (February) and i=1 gives
            // 0 (January). The argument stays within 7..23.
            String monthStrSub = getMonthStr(currentMonth + 12 - i - 1);//第 i 个按钮对应的月份
            monList[i].setText(monthStrSub);
            monList[i].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Date.getMonth returns 0 for January through 11 for December. Its value therefore equals the
     * previous month's 1-based number, except in January, where 0 becomes 12 for December.
     */
    private void setCurrentDate() {
        Date da = new Date();
        int month2 = da.getMonth();

        if (month2 == 0) {
            currentMonth = 12;
        } else
            currentMonth = month2;
    }

    /**
     * Clears all six buttons so that only the one the caller selects next is marked selected.
     */
    private void reSetBackGround() {
        rb1.setSelected(false);
        rb2.setSelected(false);
        rb3.setSelected(false);
        rb4.setSelected(false);
        rb5.setSelected(false);
        rb6.setSelected(false);
    }
    /**
     * Holds the index 1..6 of the selected month button, counting back from the previous month,
     * and is sent as cDRMonth. It is 0 until the first selection.
     */
    private int currentSelectMonth;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, but the cached rootView itself is kept for the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * These ids must match the views given listeners in MyBillFragment$$ViewInjector; one method
     * serves all eight views.
     */
    @OnClick({R.id.menu_left, R.id.menu_right, R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5, R.id.rb_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            // Assumes the host activity is a MainActivity; in any other activity this cast throws
            // ClassCastException.
            case R.id.menu_right:
                ((MainActivity) getActivity()).openRightDrawer();
                break;
            // Each month case skips the request if its button is already selected, so tapping the
            // current month does not query again. Otherwise it resets all buttons, stores its
            // index 1..6 and requests that month.
            case R.id.rb_1:
                if (!rb1.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 1;
                    rb1.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            case R.id.rb_2:
                if (!rb2.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 2;
                    rb2.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            case R.id.rb_3:
                if (!rb3.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 3;
                    rb3.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            case R.id.rb_4:
                if (!rb4.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 4;
                    rb4.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            case R.id.rb_5:
                if (!rb5.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 5;
                    rb5.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            case R.id.rb_6:
                if (!rb6.isSelected()) {
                    reSetBackGround();
                    currentSelectMonth = 6;
                    rb6.setSelected(true);
                    qrybilldetail(currentSelectMonth);
                }
                break;
            default:
                break;
        }
    }

    //用本地化的字符串填充月份名称
    private void initialMONTHS() {
        // Writes into the static DateUtil.MONTHS array, which every user of DateUtil shares, so
        // the names follow this fragment's locale strings. Index 0 is January and 11 is December,
        // matching getMonthStr's modulo.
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
     * Wraps any non-negative month number onto 0..11; for example, 13 gives MONTHS[1]. A negative
     * argument would throw ArrayIndexOutOfBoundsException.
     */
    public String getMonthStr(int month) {
        return DateUtil.MONTHS[month % 12];
    }

    /**
     * cdtMonth is the button index 1..6, not a calendar month, and is sent unchanged as cDRMonth.
     */
    private void qrybilldetail(int cdtMonth) {//查询账单详情
        // The wait dialog shown here is hidden in onError or, while the fragment is still added,
        // in onResponse.
        showWaitDialog();
        String number = AppContext.getInstance().getProperty("user.loginnumber");
        HashMap<String, String> maps = new HashMap<>();
        // The stored login number is sent with a fixed 218 prefix.
        maps.put("msisdn", "218" + number);
        maps.put("cDRMonth", cdtMonth + "");//1~6
        RequestApi.getUserBill("Home.Get.User.Bill", maps, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {
                // A reply that arrives after the fragment was detached is dropped before any view
                // or getString call, which would fail without a host.
                if (!isAdded()) {
                    return;
                }
                hideWaitDialog();
                // An empty reply leaves the previously shown bill in place.
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    MyBillBean myBillBean = gson.fromJson(response, MyBillBean.class);
                    loadData(myBillBean);
                }
            }
        });
    }

    /**
     * Fills the screen only when both the login number and customer name properties are non-empty;
     * otherwise the bean is ignored.
     */
    private void loadData(MyBillBean myBillBean) {
        String myPhone = AppContext.getInstance().getProperty("user.loginnumber");
        String myName = AppContext.getInstance().getProperty("user.custName");
        if (!StringUtil.isEmpty(myPhone) && !StringUtil.isEmpty(myName)) {
            // The billing-cycle line is the localized label followed by the bean's start and end
            // dates joined with "~".
            billingCycleTv.setText(getString(R.string.billing_cycle_) + myBillBean.getBillingCycleStartDate() + "~" + myBillBean.getBillingCycleEndDate());
            myCustName.setText(myName);
            myCustNumber.setText(myPhone);
            invoiceAmountValue.setText(myBillBean.getDue());
            amountOutstandingValue.setText(myBillBean.getCurrentBill());
            amountPaidValue.setText(myBillBean.getReceived());
            dateInvoicePaidValue.setText(myBillBean.getDueDate() + "");
            // Clearing before addAll replaces the previous month's rows instead of appending to
            // them; the adapter is notified afterwards so the list redraws.
            mMyBillDetailDatas.clear();
            mMyBillDetailDatas.addAll(myBillBean.getAcctItemListDtoList());
            mDetailAdapter.notifyDataSetChanged();
        }
    }
}
