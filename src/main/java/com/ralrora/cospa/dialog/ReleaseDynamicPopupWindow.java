/*
 * Full-screen transparent popup that offers several release choices. The constructor inflates and
 * binds the layout, then fills the horizontal list inside cosLayout with three PropertyBean
 * entries. show() places the window at the bottom and, 100 ms later, slides the panels in and
 * records cosLayout's collapsed width and height, which the expand and shrink animations use as
 * endpoints. Clicks reach onViewClicked, which expands cosLayout, shows a toast, or starts
 * ReleaseDynamicActivity or LoginActivity depending on QaqApplication.currentUser(). dismiss()
 * collapses an expanded cosLayout and hides every panel before closing, so the next show() starts
 * again from hidden panels.
 */
package com.ralrora.cospa.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.release.ReleaseDynamicActivity;
import com.ralrora.cospa.adapter.ReleasePopupAdapter;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.PropertyBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.Toast;

import java.util.ArrayList;

public class ReleaseDynamicPopupWindow extends PopupWindow {

    /**
     * The views below are assigned by ButterKnife.bind in init(), so they stay null until init()
     * has run and must not be touched before it.
     */
    @BindView(R.id.release_cosLayout)
    View cosLayout;
    @BindView(R.id.release_dreamLayout)
    View dreamLayout;
    @BindView(R.id.release_recruitLayout)
    View recruitLayout;
    @BindView(R.id.release_buyLayout)
    View buyLayout;
    @BindView(R.id.release_cos_recycleView)
    RecyclerView cosRecyclerView;
    @BindView(R.id.release_iv_cosLog)
    ImageView releaseIvSkillLog;
    @BindView(R.id.release_iv_cosHint)
    ImageView releaseIvSkillHint;
    @BindView(R.id.release_iv_dreamLog)
    ImageView releaseIvMascotLog;
    @BindView(R.id.release_iv_dreamHint)
    ImageView releaseIvMascotHint;
    /**
     * Used to inflate the layout, read colors and drawables, and start activities.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The same LayoutParams instance taken from cosLayout in the constructor; both the expand and
     * shrink animations write width and height into it and reapply it, so this is state they
     * share.
     */
    private RelativeLayout.LayoutParams cosParams;
    //cos展开前后的宽高
    private int cosWidth, cosHeight;
    /**
     * Expanded height target: 168 dp converted to pixels for the current screen density.
     */
    private int cosMaxHeight;
    //cos，副业是否展开了
    private boolean isCosExpand = false;
    /**
     * onViewClicked expands cosLayout only while this is false.
     */
    private boolean isDreamExpand = false;


    /**
     * init() must run before cosLayout.getLayoutParams(), because cosLayout is only assigned
     * during binding.
     */
    public ReleaseDynamicPopupWindow(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        init();
        cosMaxHeight = DisplayUtil.dip2px(context, 168);
        cosParams = (RelativeLayout.LayoutParams) cosLayout.getLayoutParams();
        ArrayList<PropertyBean> cosChildTypes = new ArrayList<>();
        // Each entry carries an id string, an int type, a display name and an icon resource; the
        // list click listener passes the type, name and icon on to ReleaseDynamicActivity.
        PropertyBean bean01 = new PropertyBean("1", 1, "正片", R.mipmap.ic_release_dynamic_zheng);
        PropertyBean bean04 = new PropertyBean("2", 2, "预告", R.mipmap.ic_release_dynamic_yu);
        PropertyBean bean05 = new PropertyBean("3", 3, "场拍", R.mipmap.ic_release_dynamic_chang);
        cosChildTypes.add(bean01);
        cosChildTypes.add(bean04);
        cosChildTypes.add(bean05);
        setAdapter(cosChildTypes);
    }

