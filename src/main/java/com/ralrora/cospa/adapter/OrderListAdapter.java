/*
 * Shows a list of order beans in three row kinds, chosen by each bean's item type: 0 is a single
 * earnings banner with a share button, 1 is a buyer order row and 2 is a seller order row.
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder reads the type again so
 * its cast matches, then fills text and images and sets the action buttons. The status button
 * labels and their click handlers depend on the order status, the order type and whether the row
 * is a seller row. Each click passes the bean and an operation name to the one
 * OnOrderOperateListener set through setListener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.release.ShootShareActivity;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.OrderListBean;
import com.ralrora.cospa.bean.ShootShareBean;
import com.ralrora.cospa.bean.UserBean;
import com.ralrora.cospa.listener.OnOrderOperateListener;
import com.ralrora.cospa.view.TypeTextView;

import java.util.ArrayList;

/**
 * 订单
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListBean> {

    /**
     * Read only when a button is clicked, not when a row is bound. A listener set after binding
     * still receives clicks, and while it is null the clicks do nothing.
     */
    private OnOrderOperateListener listener;

    public OrderListAdapter(Context context, ArrayList<OrderListBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean decides its own row kind, so item types must be 0, 1 or 2 to match the cases in
        // onCreateViewHolder and onBindViewHolder.
        return data.get(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Buyer rows (1) and seller rows (2) share one holder class but use different layouts.
        // Both layouts must therefore contain every view id that OrderListViewHolder binds.
        switch (viewType) {
            case 0:
                View holder_item = mLayoutInflater.inflate(R.layout.view_order_empty_show_item_layout, parent, false);
                holder = new SellShowViewHolder(holder_item);
                break;
            case 1:
                holder_item = mLayoutInflater.inflate(R.layout.view_order_list_item_buy_layout, parent, false);
                holder = new OrderListViewHolder(holder_item);
                break;
            case 2:
                holder_item = mLayoutInflater.inflate(R.layout.view_order_list_item_seller_layout, parent, false);
                holder = new OrderListViewHolder(holder_item);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Uses the same type lookup as onCreateViewHolder, so the holder here always has the class
        // that was created for that type.
        switch (getItemViewType(position)) {
            case 0:
                SellShowViewHolder sellShowViewHolder = (SellShowViewHolder) holder;
                final OrderListBean bean = data.get(position);
                // The bean's count is placed directly into the banner sentence. For example, a
                // count of 120 shows the sentence with 120 in the amount slot.
                String temp = "我在QAQ共赚了" + bean.getCount() + "元";
                sellShowViewHolder.sellMoneyText.setText(temp);
                sellShowViewHolder.imgEarnMoney.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user is read at click time, not at bind time. If no user is logged
                        // in, the click does nothing.
                        UserBean user = QaqApplication.currentUser();
                        if (user != null) {
                            // This local bean shadows the row's bean. The share content comes only
                            // from the current user and fixed text, with share type 10.
                            ShootShareBean bean = new ShootShareBean();
                            bean.setShareType(10);
                            bean.setImageUrl(user.getWallpaper());
                            bean.setTitle(user.getName());
                            bean.setAvatar(user.getAvatar());
                            bean.setContent("赚到啦赚钱啦");
                            bean.setLocation("我也要去赚钱");
                            ShootShareActivity.startThis(context, bean);
                        }
                    }
                });
                break;
            case 1:
            case 2:
                OrderListViewHolder listViewHolder = (OrderListViewHolder) holder;
                final OrderListBean bean1 = data.get(position);
                // setItemData fills the shared fields first, then setOrderStatus sets up the
                // status label and the two buttons for this row.
                setItemData(listViewHolder, bean1);
                setOrderStatus(listViewHolder.orderItemTextStatus, listViewHolder.addComment,
                        listViewHolder.deleteOrder, bean1, position);
                break;
        }
    }

    private void setItemData(final OrderListViewHolder holder, final OrderListBean itemData) {
        QAQGlide.loadCircular(context, holder.orderItemImageHead, itemData.getAvatar());
        // Only the first image is shown, so each order bean is expected to carry at least one
        // image.
        QAQGlide.loadRoundedImage(context, holder.orderItemImageCover, itemData.getImage().get(0));
        holder.orderItemTextName.setText(itemData.getName());
        holder.orderItemTextTitle.setText(itemData.getTitle());
        holder.orderItemTextPrice.setText(itemData.getTotalPrice());
        // getAdapterPosition is read when the click happens. The reported index follows the row
        // even after inserts or moves since it was bound.
        holder.itemView.setOnClickListener(v -> onItemClickListener.itemClick(holder.getAdapterPosition()));
    }

    /**
     * Holders are recycled, so each handled status sets the button label, its visibility and its
     * click listener again, or clears the listener with null. This keeps a previous order's action
     * from staying on the row. Example: status 1, type 2, seller row gives the ship-pending label
     * and a button that sends shipOrder.
     */
    private void setOrderStatus(TextView orderItemTextStatus, TextView addComment, TextView deleteOrder,
                                final OrderListBean bean, int position) {
        // type <= 3 走发货/收货流程，其余走接单/结束服务流程
        int type = bean.getType();
        // The row kind, not a field of the bean, decides the role. View type 2 is the seller side
        // and everything else is the buyer side.
        boolean isSeller = getItemViewType(position) == 2;
        switch (bean.getStatus()) {
            case 1:
                if (type <= 3) {
                    orderItemTextStatus.setText("待发货");
                    if (isSeller) {
                        addComment.setText("去发货");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "shipOrder");
                                }
                            }
                        });
                    } else {
                        // The buyer button sends noticeReceive in both branches of status 1. Only
                        // its label differs between the two flows.
                        addComment.setText("提醒发货");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "noticeReceive");
                                }
                            }
                        });
                    }
                } else {
                    orderItemTextStatus.setText("待接单");
                    if (isSeller) {
                        addComment.setText("接单");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "receiveOrder");
                                }
                            }
                        });
                    } else {
                        addComment.setText("提醒接单");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "noticeReceive");
                                }
                            }
                        });
                    }
                }
                // Status 1 always shows the action button and hides delete. GONE hides the delete
                // button and takes its space out of the layout.
                addComment.setVisibility(View.VISIBLE);
                deleteOrder.setVisibility(View.GONE);
                break;
            case 2:
                // At status 2 the seller only sends a reminder (noticeFinish) and the buyer
                // completes the order (finishOrder). Only the labels differ between the two flows.
                if (type <= 3) {
                    orderItemTextStatus.setText("待收货");
                    if (isSeller) {
                        addComment.setText("提醒收货");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "noticeFinish");
                                }
                            }
                        });
                    } else {
                        addComment.setText("确认收货");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "finishOrder");
                                }
                            }
                        });
                    }
                } else {
                    orderItemTextStatus.setText("待结束");
                    if (isSeller) {
                        addComment.setText("提醒结束");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "noticeFinish");
                                }
                            }
                        });
                    } else {
                        addComment.setText("结束服务");
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "finishOrder");
                                }
                            }
                        });
                    }
                }
                addComment.setVisibility(View.VISIBLE);
                deleteOrder.setVisibility(View.GONE);
                break;

            case 3:
                orderItemTextStatus.setText("待评价");
                // At status 3 in the shipping flow, both roles get an evaluate button.
                if (type <= 3) {
                    addComment.setText("评价");
                    addComment.setVisibility(View.VISIBLE);
                    addComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.operateOrderStatus(bean, "evaluate");
                            }
                        }
                    });
                } else if (isSeller) {
                    addComment.setText("买家先评");
                    addComment.setVisibility(View.VISIBLE);
                    // Clearing the listener removes any handler left on this recycled button by an
                    // earlier row.
                    addComment.setOnClickListener(null);
                } else {
                    addComment.setText("评价");
                    addComment.setVisibility(View.VISIBLE);
                    addComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.operateOrderStatus(bean, "evaluate");
                            }
                        }
                    });
                }
                deleteOrder.setVisibility(View.GONE);
                break;
            case 4:
                // At status 4 the seller evaluates in both flows, and the buyer sees a waiting
                // label with no click action. The status text differs by flow.
                if (type <= 3) {
                    if (isSeller) {
                        orderItemTextStatus.setText("待评价");
                        addComment.setText("评价");
                        addComment.setVisibility(View.VISIBLE);
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "evaluate");
                                }
                            }
                        });
                    } else {
                        orderItemTextStatus.setText("等待卖家评价");
                        addComment.setText("已评价");
                        addComment.setVisibility(View.VISIBLE);
                        addComment.setOnClickListener(null);
                    }
                } else {
                    orderItemTextStatus.setText("待卖家评价");
                    if (isSeller) {
                        addComment.setText("评价");
                        addComment.setVisibility(View.VISIBLE);
                        addComment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.operateOrderStatus(bean, "evaluate");
                                }
                            }
                        });
                    } else {
                        addComment.setText("等待卖家评价");
                        addComment.setVisibility(View.VISIBLE);
                        addComment.setOnClickListener(null);
                    }
                }
                deleteOrder.setVisibility(View.GONE);
                break;

            case 5:
                // Status 5 is the reverse of 4: the buyer evaluates and the seller's button does
                // nothing, whatever the type.
                if (isSeller) {
                    orderItemTextStatus.setText("待买家评价");
                    addComment.setText("已评价");
                    addComment.setVisibility(View.VISIBLE);
                    addComment.setOnClickListener(null);
                } else {
                    orderItemTextStatus.setText("待评价");
                    addComment.setText("评价");
                    addComment.setVisibility(View.VISIBLE);
                    addComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.operateOrderStatus(bean, "evaluate");
                            }
                        }
                    });
                }
                deleteOrder.setVisibility(View.GONE);
                break;

            case 6:
                // Status 6 is the only case with two active buttons: view evaluations
                // (seeEvaluate) and delete (delOrder).
                orderItemTextStatus.setText("交易成功");
                addComment.setText("查看评价");
                addComment.setVisibility(View.VISIBLE);
                addComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.operateOrderStatus(bean, "seeEvaluate");
                        }
                    }
                });
                deleteOrder.setVisibility(View.VISIBLE);
                deleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.operateOrderStatus(bean, "delOrder");
                        }
                    }
                });
                break;
            case 11:
                orderItemTextStatus.setText("买家已删除");
                // INVISIBLE hides the action button but keeps its space in the layout, unlike the
                // GONE used for the delete button elsewhere. Only deletion is offered here.
                addComment.setVisibility(View.INVISIBLE);
                deleteOrder.setVisibility(View.VISIBLE);
                deleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.operateOrderStatus(bean, "delOrder");
                        }
                    }
                });
                break;

            case 12:
                // Same as status 11 but with the seller-side label. Both send delOrder.
                orderItemTextStatus.setText("卖家已删除");
                addComment.setVisibility(View.INVISIBLE);
                deleteOrder.setVisibility(View.VISIBLE);
                deleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.operateOrderStatus(bean, "delOrder");
                        }
                    }
                });
                break;
        }
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. The fields are
     * package-private so the binding class in the same package can assign and clear them.
     */
    public class OrderListViewHolder extends BaseViewHolder {
        @BindView(R.id.order_item_imageCover)
        ImageView orderItemImageCover;
        @BindView(R.id.order_item_textTitle)
        TypeTextView orderItemTextTitle;
        @BindView(R.id.order_item_textPrice)
        TypeTextView orderItemTextPrice;
        @BindView(R.id.order_item_textStatus)
        TextView orderItemTextStatus;
        @BindView(R.id.order_item_imageHead)
        ImageView orderItemImageHead;
        @BindView(R.id.order_item_textName)
        TextView orderItemTextName;
        @BindView(R.id.add_comment)
        TextView addComment;
        @BindView(R.id.delete_order)
        TextView deleteOrder;

        public OrderListViewHolder(View itemView) {
            super(itemView);
            // Fills the fields below from itemView through the matching binding class. It throws
            // if any id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used only for the type 0 earnings banner row.
     */
    public class SellShowViewHolder extends BaseViewHolder {
        @BindView(R.id.sellMoneyText)
        TextView sellMoneyText;

        @BindView(R.id.img_earn_money)
        ImageView imgEarnMoney;

        public SellShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores one listener and replaces any previous one. Passing null makes every order button
     * inert.
     */
    public void setListener(OnOrderOperateListener listener) {
        this.listener = listener;
    }
}
