/*
 * Binds a mascot card. Besides the shared title, content and location text, it shows the bean's
 * first TanPropertyBean: a struck-through original price, a current price, a name and a
 * description. Images load in sequence through Glide: the avatar first as a circle, then the
 * bean's image URL into shootImage. ShootImageLoadListener hears once that photo is set. Views
 * come from ButterKnife in the constructor and stay valid until unBind.
 */
package com.ralrora.cospa.utils.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.view.TypeTextView;

@SuppressWarnings("all")
public class MascotViewHolder extends BaseViewHolder {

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
    @BindView(R.id.mascot_old_price)
    TextView mascotOldPrice;
    @BindView(R.id.mascot_price)
    TextView mascotPrice;
    @BindView(R.id.mascot_status)
    TextView mascotStatus;
    @BindView(R.id.mascot_info)
    TextView mascotInfo;

    /**
     * Handle from ButterKnife.bind; after unBind every view field is null, so setViewData must not
     * run again on this holder.
     */
    private final Unbinder bind;

    public MascotViewHolder(View view) {
        super(view);
        this.bind = ButterKnife.bind(this, view);
    }

    /**
     * Repeat calls throw IllegalStateException from the binding, which has already cleared its
     * target.
     */
    public void unBind() {
        if (bind != null) {
            bind.unbind();
        }
    }

    public void setViewData(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        // With a null or empty property list, the four mascot fields are left untouched and keep
        // whatever they showed before.
        if (shootShareBean.getPropertyBeans() != null && shootShareBean.getPropertyBeans().size() > 0) {
            // Only index 0 is shown; for a list of three beans, entries 1 and 2 are ignored.
            TanPropertyBean tanPropertyBean = shootShareBean.getPropertyBeans().get(0);
            mascotOldPrice.setText(tanPropertyBean.getOriginPrice());
            // setFlags replaces every paint flag, which drops anti-aliasing, so the setAntiAlias
            // call must come after it to turn smoothing back on.
            mascotOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mascotOldPrice.getPaint().setAntiAlias(true);//抗锯齿
            mascotPrice.setText(tanPropertyBean.getPrice());
            mascotStatus.setText(tanPropertyBean.getName());
            mascotInfo.setText(tanPropertyBean.getDesc());
        }
        // These three texts are set whether or not property beans exist.
        shootUserName.setText(shootShareBean.getTitle());
        shootContent.setText(shootShareBean.getContent());
        shootUserLocation.setText(shootShareBean.getLocation());

        GlideApp.with(context).asBitmap().load(shootShareBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                shootUserAvatar.setImageDrawable(roundedBitmapDrawable);
                // The photo load starts once the avatar load has finished or failed.
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failed avatar leaves the avatar view unchanged but still starts the photo
                // load.
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }
        });
    }

    private void loadShootImage(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        GlideApp.with(context).asBitmap().load(shootShareBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // imageLoadFinish runs only here, after a bitmap is set; with no failure callback
                // overridden, a failed photo load does not call it.
                if (resource != null) {
                    shootImage.setImageBitmap(resource);
                    shootImageLoadListener.imageLoadFinish();
                }
            }
        });
    }
}
