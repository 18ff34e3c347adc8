/*
 * Compound view pairing an image with a text label, inflated from view_text_image_layout into this
 * RelativeLayout and bound with ButterKnife. setData loads any source Glide accepts as a bitmap,
 * choosing by type which corners to round and a matching text background. The other setters only
 * change the text, its visibility or the container's click listener.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.ralrora.cospa.R;
import com.ralrora.cospa.app.GlideApp;
import com.ralrora.cospa.view.glide.transform.RoundedCornersTransformation;

/**
 * 带文字图片实现
 */
public class TextImageView extends RelativeLayout {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    private Context context;

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_text_image_layout, this, true);
        // Binding must follow inflation because the @BindView fields are looked up in the inflated
        // view.
        ButterKnife.bind(this, view);
        this.context = context;
    }

    /**
     * 设置数据类型
     *
     * @param obj     source类型
     * @param content 文本展示
     * @param type    0 左边 1 全部 2 右上 3 右下
     */
    public void setData(Object obj, String content, int type) {
        RequestOptions options = new RequestOptions();
        // Type 0 rounds the left corners, 2 the top right and 3 the bottom right, each with radius
        // 20 and margin 0. Any other type, including 1, loads without a transform and leaves the
        // text background as it was.
        switch (type) {
            case 0:
                options.transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
                text.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_photo_left));
                break;
            case 2:
                options.transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT));
                text.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_photo_right_top));
                break;
            case 3:
                options.transform(new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT));
                text.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_photo_right_bottom));
                break;
        }
        text.setText(content);
        // Applies the options built above, so the chosen corner rounding is done on the decoded
        // bitmap.
        GlideApp.with(context).asBitmap().load(obj)
                .apply(options)
                .into(image);
    }

    public void setText(String content) {
        text.setText(content);
    }

    /**
     * 首页TextImage 隐藏
     *
     * @param state 显示状态 false 隐藏状态
     */
    public void setTextState(boolean state) {
        // INVISIBLE hides the label but keeps its space in the layout.
        text.setVisibility(state ? VISIBLE : INVISIBLE);
    }

    public void setViewOnClickListener(OnClickListener clickListener) {
        // Registers the listener on this whole container view rather than on the image or text
        // child.
        setOnClickListener(clickListener);
    }
}
