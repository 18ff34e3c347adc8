/*
 * Binds an earn-money card from a ShootShareBean. Title and content are set as in the other
 * holders, but the bean's location text goes into circleDownloadText, and the location icon and
 * location text view are hidden. The avatar loads first as a circle. Only then does the main image
 * load, and it is always the bundled R.mipmap.ic_login_bg resource rather than the bean's image
 * URL. ShootImageLoadListener hears once that image is set.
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
public class EarnMoneyViewHolder extends BaseViewHolder {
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
    @BindView(R.id.circle_download_text)
    TextView circleDownloadText;
    @BindView(R.id.shoot_location_img)
    ImageView shootLocationImg;

    /**
     * Handle from ButterKnife.bind; unBind calls through it to null the seven view fields.
     */
    private final Unbinder bind;

    public EarnMoneyViewHolder(View view) {
        super(view);
        this.bind = ButterKnife.bind(this, view);
    }

    /**
     * A second call throws IllegalStateException from the binding, whose target is already null.
     */
    public void unBind() {
        if (bind != null) {
            bind.unbind();
        }
    }

    public void setViewData(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        shootUserName.setText(shootShareBean.getTitle());
        shootContent.setText(shootShareBean.getContent());
        circleDownloadText.setText(shootShareBean.getLocation());
        // GONE rather than INVISIBLE, so the hidden location row takes no space in the card.
        shootLocationImg.setVisibility(View.GONE);
        shootUserLocation.setVisibility(View.GONE);

        GlideApp.with(context).asBitmap().load(shootShareBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                shootUserAvatar.setImageDrawable(roundedBitmapDrawable);
                loadShootImage(context, shootImageLoadListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Avatar failure still moves on to the main image, so the listener can fire even
                // without an avatar.
                loadShootImage(context, shootImageLoadListener);
            }
        });
    }

    /**
     * Takes no bean, so every card shows the same local image, and the listener fires once that
     * resource decodes.
     */
    private void loadShootImage(Context context, ShootImageLoadListener shootImageLoadListener) {
        GlideApp.with(context).asBitmap().load(R.mipmap.ic_login_bg).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Only a non-null bitmap is set and reported; with no failure callback overridden,
                // a failed load never calls imageLoadFinish.
                if (resource != null) {
                    shootImage.setImageBitmap(resource);
                    shootImageLoadListener.imageLoadFinish();
                }
            }
        });
    }

}
