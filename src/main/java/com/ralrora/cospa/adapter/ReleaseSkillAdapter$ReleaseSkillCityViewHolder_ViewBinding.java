/*
 * Connects a city row's views to ReleaseSkillCityViewHolder and later releases them;
 * ButterKnife.bind in that holder's constructor reaches the constructor here. The constructor
 * finds the title, the three address slots and the add button by id inside the row view and stores
 * each in the holder's matching field. unbind nulls those fields and the saved target, and it can
 * succeed only once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.ImageTextItem;

public class ReleaseSkillAdapter$ReleaseSkillCityViewHolder_ViewBinding implements Unbinder {
  private ReleaseSkillAdapter.ReleaseSkillCityViewHolder target;

  @UiThread
  public ReleaseSkillAdapter$ReleaseSkillCityViewHolder_ViewBinding(
      ReleaseSkillAdapter.ReleaseSkillCityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view has
    // another type, and the message names the field, so a layout change fails here rather than
    // later.
    target.cityTitle = Utils.findRequiredViewAsType(source, R.id.release_skill_cityTitle, "field 'cityTitle'", TextView.class);
    target.addressOne = Utils.findRequiredViewAsType(source, R.id.address_one, "field 'addressOne'", ImageTextItem.class);
    target.addressTwo = Utils.findRequiredViewAsType(source, R.id.address_two, "field 'addressTwo'", ImageTextItem.class);
    target.addressThree = Utils.findRequiredViewAsType(source, R.id.address_three, "field 'addressThree'", ImageTextItem.class);
    target.releaseCityAdd = Utils.findRequiredViewAsType(source, R.id.release_city_add, "field 'releaseCityAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseSkillAdapter.ReleaseSkillCityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTitle = null;
    target.addressOne = null;
    target.addressTwo = null;
    target.addressThree = null;
    target.releaseCityAdd = null;
  }
}
