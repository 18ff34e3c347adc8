/*
 * Binds a skill card with up to six priced properties. Title and content are always set. The
 * location row is hidden, but keeps its space, when the location is empty. Five parallel view
 * lists (name, old price, price, unit, row layout) share one index, so entry i of the property
 * list fills row i. Glide then loads the avatar as a circle. Only after that finishes or fails
 * does it load the photo from the bean's image URL, calling ShootImageLoadListener once the photo
 * is set.
 */
package com.ralrora.cospa.utils.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class SkillViewHolder extends BaseViewHolder {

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
    @BindView(R.id.shoot_location_img)
    ImageView shootLocationImg;

    /**
     * ButterKnife fills each list in the order the ids are written, which keeps index i of all
     * five lists on the same row; adding a row means adding an id to every list.
     */
    @BindViews({R.id.property_name_1, R.id.property_name_2, R.id.property_name_3, R.id.property_name_4, R.id.property_name_5, R.id.property_name_6})
    List<TypeTextView> tagList;
    @BindViews({R.id.property_old_price_1, R.id.property_old_price_2, R.id.property_old_price_3, R.id.property_old_price_4, R.id.property_old_price_5, R.id.property_old_price_6})
    List<TextView> oldPriceList;
    @BindViews({R.id.property_price_1, R.id.property_price_2, R.id.property_price_3, R.id.property_price_4, R.id.property_price_5, R.id.property_price_6})
    List<TextView> priceList;
    @BindViews({R.id.property_unit_1, R.id.property_unit_2, R.id.property_unit_3, R.id.property_unit_4, R.id.property_unit_5, R.id.property_unit_6})
    List<TextView> unitList;
    @BindViews({R.id.property_layout_1, R.id.property_layout_2, R.id.property_layout_3, R.id.property_layout_4, R.id.property_layout_5, R.id.property_layout_6})
    List<LinearLayout> layoutList;

    /**
     * Handle from ButterKnife.bind; unBind uses it to release the bound views.
     */
    private final Unbinder bind;

    public SkillViewHolder(View view) {
        super(view);
        this.bind = ButterKnife.bind(this, view);
    }

    public void unBind() {
        if (bind != null) {
            bind.unbind();
        }
    }

    public void setViewData(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        shootUserName.setText(shootShareBean.getTitle());
        shootContent.setText(shootShareBean.getContent());

        // INVISIBLE keeps the row's space; the earlier location text is not cleared, only hidden.
        if (TextUtils.isEmpty(shootShareBean.getLocation())) {
            shootLocationImg.setVisibility(View.INVISIBLE);
            shootUserLocation.setVisibility(View.INVISIBLE);
        } else {
            shootLocationImg.setVisibility(View.VISIBLE);
            shootUserLocation.setVisibility(View.VISIBLE);
            shootUserLocation.setText(shootShareBean.getLocation());
        }

        ArrayList<TanPropertyBean> propertyBeans = shootShareBean.getPropertyBeans();
        if (propertyBeans != null) {
            // The loop runs over the six row layouts, not over the beans. With two beans, rows 0
            // and 1 are shown and filled and rows 2 to 5 are GONE. With eight beans only the first
            // six appear.
            for (int i = 0; i < layoutList.size(); i++) {
                if (i < propertyBeans.size()) {
                    layoutList.get(i).setVisibility(View.VISIBLE);
                    TanPropertyBean tanPropertyBean = propertyBeans.get(i);
                    tagList.get(i).setText(tanPropertyBean.getName());
                    oldPriceList.get(i).setText(tanPropertyBean.getOriginPrice());
                    // setFlags replaces all paint flags and so drops anti-aliasing; the call after
                    // it turns smoothing back on, so the two must stay in this order.
                    oldPriceList.get(i).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPriceList.get(i).getPaint().setAntiAlias(true);//抗锯齿
                    priceList.get(i).setText(tanPropertyBean.getPrice());
                    unitList.get(i).setText(tanPropertyBean.getUnit());
                } else {
                    // Unused rows are GONE, so they take no space; their earlier text stays but is
                    // not shown.
                    layoutList.get(i).setVisibility(View.GONE);
                }
            }

        } else {
            // A null property list hides all six rows, the same result as an empty one.
            for (int i = 0; i < layoutList.size(); i++) {
                layoutList.get(i).setVisibility(View.GONE);
            }
        }

        GlideApp.with(context).asBitmap().load(shootShareBean.getAvatar()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                shootUserAvatar.setImageDrawable(roundedBitmapDrawable);
                // The photo loads only after the avatar has loaded or failed, and
                // imageLoadFinish fires only when a bitmap arrives.
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Avatar failure still leads to the photo load and leaves the avatar view as it
                // was.
                loadShootImage(context, shootShareBean, shootImageLoadListener);
            }
        });
    }

    /**
     * Loads the bean's image URL as a bitmap and writes straight into shootImage from the
     * callback, so the holder must still be bound when the load completes.
     */
    private void loadShootImage(Context context, ShootShareBean shootShareBean, ShootImageLoadListener shootImageLoadListener) {
        GlideApp.with(context).asBitmap().load(shootShareBean.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A null resource is skipped without touching the view or the listener.
                if (resource != null) {
                    shootImage.setImageBitmap(resource);
                    shootImageLoadListener.imageLoadFinish();
                }
            }
        });
    }
}
