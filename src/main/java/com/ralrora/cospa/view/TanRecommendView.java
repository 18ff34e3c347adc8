/*
 * Shows recommended items two or three at a time and pages through the list with a refresh button.
 * currentStartPosition and currentLastPosition mark the window being shown. setRecommendList
 * resets the window to the start, refreshRecommendList moves it forward, and updateRecommendList
 * fills the image and text slots from it. The refresh button spins for 500ms and pages only when
 * the spin ends. Tapping an item's image opens a details screen chosen by the item's type.
 */
package com.ralrora.cospa.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.demand.MascotDetailsActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.bean.DemandRecommendBean;

import java.util.List;

public class TanRecommendView extends ConstraintLayout {

    private AppCompatImageView tanTopTitleImg;
    private AppCompatImageView tanTopRefresh;
    private AppCompatImageView tanTopFirstImg;
    private AppCompatTextView tanTopFirstText;
    private AppCompatImageView tanTopSecondImg;
    private AppCompatTextView tanTopSecondText;
    private AppCompatImageView tanTopThirdImg;
    private AppCompatTextView tanTopThirdText;

    private int recommendMaxCount = 2;                  // 当前默认只能显示1 2 3张图片
    private int currentStartPosition = 0;               // 当前显示在图标的范围
    private int currentLastPosition = 0;
    private ObjectAnimator refreshAnim;                 // 刷新按钮的动画

    /**
     * Drawable for the title image, taken from the XML attribute, with ic_super_man as the
     * default.
     */
    private int recommendIcon;
    private List<DemandRecommendBean> recommendList;    // 达人向你推荐的分类List

    public TanRecommendView(Context context) {
        this(context, null);
    }

    public TanRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TanRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //使用这种方式读取attrs中定义的参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TanRecommendView, defStyleAttr, 0);
        try {
            recommendMaxCount = typedArray.getInt(0, 2);
            recommendIcon = typedArray.getResourceId(1, R.mipmap.ic_super_man);
        } finally {
            typedArray.recycle();
        }

        // 异常值处理
        if (recommendMaxCount < 2) {
            // Clamps the page size to 2 or 3, the slots the layout provides; e.g. 5 becomes 3 and
            // 1 becomes 2.
            recommendMaxCount = 2;
        }
        if (recommendMaxCount > 3) {
            recommendMaxCount = 3;
        }
        // The initial window covers indices 0 to recommendMaxCount - 1.
        currentLastPosition = currentStartPosition + recommendMaxCount - 1;
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the layout becomes this ConstraintLayout's content
        // and the lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_tan_recommend_view, this, true);
        tanTopTitleImg = (AppCompatImageView) view.findViewById(R.id.tan_top_title_img);
        tanTopRefresh = (AppCompatImageView) view.findViewById(R.id.tan_top_refresh);
        tanTopFirstImg = (AppCompatImageView) view.findViewById(R.id.tan_top_first_img);
        tanTopSecondImg = (AppCompatImageView) view.findViewById(R.id.tan_top_second_img);
        tanTopThirdImg = (AppCompatImageView) view.findViewById(R.id.tan_top_third_img);
        tanTopFirstText = (AppCompatTextView) view.findViewById(R.id.tan_top_first_text);
        tanTopSecondText = (AppCompatTextView) view.findViewById(R.id.tan_top_second_text);
        tanTopThirdText = (AppCompatTextView) view.findViewById(R.id.tan_top_third_text);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tanTopTitleImg.setImageResource(recommendIcon);
        // With a page size of 2 the third slot is GONE. updateRecommendList only toggles it while
        // it is VISIBLE, so it stays GONE.
        if (recommendMaxCount == 2) {
            tanTopThirdImg.setVisibility(GONE);
            tanTopThirdText.setVisibility(GONE);
        }

