/*
 * Binds six views of the data-gifting layout to the fragment's fields and sends clicks from five
 * views to the fragment's one onViewClicked handler. inject finds each required view by id in
 * source through the finder and casts it to the field's type. For clickable views it also attaches
 * a debouncing listener that forwards the clicked view. reset is the counterpart of inject: it
 * drops the six field references so the fragment stops pointing at views of a destroyed layout.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

public class DataGiftingFragment$$ViewInjector<T extends DataGiftingFragment>
        implements ButterKnife.Injector<T>
{
    /**
     * The description strings name the field or method being bound, and ButterKnife puts them in
     * the error it raises when an id is missing or the view has the wrong type; target is final so
     * the anonymous listeners below can capture it.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        target.mainToobarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'"));
        target.mobileNumberEt = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.mobile_number_et, "field 'mobileNumberEt'"), R.id.mobile_number_et, "field 'mobileNumberEt'"));
        // The mobile_number_iv view is looked up once and used both for the field and for the
        // click listener.
        View numberView = (View)finder.findRequiredView(source, R.id.mobile_number_iv, "field 'mobileNumberIv' and method 'onViewClicked'");
        target.mobileNumberIv = ((ImageView)finder.castView(numberView, R.id.mobile_number_iv, "field 'mobileNumberIv'"));
        // Every listener forwards to the same onViewClicked, which tells the views apart by their
        // id.
        numberView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        // The indicator and the pager are bound as fields only and get no listener.
        target.mIndicator = ((SmoothIndicator)finder.castView((View)finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'"), R.id.id_indicator, "field 'mIndicator'"));
        target.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.data_gifting_vp, "field 'mViewPager'"), R.id.data_gifting_vp, "field 'mViewPager'"));
        View giftView = (View)finder.findRequiredView(source, R.id.gift_btn, "field 'giftBtn' and method 'onViewClicked'");
        target.giftBtn = ((TextView)finder.castView(giftView, R.id.gift_btn, "field 'giftBtn'"));
        giftView.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.number_clear_iv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View view)
            {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only fields are cleared here; menu_left, menu_right and number_clear_iv were bound only for
     * clicks, and the listeners set in inject stay on their views.
     */
    public void reset(T target)
    {
        target.mainToobarTitle = null;
        target.mobileNumberEt = null;
        target.mobileNumberIv = null;
        target.mIndicator = null;
        target.mViewPager = null;
        target.giftBtn = null;
    }
}
