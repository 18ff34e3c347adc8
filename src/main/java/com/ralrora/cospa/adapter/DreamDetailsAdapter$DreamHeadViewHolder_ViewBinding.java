/*
 * Wires the dream head holder to its layout by looking up the banner, text, progress and gift
 * views by id and building the three-avatar list. Clicks from the collect icon, the top-supporter
 * head and the pay-user-more button all go to the holder's single OnClick method. Those three
 * views are kept in fields so that unbind can detach their listeners. unbind clears every holder
 * field and listener and is allowed only once; calling it again throws.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.banner.Banner;

public class DreamDetailsAdapter$DreamHeadViewHolder_ViewBinding implements Unbinder {
  private DreamDetailsAdapter.DreamHeadViewHolder target;

  /**
   * Held only so unbind can remove the click listener set on it; viewHead and viewPayUserMore
   * serve the same purpose.
   */
  private View viewCollect;

  private View viewHead;

  private View viewPayUserMore;

  @UiThread
  public DreamDetailsAdapter$DreamHeadViewHolder_ViewBinding(final DreamDetailsAdapter.DreamHeadViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in field order, and any missing id or wrong view type throws during
    // construction, naming the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.dream_details_item_banner, "field 'banner'", Banner.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.dream_details_item_iv_head, "field 'imageHead'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.dream_details_item_tv_title, "field 'textTitle'", TypeTextView.class);
    // The collect icon is both a holder field and a click source, so it is fetched as a plain
    // View, cast separately, then given its listener.
    view = Utils.findRequiredView(source, R.id.dream_details_item_iv_collect, "field 'imageCollect' and method 'OnClick'");
    target.imageCollect = Utils.castView(view, R.id.dream_details_item_iv_collect, "field 'imageCollect'", ImageView.class);
    viewCollect = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to OnClick, which tells
    // the three click sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.dream_details_item_infoLayout, "field 'infoLayout'", AuthorImageView.class);
    target.textItemName = Utils.findRequiredViewAsType(source, R.id.dream_details_item_tv_name, "field 'textItemName'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.dream_details_item_address, "field 'itemAddress'", ImageTextItem.class);
    target.textTarget = Utils.findRequiredViewAsType(source, R.id.dream_item_textTarget, "field 'textTarget'", TextView.class);
    target.textSupport = Utils.findRequiredViewAsType(source, R.id.dream_item_textSupport, "field 'textSupport'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.dream_details_item_progressBar, "field 'progressBar'", ProgressBar.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.dream_item_textProgress, "field 'textProgress'", TextView.class);
    // Same pattern as the collect icon: the top-supporter head is stored on the holder and also
    // forwards its clicks to OnClick.
    view = Utils.findRequiredView(source, R.id.dream_details_headView, "field 'headView' and method 'OnClick'");
    target.headView = Utils.castView(view, R.id.dream_details_headView, "field 'headView'", HeadView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.imageGift = Utils.findRequiredViewAsType(source, R.id.dream_details_iv_gift, "field 'imageGift'", ImageView.class);
    target.textGiftNumber = Utils.findRequiredViewAsType(source, R.id.dream_details_tv_giftNumber, "field 'textGiftNumber'", TextView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.dream_details_gift, "field 'giftLayout'", LinearLayout.class);
    target.authLayout = Utils.findRequiredViewAsType(source, R.id.dream_details_authLayout, "field 'authLayout'", AuthorImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.dream_details_tv_name, "field 'textName'", TextView.class);
    target.freeLayout = Utils.findRequiredViewAsType(source, R.id.dream_details_freeLayout, "field 'freeLayout'", RelativeLayout.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.textStart, "field 'textStart'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", LinearLayout.class);
    // Bound as a plain View because the holder only toggles its visibility.
    target.progressRedCover = Utils.findRequiredView(source, R.id.progress_red_cover, "field 'progressRedCover'");
    // This button has no holder field; it is looked up only as a click source, so viewPayUserMore
    // is its sole reference.
    view = Utils.findRequiredView(source, R.id.dream_details_iv_payUserMore, "method 'OnClick'");
    viewPayUserMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The order first, second, third decides which slot index setBean fills for each support
    // entry, so these ids must stay in this order.
    target.supportUserList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.support_user_first, "field 'supportUserList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.support_user_second, "field 'supportUserList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.support_user_third, "field 'supportUserList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamDetailsAdapter.DreamHeadViewHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.imageHead = null;
    target.textTitle = null;
    target.imageCollect = null;
    target.infoLayout = null;
    target.textItemName = null;
    target.itemAddress = null;
    target.textTarget = null;
    target.textSupport = null;
    target.progressBar = null;
    target.textProgress = null;
    target.headView = null;
    target.imageGift = null;
    target.textGiftNumber = null;
    target.giftLayout = null;
    target.authLayout = null;
    target.textName = null;
    target.freeLayout = null;
    target.textStart = null;
    target.descLayout = null;
    target.progressRedCover = null;
    target.supportUserList = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // anonymous listeners that still hold the holder.
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewPayUserMore.setOnClickListener(null);
    viewPayUserMore = null;
  }
}