        tanTopRefresh.setOnClickListener(v -> startRefresh());
    }

    // 开始旋转刷新
    public void startRefresh() {
        // Disabled until the animation ends, so repeated taps do not start another refresh
        // mid-spin.
        tanTopRefresh.setEnabled(false);
        // The animator and its listener are created once and reused for each later tap.
        if (refreshAnim == null) {
            refreshAnim = ObjectAnimator.ofFloat(tanTopRefresh, "rotation", 0f, 360f);
            refreshAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.e("TanRefresh", "onAnimationStart: refresh");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("TanRefresh", "onAnimationEnd: refresh");
                    // Paging waits for the spin to complete, and the button is re-enabled right
                    // after.
                    refreshRecommendList();
                    tanTopRefresh.setEnabled(true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.e("TanRefresh", "onAnimationCancel: refresh");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.e("TanRefresh", "onAnimationRepeat: refresh");
                }
            });
            refreshAnim.setDuration(500);
        }
        refreshAnim.start();
    }

    // 刷新列表
    public void refreshRecommendList() {
        // Nothing is left when the last index is already shown. For example, with 5 items and a
        // window of 3..4, 4 <= 4 shows the toast and keeps the current items.
        if (recommendList == null || recommendList.size() - 1 <= currentLastPosition) {
            Toast.showToast(getContext(), "没有更多了");
            return;
        }
        // Moves the window past the current last index: full-sized if enough items remain,
        // otherwise up to the end of the list. For example, with page size 2, 5 items and last 1,
        // 1 + 2 = 3 < 5 gives a window of 2..3.
        if (currentLastPosition + recommendMaxCount < recommendList.size()) {
            currentStartPosition = currentLastPosition + 1;
            currentLastPosition = currentLastPosition + recommendMaxCount;
        } else {
            currentStartPosition = currentLastPosition + 1;
            currentLastPosition = recommendList.size() - 1;
        }

        updateRecommendList();
    }

    public void updateRecommendList() {
        // The window size picks the layout: 1 fills the first slot, 2 the first two, and anything
        // else the first three.
        int currentShowSize = currentLastPosition - currentStartPosition + 1;
        if (currentShowSize == 1) {
            // INVISIBLE rather than GONE keeps the other slots in their positions.
            tanTopSecondImg.setVisibility(INVISIBLE);
            tanTopSecondText.setVisibility(INVISIBLE);
            // The check leaves a GONE third slot (page size 2) GONE instead of turning it
            // INVISIBLE.
            if (tanTopThirdImg.getVisibility() == VISIBLE) {
                tanTopThirdImg.setVisibility(INVISIBLE);
                tanTopThirdText.setVisibility(INVISIBLE);
            }

            setTanRecommendData(recommendList.get(currentStartPosition), tanTopFirstImg, tanTopFirstText);
        } else if (currentShowSize == 2) {
            setTanRecommendData(recommendList.get(currentStartPosition), tanTopFirstImg, tanTopFirstText);
            setTanRecommendData(recommendList.get(currentStartPosition + 1), tanTopSecondImg, tanTopSecondText);

            if (tanTopSecondImg.getVisibility() != VISIBLE) {
                tanTopSecondImg.setVisibility(VISIBLE);
                tanTopSecondText.setVisibility(VISIBLE);
            }
            if (tanTopThirdImg.getVisibility() == VISIBLE) {
                tanTopThirdImg.setVisibility(INVISIBLE);
                tanTopThirdText.setVisibility(INVISIBLE);
            }
        } else {
            setTanRecommendData(recommendList.get(currentStartPosition), tanTopFirstImg, tanTopFirstText);

            if (tanTopSecondImg.getVisibility() != VISIBLE) {
                tanTopSecondImg.setVisibility(VISIBLE);
                tanTopSecondText.setVisibility(VISIBLE);
            }
            setTanRecommendData(recommendList.get(currentStartPosition + 1), tanTopSecondImg, tanTopSecondText);
            if (tanTopThirdImg.getVisibility() != VISIBLE) {
                tanTopThirdImg.setVisibility(VISIBLE);
                tanTopThirdText.setVisibility(VISIBLE);
            }
            setTanRecommendData(recommendList.get(currentStartPosition + 2), tanTopThirdImg, tanTopThirdText);
        }

        currentStartPosition = currentLastPosition;
    }


    public void setRecommendList(List<DemandRecommendBean> recommendList) {
        // A null or empty list hides the whole view, and nothing here makes it visible again.
        if (recommendList == null || recommendList.size() == 0) {
            setVisibility(GONE);
            return;
        }

        currentStartPosition = 0;
        this.recommendList = recommendList;

        // The window starts at 0 and holds at most recommendMaxCount items; e.g. 1 item with page
        // size 3 gives a window of 0..0.
        if (this.recommendList.size() > recommendMaxCount) {
            currentLastPosition = recommendMaxCount - 1;
        } else {
            currentLastPosition = this.recommendList.size() - 1;
        }

        updateRecommendList();
    }

    private void setTanRecommendData(DemandRecommendBean data, AppCompatImageView imgView, AppCompatTextView textView) {
        // Loads only the first image. Without images, the image view keeps whatever it showed
        // before.
        if (data.getImage() != null && data.getImage().size() > 0) {
            QAQGlide.loadRoundedImage(getContext(), imgView, data.getImage().get(0));
        }
        textView.setText(data.getTitle());
        // The listener captures this item, so each refresh replaces it with the newly shown item.
        // Goods types 1 to 3 open the goods details; the skill market's items carry no type.
        imgView.setOnClickListener(v -> {
            if (data.getType() > 0 && data.getType() <= 3) {
                MascotDetailsActivity.startThis(getContext(), data.getId(), data.getType());
            } else {
                SkillDetailsActivity.startThis(getContext(), data.getId(),data.getType());
            }
        });
    }
}
