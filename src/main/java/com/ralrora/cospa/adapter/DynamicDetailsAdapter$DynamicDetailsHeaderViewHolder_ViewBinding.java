/*
 * Connects the header holder of DynamicDetailsAdapter to its inflated layout, then releases it
 * again. The constructor finds each view id in source, checks the view against the field's
 * declared class and stores it on the target holder. The three small avatar views are collected
 * into one list. ButterKnife's required lookup throws IllegalStateException naming the field when
 * a view is missing or has another class. unbind nulls the same fields and drops the target
 * reference, so each binding can be released once.
 */
package com.ralrora.cospa.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.HeadView;
import com.ralrora.cospa.view.TypeTextView;

public class DynamicDetailsAdapter$DynamicDetailsHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. The constructor sets it and unbind sets it to null, which also
     * marks that the bindings are cleared.
     */
    private DynamicDetailsAdapter.DynamicDetailsHeaderViewHolder target;

    /**
     * Runs on the UI thread with source as the root of the inflated header. Every lookup is
     * required, so the layout must contain each id listed below, or construction fails at the
     * first missing one.
     */
    @UiThread
    public DynamicDetailsAdapter$DynamicDetailsHeaderViewHolder_ViewBinding(DynamicDetailsAdapter.DynamicDetailsHeaderViewHolder target, View source) {
        this.target = target;

        // The description string only names the field in the error raised when the view cannot be
        // found or cast.
        target.dynamicImageLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_image_layout, "field 'dynamicImageLayout'", LinearLayout.class);
        target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
        target.imageCount = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCount'", TextView.class);
        target.imageLockLayout = Utils.findRequiredViewAsType(source, R.id.image_lock_layout, "field 'imageLockLayout'", LinearLayout.class);
        target.dynamicImageLock = Utils.findRequiredViewAsType(source, R.id.dynamic_image_lock, "field 'dynamicImageLock'", FrameLayout.class);
        target.dynamicDescription = Utils.findRequiredViewAsType(source, R.id.dynamic_description, "field 'dynamicDescription'", TextView.class);
        target.editAnswer = Utils.findRequiredViewAsType(source, R.id.edit_answer, "field 'editAnswer'", EditText.class);
        target.eyeLayout = Utils.findRequiredViewAsType(source, R.id.eye_layout, "field 'eyeLayout'", LinearLayout.class);
        target.imgTail = Utils.findRequiredViewAsType(source, R.id.img_tail, "field 'imgTail'", ImageView.class);
        target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
        target.dynamicDetailsTvAttention = Utils.findRequiredViewAsType(source, R.id.dynamic_details_tv_attention, "field 'dynamicDetailsTvAttention'", TypeTextView.class);
        // unlockLayout is looked up without a class check because its field is declared as a plain
        // View, so any view with that id is accepted.
        target.unlockLayout = Utils.findRequiredView(source, R.id.unlock_layout, "field 'unlockLayout'");
        target.dynamicContent = Utils.findRequiredViewAsType(source, R.id.dynamic_content, "field 'dynamicContent'", TypeTextView.class);
        target.dynamicPushTime = Utils.findRequiredViewAsType(source, R.id.dynamic_push_time, "field 'dynamicPushTime'", TextView.class);
        target.feedUserAvatar = Utils.findRequiredViewAsType(source, R.id.feed_user_avatar, "field 'feedUserAvatar'", HeadView.class);
        target.dynamicDetailsIvGift = Utils.findRequiredViewAsType(source, R.id.dynamic_details_iv_gift, "field 'dynamicDetailsIvGift'", ImageView.class);
        target.dynamicDetailsTvGiftNumber = Utils.findRequiredViewAsType(source, R.id.dynamic_details_tv_giftNumber, "field 'dynamicDetailsTvGiftNumber'", TextView.class);
        target.dynamicDetailsGift = Utils.findRequiredViewAsType(source, R.id.dynamic_details_gift, "field 'dynamicDetailsGift'", LinearLayout.class);
        target.userAuthorImage = Utils.findRequiredViewAsType(source, R.id.user_author_image, "field 'userAuthorImage'", AuthorImageView.class);
        target.feedUserName = Utils.findRequiredViewAsType(source, R.id.feed_user_name, "field 'feedUserName'", TextView.class);
        target.feedUserMore = Utils.findRequiredViewAsType(source, R.id.feed_user_more, "field 'feedUserMore'", ImageView.class);
        target.feedLayout = Utils.findRequiredViewAsType(source, R.id.feed_layout, "field 'feedLayout'", LinearLayout.class);
        target.needAttentionLayout = Utils.findRequiredViewAsType(source, R.id.need_attention_layout, "field 'needAttentionLayout'", RelativeLayout.class);
        target.needFeedLayout = Utils.findRequiredViewAsType(source, R.id.need_feed_layout, "field 'needFeedLayout'", RelativeLayout.class);
        target.needQuestionLayout = Utils.findRequiredViewAsType(source, R.id.need_question_layout, "field 'needQuestionLayout'", RelativeLayout.class);
        target.feed_user_count = Utils.findRequiredViewAsType(source, R.id.feed_user_count, "field 'feed_user_count'", TextView.class);
        // The list order first, second, third matches the index pp that setHeaderItem uses for the
        // small tipper avatars. All three views must exist, because each is a required lookup.
        target.feedUserList = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.feed_user_first, "field 'feedUserList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.feed_user_second, "field 'feedUserList'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.feed_user_third, "field 'feedUserList'", ImageView.class));
    }

    /**
     * Clears every view reference, so after this call the holder no longer keeps the header's view
     * tree reachable through these fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailsAdapter.DynamicDetailsHeaderViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so the check above fails on any
        // later call even if clearing the fields below throws.
        this.target = null;

        target.dynamicImageLayout = null;
        target.imgLock = null;
        target.imageCount = null;
        target.imageLockLayout = null;
        target.dynamicImageLock = null;
        target.dynamicDescription = null;
        target.editAnswer = null;
        target.eyeLayout = null;
        target.imgTail = null;
        target.imgAttention = null;
        target.dynamicDetailsTvAttention = null;
        target.unlockLayout = null;
        target.dynamicContent = null;
        target.dynamicPushTime = null;
        target.feedUserAvatar = null;
        target.dynamicDetailsIvGift = null;
        target.dynamicDetailsTvGiftNumber = null;
        target.dynamicDetailsGift = null;
        target.userAuthorImage = null;
        target.feedUserName = null;
        target.feedUserMore = null;
        target.feedLayout = null;
        target.needAttentionLayout = null;
        target.needFeedLayout = null;
        target.needQuestionLayout = null;
        target.feed_user_count = null;
        target.feedUserList = null;
    }
}
