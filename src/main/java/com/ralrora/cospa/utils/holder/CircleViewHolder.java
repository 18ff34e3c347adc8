/*
 * Binds one feed card to a ShootShareBean. Title, content and location go straight into text
 * views. Two Glide loads then run in sequence: the avatar first, drawn as a circle, and the bean's
 * photo second. The view fields are filled by ButterKnife in the constructor and must stay bound
 * while a load is running, because the Glide callbacks write to them later. The caller's
 * ShootImageLoadListener hears once the photo bitmap is set.
 */
package com.ralrora.cospa.utils.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralrora.cospa.R;
import com.ralrora.cospa.app.GlideApp;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.view.TypeTextView;

@SuppressWarnings("all")
public class CircleViewHolder extends BaseViewHolder {

    @BindView(R.id.shoot_image)
    ImageView shootImage;
    @BindView(R.id.shoot_user_avatar)
    ImageView shootUserAvatar;
    @BindView(R.id.shoot_user_name)
    TextView shootUserName;
    @BindView(R.id.shoot_content)
    TypeTextView shootContent;
    @BindView(R.id.shoot_user_location)
    TextView shootUserLocation;

    /**
     * Handle kept so unBind can release the bound views; after unBind the view fields are null,
     * and a later setViewData would fail at its first setText.
     */
    private final Unbinder bind;

    public CircleViewHolder(View view) {
        super(view);
        this.bind = ButterKnife.bind(this, view);
    }

    /**
     * A second call reaches the binding's unbind again, which throws IllegalStateException because
     * that binding has already cleared its target.
     */
    public void unBind() {
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * The text views are set at once, but the images arrive later through callbacks, so the
     * listener fires after this method has returned.
     */
    public void setViewData(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        shootUserName.setText(shootShareBean.getTitle());
        shootContent.setText(shootShareBean.getContent());
        shootUserLocation.setText(shootShareBean.getLocation());

        // The photo load is nested in the avatar callback, so the photo and imageLoadFinish only
        // come after the avatar has loaded or failed.
        GlideApp.with(context).asBitmap().load(shootShareBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // With setCircular(true) the drawable shows the avatar clipped to a circle instead
                // of the square bitmap.
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                shootUserAvatar.setImageDrawable(roundedBitmapDrawable);
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // When the avatar fails, the avatar view is left as it was, but the photo still
                // loads so the listener can still fire.
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }
        });
    }

    private void loadShootImage(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        GlideApp.with(context).asBitmap().load(shootShareBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The listener is called only here, after the photo bitmap is set; no failure
                // callback is overridden, so a failed photo load never reaches imageLoadFinish.
                if (resource != null) {
                    shootImage.setImageBitmap(resource);
                    shootImageLoadListener.imageLoadFinish();
                }
            }
        });
    }
}
