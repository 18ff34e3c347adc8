/*
 * Shows a full-screen popup at the bottom with two expandable category panels, one listing skill
 * items and one listing mascot items, each in a horizontal list loaded from the server. The
 * constructor inflates and binds the views first, then requests both category lists using ids from
 * the application's AppBean. Each successful response installs an adapter; an item click opens
 * login or the matching release screen. show() places the window and, after a short delay, slides
 * the panels in and records their collapsed sizes, which the expand and shrink animations use as
 * start and end points. Clicking one panel shrinks the other if it is open, so at most one stays
 * expanded.
 */
package com.ralrora.cospa.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ralrora.cospa.activity.release.ReleaseMascotActivity;
import com.ralrora.cospa.activity.release.ReleaseSkillActivity;
import com.ralrora.cospa.adapter.ReleasePopupAdapter;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.PropertyBean;
import com.ralrora.cospa.config.Config;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.network.RxSubscriber;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.Toast;

import java.util.ArrayList;

/**
 * 发布PopupWindow
 */
public class ReleasePopupWindow extends PopupWindow {


    public ReleasePopupWindow(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // init must run before the layout params are read below, because it inflates the content
        // and binds skillLayout and mascotLayout; before that those fields are still null.
        init();

        //      展开高度
        mascotMaxHeight = DisplayUtil.dip2px(context, 168);
        // Both panels expand to the same height, 168 dp converted to pixels by DisplayUtil.
        skillMaxHeight = mascotMaxHeight;

        // These LayoutParams objects are kept and mutated on every animation frame, then
        // reassigned to their views so each frame relayouts at the new size.
        mascotParams = (RelativeLayout.LayoutParams) mascotLayout.getLayoutParams();
        skillParams = (RelativeLayout.LayoutParams) skillLayout.getLayoutParams();

        //获得Category数据
        AppBean appBean = QaqApplication.getAppBean();
        // Without an AppBean no request is sent here; a later panel click retries the load.
        if (appBean != null) {
            // false selects the mascot list (adorable id) and true the skill list; the two
            // requests run independently and each fills only its own RecyclerView when it
            // succeeds.
            getCategoryData(appBean.getAdorableId(), false);
            getCategoryData(appBean.getSkillId(), true);
        }

    }

    @BindView(R.id.release_skill_recycleView)
    RecyclerView skillRecyclerView;
    @BindView(R.id.release_mascot_recycleView)
    RecyclerView mascotRecycleView;
    @BindView(R.id.release_iv_skillLog)
    ImageView releaseIvSkillLog;
    @BindView(R.id.release_iv_skillHint)
    ImageView releaseIvSkillHint;
    @BindView(R.id.release_iv_mascotLog)
    ImageView releaseIvMascotLog;
    @BindView(R.id.release_iv_mascotHint)
    ImageView releaseIvMascotHint;
    @BindView(R.id.release_mascotLayout)
    View mascotLayout;
    @BindView(R.id.release_skillLayout)
    View skillLayout;
    @BindView(R.id.release_recruitLayout)
    View recruitLayout;
    @BindView(R.id.release_buyLayout)
    View buyLayout;

    private Context context;
    private int skillMaxHeight;
    private int mascotMaxHeight;
    private LayoutInflater inflater;
    /**
     * Set true as soon as an expand animation starts and false as soon as a shrink starts, not
     * when they finish; onViewClicked reads them to decide whether the other panel must shrink
     * first.
     */
    private boolean skillIsExpand;
    private boolean mascotIsExpand;
    /**
     * Collapsed skill panel size in pixels, captured in show() after layout; it stays 0 until
     * then, so an expansion started earlier animates from zero width and height.
     */
    private int skillWidth;
    private int skillHeight;

    /**
     * Collapsed mascot panel size, captured in show() together with the skill values.
     */
    private int mascotWidth;
    private int mascotHeight;
    private RelativeLayout.LayoutParams mascotParams;
    private RelativeLayout.LayoutParams skillParams;
    private ArrayList<PropertyBean> data = new ArrayList<>(0);



