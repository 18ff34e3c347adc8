/*
 * Shows a mixed feed in one RecyclerView. Each item's own view type picks one of four row layouts:
 * a horizontal category strip (0), a trending recommendation strip (1), one or two banners (2),
 * and two-column listing cards (3). onCreateViewHolder inflates the layout for the type.
 * onBindViewHolder casts the item to the bean class for that type, so an item's type and its class
 * must agree or the cast fails. Category data reaches the category holder through the shared
 * categoryData field. Listing cards keep their collect icon in step with the server through
 * collectionTan, and taps on rows open other screens.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.BoutiqueActivity;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.BoutiqueBean;
import com.ralrora.cospa.bean.CategoryBean;
import com.ralrora.cospa.bean.DemandBoutiqueBean;
import com.ralrora.cospa.bean.DemandClassifyBean;
import com.ralrora.cospa.bean.DemandRecommendBean;
import com.ralrora.cospa.bean.DemandSuperBean;
import com.ralrora.cospa.bean.TanBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.entity.MultiItemEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemRefreshListener;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.DisplayUtil;
import com.ralrora.cospa.view.TanRecommendView;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * 小探
 * 分类，流行热点，吉布卡，小探
 */

public class MascotAdapter extends BaseRecyclerAdapter<MultiItemEntity> {
    private OnItemRefreshListener onItemRefreshListener;
    /**
     * Holds the category list of the most recently bound category row. setAdapter reads it, so
     * onBindViewHolder must assign it before calling setAdapter.
     */
    private ArrayList<CategoryBean> categoryData = new ArrayList<>();
    private int imageSize = 0;

