/*
 * Fills the two view fields of an AttentionAdapter header holder from its item view: the
 * horizontal user list and the refresh text. unbind clears both fields and throws on a second
 * call.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;

public class AttentionAdapter$AttentionHeadViewHolder_ViewBinding implements Unbinder {
  private AttentionAdapter.AttentionHeadViewHolder target;

  @UiThread
  public AttentionAdapter$AttentionHeadViewHolder_ViewBinding(AttentionAdapter.AttentionHeadViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the header layout or the view has another type.
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.attention_head_recyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headRefresh = Utils.findRequiredViewAsType(source, R.id.attention_head_refresh, "field 'headRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAdapter.AttentionHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headRecyclerView = null;
    target.headRefresh = null;
  }
}
