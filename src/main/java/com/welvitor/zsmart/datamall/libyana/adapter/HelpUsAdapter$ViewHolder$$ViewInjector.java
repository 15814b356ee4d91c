/*
 * Binds HelpUsAdapter.ViewHolder's icon and name views by id when ButterKnife.inject runs in the
 * holder's constructor, and nulls both in reset. A missing id or a view of the wrong type makes
 * the lookup fail, with the quoted field name in the error.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class HelpUsAdapter$ViewHolder$$ViewInjector<T extends HelpUsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_icon_iv, "field 'menuIconIv'");
    target.menuIconIv = finder.castView(view, R.id.menu_icon_iv, "field 'menuIconIv'");
    view = finder.findRequiredView(source, R.id.menu_name_iv, "field 'menuNameIv'");
    target.menuNameIv = finder.castView(view, R.id.menu_name_iv, "field 'menuNameIv'");
  }

  @Override  public void reset(T target) {
    target.menuIconIv = null;
    target.menuNameIv = null;
  }
}
