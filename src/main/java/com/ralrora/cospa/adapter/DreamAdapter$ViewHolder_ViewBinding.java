/*
 * Fills the fields of a DreamAdapter.ViewHolder for a normal dream row and routes taps on the
 * collect icon to the holder's onClick. The constructor finds each required id inside source and
 * casts it to the field's declared type. It also gathers the three label views into one list,
 * which the adapter indexes against each bean's label list. The collect view is kept in a field of
 * its own so that unbind can detach its click listener after nulling the holder's fields. A second
 * unbind throws, because the holder reference is already gone.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.ProgressBar;
import com.ralrora.cospa.view.TypeTextView;

public class DreamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DreamAdapter.ViewHolder target;

  /**
   * Holds the collect icon only so that unbind can remove the listener set on it.
   */
  private View imageCollectView;

  @UiThread
  public DreamAdapter$ViewHolder_ViewBinding(final DreamAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.dreamItemImageCover = Utils.findRequiredViewAsType(source, R.id.dream_item_imageCover, "field 'dreamItemImageCover'", ImageView.class);
    target.dreamItemImageHead = Utils.findRequiredViewAsType(source, R.id.dream_item_imageHead, "field 'dreamItemImageHead'", ImageView.class);
    target.dreamItemImageSex = Utils.findRequiredViewAsType(source, R.id.dream_item_imageSex, "field 'dreamItemImageSex'", ImageView.class);
    target.dreamItemTextName = Utils.findRequiredViewAsType(source, R.id.dream_item_textName, "field 'dreamItemTextName'", TextView.class);
    // The view is fetched untyped because it serves both a field and a click target; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.dream_item_imageCollect, "field 'dreamItemImageCollect' and method 'onClick'");
    target.dreamItemImageCollect = Utils.castView(view, R.id.dream_item_imageCollect, "field 'dreamItemImageCollect'", ImageView.class);
    imageCollectView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dreamItemProgressBar = Utils.findRequiredViewAsType(source, R.id.dream_item_progressBar, "field 'dreamItemProgressBar'", ProgressBar.class);
    target.dreamItemTextProgress = Utils.findRequiredViewAsType(source, R.id.dream_item_textProgress, "field 'dreamItemTextProgress'", TextView.class);
    target.dreamItemTextTarget = Utils.findRequiredViewAsType(source, R.id.dream_item_textTarget, "field 'dreamItemTextTarget'", TextView.class);
    target.dreamItemSupport = Utils.findRequiredViewAsType(source, R.id.dream_item_textSupport, "field 'dreamItemSupport'", TextView.class);
    target.dreamItemTextContent = Utils.findRequiredViewAsType(source, R.id.dream_item_textContent, "field 'dreamItemTextContent'", TypeTextView.class);
    target.progressRedCover = Utils.findRequiredView(source, R.id.progress_red_cover, "field 'progressRedCover'");
    // The list order is text1, text2, text3, and the adapter hides entries from the end. With two
    // labels, text1 and text2 are shown and text3 is hidden.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.dream_item_text1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dream_item_text2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dream_item_text3, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dreamItemImageCover = null;
    target.dreamItemImageHead = null;
    target.dreamItemImageSex = null;
    target.dreamItemTextName = null;
    target.dreamItemImageCollect = null;
    target.dreamItemProgressBar = null;
    target.dreamItemTextProgress = null;
    target.dreamItemTextTarget = null;
    target.dreamItemSupport = null;
    target.dreamItemTextContent = null;
    target.progressRedCover = null;
    target.textViews = null;

    // Removing the listener releases the holder that the anonymous listener captured.
    imageCollectView.setOnClickListener(null);
    imageCollectView = null;
  }
}
