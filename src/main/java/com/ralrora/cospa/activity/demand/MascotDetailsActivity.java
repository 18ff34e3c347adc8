/*
 * Shows the detail page for one shared item. It reads the item id and type from the launching
 * Intent, asks the presenter for the detail entries, fills a fixed header and a recycler list from
 * them, and pages comments in below. The presenter pulls request data back through the getter
 * methods and reports results through the callback methods, so those getters are read during
 * presenter calls started from here. A scroll listener swaps a floating cover layout against the
 * adapter's header item. A layout listener treats a large gap under the visible window frame as an
 * open soft keyboard and swaps the purchase bar for the comment bar. The data list, the page
 * counter and detailsBean are shared by all these paths, and most click actions do nothing until
 * detailsBean has been loaded.
 */
package com.ralrora.cospa.activity.demand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.message.ChatActivity;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.adapter.MascotDetailsAdapter;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseActivity;
import com.ralrora.cospa.bean.AppBean;
import com.ralrora.cospa.bean.ChatOrderBean;
import com.ralrora.cospa.bean.DemandDetailsBean;
import com.ralrora.cospa.bean.MascotDetailsCommentBean;
import com.ralrora.cospa.bean.ShareDocumentBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.BaseSkillEntity;
import com.ralrora.cospa.listener.OnItemThumbUp;
import com.ralrora.cospa.mvp.contract.MascotDetailsContract;
import com.ralrora.cospa.mvp.model.MascotDetailsModel;
import com.ralrora.cospa.mvp.presenter.MascotDetailsPresenter;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.utils.SystemUtil;
import com.ralrora.cospa.view.AuthorImageView;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.LoadingDialog;
import com.ralrora.cospa.view.MultiStateView;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * Implements the view side of MascotDetailsContract, and the generic parameters bind it to the
 * matching presenter and model types.
 */
public class MascotDetailsActivity extends BaseActivity<MascotDetailsPresenter, MascotDetailsModel> implements MascotDetailsContract.View {

