/*
 * Shows category skill items in a RecyclerView, one row per CategoryListBean, and lets a logged-in
 * user toggle an item's collection state. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills the holder from the bean at that position, hides price, unit and location
 * when their lists are empty, and sets the click listeners. A tap on the collect icon either opens
 * login or calls collectionTan, which posts the item id and writes the returned flag into the bean
 * and the icon. A tap on the cover forwards the holder's current adapter position to
 * onItemClickListener when one is set.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralrora.cospa.bean.TanPropertyBean;
import com.ralrora.cospa.bean.ZanBean;
import com.ralrora.cospa.network.GetResponseListener;
import com.ralrora.cospa.network.HttpUtils;
import com.ralrora.cospa.network.RetrofitUtil;
import com.ralrora.cospa.view.Toast;

import java.util.ArrayList;

public class CategorySkillAdapter extends BaseRecyclerAdapter<CategoryListBean> {

    public CategorySkillAdapter(Context context, ArrayList<CategoryListBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the layout's parameters resolve against it.
        View view = mLayoutInflater.inflate(R.layout.view_categorylist_item_layout, parent, false);
        return new CategoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates a CategoryListViewHolder for every
        // view type.
        CategoryListViewHolder viewHolder = (CategoryListViewHolder) holder;
        CategoryListBean listBean = data.get(position);
        // The cover is loaded only when at least one image exists. A recycled row with no image
        // has its cover cleared.
        if (listBean.getImage() != null && listBean.getImage().size() > 0) {
            QAQGlide.loadRoundedImage(context, viewHolder.imageCover, 20, listBean.getImage().get(0));
        } else {
            viewHolder.imageCover.setImageDrawable(null);
        }
        QAQGlide.loadRoundedImage(context, viewHolder.imageHead, 40, listBean.getAvatar());
        // An isCollection of 1 shows the collected icon, and any other value, including 0, shows
        // the gray one. Setting it on every bind also resets a recycled row.
        viewHolder.imageCollect.setImageResource(listBean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collection_gray);
        // A new listener is set on each bind and replaces the one left from the item this holder
        // showed before.
        viewHolder.imageCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user or an empty token counts as logged out. Login opens and no request
                // is sent.
                if (QaqApplication.currentUser() == null || TextUtils.isEmpty(QaqApplication.currentUser().getToken())) {
                    LoginActivity.startThis(context, true);
                    return;
                }
                // The holder is passed instead of a position, so collectionTan reads the position
                // at tap time.
                collectionTan(viewHolder);
            }
        });
        viewHolder.textTitle.setText(listBean.getTitle());
        viewHolder.textDec.setText(listBean.getContent());
        ArrayList<TanPropertyBean> propertyList = listBean.getProperty();
        // Only the first property supplies price and unit. Both views are made visible again here
        // because a recycled row may have hidden them.
        if (propertyList != null && propertyList.size() > 0) {
            TanPropertyBean tanPropertyBean = propertyList.get(0);
            viewHolder.textPrice.setText(tanPropertyBean.getPrice());
            viewHolder.textUnit.setText(tanPropertyBean.getUnit());
            viewHolder.textPrice.setVisibility(View.VISIBLE);
            viewHolder.textUnit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textPrice.setVisibility(View.GONE);
            viewHolder.textUnit.setVisibility(View.GONE);
        }
        ArrayList<String> cityList = listBean.getCity();
        if (cityList != null && cityList.size() > 0) {
            // City names are joined with two spaces between them and none at the end. For example,
            // ["X", "Y", "Z"] gives "X  Y  Z".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cityList.size(); i++) {
                builder.append(cityList.get(i));
                if (i < cityList.size() - 1) {
                    builder.append("  ");
                }
            }
            viewHolder.locationLayout.setVisibility(View.VISIBLE);
            viewHolder.locationText.setText(builder.toString());
        } else {
            viewHolder.locationLayout.setVisibility(View.GONE);
        }
        viewHolder.textName.setText(listBean.getName());
        // The position is read when the tap happens, so later inserts or removals still map to the
        // right item. It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        viewHolder.imageCover.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    class CategoryListViewHolder extends BaseViewHolder {

        @BindView(R.id.category_item_iv_cover)
        ImageView imageCover;
        @BindView(R.id.category_item_iv_collect)
        ImageView imageCollect;
        @BindView(R.id.category_item_rankLayout)
        LinearLayout rankLayout;
        @BindView(R.id.category_item_tv_title)
        TextView textTitle;
        @BindView(R.id.category_item_tv_unit)
        TextView textUnit;
        @BindView(R.id.category_item_tv_price)
        TextView textPrice;
        @BindView(R.id.category_item_tv_dec)
        TextView textDec;
        @BindView(R.id.category_item_iv_head)
        ImageView imageHead;
        @BindView(R.id.category_item_tv_name)
        TextView textName;
        @BindView(R.id.category_item_location_layout)
        LinearLayout locationLayout;
        @BindView(R.id.category_item_location)
        TextView locationText;

        public CategoryListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. It must run before
            // onBindViewHolder reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Toggles collection for the row's current item. The icon and the bean in data both take the
     * server's returned flag, so a rebind shows the new state.
     */
    private void collectionTan(final CategoryListViewHolder viewHolder) {
        // The position is taken when the user taps, so the bean found is the one this row shows
        // now, not the one it showed at bind time.
        int position = viewHolder.getAdapterPosition();
        CategoryListBean listBean = data.get(position);
        ArrayMap<String, Object> params = HttpUtils.getUserParams();
        // The item id and the string "2" are added to the user parameters that
        // HttpUtils.getUserParams supplies.
        params.put("id", listBean.getId());
        params.put("type", "2");
        // The request's disposable is registered with the base adapter through addDisposable.
        addDisposable(HttpUtils.getRequest(RetrofitUtil.getInstance(ApiService.class).collectionOperate(params), new GetResponseListener<ZanBean>() {
            @Override
            public void getDataSuccess(ZanBean bean) {
                // The callback writes to the holder captured at request time. If that holder has
                // since been recycled, the icon lands on whatever item it now shows. The item's
                // isCollection is updated too, so a later bind shows the new value.
                listBean.setIsCollection(bean.getIsCollection());
                viewHolder.imageCollect.setImageResource(bean.getIsCollection() == 1 ? R.mipmap.ic_collect_pre : R.mipmap.ic_collection_gray);
            }

            @Override
            public void getDataFail(String message) {
                // On failure only the message is shown. The bean and the icon keep their previous
                // state.
                Toast.showToast(QaqApplication.getInstance(), message);
            }
        }));
    }
}
