/*
 * Presents a full-screen gift picker with a list of gifts, the user's balance, and buttons to
 * cancel, recharge or send the selected gift. Sending takes two steps. The feed button records the
 * amount and asks the GiveGiftListener to send the gift. Later, the owner calls giveGiftSuccess,
 * which plays a wobble and zoom animation and deducts the cost from the stored user. When the zoom
 * ends, the overlay hides and the selected gift's count resets to 1.
 */
package com.ralrora.cospa.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.RechargeActivity;
import com.ralrora.cospa.adapter.GiftListAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.GiftListBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.GiveGiftListener;
import com.ralrora.cospa.listener.OnItemClickListener;

import java.util.ArrayList;

public class GiftListPopWindow extends PopupWindow {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.current_pill)
    TextView currentPill;
    @BindView(R.id.give_gift_image)
    ImageView giveGiftImage;
    @BindView(R.id.give_gift_count)
    TextView giveGiftCount;
    @BindView(R.id.give_gift_layout)
    FrameLayout giveGiftLayout;


    private Context mContext;
    private LayoutInflater mInflater;
    private GiftListAdapter adapter;
    /**
     * This list is shared with the adapter; setData refills this same instance.
     */
    private ArrayList<GiftListBean> data;
    private GiveGiftListener giveGiftListener;
    private ObjectAnimator scaleAnimator;
    private ObjectAnimator rotation;
    /**
     * Running total of count × price for every feed tap since the popup was created, including
     * taps whose send has not yet been confirmed through giveGiftSuccess.
     */
    private int giftCount;

    public GiftListPopWindow(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        init();
        // init must run first, because initRecyclerView uses the views it binds.
        initRecyclerView();
    }

    private void init() {
        View contentView = mInflater.inflate(R.layout.layout_pop_gift_list, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ButterKnife.bind(this, contentView);
    }

    private void initRecyclerView() {
        data = new ArrayList<>(0);
        adapter = new GiftListAdapter(mContext, data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int view) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);


        // Zooms the count label from 1× to 1.5× over one second. When the zoom ends, the overlay
        // hides and the selected gift's count returns to 1, so the next send starts from a single
        // unit.
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.5f);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.5f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(giveGiftCount, scaleX, scaleY);
        scaleAnimator.setDuration(1000);
        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                giveGiftLayout.setVisibility(View.GONE);
                if (adapter.getCurrentGit() != null) {
                    adapter.getCurrentGit().setCount(1);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Swings the gift image between +30 and −30 degrees twice and back to 0, over the same
        // second as the zoom.
        rotation = ObjectAnimator.ofFloat(giveGiftImage, "rotation", 0f, 30f, 0f, -30f, 0f, 30f, 0f, -30f, 0f);
        rotation.setDuration(1000);
    }

    @OnClick({R.id.pop_cancel, R.id.feed_now, R.id.current_pill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_cancel:
                dismiss();
                break;
            // A logged-out user is sent to login instead of sending a gift.
            case R.id.feed_now:
                if (QaqApplication.currentUser() != null) {
                    checkInout();
                } else {
                    LoginActivity.startThis(mContext, true);
                }
                break;
            case R.id.current_pill:
                // Passes the qaqCurrency balance, or "0.00" when no user is logged in, then closes
                // the popup.
                RechargeActivity.startThis(mContext, QaqApplication.currentUser() == null ? "0.00" : QaqApplication.currentUser().getQaqCurrency());
                dismiss();
                break;
        }
    }

    public void setGiveGiftListener(GiveGiftListener giveGiftListener) {
        this.giveGiftListener = giveGiftListener;
    }

    private void checkInout() {
        GiftListBean currentGit = adapter.getCurrentGit();
        // With no gift selected, a toast asks for a choice, and nothing is sent or counted.
        if (currentGit == null) {
            Toast.makeText(mContext, "请选择投喂类型", Toast.LENGTH_SHORT).show();
            return;
        }
        giveGiftCount.setText("x  " + currentGit.getCount());
        // Example: 3 units of a gift priced 10 add 30 to giftCount, before the send is confirmed.
        giftCount += (currentGit.getCount() * currentGit.getPrice());
        if (giveGiftListener != null) {
            giveGiftListener.giveGift(currentGit.getId(), currentGit.getCount());
        }
    }

    /**
     * Expects a logged-in user and the same selected gift as the feed tap, because the cost is
     * count × price of that gift. Example: with payCurrency "100.0" and 2 units at 5,
     * String.valueOf(90.0f) stores "90.0". The label shows "90.0  充值", and the user is saved
     * through updateCurrentUser.
     */
    public void giveGiftSuccess(String url) {
        QAQGlide.load(mContext, giveGiftImage, url);
        giveGiftLayout.setVisibility(View.VISIBLE);
        scaleAnimator.start();
        rotation.start();

        UserBean user = QaqApplication.currentUser();
        GiftListBean currentGit = adapter.getCurrentGit();
        user.setPayCurrency(String.valueOf(Float.parseFloat(user.getPayCurrency()) - currentGit.getCount() * currentGit.getPrice()));
        currentPill.setText(user.getPayCurrency() + "  充值");

        QaqApplication.updateCurrentUser(user);
    }

    public void setData(ArrayList<GiftListBean> data) {
        // The list is cleared and refilled instead of the field being replaced, because the
        // adapter holds this same list object.
        this.data.clear();
        this.data.addAll(data);
        this.adapter.notifyDataSetChanged();
    }

    public int getGiftCount() {
        return giftCount;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Refreshes the balance label each time the popup is shown; with no user logged in, the
        // label keeps its previous text.
        UserBean user = QaqApplication.currentUser();
        if (user != null) {
            currentPill.setText(user.getPayCurrency() + "  充值");
        }
        super.showAtLocation(parent, gravity, x, y);
    }
}
