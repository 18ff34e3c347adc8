/*
 * Binds the catalog header and the city name text views of a city row holder by id, and nulls both
 * in unbind. A second unbind throws because target is cleared on the first call.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class CityAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.CityViewHolder target;

  @UiThread
  public CityAdapter$CityViewHolder_ViewBinding(CityAdapter.CityViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the lookup throws an exception naming
    // the field.
    target.catalog = Utils.findRequiredViewAsType(source, R.id.city_item_tv_catalog, "field 'catalog'", TextView.class);
    target.cityItemTvName = Utils.findRequiredViewAsType(source, R.id.city_item_tv_name, "field 'cityItemTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalog = null;
    target.cityItemTvName = null;
  }
}
