/*
 * Connects a comment row holder of DynamicDetailsAdapter to its inflated layout. Each required id
 * is found in source, cast to the field's declared class and stored on the target, and unbind
 * nulls those same fields once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.CommentListView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.ImageTextItem;
import com.ralrora.cospa.view.TypeTextView;
import com.ralrora.cospa.view.expand.ExpandTextView;

public class DynamicDetailsAdapter$DynamicDetailsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which is what the second-call check
     * tests.
     */
    private DynamicDetailsAdapter.DynamicDetailsViewHolder target;

    /**
     * All eight lookups are required. A missing id, or a view of another class, throws
     * IllegalStateException naming the field.
     */
    @UiThread
    public DynamicDetailsAdapter$DynamicDetailsViewHolder_ViewBinding(DynamicDetailsAdapter.DynamicDetailsViewHolder target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.details_item_iv_head, "field 'headView'", HeadView.class);
        // The field layoutStatus is bound from the author_image id, so its name in code differs
        // from its name in the layout.
        target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'layoutStatus'", AuthorImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.details_item_tv_name, "field 'textName'", TextView.class);
        target.itemTime = Utils.findRequiredViewAsType(source, R.id.details_item_time, "field 'itemTime'", ImageTextItem.class);
        target.zanNumber = Utils.findRequiredViewAsType(source, R.id.details_item_iv_zanNumber, "field 'zanNumber'", ImageTextItem.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.details_item_tv_content, "field 'textContent'", ExpandTextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.details_item_content, "field 'itemContent'", CommentListView.class);
        target.textMore = Utils.findRequiredViewAsType(source, R.id.details_item_more, "field 'textMore'", TypeTextView.class);
    }

    /**
     * Drops the target before nulling the fields, so a second call throws instead of clearing
     * again.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailsAdapter.DynamicDetailsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.layoutStatus = null;
        target.textName = null;
        target.itemTime = null;
        target.zanNumber = null;
        target.textContent = null;
        target.itemContent = null;
        target.textMore = null;
    }
}