    /**
     * The window fills the whole screen in both directions and is focusable and outside-touchable;
     * the transparent background drawable keeps everything outside the inflated content
     * see-through.
     */
    private void init() {
        View view = inflater.inflate(R.layout.view_release_dynamic_dialog_layout, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Binding comes last so every annotated field is set when the constructor continues.
        ButterKnife.bind(this, view);
    }

    /**
     * Dispatches on the clicked view's id; an id with no matching case does nothing.
     */
    @OnClick({R.id.release_cosLayout, R.id.release_dreamLayout, R.id.release_recruitLayout,
            R.id.release_iv_cosHint, R.id.release_iv_dreamHint, R.id.release_buyLayout, R.id
            .release_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.release_cosLayout:
                // While cosLayout is expanding it is disabled, so repeat clicks do not arrive here
                // again until the shrink animation re-enables it.
                if (!isDreamExpand) {
                    cosExpandAnimation();
                }
                break;
            case R.id.release_dreamLayout:
                // Collapses cosLayout first if it is open, then shows the toast in either case.
                if (isCosExpand) {
                    cosShrinkAnimation();
                }
                Toast.shortShowToast(context, "申请圆梦人数已满");
                break;
            case R.id.release_recruitLayout:
                // When currentUser() returns null, LoginActivity opens and the popup stays open;
                // otherwise the release screen opens and the popup closes.
                if (null == QaqApplication.currentUser()) {
                    LoginActivity.startThis(context, true);
                } else {
                    ReleaseDynamicActivity.startThis(context, 1, 4,
                            R.mipmap.ic_release_dynamic_ri_chang, "日常", null);
                    dismiss();
                }
                break;
            case R.id.release_buyLayout:
                if (null == QaqApplication.currentUser()) {
                    LoginActivity.startThis(context, true);
                } else {
                    ReleaseDynamicActivity.startThis(context, 1, 5, R.mipmap
                            .ic_release_dynamic_jiao_cheng, "教程", null);
                    dismiss();
                }
                break;
            case R.id.release_dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 主业，副业，征求的一开始的动画效果
     */
    private void startAnimation() {
        // Puts the layout fully past the left edge. For example, with width 300 and x 40, startX
        // is -340, so the view spans -300 to 0 at the start and slides to its laid-out place.
        float startX = -cosLayout.getWidth() - cosLayout.getX();
        final ObjectAnimator cosAnimator = ObjectAnimator.ofFloat(cosLayout, "translationX",
                startX, 0);
        final ObjectAnimator dreamAnimator = ObjectAnimator.ofFloat(dreamLayout, "translationX",
                startX, 0);
        cosAnimator.setDuration(500);
        cosAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        dreamAnimator.setDuration(500);
        dreamAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // The recruit and buy panels rise 50 px at constant speed.
        final ObjectAnimator recruitAnimator = ObjectAnimator.ofFloat(recruitLayout,
                "translationY", 0, -50);
        recruitAnimator.setInterpolator(new LinearInterpolator());
        recruitAnimator.setDuration(500);

        final ObjectAnimator buyAnimator = ObjectAnimator.ofFloat(buyLayout, "translationY", 0,
                -50);
        buyAnimator.setInterpolator(new LinearInterpolator());
        buyAnimator.setDuration(500);
        // Only buyAnimator drives the fade for both panels: the value runs from 0 to -50, so alpha
        // = |value / 50| goes from 0 to 1; at -25 it is 0.5.
        buyAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            float alpha = Math.abs(progress / 50);
            buyLayout.setAlpha(alpha);
            recruitLayout.setAlpha(alpha);
        });

        // The second group starts 250 ms after cosLayout, so the panels enter staggered rather
        // than together.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dreamLayout.setVisibility(View.VISIBLE);
                recruitLayout.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.VISIBLE);
                dreamAnimator.start();
                recruitAnimator.start();
                buyAnimator.start();
            }
        }, 250);
        // cosLayout is revealed and starts sliding at once, ahead of the delayed group.
        cosLayout.setVisibility(View.VISIBLE);
        cosAnimator.start();
    }

    /**
     * cos展开的动画效果
     */
    private void cosExpandAnimation() {
        // Grows from the collapsed size recorded in show() to the full screen width and
        // cosMaxHeight. Both animators use the same 500 ms duration and interpolator, so width and
        // height progress in step.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(cosWidth, Config.SCREEN_WIDTH);
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.setDuration(500);
        ValueAnimator heightAnimator = ValueAnimator.ofInt(cosHeight, cosMaxHeight);
        heightAnimator.setDuration(500);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(animation -> {
            cosParams.width = (int) animation.getAnimatedValue();
            cosLayout.setLayoutParams(cosParams);
        });
        // On start, the list appears, the logo hides and cosLayout is disabled so clicks cannot
        // restart the expansion. On end, a solid pink color replaces the background.
        widthAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                cosRecyclerView.setVisibility(View.VISIBLE);
                releaseIvSkillLog.setVisibility(View.INVISIBLE);
                cosLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cosLayout.setBackgroundColor(context.getResources().getColor(R.color.pink));
            }
        });
        heightAnimator.addUpdateListener(animation -> {
            cosParams.height = (int) animation.getAnimatedValue();
            cosLayout.setLayoutParams(cosParams);
        });
        heightAnimator.start();
        widthAnimator.start();
        // The flag is set as the animation starts, not when it ends, so dismiss() during the
        // expansion still runs the shrink.
        isCosExpand = true;
    }

    /**
     * cos的收缩动画效果
     */
    private void cosShrinkAnimation() {
        // Mirror of the expansion: the endpoints are swapped to return to the recorded collapsed
        // size.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(Config.SCREEN_WIDTH, cosWidth);
        widthAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.setDuration(500);
        ValueAnimator heightAnimator = ValueAnimator.ofInt(cosMaxHeight, cosHeight);
        heightAnimator.setDuration(500);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnimator.addUpdateListener(animation -> {
            cosParams.width = (int) animation.getAnimatedValue();
            cosLayout.setLayoutParams(cosParams);
        });
        heightAnimator.addUpdateListener(animation -> {
            cosParams.height = (int) animation.getAnimatedValue();
            cosLayout.setLayoutParams(cosParams);
        });
        // On start, the drawable background and the hidden hint are restored. On end, the list
        // hides, the logo returns and cosLayout is re-enabled, allowing the next expansion.
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                cosLayout.setBackground(context.getDrawable(R.drawable.release_pink_bg));
                releaseIvSkillHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cosRecyclerView.setVisibility(View.INVISIBLE);
                releaseIvSkillLog.setVisibility(View.VISIBLE);
                cosLayout.setEnabled(true);
            }
        });
        heightAnimator.start();
        widthAnimator.start();
        // Cleared immediately, matching the way cosExpandAnimation sets it.
        isCosExpand = false;
    }

    /**
     * The 100 ms delay lets the shown window lay out its views first; before layout, getWidth,
     * getHeight and getX would read 0, breaking both startX and the recorded collapsed size.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
                // Read after the slide starts, which is still the collapsed size because
                // translation does not change width or height.
                cosWidth = cosLayout.getWidth();
                cosHeight = cosLayout.getHeight();

            }
        }, 100);

    }

    /**
     * Shows the entries in a single horizontal row. Items open ReleaseDynamicActivity only when
     * currentUser() is non-null; otherwise they send the user to LoginActivity.
     */
    private void setAdapter(ArrayList<PropertyBean> list) {
        ReleasePopupAdapter adapter = new ReleasePopupAdapter(context, list, 1);
        cosRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));
        cosRecyclerView.setHasFixedSize(true);
        cosRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            if (null != QaqApplication.currentUser()) {
                Intent intent = new Intent(context, ReleaseDynamicActivity.class);
                // position indexes the same list that was handed to the adapter.
                PropertyBean bean = list.get(position);
                // The "imageUrl" extra carries the icon's int resource id, not a URL string.
                intent.putExtra("imageUrl", bean.getIconResource());
                intent.putExtra("type", bean.getType());
                intent.putExtra("title", bean.getName());
                context.startActivity(intent);
                dismiss();
            } else {
                LoginActivity.startThis(context, true);
            }
        });
    }

    /**
     * Starts the shrink if cosLayout is expanded, then hides all four panels so startAnimation can
     * reveal them again on the next show().
     */
    @Override
    public void dismiss() {
        if (isCosExpand) {
            cosShrinkAnimation();
        }
        dreamLayout.setVisibility(View.INVISIBLE);
        recruitLayout.setVisibility(View.INVISIBLE);
        buyLayout.setVisibility(View.INVISIBLE);
        cosLayout.setVisibility(View.INVISIBLE);
        super.dismiss();
    }
}
