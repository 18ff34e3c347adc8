/*
 * Feed adapter for a list that holds one optional header row above dynamic rows. The header row
 * shows recommended users in a horizontal list with its own adapter, plus a refresh button. Every
 * other row is created and bound by a FrameCircleAdapter built over the same list. setHeadBeans
 * swaps the header users or inserts a header, and onBindViewHolder rebuilds the header's inner
 * adapter only when the header bean is flagged as changed.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.OtherUserCenterActivity;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.AttentionHeadBean;
import com.ralrora.cospa.bean.AttentionUserBean;
import com.ralrora.cospa.entity.BaseCircleEntity;
import com.ralrora.cospa.listener.OnItemClickListener;
import com.ralrora.cospa.listener.OnItemRefreshListener;

import java.util.ArrayList;

/**
 * 关注: a header of recommended users (10003) above the followed users' dynamics (10001).
 */
public class AttentionAdapter extends BaseRecyclerAdapter<BaseCircleEntity> {

    /**
     * Item type of the header row; any other type is passed to the dynamic rows' adapter.
     */
    private static final int TYPE_HEAD = 10003;

    /**
     * Binds the dynamic rows. It reads the same list as this adapter, so its positions are this
     * adapter's positions; only rows of type 10001 reach it.
     */
    private FrameCircleAdapter circleAdapter;
    private OnItemRefreshListener onItemRefreshListener;

    @SuppressWarnings("unchecked")
    public AttentionAdapter(Context context, ArrayList<BaseCircleEntity> data) {
        super(context, data);
        circleAdapter = new FrameCircleAdapter(context, (ArrayList) data);
    }

    public void setOnItemRefreshListener(OnItemRefreshListener onItemRefreshListener) {
        this.onItemRefreshListener = onItemRefreshListener;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        circleAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Replaces the users of the header row; a list loaded without a header gets one on top.
     */
    public void setHeadBeans(ArrayList<AttentionUserBean> headBeans) {
        // Only the first header found is updated; setting the update flag makes the next bind
        // rebuild the inner adapter.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == TYPE_HEAD) {
                AttentionHeadBean headBean = (AttentionHeadBean) data.get(i);
                headBean.setHeadBeans(headBeans);
                headBean.setUpdateHeadItem(true);
                notifyItemChanged(i);
                return;
            }
        }
        AttentionHeadBean headBean = new AttentionHeadBean();
        headBean.setItemType(TYPE_HEAD);
        headBean.setHeadBeans(headBeans);
        // Inserting at index 0 moves every existing row down by one, so the whole list is
        // refreshed instead of a single row.
        data.add(0, headBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from each entity's own item type, so the header and every kind of
        // dynamic row share one type space.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new AttentionHeadViewHolder(mLayoutInflater.inflate(R.layout.view_frame_attention_header_layout, parent, false));
        }
        return circleAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEAD) {
            circleAdapter.onBindViewHolder(holder, position);
            return;
        }
        AttentionHeadViewHolder headHolder = (AttentionHeadViewHolder) holder;
        AttentionHeadBean headBean = (AttentionHeadBean) data.get(position);
        // The users are handed over only when they changed, so scrolling the feed does not reset
        // the header's follow buttons.
        if (headBean.isUpdateHeadItem() || headHolder.headerAdapter == null) {
            // A header without users gets an empty list and shows an empty horizontal strip.
            final ArrayList<AttentionUserBean> users = headBean.getHeadBeans() == null
                    ? new ArrayList<AttentionUserBean>() : headBean.getHeadBeans();
            headHolder.headerAdapter = new AttentionHeaderAdapter(context, users);
            headHolder.headerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // The click index is a position in the header's user list, looked up in the
                    // list captured when this inner adapter was built.
                    OtherUserCenterActivity.startThis(context, users.get(position).getId());
                }
            });
            headHolder.headRecyclerView.setAdapter(headHolder.headerAdapter);
            headBean.setUpdateHeadItem(false);
        }
        // Set on every bind so it reaches the current listener; while no listener is set, taps do
        // nothing.
        headHolder.headRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemRefreshListener != null) {
                    onItemRefreshListener.onItemRefresh();
                }
            }
        });
    }

    @Override
    public void detachAdapter() {
        // The delegate is detached before this adapter.
        circleAdapter.detachAdapter();
        super.detachAdapter();
    }

    public class AttentionHeadViewHolder extends BaseViewHolder {
        @BindView(R.id.attention_head_recyclerView)
        RecyclerView headRecyclerView;
        @BindView(R.id.attention_head_refresh)
        TextView headRefresh;
        AttentionHeaderAdapter headerAdapter;

        public AttentionHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The header's user list scrolls sideways.
            headRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
