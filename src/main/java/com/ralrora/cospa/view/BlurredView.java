/*
 * Blends a sharp image and a blurred copy of the same source, both loaded from the blurredview
 * layout. setImageSrc loads both images through QAQGlide. setBlurredLevel maps 0–100 onto the
 * sharp image's alpha. The disable and enable methods toggle isDisableBlurred, which only the int
 * overload of setBlurredLevel checks.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.utils.Snail;

public class BlurredView extends RelativeLayout {

    private Context mContext;
    private ImageView mOriginImg;
    private ImageView mBlurredImg;
    private boolean isDisableBlurred;

    private static final int ALPHA_MAX_VALUE = 255;

    public BlurredView(Context context) {
        super(context);
        init(context);
    }

    public BlurredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlurredView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        // The layout is inflated with this view as root, which attaches its views as children so
        // the findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.blurredview, this);
        mOriginImg = findViewById(R.id.blurredview_origin_img);
        mBlurredImg = findViewById(R.id.blurredview_blurred_img);
    }

    /**
     * 设置模糊图像属性
     * @param imgSrc
     */
    public void setImageSrc(Object imgSrc){
        QAQGlide.load(mContext, mOriginImg, imgSrc);
        QAQGlide.loadBlurImage(mContext, mBlurredImg, imgSrc);
    }

    /**
     * 设置图片模糊程度，0~100，0：显示原始图片（isDisableBlurred时无模糊功能），100：显示模糊图片
     * @param level
     */
    public void setBlurredLevel(int level){
        // The range check runs before the disabled check, so an invalid level throws even while
        // blurring is off.
        if (level < 0 || level > 100) {
            throw new IllegalStateException("No validate level, the value must be 0~100");
        }
        if(isDisableBlurred){
            return;
        }
        // 通过降低原图透明度露出下层的模糊图
        int alpha = (int) (ALPHA_MAX_VALUE - level * 2.55);
        Snail.i(" int) (ALPHA_MAX_VALUE - level * 2.55)    ==  " + alpha);
        // Example: level 40 gives (int)(255 − 102.0) = 153 and level 100 gives 0, leaving only the
        // blurred layer visible. This is ImageView's 0–255 int alpha.
        mOriginImg.setAlpha(alpha);
    }

    /**
     * 直接设置原始图片透明度
     * @param level
     */
    public void setBlurredLevel(float level){
        // View.setAlpha(float) takes 0.0–1.0, a different scale from the int overload. It also
        // skips the range and disabled checks.
        mOriginImg.setAlpha(level);
    }

    /**
     * 显示模糊图像
     */
    public void showBlurreView(){
        mBlurredImg.setVisibility(VISIBLE);
    }

    /**
     * 关闭模糊图像，固定显示原始图像
     */
    public void disableBlurreView(){
        isDisableBlurred = true;
        // Full int alpha makes the sharp image opaque while the blurred one is hidden.
        mOriginImg.setAlpha(ALPHA_MAX_VALUE);
        mBlurredImg.setVisibility(INVISIBLE);
    }

    /**
     * 打开模糊图像，使模糊图像可以显示出来
     */
    public void enableBlurreView(){
        isDisableBlurred = false;
        // Enabling does not reset the sharp image's alpha: it stays at 255 until setBlurredLevel
        // is called again.
        mBlurredImg.setVisibility(VISIBLE);
    }
}
