/*
 * Binds the views of a recharge-success screen to the fields of a RechargeSuccessFragment and
 * routes three click sources to its onViewClicked handler. The fragment calls inject with its
 * inflated root view as the source, and each lookup is by resource id. The reset method undoes
 * only the field half of that binding, nulling the same fields so a torn-down view hierarchy is no
 * longer referenced. Both methods must cover the same field set, so a field added to one belongs
 * in the other.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class RechargeSuccessFragment$$ViewInjector<T extends RechargeSuccessFragment> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // Each lookup uses ButterKnife's required-view path, which fails with an error naming the
        // field if the id is absent from the layout; castView then fails with the same description
        // if the view is not of the declared class, so layout and field types must stay in step.
        target.mainToobarTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.menuRight = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'"), R.id.menu_right, "field 'menuRight'");
        target.successTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.success_title_tv, "field 'successTitleTv'"), R.id.success_title_tv, "field 'successTitleTv'");
        target.content1NameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content1_name_tv, "field 'content1NameTv'"), R.id.content1_name_tv, "field 'content1NameTv'");
        target.content1ValueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content1_value_tv, "field 'content1ValueTv'"), R.id.content1_value_tv, "field 'content1ValueTv'");
        target.contentContainer1 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.content_container1, "field 'contentContainer1'"), R.id.content_container1, "field 'contentContainer1'");
        target.content2NameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content2_name_tv, "field 'content2NameTv'"), R.id.content2_name_tv, "field 'content2NameTv'");
        target.content2ValueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content2_value_tv, "field 'content2ValueTv'"), R.id.content2_value_tv, "field 'content2ValueTv'");
        target.contentContainer2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.content_container2, "field 'contentContainer2'"), R.id.content_container2, "field 'contentContainer2'");
        target.content3NameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content3_name_tv, "field 'content3NameTv'"), R.id.content3_name_tv, "field 'content3NameTv'");
        target.content3ValueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content3_value_tv, "field 'content3ValueTv'"), R.id.content3_value_tv, "field 'content3ValueTv'");
        target.contentContainer3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.content_container3, "field 'contentContainer3'"), R.id.content_container3, "field 'contentContainer3'");
        target.content4NameTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content4_name_tv, "field 'content4NameTv'"), R.id.content4_name_tv, "field 'content4NameTv'");
        target.content4ValueTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.content4_value_tv, "field 'content4ValueTv'"), R.id.content4_value_tv, "field 'content4ValueTv'");
        target.contentContainer4 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.content_container4, "field 'contentContainer4'"), R.id.content_container4, "field 'contentContainer4'");
        // The continue button needs both a field and a click handler, so the found view is kept in
        // a local and reused for the cast and the listener rather than looked up twice.
        View view = (View)finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = (TextView)finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, so a double
        // tap reaches the fragment once; the target is captured as a final parameter so the
        // anonymous listener can call it later.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // The local view variable is reassigned for the second button; the first listener already
        // holds its own reference, so reusing the variable is harmless.
        view = (View)finder.findRequiredView(source, R.id.btn_back_to_home, "field 'btnBackToHome' and method 'onViewClicked'");
        target.btnBackToHome = (TextView)finder.castView(view, R.id.btn_back_to_home, "field 'btnBackToHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        ((View)finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {

            // The left menu view gets a listener but no field, since the fragment declares only
            // the click binding for that id; its view is not stored and is not touched by reset.
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls every injected field but leaves the click listeners attached to their views, so a view
     * hierarchy that is reused still calls back into the same target until it is injected again.
     */
    @Override
    public void reset(T target)
    {
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.successTitleTv = null;
        target.content1NameTv = null;
        target.content1ValueTv = null;
        target.contentContainer1 = null;
        target.content2NameTv = null;
        target.content2ValueTv = null;
        target.contentContainer2 = null;
        target.content3NameTv = null;
        target.content3ValueTv = null;
        target.contentContainer3 = null;
        target.content4NameTv = null;
        target.content4ValueTv = null;
        target.contentContainer4 = null;
        target.btnContinue = null;
        target.btnBackToHome = null;
    }
}
