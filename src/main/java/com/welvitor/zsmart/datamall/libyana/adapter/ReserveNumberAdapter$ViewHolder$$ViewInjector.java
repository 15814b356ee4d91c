/*
 * Fills the four text fields of ReserveNumberAdapter.ViewHolder from one inflated reserve-number
 * row, looking each id up in the source and casting it to TextView. reset sets all four back to
 * null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class ReserveNumberAdapter$ViewHolder$$ViewInjector<T extends ReserveNumberAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a row layout missing any of the four ids makes inject fail with a
   * message naming the field rather than leave it null.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.reserveNumberNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reserve_number_number, "field 'reserveNumberNumber'"), R.id.reserve_number_number, "field 'reserveNumberNumber'");
    target.reserveNumberLdy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.reserve_number_ldy, "field 'reserveNumberLdy'"), R.id.reserve_number_ldy, "field 'reserveNumberLdy'");
    target.numberGrade = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number_grade, "field 'numberGrade'"), R.id.number_grade, "field 'numberGrade'");
    target.numberAvailable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.number_available, "field 'numberAvailable'"), R.id.number_available, "field 'numberAvailable'");
  }

  /**
   * Reverses inject, so the static holder stops referencing the row's views.
   */
  @Override public void reset(T target) {
    target.reserveNumberNumber = null;
    target.reserveNumberLdy = null;
    target.numberGrade = null;
    target.numberAvailable = null;
  }
}