    public MascotAdapter(Context context, ArrayList<MultiItemEntity> data) {
        super(context, data);
        // Width in pixels of one card column: screen width less dip2px(context, 40), halved. For
        // example, a 1080-pixel screen where dip2px returns 120 gives (1080 - 120) / 2 = 480.
        imageSize = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 40)) / 2;
    }

    /**
     * Decides, each time a row is attached, whether it spans the whole staggered grid or sits in
     * one column.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Only a staggered grid gives these params; under any other layout manager the method
        // returns and leaves the row as it is.
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        // Rows of type 3 are treated as grid cells.
        if (holder.getAdapterPosition() >= 0 && getItemViewType(holder.getAdapterPosition()) == 3) {
            p.setFullSpan(false);
        } else {
            // Every other type spans all columns so header rows take the full width. A holder with
            // no adapter position (-1) also spans all columns; the >= 0 check keeps
            // getItemViewType from indexing the list at -1.
            p.setFullSpan(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each item, so the list can mix types in any order.
        // onCreateViewHolder handles only the values 0 to 3.
        return data.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0://分类
                // Inflating against the parent with attachToRoot false gives the row the parent's
                // layout params without adding it; RecyclerView adds the row itself.
                view = mLayoutInflater.inflate(R.layout.view_tantan_item_classify_layout, parent, false);
                holder = new ClassifyViewHolder(view);
                break;
            case 1://流行热点
                view = mLayoutInflater.inflate(R.layout.item_tan_popular_layout, parent, false);
                holder = new PopularViewHolder(view);
                break;
            case 2://吉布卡
                view = mLayoutInflater.inflate(R.layout.view_tantan_item_boutique_layout, parent, false);
                holder = new BoutiqueViewHolder(view);
                break;
            case 3://小探
                view = mLayoutInflater.inflate(R.layout.view_mascot_item_list_layout, parent, false);
                holder = new MascotViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MascotViewHolder viewHolder;
        // Each branch casts both the holder and the item to the classes that match the type; a
        // mismatch throws ClassCastException.
        switch (getItemViewType(position)) {
            case 0:
                ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) holder;
                DemandClassifyBean classifyBean = (DemandClassifyBean) data.get(position);
                // Stored in the shared field first because setAdapter takes its data from there,
                // not from a parameter.
                categoryData = classifyBean.getData();
                classifyViewHolder.setAdapter();
                break;
            case 1:
                PopularViewHolder popularViewHolder = (PopularViewHolder) holder;
                DemandSuperBean superBean = (DemandSuperBean) data.get(position);
                // An empty or missing recommendation list hides the row. Otherwise the row is set
                // VISIBLE again, so a recycled holder shows.
                if (superBean == null || superBean.getRecommendBeans() == null || superBean.getRecommendBeans().size() <= 0) {
                    popularViewHolder.itemView.setVisibility(View.GONE);
                    return;
                }
                popularViewHolder.itemView.setVisibility(View.VISIBLE);
                ArrayList<DemandRecommendBean> recommendBeans = superBean.getRecommendBeans();
                popularViewHolder.tanRecommendView.setRecommendList(recommendBeans);
                break;
            case 2:
                BoutiqueViewHolder boutiqueViewHolder = (BoutiqueViewHolder) holder;
                DemandBoutiqueBean boutiqueBean = (DemandBoutiqueBean) data.get(position);
                // With no banners the method returns without touching the views.
                if (boutiqueBean == null || boutiqueBean.getBoutiqueBeans().size() <= 0) {
                    return;
                }
                // The first entry always fills the main slot; each entry must be a BoutiqueBean
                // for the cast to succeed.
                final BoutiqueBean boutique = (BoutiqueBean) boutiqueBean.getBoutiqueBeans().get(0);
                QAQGlide.loadRoundedImage(context, boutiqueViewHolder.boutiqueImage, boutique.getBanner());
                boutiqueViewHolder.boutiqueName.setText(boutique.getDesc());
                // The listener captures this item's banner, so rebinding the holder replaces it
                // with one for the new item.
                boutiqueViewHolder.boutiqueImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BoutiqueActivity.startThis(context, boutique.getId(), 2);
                    }
                });
                // A second entry fills the secondary slot and any further entries are ignored; a
                // list of three shows entries 0 and 1.
                if (boutiqueBean.getBoutiqueBeans().size() >= 2) {
                    final BoutiqueBean boutiqueSub = (BoutiqueBean) boutiqueBean.getBoutiqueBeans().get(1);
                    boutiqueViewHolder.subBoutiqueImage.setVisibility(View.VISIBLE);
                    boutiqueViewHolder.sub_BoutiqueName.setVisibility(View.VISIBLE);
                    QAQGlide.loadRoundedImage(context, boutiqueViewHolder.subBoutiqueImage, boutiqueSub.getBanner());
                    boutiqueViewHolder.sub_BoutiqueName.setText(boutiqueSub.getDesc());
                    boutiqueViewHolder.subBoutiqueImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BoutiqueActivity.startThis(context, boutiqueSub.getId(), 2);
                        }
                    });
                } else {
                    // Hiding both views when there is one banner also clears what a recycled
                    // holder showed for an earlier two-banner item.
                    boutiqueViewHolder.subBoutiqueImage.setVisibility(View.GONE);
                    boutiqueViewHolder.sub_BoutiqueName.setVisibility(View.GONE);
                }
                break;
            case 3:
                viewHolder = (MascotViewHolder) holder;
                final TanBean tanBean = (TanBean) data.get(position);
                // Without images the cover is not reloaded. Otherwise only the first image is
                // loaded, at column width.
                if (tanBean.getImage() != null && tanBean.getImage().size() > 0) {
                    if(tanBean.getFaceW()>0&&tanBean.getFaceH()>0) {
                        // The height keeps the face aspect ratio: with imageSize 480, faceW 300
                        // and faceH 400, the height is 480 * 400 / 300 = 640. Multiplying before
                        // dividing keeps integer precision.
                        QAQGlide.loadRoundedImageOverride(context, viewHolder.imageCover, tanBean.getImage().get(0),
                                imageSize, imageSize * tanBean.getFaceH() / tanBean.getFaceW());
                    }
                    else {
                        // Unless both face dimensions are positive, the cover is drawn square,
                        // which also avoids dividing by zero.
                        QAQGlide.loadRoundedImageOverride(context, viewHolder.imageCover, tanBean.getImage().get(0),
                                imageSize, imageSize);
                    }
                }
                QAQGlide.loadCircular(context, viewHolder.imageHead, tanBean.getAvatar());
                viewHolder.textNick.setText(tanBean.getName());
                viewHolder.textTitle.setText(tanBean.getTitle());
                viewHolder.textContent.setText(tanBean.getContent());
                viewHolder.textPrice.setText(tanBean.getPrice());
                // Only the value 1 shows the collected icon; any other value shows the plain one.
                viewHolder.imageCollect.setImageResource(tanBean.getIsCollection() == 1 ?
                        R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
                // When no user is present or the token is empty, the tap opens login instead of
                // sending the request.
                viewHolder.imageCollect.setOnClickListener(v -> {
                    if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                        LoginActivity.startThis(context, true);
                        return;
                    }
                    // The holder is passed rather than a position, so collectionTan reads the
                    // position at click time and still finds the right item after rows move.
                    collectionTan(viewHolder);
                });
                viewHolder.imageHead.setOnClickListener(v -> OtherUserCenterActivity.startThis(context, tanBean.getUserId()));
                // The listener is read at bind time, so one set later reaches only rows bound
                // after that. The position is read when the tap happens.
                if (onItemClickListener != null) {
                    viewHolder.mascotItemLayout.setOnClickListener(v -> onItemClickListener.itemClick(viewHolder.getAdapterPosition()));
                }
                break;
        }
    }

    public class ClassifyViewHolder extends BaseViewHolder {
        @BindView(R.id.classify_recycleView)
        RecyclerView recyclerView;
        private MascotHeadAdapter adapter;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView; binding reads these
            // fields, so this must run in the constructor.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds the horizontal list, its layout manager and click handler on the first bind only.
         * Later binds just pass the current categoryData to the existing adapter.
         */
        private void setAdapter() {
            if (adapter == null) {
                adapter = new MascotHeadAdapter(context, categoryData);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        Intent intent = new Intent(context, CategoryListActivity.class);
                        // The copy is taken when the tap happens, so the opened screen gets the
                        // categories current at that moment, along with the tapped index.
                        // CategoryBean must stay Parcelable for this extra.
                        ArrayList<CategoryBean> categories = new ArrayList<>();
                        categories.addAll(categoryData);
                        intent.putExtra("position", position);
                        intent.putExtra("categoryType", 1);//category type
                        intent.putParcelableArrayListExtra("category_data", categories);
                        context.startActivity(intent);
                    }
                });
            } else {
                adapter.setData(categoryData);
            }
        }
    }

    public class PopularViewHolder extends BaseViewHolder {
        @BindView(R.id.tan_recommend_view)
        TanRecommendView tanRecommendView;

        public PopularViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The secondary banner image and its caption are always shown or hidden together.
     */
    public class BoutiqueViewHolder extends BaseViewHolder {
        @BindView(R.id.boutique_image)
        ImageView boutiqueImage;
        @BindView(R.id.boutique_name)
        TextView boutiqueName;
        @BindView(R.id.sub_boutique_image)
        ImageView subBoutiqueImage;
        @BindView(R.id.sub_boutique_name)
        TextView sub_BoutiqueName;

        public BoutiqueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MascotViewHolder extends BaseViewHolder {
        @BindView(R.id.mascotItemLayout)
        View mascotItemLayout;

        @BindView(R.id.mascot_item_iv_cover)
        ImageView imageCover;
        @BindView(R.id.mascot_item_iv_head)
        ImageView imageHead;
        @BindView(R.id.mascot_item_tv_nick)
        TextView textNick;
        @BindView(R.id.mascot_item_tv_title)
        TextView textTitle;
        @BindView(R.id.mascot_item_tv_content)
        TextView textContent;
        @BindView(R.id.mascot_item_tv_price)
        TypeTextView textPrice;
        @BindView(R.id.mascot_item_iv_collect)
        ImageView imageCollect;

        public MascotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemRefreshListener(OnItemRefreshListener onItemRefreshListener) {
        this.onItemRefreshListener = onItemRefreshListener;
    }

    /**
     * This sends a collect request with type "2" for the clicked item. The icon and the TanBean
     * both take the server's isCollection, so a rebind shows the new state.
     */
    private void collectionTan(MascotViewHolder viewHolder) {
        // Reading the position at click time makes the fetched bean the one the card currently
        // shows.
        int position = viewHolder.getAdapterPosition();
        final TanBean tanBean = (TanBean) data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", tanBean.getId());
        params.put("type", "2");
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).collectionOperate(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean zanBean) {
                tanBean.setIsCollection(zanBean.getIsCollection());
                viewHolder.imageCollect.setImageResource(zanBean.getIsCollection() == 1 ?
                        R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
            }

            @Override
            public void getDataFail(String errorMsg) {
                // On failure the icon and the bean keep their old state, and only the error
                // message is shown.
                Toast.showToast(QaqApplication.getInstance(), errorMsg);
            }
        }));
    }
}