    @BindView(R.id.mascot_details_stateView)
    MultiStateView stateView;
    @BindView(R.id.mascot_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.purchase_layout)
    View purchaseLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.commentLayout)
    View commentLayout;
    @BindView(R.id.mascot_details_et_comment)
    EditText editComment;
    @BindView(R.id.mascot_details_view)
    View mascotDetailsView;
    @BindView(R.id.mascotRootView)
    View rootView;
    @BindView(R.id.mascot_details_coverLayout)
    View coverLayout;
    @BindView(R.id.mascot_details_iv_head)
    ImageView imageHead;
    @BindView(R.id.mascot_details_tv_name)
    TextView textName;
    @BindView(R.id.mascot_details_iv_collect)
    ImageView imageCollect;
    @BindView(R.id.mascot_details_infoLayout)
    AuthorImageView infoLayout;
    @BindView(R.id.mascot_details_location_layout)
    LinearLayout mascotDetailsLocationLayout;
    @BindView(R.id.mascot_details_tv_title)
    TypeTextView textTitle;
    @BindView(R.id.mascot_details_tv_number)
    TextView textNumber;
    @BindView(R.id.mascot_details_tv_content)
    TypeTextView textContent;
    @BindView(R.id.mascot_details_tv_nowPrice)
    TextView textNowPrice;
    @BindView(R.id.mascot_details_tv_originalPrice)
    TextView textOriginalPrice;
    @BindView(R.id.mascot_details_tv_statusTitle)
    TextView textStatusTitle;
    @BindView(R.id.mascot_details_require)
    TypeTextView textRequire;
    @BindView(R.id.mascot_details_location)
    TextView mascotDetailsLocation;

    private LinearLayoutManager layoutManager;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call. The detail entries sit at the front of the list and comment rows follow them.
     */
    private ArrayList<BaseSkillEntity> data = new ArrayList<>();
    private MascotDetailsAdapter adapter;

    //当前分享好物的Id
    private String mascotId;
    //当前分享好物的类型
    private int type;
    /**
     * Reused for every details request; getParams_2 overwrites the same two keys each time rather
     * than building a new map.
     */
    private ArrayMap<String, Object> params = new ArrayMap<>();

    /**
     * The comment page starts at 1. It is incremented before a load-more request, stepped back on
     * failure and reset to 1 after a comment is posted.
     */
    private int page = 1;
    /**
     * Header height plus status bar height, measured lazily in the scroll listener; 0 means not
     * measured yet.
     */
    private int firstItemHeight = 0;
    /**
     * Window y coordinate of coverLayout, captured on the first scroll event; 0 means not
     * captured.
     */
    int overViewTopHeight = 0;

    private DemandDetailsBean detailsBean;
    private LoadingDialog loadingDialog;

    /**
     * The extra keys must match the ones read in loadData.
     */
    public static void startThis(Context context, String mascotId, int type) {
        Intent intent = new Intent(context, MascotDetailsActivity.class);
        intent.putExtra("mascotId", mascotId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {
        initToolbar(toolbar, "");
        Intent intent = getIntent();
        mascotId = intent.getStringExtra("mascotId");
        type = intent.getIntExtra("type", -1);
        // A missing type extra falls back to -1, and that value closes the activity.
        if (type == -1) {
            finish();
        }
        initRecyclerView();
        initOtherView();
        // The result arrives in getMascotDetailsData, or in showErrorMessage if the request fails.
        mPresenter.getMascotDetailsData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mascot_details;
    }

    private void initRecyclerView() {
        adapter = new MascotDetailsAdapter(this, data);
        // The position is ignored: a thumb-up on any row toggles the collection of the whole item.
        // A logged-out user is sent to login instead.
        adapter.setOnItemThumbUp(new OnItemThumbUp() {
            @Override
            public void onItemThumbUp(int position) {
                if (QaqApplication.currentUser() == null) {
                    toLoginActivity();
                } else {
                    mPresenter.collect();
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //偏移量
            int offsetY;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // offsetY lives in the anonymous listener, so it accumulates every dy and
                // approximates the distance scrolled from the top.
                offsetY += dy;
                //保证能够(显示完整)获取到浮层的高度
                if (overViewTopHeight == 0) {
                    // Measured only once, because after the first non-zero value the check skips
                    // it.
                    int[] location = new int[2];
                    coverLayout.getLocationInWindow(location);
                    overViewTopHeight = location[1];
                    Log.e("MascotDetails", "浮层距顶部高度:" + overViewTopHeight);
                }

                // Only recomputed when the header reports more than the stored sum. For example, a
                // header of 800 plus a 60 status bar stores 860, and a later header height of 850
                // leaves it at 860.
                if (firstItemHeight < adapter.getHeaderHeight()) {
                    firstItemHeight = adapter.getHeaderHeight() + DisplayUtil.getStatusBarHeight(MascotDetailsActivity.this);
                }

                //首次确定浮层是否需要显示，确定显示后不再重复判断
                if (!isSureOverLayoutVisible) {
                    // The decision locks only on the visible branch. With firstItemHeight 860 and
                    // overViewTopHeight 300, both tests pass (860 > 200 and 560 > 0), so the cover
                    // shows, the adapter hides its content item, and the flag stops further
                    // checks. The else branch leaves the flag false, so it is re-evaluated on
                    // every scroll.
                    if (firstItemHeight > 200 && firstItemHeight - overViewTopHeight > 0) {
                        coverLayout.setVisibility(View.VISIBLE);
                        adapter.showContentItem(false);
                        canHiddenCoverLayout = true;
                        isSureOverLayoutVisible = true;
                    } else {
                        coverLayout.setVisibility(View.GONE);
                        adapter.showContentItem(true);
                        canHiddenCoverLayout = false;
                    }
                }

                // The threshold is firstItemHeight minus overViewTopHeight, 560 in the example
                // above. Scrolling down to an offset of 560 or more hides the cover and shows the
                // content item, and scrolling back up to 560 or less restores the cover. The dy
                // sign checks keep a zero-delta event from toggling anything.
                if (canHiddenCoverLayout && firstItemHeight != 0 && overViewTopHeight != 0) {
                    //offsetY是滚动的累积值，dy是每次滑动的增量值

                    //回滚到头部区域内时显示浮层
                    if (dy < 0 && offsetY <= (firstItemHeight - overViewTopHeight)) {
                        coverLayout.setVisibility(View.VISIBLE);
                        adapter.showContentItem(false);
                    }

                    //滚动超出头部区域时隐藏浮层，显示内容项
                    if (dy > 0 && offsetY >= (firstItemHeight - overViewTopHeight)) {
                        coverLayout.setVisibility(View.GONE);
                        adapter.showContentItem(true);
                    }
                }
            }
        });
        // Only load-more is used; pull-to-refresh stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is bumped before the request, and getCommentFail rolls it back if the
                // load fails.
                page++;
                mPresenter.getCommentData();
            }
        });
    }

    private void initOtherView() {
        // This runs on every layout pass. keyHeight is the root height minus the bottom of the
        // visible frame; for example 1920 - 1200 = 720, which is above 200, so the keyboard is
        // taken as open and the root is scrolled up by 720 to keep the input visible.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //获取当前界面可视部分
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = rootView.getRootView().getHeight();
                        //差值
                        int keyHeight = screenHeight - r.bottom;
                        if (keyHeight > 200) {
                            // 如果高度差超过某个高度 证明软键盘已经打开，设置rootview向上偏移
                            rootView.scrollTo(0, 0 + keyHeight);
                            // Guarded because showCommentLayout clears the text, and layout passes
                            // repeat while the user types.
                            if (commentLayout.getVisibility() != View.VISIBLE) {
                                showCommentLayout();
                            }
                        } else {
                            //差值不大于200时，为隐藏键盘状态
                            rootView.scrollTo(0, 0);
                            // Runs on every layout pass while the keyboard is closed, so the
                            // comment text is cleared each time.
                            hiddenCommentLayout();
                        }
                    }
                }
        );
        editComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The send key posts the comment. The presenter then reads the text through
                // getReleaseBbsParams.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    mPresenter.releaseBbs();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.mascot_details_iv_more, R.id.mascot_details_iv_code, R.id.mascot_details_iv_head, R.id.mascot_details_iv_collect, R.id.mascot_details_yue, R.id.mascot_details_bbs, R.id.empty_refresh, R.id.error_refresh, R.id.edit_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mascot_details_iv_more:
                // The user counts as logged in only when a current user exists and has a non-empty
                // token; the same check guards the other protected actions below.
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    toLoginActivity();
                    return;
                }
                if (detailsBean == null || detailsBean.getShareDocumentBean() == null) {
                    break;
                }
                AppBean appBean = QaqApplication.getAppBean();
                if (appBean == null || TextUtils.isEmpty(appBean.getShareTan())) {
                    ToastShow("获取当前分享链接失败");
                    break;
                }
                ShootShareBean shootShareBean = new ShootShareBean();
                shootShareBean.setShareType(3);
                ShareDocumentBean shareDocument = detailsBean.getShareDocumentBean();
                shootShareBean.setTitle(shareDocument.getTitle());
                shootShareBean.setContent(shareDocument.getContent());
                // The share link is the app's share base with the item id as a query, e.g. id 42
                // gives base + "?id=42".
                shootShareBean.setWebUrl(appBean.getShareTan() + "?id=" + detailsBean.getId());
                shootShareBean.setMemberId(detailsBean.getId());
                shootShareBean.setQaqId(detailsBean.getId());
                ShootShareActivity.startThis(this, shootShareBean);
                break;
            case R.id.mascot_details_iv_code:
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    toLoginActivity();
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                ShootShareBean b = new ShootShareBean();
                b.setShareType(9);
                // Expects the detail to carry at least one image; its first image becomes the
                // share picture.
                b.setImageUrl(detailsBean.getImage().get(0));
                b.setTitle(detailsBean.getName());
                b.setAvatar(detailsBean.getAvatar());
                b.setContent(detailsBean.getContent());
                b.setLocation(detailsBean.getDeliverAddress());
                TanPropertyBean propertyBean = new TanPropertyBean();
                propertyBean.setOriginPrice(detailsBean.getOriginPrice());
                propertyBean.setPrice(detailsBean.getPrice());
                // Copies the status title and requirement text already rendered by setData, so it
                // reflects the item type.
                propertyBean.setName(textStatusTitle.getText().toString());
                propertyBean.setDesc(textRequire.getText().toString());
                ArrayList<TanPropertyBean> propertyBeanArrayList = new ArrayList<>(0);
                propertyBeanArrayList.add(propertyBean);
                b.setPropertyBeans(propertyBeanArrayList);
                ShootShareActivity.startThis(this, b);
                break;
            case R.id.mascot_details_iv_head:
                if (detailsBean != null) {
                    OtherUserCenterActivity.startThis(this, detailsBean.getUserId());
                }
                break;
            case R.id.mascot_details_iv_collect:
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    toLoginActivity();
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                mPresenter.collect();
                break;
            case R.id.mascot_details_yue:
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    toLoginActivity();
                    return;
                }
                if (detailsBean == null) {
                    return;
                }
                // The owner of the item cannot buy it.
                if (QaqApplication.currentUser().getUserId().equals(detailsBean.getUserId())) {
                    ToastShow("不能购买自己的好物");
                    return;
                }
                mPresenter.createSkillOrder();
                break;
            case R.id.mascot_details_bbs:
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    toLoginActivity();
                    return;
                }

                // Only toggles the keyboard; the layout listener then detects the keyboard and
                // shows the comment bar.
                SystemUtil.toggleKeyboard(editComment);
                break;
            case R.id.error_refresh:
            case R.id.empty_refresh:
                // Both the empty and the error retry buttons show loading and repeat the details
                // request.
                stateView.setViewState(MultiStateView.ViewState.LOADING);
                mPresenter.getMascotDetailsData();
                break;
            case R.id.edit_cancel:
                SystemUtil.toggleKeyboard(editComment);
                break;
        }
    }

    /**
     * Hides the purchase bar and gives the cleared input focus so typing goes straight into it.
     */
    private void showCommentLayout() {
        purchaseLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.VISIBLE);
        editComment.setText("");
        editComment.setFocusable(true);
        editComment.setFocusableInTouchMode(true);
        editComment.requestFocus();
    }

    /**
     * Removing focusability drops focus from the input, so it no longer holds the keyboard.
     */
    private void hiddenCommentLayout() {
        purchaseLayout.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.GONE);
        editComment.setText("");
        editComment.setFocusable(false);
        editComment.setFocusableInTouchMode(false);
    }

    private void setData() {
        if (detailsBean == null) {
            return;
        }
        QAQGlide.loadCircular(this, imageHead, detailsBean.getAvatar());
        textName.setText(detailsBean.getName());
        // A collection flag of 1 shows the filled icon; any other value shows the outline icon.
        imageCollect.setImageResource(detailsBean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
        ArrayList<String> sAuthList = detailsBean.getSAuth();
        // getSAuth must return a non-null list; when it is empty, infoLayout keeps its inflated
        // visibility.
        if (sAuthList.size() > 0) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.setAuthorList(sAuthList);
        }
        if (TextUtils.isEmpty(detailsBean.getDeliverAddress())) {
            mascotDetailsLocationLayout.setVisibility(View.GONE);
        } else {
            mascotDetailsLocationLayout.setVisibility(View.VISIBLE);
            mascotDetailsLocation.setText(detailsBean.getDeliverAddress());
        }
        textTitle.setText(detailsBean.getTitle());
        textNumber.setText(getString(R.string.int_string, detailsBean.getClickCount()));
        textNowPrice.setText(detailsBean.getPrice());
        // The original price is drawn struck through, but only when one is present.
        if (!TextUtils.isEmpty(detailsBean.getOriginPrice())) {
            textOriginalPrice.setText(detailsBean.getOriginPrice());
            textOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textOriginalPrice.getPaint().setAntiAlias(true);
        }
        // Type 2 shows the condition and type 1 shows the stock, so a quantity of 12 reads as
        // plentiful and 3 shows the remaining count. Type 3 sets only the title and leaves
        // textRequire as it was. Any other type leaves the status title unset.
        switch (detailsBean.getType()) {
            case 2:
                textStatusTitle.setText(getString(R.string.release_mascot_idle));
                textRequire.setVisibility(View.VISIBLE);
                textRequire.setText(detailsBean.getCondition());
                break;
            case 1:
                textStatusTitle.setText(getString(R.string.release_mascot_new));
                textRequire.setVisibility(View.VISIBLE);
                textRequire.setText(detailsBean.getQty() >= 10 ? "货源充足" : "剩余：" + getString(R.string.int_string, detailsBean.getQty()));
                break;
            case 3:
                textStatusTitle.setText(getString(R.string.release_mascot_rent));
                break;
        }
    }

    /**
     * Read and written only by the scroll listener; see the first-decision logic there.
     */
    private boolean canHiddenCoverLayout = true;
    private boolean isSureOverLayoutVisible = false;

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getDemandId() {
        return mascotId;
    }

    /**
     * Supplies id and type for the details request.
     */
    @Override
    public ArrayMap<String, Object> getParams_2() {
        params.put("id", mascotId);
        params.put("type", type);
        return params;
    }

    @Override
    public ArrayMap<String, Object> getReleaseBbsParams() {
        // Returns null when the comment is empty, after showing a toast.
        return checkParams();
    }

    /**
     * Dereferences detailsBean without a check, so this may only be requested after details have
     * loaded. The type is fixed at 2.
     */
    @Override
    public ArrayMap<String, Object> getCollectParams() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", detailsBean.getId());
        map.put("type", 2);
        return map;
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastShow(msg);
        stateView.setViewState(MultiStateView.ViewState.ERROR);
    }

    @Override
    public void getMascotDetailsData(ArrayList<BaseSkillEntity> data) {
        // With two or more entries, the one at index 1 is the detail bean. A single entry that is
        // not a DemandDetailsBean means the item is gone. A single DemandDetailsBean leaves
        // detailsBean null, so setData returns early.
        if (data.size() > 1) {
            detailsBean = (DemandDetailsBean) data.get(1);
        } else {
            if (!(data.get(0) instanceof DemandDetailsBean)) {
                ToastShow("该好物已下架");
                finish();
                return;
            }
        }
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
        setData();
        stateView.setViewState(MultiStateView.ViewState.CONTENT);
    }

    @Override
    public void getCommentData(ArrayList<MascotDetailsCommentBean> data) {
        refreshLayout.finishLoadmore();
        if (page == 1) {
            // Page 1 keeps only indices 0 to 2 and drops every older comment from the end
            // backwards; for example, a size of 8 removes indices 7 down to 3.
            for (int i = this.data.size() - 1; i > 2; i--) {
                this.data.remove(i);
            }
        }
        for (MascotDetailsCommentBean bean : data) {
            // Tags each row with type 1002 so the adapter renders it as a comment.
            bean.setItemType(1002);
        }
        this.data.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentFail(String failMessage) {
        refreshLayout.finishLoadmore();
        // The page never drops below 1.
        if (page > 1) {
            page--;
        }
        ToastShow(failMessage);
    }

    private void hiddenDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void releaseBbsSuccess() {
        hiddenDialog();
        SystemUtil.toggleKeyboard(editComment);
        // Reloads from the first page so the new comment appears in place of the old list.
        page = 1;
        mPresenter.getCommentData();
    }

    @Override
    public void collectSuccess(ZanBean bean) {
        hiddenDialog();
        if (detailsBean != null) {
            detailsBean.setIsCollection(bean.getIsCollection());
            // Position 1 holds the detail item, matching the index read in getMascotDetailsData.
            adapter.notifyItemChanged(1);
        }
        imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
    }

    @Override
    public ArrayMap<String, Object> getCreateOrderParams() {
        // Starts from the shared base parameters and adds the item id under demand_id.
        ArrayMap<String, Object> params = HttpUtils.getParams();
        params.put("demand_id", mascotId);
        return params;
    }

    @Override
    public void createOrderSuccess(ChatOrderBean orderBean) {
        hiddenDialog();
        if (orderBean == null) {
            return;
        }
        // Opens an order chat with the seller, flagged as the first message of that order.
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", orderBean.getSellerId());
        intent.putExtra("orderId", orderBean.getId());
        intent.putExtra("isOrderChat", true);
        intent.putExtra("isOrderChatFirst", true);
        goToActivity(intent);
    }

    @Override
    public void operateFail(String message) {
        hiddenDialog();
        // The code qaq_998 is shown as an item-removed toast instead of the raw message.
        if ("qaq_998".equals(message)) {
            ToastShow("该好物下架");
            return;
        }
        ToastShow(message);
    }

    private ArrayMap<String, Object> checkParams() {
        String content = editComment.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastShow("留言不能为空哦");
            return null;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("demand_id", detailsBean.getId());
        params.put("content", content);
        return params;
    }

    @Override
    public void releaseBbsFail(String message) {
        ToastShow(message);
        hiddenDialog();
    }

    @Override
    public void showDialog() {
        // Created once and reused, with its text fixed to the sending label.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setLoadingTextView("正在发送");
        }
        loadingDialog.showDialog();
    }
}
