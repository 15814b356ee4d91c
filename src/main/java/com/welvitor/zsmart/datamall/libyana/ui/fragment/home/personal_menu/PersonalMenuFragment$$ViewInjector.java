/*
 * Binds the personal menu screen's views to a PersonalMenuFragment. inject looks up the close
 * button and the quick-link list and stores them in the fragment's fields, then routes clicks on
 * the close and save buttons to onViewClicked. reset clears those two fields again when the
 * fragment's view is torn down.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.personal_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class PersonalMenuFragment$$ViewInjector<T extends PersonalMenuFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout lacks the id, so the
        // layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onViewClicked'");
        target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.addQuickLinkLv = finder.castView(finder.findRequiredView(source, R.id.add_quick_link_lv, "field 'addQuickLinkLv'"), R.id.add_quick_link_lv, "field 'addQuickLinkLv'");
        // The save button gets only a click listener and no field, so reset has nothing of its own
        // to clear for it.
        view = finder.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.closeBtn = null;
        target.addQuickLinkLv = null;
    }
}
