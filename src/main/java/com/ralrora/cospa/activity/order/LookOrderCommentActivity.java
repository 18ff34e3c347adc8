/*
 * Displays a finished order's review: the buyer's name, star rating, text and photos, plus the
 * seller's reply. The intent's isSkill flag chooses which presenter request runs, and the order id
 * is supplied through getParams_2. Each success callback maps its own bean shape into the single
 * setData routine. Loading shows first and content on success. A null bean or a failed request
 * shows the error state plus a toast, and from there the retry button repeats the same request.
 */
package com.ralrora.cospa.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.adapter.ShowImageAdapter;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.OrderDetailsBean;
import com.ralrora.cospa.bean.SkillCommentBean;
import com.ralrora.cospa.mvp.contract.LookOrderCommentContract;
import com.ralrora.cospa.mvp.model.LookOrderCommentModel;
import com.ralrora.cospa.mvp.presenter.LookOrderCommentPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.SnailRatingBar;

import java.util.ArrayList;

/**
 * 查看订单评价：买家的评分、评价和图片，卖家的评价
 */
public class LookOrderCommentActivity extends BaseActivity<LookOrderCommentPresenter, LookOrderCommentModel>
        implements LookOrderCommentContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.look_textBuyerName)
    TextView lookTextBuyerName;
    @BindView(R.id.look_ratingBar)
    SnailRatingBar lookRatingBar;
    @BindView(R.id.look_textBuyerContent)
    TextView lookTextBuyerContent;
    @BindView(R.id.look_recyclerView)
    RecyclerView lookRecyclerView;
    @BindView(R.id.look_textSellerName)
    TextView lookTextSellerName;
    @BindView(R.id.look_textSellerContent)
    TextView lookTextSellerContent;

    /**
     * The order list sets this when the order's type is above 3; it picks the skill or the mascot
     * comment request.
     */
    private boolean isSkill;
    private String orderId;
    /**
     * Image entries shared with the adapter; setData refills this same list in place so the
     * adapter keeps its reference.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ShowImageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_order_comment;
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "查看评价");
        isSkill = getIntent().getBooleanExtra("isSkill", false);
        orderId = getIntent().getStringExtra("id");
        adapter = new ShowImageAdapter(this, images);
        lookRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is off so the image list scrolls with the surrounding page rather than
        // on its own.
        lookRecyclerView.setNestedScrollingEnabled(false);
        lookRecyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        multiStateView.setViewState(MultiStateView.ViewState.LOADING);
        if (isSkill) {
            mPresenter.getSkillComment();
        } else {
            mPresenter.getMascotComment();
        }
    }

    @Override
    public ArrayMap<String, Object> getParams_2() {
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", orderId);
        return params;
    }

    @Override
    public void getMascotCommentSuccess(OrderDetailsBean bean) {
        if (bean == null) {
            showErrorMessage("获取评价失败");
            return;
        }
        setData(bean.getUserName(), bean.getEvaluateStar(), bean.getEvaluateContent(), bean.getEvaluateImage(),
                bean.getSellerName(), bean.getSellerEvaluate());
    }

    @Override
    public void getSkillCommentSuccess(SkillCommentBean bean) {
        if (bean == null) {
            showErrorMessage("获取评价失败");
            return;
        }
        setData(bean.getUserName(), bean.getStarLevel(), bean.getContent(), bean.getImage(),
                bean.getSellerName(), bean.getSellerContent());
    }

    /**
     * Empty or null review texts become the not-yet-reviewed placeholder, and null names become
     * empty after the buyer or seller label; for example, a null sellerContent shows the
     * placeholder.
     */
    private void setData(String buyerName, int star, String buyerContent, ArrayList<String> buyerImages,
                         String sellerName, String sellerContent) {
        multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
        lookTextBuyerName.setText("买家 " + (buyerName == null ? "" : buyerName));
        lookRatingBar.setCountRating(star);
        lookTextBuyerContent.setText(TextUtils.isEmpty(buyerContent) ? "暂未评价" : buyerContent);
        // The list is cleared before adding so a retry does not stack images from an earlier
        // response; null images leave it empty.
        images.clear();
        if (buyerImages != null) {
            images.addAll(buyerImages);
        }
        adapter.notifyDataSetChanged();
        lookTextSellerName.setText("卖家 " + (sellerName == null ? "" : sellerName));
        lookTextSellerContent.setText(TextUtils.isEmpty(sellerContent) ? "暂未评价" : sellerContent);
    }

    @Override
    public void showErrorMessage(String message) {
        ToastShow(message);
        multiStateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    /**
     * Retry reuses the isSkill and orderId values already read from the intent.
     */
    @OnClick(R.id.error_refresh)
    public void onClick(View view) {
        getData();
    }
}
