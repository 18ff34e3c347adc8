/*
 * Connects the views of a chat screen layout to the fields of an EaseChatFragment and routes
 * clicks back to it. The constructor looks up each view in the given root by id, stores it on the
 * target, and attaches a click listener to five of them that calls the fragment's single onClick
 * handler. Those five views are also kept here so that unbind can later detach their listeners.
 * The object is meant to be built once per view hierarchy and unbound exactly once; a second
 * unbind throws.
 */
package easeui.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.ralrora.cospa.view.TypeTextView;

import easeui.widget.EaseChatInputMenu;
import easeui.widget.EaseChatMessageList;
import easeui.widget.EaseVoiceRecorderView;

public class EaseChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private EaseChatFragment target;

  /**
   * Each of these five views holds a listener that captures the target, so they are retained only
   * to remove those listeners in unbind.
   */
  private View headClickView;
  private View moreClickView;
  private View normalImageHeadClickView;
  private View normalTextPayClickView;
  private View isLoadMoreClickView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong class makes the lookup throw an
   * IllegalStateException naming the field, so the layout must contain every id used here.
   */
  @UiThread
  public EaseChatFragment_ViewBinding(final EaseChatFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the view is found once and then both cast into the field
    // and given a listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_head, "field 'headView' and method 'onClick'");
    target.headView = Utils.castView(view, R.id.toolbar_head, "field 'headView'", HeadView.class);
    headClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // processed, so a fast double tap reaches onClick once; the fragment tells the five sources
    // apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_infoLayout, "field 'infoLayout'", AuthorImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.toolbar_nick, "field 'nick'", TypeTextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.voiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorder'", EaseVoiceRecorderView.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.normalTextContent = Utils.findRequiredViewAsType(source, R.id.normalTextContent, "field 'normalTextContent'", TypeTextView.class);
    target.chatTanLayout = Utils.findRequiredViewAsType(source, R.id.chat_tan_layout, "field 'chatTanLayout'", RelativeLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normal_ImageHead, "field 'normalImageHead' and method 'onClick'");
    target.normalImageHead = Utils.castView(view, R.id.normal_ImageHead, "field 'normalImageHead'", ImageView.class);
    normalImageHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imagePriceStatus = Utils.findRequiredViewAsType(source, R.id.image_price_status, "field 'imagePriceStatus'", ImageView.class);
    target.normalTextPrice = Utils.findRequiredViewAsType(source, R.id.normalTextPrice, "field 'normalTextPrice'", TextView.class);
    target.normalTextDesc = Utils.findRequiredViewAsType(source, R.id.normalTextDesc, "field 'normalTextDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normalTextPay, "field 'normalTextPay' and method 'onClick'");
    target.normalTextPay = Utils.castView(view, R.id.normalTextPay, "field 'normalTextPay'", TextView.class);
    normalTextPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_load_more, "field 'isLoadMore' and method 'onClick'");
    target.isLoadMore = Utils.castView(view, R.id.is_load_more, "field 'isLoadMore'", ImageView.class);
    isLoadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found without a type check because the field is a plain View, so any view class at this id
    // is accepted.
    target.chatMoreLayout = Utils.findRequiredView(source, R.id.chatMoreLayout, "field 'chatMoreLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.buyRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TypeTextView.class);
    target.otherWallpaper = Utils.findRequiredViewAsType(source, R.id.other_wallpaper, "field 'otherWallpaper'", ImageView.class);
    target.chatTitleLayout = Utils.findRequiredViewAsType(source, R.id.chat_title_layout, "field 'chatTitleLayout'", LinearLayout.class);
    target.normalTextPriceLayout = Utils.findRequiredViewAsType(source, R.id.normalTextPriceLayout, "field 'normalTextPriceLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it, as marked by CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    EaseChatFragment target = this.target;
    // A second call finds target already null and fails here instead of clearing fields twice or
    // touching the listener references, which would then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this object no longer refers to the fragment.
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be freed while the fragment
    // itself lives on, for example after its view is destroyed.
    target.container = null;
    target.headView = null;
    target.infoLayout = null;
    target.nick = null;
    target.more = null;
    target.toolbar = null;
    target.messageList = null;
    target.voiceRecorder = null;
    target.inputMenu = null;
    target.normalTextContent = null;
    target.chatTanLayout = null;
    target.headLayout = null;
    target.normalImageHead = null;
    target.imagePriceStatus = null;
    target.normalTextPrice = null;
    target.normalTextDesc = null;
    target.normalTextPay = null;
    target.isLoadMore = null;
    target.chatMoreLayout = null;
    target.recyclerView = null;
    target.textContent = null;
    target.otherWallpaper = null;
    target.chatTitleLayout = null;
    target.normalTextPriceLayout = null;

    // Removing the listeners drops their captured reference to the fragment; without this a
    // surviving view could still call onClick on a fragment whose fields are now null.
    headClickView.setOnClickListener(null);
    headClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    normalImageHeadClickView.setOnClickListener(null);
    normalImageHeadClickView = null;
    normalTextPayClickView.setOnClickListener(null);
    normalTextPayClickView = null;
    isLoadMoreClickView.setOnClickListener(null);
    isLoadMoreClickView = null;
  }
}
