/*
 * Feeds a mixed RecyclerView list of category, boutique, skill and recommended-user rows, choosing
 * a layout and holder from each item's view type and filling it from the matching bean. Item types
 * are read from the shared data list, so onBindViewHolder casts each item to the bean class
 * expected for that type. The classify row's category list is kept in an adapter field that the
 * classify holder reads when it builds or refreshes its nested horizontal adapter. Clicks open
 * detail, boutique, category or user screens, and the collection icon sends a request whose
 * response updates both the bean and the icon.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.category.CategoryListActivity;
import com.ralrora.cospa.activity.demand.BoutiqueActivity;
import com.ralrora.cospa.activity.demand.SkillDetailsActivity;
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
import com.ralrora.cospa.bean.TanPropertyBean;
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

import java.util.ArrayList;

public class SkillAdapter extends BaseRecyclerAdapter<MultiItemEntity> {

    /**
     * Category list of the classify row most recently bound. It is replaced on each bind of type 0
     * and read later by ClassifyViewHolder.setAdapter and its click handler, so all classify
     * holders share it.
     */
    private ArrayList<CategoryBean> categoryData = new ArrayList<>();
    private OnItemRefreshListener onItemRefreshListener;

    /**
     * The list is passed to the base adapter, and every method here reads it through the inherited
     * data field.
     */
    public SkillAdapter(Context context, ArrayList<MultiItemEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the item itself, so each item's getViewType must be 0, 2, 3 or
        // 5 for onCreateViewHolder to return a holder.
        return data.get(position).getViewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        switch (viewType){
            case 0: // classify row
                // Passing false inflates with the parent's layout params but leaves attaching the
                // row to the RecyclerView.
                view = mLayoutInflater.inflate(R.layout.view_tantan_item_classify_layout,parent,false);
                holder = new ClassifyViewHolder(view);
                break;
            case 2: // boutique row
                view = mLayoutInflater.inflate(R.layout.view_tantan_item_boutique_layout,parent,false);
                holder = new BoutiqueViewHolder(view);
                break;
            case 3: // skill list item
                view = mLayoutInflater.inflate(R.layout.view_tantan_item_list_layout,parent,false);
                holder = new ListViewHolder(view);
                break;
            case 5: // recommended users row
                view = mLayoutInflater.inflate(R.layout.item_tan_super_man_layout,parent,false);
                holder = new SuperViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The type is read from the item again, so the holder cast below matches the holder chosen
        // in onCreateViewHolder for the same item.
        int viewType = getItemViewType(position);
        switch (viewType){
            case 0:
                ClassifyViewHolder viewHolder = (ClassifyViewHolder) holder;
                DemandClassifyBean classifyBean = (DemandClassifyBean) data.get(position);
                // The category data goes into the adapter field before setAdapter runs, because
                // the holder reads the field rather than taking a parameter.
                categoryData = classifyBean.getData();
                viewHolder.setAdapter();
                break;
            case 2:
                BoutiqueViewHolder boutiqueViewHolder= (BoutiqueViewHolder) holder;
                DemandBoutiqueBean boutiqueBean = (DemandBoutiqueBean) data.get(position);
                // With no boutique entries the method returns early and leaves the holder's views
                // as they were.
                if (boutiqueBean == null||boutiqueBean.getBoutiqueBeans().size()<=0)return;
                // The listener is replaced on each bind, so a recycled holder opens the entry it
                // now shows.
                final BoutiqueBean first = boutiqueBean.getBoutiqueBeans().get(0);
                QAQGlide.loadRoundedImage(context,boutiqueViewHolder.boutiqueImage,first.getBanner());
                boutiqueViewHolder.boutiqueName.setText(first.getDesc());
                boutiqueViewHolder.boutiqueImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BoutiqueActivity.startThis(context,first.getId(),1);
                    }
                });
                // With one entry the second image and name are hidden. With three or more, only
                // the entries at index 0 and 1 are shown.
                if (boutiqueBean.getBoutiqueBeans().size()>=2){
                    final BoutiqueBean second=boutiqueBean.getBoutiqueBeans().get(1);
                    boutiqueViewHolder.subBoutiqueImage.setVisibility(View.VISIBLE);
                    boutiqueViewHolder.sub_BoutiqueName.setVisibility(View.VISIBLE);
                    QAQGlide.loadRoundedImage(context,boutiqueViewHolder.subBoutiqueImage,second.getBanner());
                    boutiqueViewHolder.sub_BoutiqueName.setText(second.getDesc());
                    boutiqueViewHolder.subBoutiqueImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BoutiqueActivity.startThis(context,second.getId(),1);
                        }
                    });
                }else {
                    boutiqueViewHolder.subBoutiqueImage.setVisibility(View.GONE);
                    boutiqueViewHolder.sub_BoutiqueName.setVisibility(View.GONE);
                }
                break;
            case 3:
                ListViewHolder listViewHolder = (ListViewHolder) holder;
                final TanBean listBean = (TanBean) data.get(position);
                // An item without images has the image a recycled holder last loaded cleared.
                if (listBean.getImage()!=null&&listBean.getImage().size()>0){
                    QAQGlide.loadRoundedImage(context,listViewHolder.listImage,listBean.getImage().get(0));
                }else{
                    listViewHolder.listImage.setImageDrawable(null);
                }
                listViewHolder.listTvTitle.setText(listBean.getTitle());
                listViewHolder.listTvContent.setText(listBean.getContent());
                // An isCollection value of 1 shows the selected icon; any other value, including
                // 0, shows the gray one.
                listViewHolder.imageCollect.setImageResource(listBean.getIsCollection()==1?R.mipmap.ic_collect_pre:R.mipmap.ic_collection_gray);
                QAQGlide.loadRoundedImage(context,listViewHolder.listIvHead, DisplayUtil.dip2px(context,18),listBean.getAvatar());
                listViewHolder.listTvName.setText(listBean.getName());
                listViewHolder.listTvSkill.setText(listBean.getTag());
                // Only the first property's price and unit are shown. With no properties both
                // views are hidden, so a recycled holder does not keep an old price.
                if (listBean.getProperty()==null||listBean.getProperty().size()<=0){
                    listViewHolder.listPrice.setVisibility(View.GONE);
                    listViewHolder.listUnit.setVisibility(View.GONE);
                }else {
                    TanPropertyBean propertyBean=listBean.getProperty().get(0);
                    listViewHolder.listPrice.setVisibility(View.VISIBLE);
                    listViewHolder.listPrice.setText(propertyBean.getPrice());
                    listViewHolder.listUnit.setVisibility(View.VISIBLE);
                    listViewHolder.listUnit.setText(propertyBean.getUnit());
                }
                if (listBean.getCity()==null||listBean.getCity().size()<=0){
                    listViewHolder.locationLayout.setVisibility(View.GONE);
                }else {
                    // Cities are joined with two spaces and no trailing separator, so
                    // ["A","B","C"] gives "A  B  C", and a single city gives just that city.
                    StringBuilder builder=new StringBuilder();
                    for (int i =0;i<listBean.getCity().size();i++){
                        builder.append(listBean.getCity().get(i));
                        if (i<(listBean.getCity().size()-1)){
                            builder.append("  ");
                        }
                    }
                    listViewHolder.locationLayout.setVisibility(View.VISIBLE);
                    listViewHolder.locationText.setText(builder.toString());
                }
                // The bean is stored on the holder because onViewClicked reads its id and type
                // when the image is tapped.
                listViewHolder.setTanBean(listBean);
                // The listener is set on every bind, so it opens the user of the item currently
                // bound.
                listViewHolder.listIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OtherUserCenterActivity.startThis(context,listBean.getUserId());
                    }
                });

                break;
            case 5:
                SuperViewHolder superViewHolder= (SuperViewHolder) holder;
                DemandSuperBean superBean = (DemandSuperBean) data.get(position);
                // An empty recommended row is hidden, and shown again when the holder is later
                // bound to a non-empty item.
                if (superBean == null||superBean.getRecommendBeans()==null||superBean.getRecommendBeans().size()<=0){
                    superViewHolder.itemView.setVisibility(View.GONE);
                }else {
                    superViewHolder.itemView.setVisibility(View.VISIBLE);
                    ArrayList<DemandRecommendBean> recommendBeans = superBean.getRecommendBeans();
                    superViewHolder.tanRecommendView.setRecommendList(recommendBeans);
                }
                break;
            default:break;
        }
    }

    public void setOnItemRefreshListener(OnItemRefreshListener onItemRefreshListener) {
        this.onItemRefreshListener = onItemRefreshListener;
    }

    /**
     * Inner class so that it can read the adapter's context and categoryData fields.
     */
    public class ClassifyViewHolder extends BaseViewHolder{

        @BindView(R.id.classify_recycleView)
        RecyclerView recyclerView;
        private SkillClassifyAdapter adapter;
        public ClassifyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * The first call builds a horizontal SkillClassifyAdapter over categoryData and sets its
         * click listener once. Later calls only pass the current categoryData to the existing
         * adapter. The listener reads the field at click time, so it uses the list from the latest
         * classify bind.
         */
        private void setAdapter(){
            if (adapter==null){
                adapter=new SkillClassifyAdapter(context,categoryData);
                // Tells the RecyclerView that changes to its items do not change its own size, so
                // those changes skip a relayout of the whole view.
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void itemClick(int position) {
                        CategoryListActivity.startThis(context,categoryData,position,0);
                    }
                });
            }else {
                adapter.setData(categoryData);
            }
        }
    }

    /**
     * Holds the main and secondary boutique entry views, which ButterKnife fills in the
     * constructor.
     */
    public class BoutiqueViewHolder extends BaseViewHolder{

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
            ButterKnife.bind(this,itemView);
        }
    }

    public class ListViewHolder extends BaseViewHolder{

        @BindView(R.id.list_image)
        ImageView listImage;
        @BindView(R.id.list_tv_title)
        TextView listTvTitle;
        @BindView(R.id.list_tv_content)
        TextView listTvContent;
        @BindView(R.id.list_iv_head)
        ImageView listIvHead;
        @BindView(R.id.list_tv_name)
        TextView listTvName;
        @BindView(R.id.list_iv_skill)
        TextView listTvSkill;
        @BindView(R.id.image_collection)
        ImageView imageCollect;
        @BindView(R.id.list_location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.list_tv_location)
        TextView locationText;
        @BindView(R.id.list_tv_unit)
        TextView listUnit;
        @BindView(R.id.list_tv_price)
        TextView listPrice;

        /**
         * Bean last bound to this holder. It is null until the first bind and supplies the detail
         * screen's extras in onViewClicked.
         */
        private TanBean tanBean;

        public void setTanBean(TanBean tanBean) {
            this.tanBean = tanBean;
        }

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Handles taps on the main image and on the collection icon, both routed here by the
         * ButterKnife binding.
         */
        @OnClick({R.id.list_image,R.id.image_collection})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.list_image:
                    // Opens the detail screen with the skill id under "skillId" and its type under
                    // "type", both taken from the bean last bound.
                    Intent listIntent = new Intent(context, SkillDetailsActivity.class);
                    listIntent.putExtra("skillId",tanBean.getId());
                    listIntent.putExtra("type",tanBean.getType());
                    context.startActivity(listIntent);
                    break;
                case R.id.image_collection:
                    // When there is no current user or the token is empty, the tap opens login
                    // instead, so the collect request is sent only when a token is present.
                    if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                        LoginActivity.startThis(context, true);
                    } else {
                       collectionTan(this);
                    }
                    break;
            }
        }
    }

    public class SuperViewHolder extends BaseViewHolder{
        @BindView(R.id.tan_recommend_view)
        TanRecommendView tanRecommendView;
        private RotateAnimation animation;
        public SuperViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Sends a collection request for the item at the holder's current adapter position, using the
     * user parameters from HttpUtils plus the item id and type "2". The request is registered with
     * addDisposable.
     */
    private void collectionTan(final ListViewHolder viewHolder){
        // The position is read when the tap happens, so it reflects any inserts or removals made
        // since the bind.
        final int position = viewHolder.getAdapterPosition();
        final TanBean tanBean = (TanBean) data.get(position);
        ArrayMap<String, Object> map = HttpUtils.getUserParams();
        map.put("id",tanBean.getId());
        map.put("type","2");
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).
                collectionOperate(map), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean zanBean) {
                // The icon follows the server's collection state in the response, not a local
                // toggle; the bound TanBean is updated too, so a rebind shows the same state.
                tanBean.setIsCollection(zanBean.getIsCollection());
                viewHolder.imageCollect.setImageResource(zanBean.getIsCollection()==1?R.mipmap.ic_collect_pre:R.mipmap.ic_collection_gray);
            }
            @Override
            public void getDataFail(String message) {
                // On failure the server message is shown as a toast through the application
                // context, and neither the bean nor the icon changes.
                Toast.showToast(QaqApplication.getInstance(),message);
            }
        }));
    }
}