    private void init() {
        View view = inflater.inflate(R.layout.view_release_dialog_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //设置点击外部可关闭popupwindow
        setOutsideTouchable(true);
        update();
        //设置popupwindow背景色
        setBackgroundDrawable(new ColorDrawable(0));
        // Binding comes last, after the window is configured; the constructor uses the bound
        // fields as soon as init returns.
        ButterKnife.bind(this, view);
    }

    /**
     * Cancel dismisses the popup; a panel click first collapses the other panel if it is open,
     * then expands the clicked one. Any other bound id reaches the default branch and does
     * nothing.
     */
    @OnClick({R.id.release_skillLayout, R.id.release_dialog_cancel, R.id.release_mascotLayout, R.id.release_iv_skillHint, R.id.release_iv_mascotHint})
    public void onViewClicked(View view) {

        int id = view.getId();

        // Read on every click so the reload below uses the current AppBean.
        AppBean appBean = QaqApplication.getAppBean();

        switch (id) {
            case R.id.release_dialog_cancel:
                dismiss();
                break;
            case R.id.release_skillLayout:
                if (mascotIsExpand)
                    mascotShrinkAnimation();

                skillExpandAnimation();


                //数据为空时重新加载
                if (skillRecyclerView.getAdapter() == null || mascotRecycleView.getAdapter() == null) {
                    if (appBean != null) {
                        getCategoryData(appBean.getAdorableId(), false);
                        getCategoryData(appBean.getSkillId(), true);
                    }
                }

                break;
            case R.id.release_mascotLayout:
                if (skillIsExpand)
                    skillShrinkAnimation();

                mascotExpandAnimation();


                //数据为空时重新加载
                if (skillRecyclerView.getAdapter() == null || mascotRecycleView.getAdapter() == null) {
                    if (appBean != null) {
                        getCategoryData(appBean.getAdorableId(), false);
                        getCategoryData(appBean.getSkillId(), true);
                    }
                }

                break;
            default:

                break;
        }
    }

    //    进入动画
    private void startAnimation() {
        // Offset that puts the panel fully past the left edge: with width 300 and x 40 it is -340,
        // so animating translationX from -340 to 0 slides it in from off-screen.
        float transX = -skillLayout.getWidth() - skillLayout.getX();

        ObjectAnimator animInSkill = ObjectAnimator.ofFloat(skillLayout, "translationX", transX, 0);
        ObjectAnimator animInmascot = ObjectAnimator.ofFloat(mascotLayout, "translationX", transX, 0);

        animInSkill.setDuration(500);

        animInSkill.setInterpolator(new AccelerateDecelerateInterpolator());
        animInmascot.setDuration(500);

        animInmascot.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator translationY_recruit = ObjectAnimator.ofFloat(recruitLayout, "translationY", 0, -50);
        translationY_recruit.setInterpolator(new LinearInterpolator());
        translationY_recruit.setDuration(500);

        ObjectAnimator translationY_buy = ObjectAnimator.ofFloat(buyLayout, "translationY", 0, -50);
        translationY_buy.setInterpolator(new LinearInterpolator());
        translationY_buy.setDuration(500);

        translationY_buy.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                float fraction = Math.abs(value / 50);
                buyLayout.setAlpha(fraction);
                recruitLayout.setAlpha(fraction);
            }
        });

        // The mascot panel enters 250 ms after the skill panel for a staggered slide, and stays
        // hidden until its animator starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mascotLayout.setVisibility(View.VISIBLE);
                animInmascot.start();
            }
        }, 250);

        skillLayout.setVisibility(View.VISIBLE);

        animInSkill.start();
    }

    //    skill展开动画
    private void skillExpandAnimation() {
        // Width grows from the recorded collapsed width to Config.SCREEN_WIDTH while height grows
        // from skillHeight to skillMaxHeight; both run 500 ms with the same interpolator so they
        // finish together.
        ValueAnimator widthAnim = ValueAnimator.ofInt(skillWidth, Config.SCREEN_WIDTH);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration(500);

        ValueAnimator heightAnim = ValueAnimator.ofInt(skillHeight, skillMaxHeight);
        heightAnim.setDuration(500);
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());


        // Width and height listeners both write into the shared skillParams; reassigning it with
        // setLayoutParams is what makes the panel resize each frame.
        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                skillParams.width = value;
                skillLayout.setLayoutParams(skillParams);

            }
        });


        widthAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                skillRecyclerView.setVisibility(View.VISIBLE);
                releaseIvSkillLog.setVisibility(View.INVISIBLE);
                // Disabling the panel stops further clicks on it from restarting the expansion
                // while it is open; the shrink re-enables it at its end.
                skillLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After expanding, the drawable background is replaced by a solid pink color; the
                // shrink puts the drawable back.
                skillLayout.setBackgroundColor(context.getResources().getColor(R.color.pink));
            }
        });

        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                skillParams.height = value;
                skillLayout.setLayoutParams(skillParams);
            }
        });

        heightAnim.start();
        widthAnim.start();
        // The flag flips immediately, while the animators are still running.
        skillIsExpand = true;
    }

    //    skill关闭动画
    private void skillShrinkAnimation() {
        // Reverse of the expansion: from screen width and maximum height back to the collapsed
        // sizes recorded in show().
        ValueAnimator widthAnim = ValueAnimator.ofInt(Config.SCREEN_WIDTH, skillWidth);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration(500);

        ValueAnimator heightAnim = ValueAnimator.ofInt(skillMaxHeight, skillHeight);
        heightAnim.setDuration(500);
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());


        widthAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                skillParams.width = value;

                skillLayout.setLayoutParams(skillParams);
            }
        });

        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                skillParams.height = value;

                skillLayout.setLayoutParams(skillParams);
            }
        });

        // Start and end work is attached to heightAnim here, while the expansion uses widthAnim;
        // both last 500 ms, so the timing matches.
        heightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Restores the pink drawable that the end of the expansion replaced with a solid
                // color.
                skillLayout.setBackground(context.getDrawable(R.drawable.release_pink_bg));
                releaseIvSkillHint.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The list is hidden and the logo shown only once the collapse ends, so the
                // content stays visible while shrinking.
                skillRecyclerView.setVisibility(View.INVISIBLE);
                releaseIvSkillLog.setVisibility(View.VISIBLE);
                skillLayout.setEnabled(true);
            }
        });

        heightAnim.start();
        widthAnim.start();

        skillIsExpand = false;
    }

    //    mascot展开动画
    private void mascotExpandAnimation() {
        // Same sequence as skillExpandAnimation, applied to the mascot panel and ending with a
        // dark blue solid background.
        ValueAnimator widthAnim = ValueAnimator.ofInt(mascotWidth, Config.SCREEN_WIDTH);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration(500);

        ValueAnimator heightAnim = ValueAnimator.ofInt(mascotHeight, mascotMaxHeight);
        heightAnim.setDuration(500);
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());


        widthAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();

            mascotParams.width = value;

            mascotLayout.setLayoutParams(mascotParams);
        });

        widthAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mascotRecycleView.setVisibility(View.VISIBLE);
                releaseIvMascotLog.setVisibility(View.INVISIBLE);
                mascotLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mascotLayout.setBackgroundColor(context.getResources().getColor(R.color.blue_dark));
            }
        });

        heightAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();

            mascotParams.height = value;

            mascotLayout.setLayoutParams(mascotParams);

        });

        heightAnim.start();
        widthAnim.start();

        mascotIsExpand = true;
    }

    //    mascot关闭动画
    private void mascotShrinkAnimation() {
        // Same sequence as skillShrinkAnimation, applied to the mascot panel and restoring the
        // blue drawable background.
        ValueAnimator widthAnim = ValueAnimator.ofInt(Config.SCREEN_WIDTH, mascotWidth);
        widthAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        widthAnim.setDuration(500);

        ValueAnimator heightAnim = ValueAnimator.ofInt(mascotMaxHeight, mascotHeight);
        heightAnim.setDuration(500);
        heightAnim.setInterpolator(new AccelerateDecelerateInterpolator());


        widthAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();

            mascotParams.width = value;

            mascotLayout.setLayoutParams(mascotParams);
        });

        heightAnim.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();

            mascotParams.height = value;

            mascotLayout.setLayoutParams(mascotParams);
        });

        heightAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mascotLayout.setBackground(context.getDrawable(R.drawable.release_blue_bg));
                releaseIvMascotHint.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mascotRecycleView.setVisibility(View.INVISIBLE);
                releaseIvMascotLog.setVisibility(View.VISIBLE);
                mascotLayout.setEnabled(true);
            }
        });

        heightAnim.start();
        widthAnim.start();

        mascotIsExpand = false;
    }

    public void show(View view) {
        // Anchored at the bottom of the window holding view; since the popup is full-size, the
        // zero offsets cover the whole screen.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // The 100 ms delay gives the content time to lay out, so getWidth and getHeight return
        // measured sizes instead of 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();

                // Read just after startAnimation starts, but translationX changes neither width
                // nor height, so these are the collapsed sizes every expand and shrink animation
                // starts or ends at.
                skillWidth = skillLayout.getWidth();
                skillHeight = skillLayout.getHeight();

                mascotWidth = mascotLayout.getWidth();
                mascotHeight = mascotLayout.getHeight();
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        // Panels are hidden first; both shrink animations then run whichever panel is open,
        // resetting flags, list and logo visibility and enabled state before the window closes.
        skillLayout.setVisibility(View.INVISIBLE);
        mascotLayout.setVisibility(View.INVISIBLE);

        skillShrinkAnimation();
        mascotShrinkAnimation();

        super.dismiss();
    }

    /**
     * Fetches one category list by id. Parameters pass through HttpUtils.getResultParams and the
     * response through HttpUtils.conversion; on success the list goes to setAdapter, on failure
     * the message shows as a short toast.
     */
    private void getCategoryData(String id, boolean isSkill) {

        ApiService apiService = RetrofitUtil.getInstance(ApiService.class);
        ArrayMap<String, Object> params = new ArrayMap<>();

        params.put("id", id);


        apiService.getReleaseCategoryData(HttpUtils.getResultParams(params))
                .compose(HttpUtils.conversion())
                .subscribe(new RxSubscriber<ArrayList<PropertyBean>>() {
                    @Override
                    public void onSuccess(ArrayList<PropertyBean> propertyBeans) {
                        setAdapter(propertyBeans, isSkill);
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.shortShowToast(context, msg);
                    }
                });

    }

    /**
     * Builds the horizontal list for the skill or mascot panel. The click handler indexes into
     * data0, the same list given to the adapter, so a click position maps directly to its bean.
     */
    private void setAdapter(final ArrayList<PropertyBean> data0, boolean isSkill) {

        if (isSkill) {
            ReleasePopupAdapter adapter = new ReleasePopupAdapter(context, data0,2);
            skillRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            skillRecyclerView.setHasFixedSize(true);
            skillRecyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Without a logged-in user the login screen opens instead of the release
                    // screen; the popup is dismissed in both branches.
                    if(QaqApplication.currentUser() == null){
                        LoginActivity.startThis(context,true);
                    }else {
                        PropertyBean bean = data0.get(position);
                        // Passes the bean's id, type, transparent icon and name to the skill
                        // release screen; the mascot branch below passes the same fields except
                        // type.
                        ReleaseSkillActivity.startThis(context, bean.getId(), bean.getType(), 1, bean.getTransparentIcon(), bean.getName(), null);
                    }


                    dismiss();
                }
            });
        } else {
            ReleasePopupAdapter adapter = new ReleasePopupAdapter(context, data0,2);
            mascotRecycleView.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            mascotRecycleView.setHasFixedSize(true);
            mascotRecycleView.setAdapter(adapter);

            adapter.setOnItemClickListener(position -> {
                if (QaqApplication.currentUser() == null){
                    LoginActivity.startThis(context,true);
                }else {
                    PropertyBean bean = data0.get(position);
                    ReleaseMascotActivity.startThis(context, bean.getId(), 1, bean.getTransparentIcon(), bean.getName(), null);
                }
                dismiss();
            });
        }

    }

}
