/*
 * Binds the toolbar back icon, the toolbar title and the map view from the inflated layout into
 * NearestFragment's fields. It also sends taps on the back icon to the fragment's onViewClicked
 * through a debouncing listener, which stops rapid double taps from firing the handler twice.
 * reset sets the three fields back to null so the fragment keeps no views after its view is torn
 * down.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.maps.MapView;
import com.welvitor.zsmart.datamall.libyana.R;

public class NearestFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.support.nearest.NearestFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, and it is used in the error
        // that findRequiredView throws if the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = (ImageView) finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = (View) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.mMapView, "field 'mMapView'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listener stays attached to the view itself.
        target.menuLeft = null;
        target.mainToobarTitle = null;
        target.mMapView = null;
    }
}
