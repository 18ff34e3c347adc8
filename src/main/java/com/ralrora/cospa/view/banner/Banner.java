/*
 * Image carousel built in code: a ViewPager fills the frame and a row of dot views sits at its
 * bottom. Callers chain setImages, setImageLoader and setIndicatorGravity, then call start, which
 * builds the dots from the images held at that moment and gives the pager a new adapter over the
 * same list. Auto-play is one Runnable on a main-looper Handler that reposts itself. Touch, attach
 * and detach remove or repost it, and the started flag keeps it idle until start has run. Every
 * page selection, by swipe or by auto-play, recolours the dots through the page-change listener.
 */
package com.ralrora.cospa.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 翻页显示图片，底部圆点指示当前页，多于一张时每 3 秒自动翻到下一张（末尾回到第一张），
 * 手指按住时暂停；点击图片回调 OnBannerListener，参数为图片在列表中的位置。
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between automatic turns, and also the wait before the first turn after start,
     * attach or the end of a touch.
     */
    private static final long DELAY_TIME = 3000;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    /**
     * Set only by start; startAutoPlay checks it, so attaching or touching before start schedules
     * nothing.
     */
    private boolean started;
    /**
     * Bound to the main looper, so autoPlay runs on the UI thread, where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so once the list holds one image or none the loop stops
            // instead of reposting.
            if (images.size() > 1) {
                // Example with 3 images: pages go 0, 1, 2, then (2+1)%3 wraps back to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = DisplayUtil.dip2px(context, 8);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        // indicatorGravity still holds its default here, so the dots start bottom-centred until
        // setIndicatorGravity changes them.
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | indicatorGravity));
        // One listener keeps the dots in step with swipes and auto-play alike.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * The elements are copied into the banner's own list; passing null leaves it empty. Nothing is
     * shown until start.
     */
    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * @param gravity horizontal Gravity flags for the dots; they always sit at the bottom.
     */
    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // Vertical bits of the argument are masked off, so BOTTOM is always kept; e.g.
        // Gravity.RIGHT gives BOTTOM|RIGHT.
        params.gravity = Gravity.BOTTOM | (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
    }

    /**
     * Builds the pages and dots from the current images and (re)starts auto-play from page 0.
     */
    public Banner start() {
        // Clears any pending turn so that a restart waits the full delay again.
        stopAutoPlay();
        viewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        // Passing false jumps to the first page without animation.
        viewPager.setCurrentItem(0, false);
        // setCurrentItem reports onPageSelected only when the page actually changes, so the dots
        // for page 0 are set here directly.
        selectIndicator(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // A single image needs no dots.
        if (images.size() < 2) {
            return;
        }
        // Each dot is a 6dp square with 3dp margins on each side; the round look comes from the
        // drawable that selectIndicator sets.
        int size = DisplayUtil.dip2px(getContext(), 6);
        int margin = DisplayUtil.dip2px(getContext(), 3);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            indicatorLayout.addView(dot, params);
        }
    }

    /**
     * Gives every dot a new oval drawable, white for position and translucent white (alpha 0x88)
     * for the rest; with no dots, as for a single image, it does nothing.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private void startAutoPlay() {
        // Removing before posting keeps at most one autoPlay pending, since touch-up and attach
        // can both call this.
        handler.removeCallbacks(autoPlay);
        if (started && images.size() > 1) {
            handler.postDelayed(autoPlay, DELAY_TIME);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so the posted runnable does not keep turning a banner that is off
        // screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public interface OnBannerListener {
        void onBannerClick(int position);
    }

    /**
     * Pages are created on demand from images, and the count follows the list's current size.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A loader may supply its own view; without one, a plain ImageView is added and
            // nothing is loaded into it.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(container.getContext())
                    : new ImageView(container.getContext());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            }
            // position is captured for each page, so the listener receives that image's index in
            // images.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerListener != null) {
                        onBannerListener.onBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView returned by instantiateItem, which is why isViewFromObject
            // can match them by identity.
            container.removeView((View) object);
        }
    }
}
