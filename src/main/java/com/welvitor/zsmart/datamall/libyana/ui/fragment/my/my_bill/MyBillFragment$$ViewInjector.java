/*
 * Binds the views of a bill screen's layout to the fields of a MyBillFragment, and later clears
 * them. inject looks up each required view by resource id in the given source, casts it to the
 * field's widget type and stores it on the target. For the two toolbar icons and the six month
 * buttons it also installs a debouncing click listener that forwards to target.onViewClicked.
 * reset sets the same 26 fields back to null, so inject must run again before the fragment touches
 * them.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * The type bound lets this class assign the fragment's fields directly, so each field must stay
 * visible within the package and keep the name used here.
 */
public class MyBillFragment$$ViewInjector<T extends  com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bill.MyBillFragment> implements ButterKnife.Injector<T> {
    /**
     * source is the object the views are searched in; MyBillFragment passes its inflated root
     * view. findRequiredView throws when an id is absent, and the quoted text names the field or
     * method in that error. A layout missing any of these 26 ids therefore fails here, not later
     * with a null field.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
 // The local view is reused for each clickable widget: it holds the found view long enough to cast
 // it into the field and then attach the listener to it.
 View view = (View) finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
    target.menuLeft = (ImageView)finder.castView(view,R.id.menu_left , "field 'menuLeft'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a fast double
    // tap calls onViewClicked once. The anonymous listener captures target, which is why the
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
        // Views without click handling are found and cast in one expression. castView throws if
        // the widget in the layout is not the declared type, for example if main_toobar_title were
        // an ImageView.
        target.mainToobarTitle = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = (View) finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
    target.menuRight = (ImageView)finder.castView(view,R.id.menu_right , "field 'menuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
        target.homeToolbar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source,R.id.home_toolbar, "field 'homeToolbar'"), R.id.home_toolbar, "field 'homeToolbar'");
    // All six month buttons share one click path, and onViewClicked tells them apart by view id,
    // so each button's id must stay distinct in the layout.
    view = (View) finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = (TextView)finder.castView(view,R.id.rb_1 , "field 'rb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = (TextView)finder.castView(view,R.id.rb_2 , "field 'rb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = (TextView)finder.castView(view,R.id.rb_3 , "field 'rb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = (TextView)finder.castView(view,R.id.rb_4 , "field 'rb4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = (TextView)finder.castView(view,R.id.rb_5 , "field 'rb5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
    view = (View) finder.findRequiredView(source, R.id.rb_6, "field 'rb6' and method 'onViewClicked'");
    target.rb6 = (TextView)finder.castView(view,R.id.rb_6 , "field 'rb6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View clicked) {
      target.onViewClicked(clicked);
    }
    });
        // monthRg gets no listener; month selection is handled entirely through the rb click path
        // above, not through RadioGroup check events.
        target.monthRg = (RadioGroup)finder.castView((View)finder.findRequiredView(source,R.id.month_rg, "field 'monthRg'"), R.id.month_rg, "field 'monthRg'");
        target.billingCycleTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.billing_cycle_tv, "field 'billingCycleTv'"), R.id.billing_cycle_tv, "field 'billingCycleTv'");
        target.myAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source,R.id.my_avatar, "field 'myAvatar'"), R.id.my_avatar, "field 'myAvatar'");
        target.myCustName = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.my_cust_name, "field 'myCustName'"), R.id.my_cust_name, "field 'myCustName'");
        target.myCustNumber = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.my_cust_number, "field 'myCustNumber'"), R.id.my_cust_number, "field 'myCustNumber'");
        target.invoiceAmountValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.invoice_amount_value, "field 'invoiceAmountValue'"), R.id.invoice_amount_value, "field 'invoiceAmountValue'");
        target.amountPaidValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.amount_paid_value, "field 'amountPaidValue'"), R.id.amount_paid_value, "field 'amountPaidValue'");
        target.amountOutstandingValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.amount_outstanding_value, "field 'amountOutstandingValue'"), R.id.amount_outstanding_value, "field 'amountOutstandingValue'");
        target.dateInvoicePaidValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.date_invoice_paid_value, "field 'dateInvoicePaidValue'"), R.id.date_invoice_paid_value, "field 'dateInvoicePaidValue'");
        target.advancePaymentValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.advance_payment_value, "field 'advancePaymentValue'"), R.id.advance_payment_value, "field 'advancePaymentValue'");
        target.overseaCallValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.oversea_call_value, "field 'overseaCallValue'"), R.id.oversea_call_value, "field 'overseaCallValue'");
        target.cugSmsFeeValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.cug_sms_fee_value, "field 'cugSmsFeeValue'"), R.id.cug_sms_fee_value, "field 'cugSmsFeeValue'");
        target.commercialTaxValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.commercial_tax_value, "field 'commercialTaxValue'"), R.id.commercial_tax_value, "field 'commercialTaxValue'");
        target.packageAmountValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.package_amount_value, "field 'packageAmountValue'"), R.id.package_amount_value, "field 'packageAmountValue'");
        target.crbtValue = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.crbt_value, "field 'crbtValue'"), R.id.crbt_value, "field 'crbtValue'");
        // The fragment sets an adapter on myBillDetailLv in initView, so this binding has to be
        // complete before initView runs.
        target.myBillDetailLv = (ListView)finder.castView((View)finder.findRequiredView(source,R.id.my_bill_detail_lv, "field 'myBillDetailLv'"), R.id.my_bill_detail_lv, "field 'myBillDetailLv'");
  }
 /**
  * Nulls every field that inject set, in the same order, so the fragment holds no views after
  * onDestroyView. Until inject runs again, any use of these fields throws a NullPointerException,
  * which is why MyBillFragment re-injects when it reuses its cached root view.
  */
 public void reset(T target) {
    target.menuLeft = null;
    target.mainToobarTitle = null;
    target.menuRight = null;
    target.homeToolbar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.monthRg = null;
    target.billingCycleTv = null;
    target.myAvatar = null;
    target.myCustName = null;
    target.myCustNumber = null;
    target.invoiceAmountValue = null;
    target.amountPaidValue = null;
    target.amountOutstandingValue = null;
    target.dateInvoicePaidValue = null;
    target.advancePaymentValue = null;
    target.overseaCallValue = null;
    target.cugSmsFeeValue = null;
    target.commercialTaxValue = null;
    target.packageAmountValue = null;
    target.crbtValue = null;
    target.myBillDetailLv = null;
  }
}
