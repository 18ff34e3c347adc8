/*
 * Shows a category's items as mascot cards and lets a signed-in user collect or uncollect each
 * item through the API. onBindViewHolder fills a card from its CategoryListBean and wires two
 * clicks. The collect icon either starts a request through collectionTan or, with no user token,
 * opens LoginActivity. The card itself reports its current adapter position to the inherited item
 * listener, and collectionTan's reply writes the new collection state back to both the bean and
 * the icon.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.login.LoginActivity;
import com.ralrora.cospa.api.ApiService;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CategoryListBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.Toast;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * @Description: 分类列表 适配器
 */
public class CategoryMascotAdapter extends BaseRecyclerAdapter<CategoryListBean>{

    public CategoryMascotAdapter(Context context, ArrayList<CategoryListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_mascot_item_list_layout, parent, false);
        return new MascotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holder and bean are final so the click listeners below can capture them.
        final MascotViewHolder viewHolder = (MascotViewHolder)holder;
        final CategoryListBean bean = data.get(position);
        if(bean.getImage()!=null && bean.getImage().size()>0) {
            // When both face dimensions are nonzero, the cover's layout height is set to faceH
            // before loading; e.g. faceH 300 makes the cover 300 pixels tall. Otherwise the
            // existing layout height is left as it is. Both branches load the same first image.
            if(bean.getFaceH()!=0 && bean.getFaceW()!=0) {
                viewHolder.imageCover.getLayoutParams().height = bean.getFaceH();
                QAQGlide.loadRoundedImage(context, viewHolder.imageCover, bean.getImage().get(0));
            }else{
                QAQGlide.loadRoundedImage(context, viewHolder.imageCover, bean.getImage().get(0));
            }
        }else{
            viewHolder.imageCover.setImageDrawable(null);
        }
        QAQGlide.loadCircular(context, viewHolder.imageHead, bean.getAvatar());
        viewHolder.textNick.setText(bean.getName());
        viewHolder.textTitle.setText(bean.getTitle());
        viewHolder.textContent.setText(bean.getContent());
        viewHolder.textPrice.setText(bean.getPrice());
        // isCollection 1 selects the collected icon; any other value selects the normal one.
        viewHolder.imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
        viewHolder.imageCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A request is sent only when there is a current user with a non-empty token;
                // otherwise the login screen opens and nothing is sent.
                if(QaqApplication.currentUser() != null && !TextUtils.isEmpty(QaqApplication.currentUser().getToken())){
                    collectionTan(viewHolder);
                }else{
                    LoginActivity.startThis(context,true);
                }
            }
        });
        if(onItemClickListener!=null) {
            viewHolder.mascotItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time through getAdapterPosition, so it reflects
                    // the holder's place in the adapter when tapped rather than when bound.
                    onItemClickListener.itemClick(viewHolder.getAdapterPosition());
                }
            });
        }
    }

    /**
     * 收藏或取消收藏，并刷新收藏图标
     */
    private void collectionTan(final MascotViewHolder viewHolder){
        // Like the item click, this reads the holder's position at call time and takes the bean
        // there, so the request concerns the item the card currently shows.
        final int position=viewHolder.getAdapterPosition();
        final CategoryListBean bean = data.get(position);
        // Params start from HttpUtils.getUserParams; then the item id and the fixed type "2" are
        // added.
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        params.put("id", bean.getId());
        params.put("type", "2");
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).collectionOperate(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean response) {
                // The icon follows the server's reply rather than a local toggle; the bean's
                // isCollection is updated too, so a later bind shows the new value.
                bean.setIsCollection(response.getIsCollection());
                viewHolder.imageCollect.setImageResource(response.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collect_nor);
            }

            @Override
            public void getDataFail(String message) {
                // On failure the bean and icon stay unchanged, and the message passed to
                // getDataFail is shown using the application instance.
                Toast.showToast(QaqApplication.getInstance(), message);
            }
        }));
    }

    /**
     * Holder for one mascot card; ButterKnife.bind fills its fields through
     * CategoryMascotAdapter$MascotViewHolder_ViewBinding from the row inflated in
     * onCreateViewHolder.
     */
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

}
