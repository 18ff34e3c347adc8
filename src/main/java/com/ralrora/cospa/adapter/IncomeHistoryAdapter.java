/*
 * Shows an account history list in a RecyclerView, mapping each record's account type code to one
 * of three row layouts before filling the row. getItemViewType turns the type code into a layout
 * code, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder writes
 * the shared title, date and signed amount, then fills the layout-specific parts by calling
 * getItemViewType again for the same position. The three holders share their common views through
 * a base holder whose fields are bound by ButterKnife.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QAQGlide;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.IncomeHistoryBean;
import com.ralrora.cospa.utils.DateUtil;

import java.util.ArrayList;

public class IncomeHistoryAdapter extends BaseRecyclerAdapter<IncomeHistoryBean> {

    public static final int TYPE_RECHARGE = 1;  //充值
    public static final int TYPE_CASH = 2;  //提现
    public static final int TYPE_REWARD = 3;    //投喂
    public static final int TYPE_GET_REWARD = 4;    //收到的投喂
    public static final int TYPE_TICKET = 5;    //购券
    public static final int TYPE_PAY_ORDER = 6; //支付
    public static final int TYPE_ORDER_RETURN = 7;  //订单退款
    public static final int TYPE_ORDER_FINISH = 8;  //完成订单
    public static final int TYPE_UNLOCK_TICKET = 9; //解锁通用券
    public static final int TYPE_CROWD_FUNDING = 10;    //众筹支持
    public static final int TYPE_SPENDING = 11;   //消费转入
    public static final int TYPE_INCOME_TO_YAO_WAN = 12;    //冲入Q药丸
    public static final int TYPE_ACTIVITY_INCOME = 13;  //活动收入

    /**
     * Row layout codes returned by getItemViewType; they must stay distinct, and each must have a
     * case in onCreateViewHolder or no holder is created for it.
     */
    private final int typeOrder = 0;
    private final int typeCash = 1;
    private final int typeSpending = 2;

    public IncomeHistoryAdapter(Context context, ArrayList<IncomeHistoryBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Recharge and withdrawal use the cash layout. Reward, received reward, payment, refund,
        // finished order and crowdfunding use the order layout. Every other code, including
        // unknown ones, falls to the spending layout.
        int accountType = data.get(position).getAccountType();
        switch (accountType) {
            case TYPE_RECHARGE:
                return typeCash;
            case TYPE_CASH:
                return typeCash;
            case TYPE_REWARD:
                return typeOrder;
            case TYPE_GET_REWARD:
                return typeOrder;
            case TYPE_TICKET:
                return typeSpending;
            case TYPE_PAY_ORDER:
                return typeOrder;
            case TYPE_ORDER_RETURN:
                return typeOrder;
            case TYPE_ORDER_FINISH:
                return typeOrder;
            case TYPE_UNLOCK_TICKET:
                return typeSpending;
            case TYPE_CROWD_FUNDING:
                return typeOrder;
            case TYPE_SPENDING:
                return typeSpending;
            case TYPE_INCOME_TO_YAO_WAN:
                return typeSpending;
            case TYPE_ACTIVITY_INCOME:
                return typeSpending;
            default:
                return typeSpending;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the three codes handled below, so one case always assigns
        // vh.
        HistoryBaseViewHolder vh = null;
        View itemView;
        switch (viewType) {
            case typeOrder:
                itemView = mLayoutInflater.inflate(R.layout.view_income_history_item_1_layout, parent, false);
                vh = new HistoryViewHolder1(itemView);
                break;
            case typeCash:
                itemView = mLayoutInflater.inflate(R.layout.view_income_history_item_2_layout, parent, false);
                vh = new HistoryViewHolder2(itemView);
                break;
            case typeSpending:
                itemView = mLayoutInflater.inflate(R.layout.view_income_history_item_3_layout, parent, false);
                // The spending layout needs only the shared views, so the base holder is used
                // directly.
                vh = new HistoryBaseViewHolder(itemView);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        IncomeHistoryBean item = data.get(position);
        HistoryBaseViewHolder vh = (HistoryBaseViewHolder) holder;
        // Builds the row title from the type code. The name goes after the action word for a given
        // reward and before it for a received one, and an unknown type leaves the title empty.
        StringBuilder sb = new StringBuilder();
        switch (item.getAccountType()) {
            case TYPE_RECHARGE:
                sb.append("充值");
                break;
            case TYPE_CASH:
                sb.append("提现");
                break;
            case TYPE_REWARD:
                sb.append("投喂    " + item.getName());
                break;
            case TYPE_GET_REWARD:
                sb.append(item.getName() + "    " + "投喂");
                break;
            case TYPE_TICKET:
                sb.append("购券");
                break;
            case TYPE_PAY_ORDER:
                sb.append("支付    " + item.getName());
                break;
            case TYPE_ORDER_RETURN:
                sb.append("订单退款");
                break;
            case TYPE_ORDER_FINISH:
                sb.append("完成订单");
                break;
            case TYPE_UNLOCK_TICKET:
                sb.append("解锁通用券");
                break;
            case TYPE_CROWD_FUNDING:
                sb.append("众筹支持");
                break;
            case TYPE_SPENDING:
                sb.append("消费转入");
                break;
            case TYPE_INCOME_TO_YAO_WAN:
                sb.append("冲入Q药丸");
                break;
            case TYPE_ACTIVITY_INCOME:
                sb.append("活动收入");
                break;
            default:
                break;
        }
        vh.nameAndType.setText(sb.toString());
        vh.incomeDate.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm", item.getItime()));

        //金额：flag 为 0 时减少，否则增加
        if (item.getFlag() == 0) {
            // setText, not append, starts the amount so a recycled row's old text is discarded;
            // the colour is likewise reset on every bind.
            vh.incomeMoney.setTextColor(Color.parseColor("#989898"));
            vh.incomeMoney.setText("-");
        } else {
            vh.incomeMoney.setTextColor(Color.parseColor("#f26d93"));
            vh.incomeMoney.setText("+");
        }
        String[] split;
        // The amount is split at the decimal point into whole and fraction parts for the
        // big_small_only string, e.g. "12.5" gives "12" and "5". A string with no point, or with
        // more than two parts, falls back to 0 and 00.
        split = String.valueOf(item.getQaqCurrency()).split("\\.");
        if (split != null && split.length == 2) {
            // Appended after the sign, so the row reads sign then formatted amount.
            vh.incomeMoney.append(Html.fromHtml(context.getString(R.string.big_small_only, split[0], split[1])));
        } else {
            vh.incomeMoney.append(Html.fromHtml(context.getString(R.string.big_small_only, "0", "00")));
        }
        // Pending (status 1) or failed (status 3) withdrawals replace the sign and amount with a
        // status text and keep the colour chosen above; other statuses keep the amount.
        if (item.getAccountType() == TYPE_CASH) {
            if (item.getAccountStatus() == 1) {
                vh.incomeMoney.setText("等待提现");
            } else if (item.getAccountStatus() == 3) {
                vh.incomeMoney.setText("提现失败");
            }
        }

        // The second getItemViewType call yields the same code as when the holder was created, so
        // each cast below matches the holder's class.
        switch (getItemViewType(position)) {
            case typeOrder:
                HistoryViewHolder1 vh1 = (HistoryViewHolder1) vh;
                // Only the first image is shown; an empty or null list clears the recycled row's
                // previous image.
                if (item.getImage() != null && item.getImage().size() > 0) {
                    QAQGlide.load(context, vh1.incomeImage, item.getImage().get(0));
                } else {
                    vh1.incomeImage.setImageDrawable(null);
                }
                // The title is preferred; the content is shown only when the title is null or
                // empty.
                vh1.incomeDescription.setText(TextUtils.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle());
                QAQGlide.loadCircular(context, vh.userImage, item.getAvatar());
                break;
            case typeCash:
                HistoryViewHolder2 vh2 = (HistoryViewHolder2) vh;
                // Only recharge and withdrawal reach this layout, so exactly one of the two blocks
                // below runs. For a recharge, pay types 1 and 2 each pick their own icon and text,
                // and any other value uses the third pair.
                if (item.getAccountType() == TYPE_RECHARGE) {
                    vh.userImage.setImageResource(R.mipmap.ic_income_recharge);
                    if (item.getPayType() == 1) {
                        vh2.incomeImage.setImageResource(R.mipmap.ic_income_history_zfb);
                        vh2.incomeDescription.setText("支付宝充入");
                    } else if (item.getPayType() == 2) {
                        vh2.incomeImage.setImageResource(R.mipmap.ic_wechat_pay);
                        vh2.incomeDescription.setText("微信充入");
                    } else {
                        vh2.incomeImage.setImageResource(R.mipmap.ic_income_recharge_income);
                        vh2.incomeDescription.setText("收入充入");
                    }
                }
                if (item.getAccountType() == TYPE_CASH) {
                    vh.userImage.setImageResource(R.mipmap.ic_income_cash);
                    // Withdrawals check only pay type 2; every other value, including 1, uses the
                    // other icon and text.
                    if (item.getPayType() == 2) {
                        vh2.incomeImage.setImageResource(R.mipmap.ic_wechat_pay);
                        vh2.incomeDescription.setText("提入微信");
                    } else {
                        vh2.incomeImage.setImageResource(R.mipmap.ic_income_history_zfb);
                        vh2.incomeDescription.setText("提入支付宝");
                    }
                }
                break;
            case typeSpending:
                // Spending rows have no per-record image and always show this fixed icon.
                vh.userImage.setImageResource(R.mipmap.ic_income_recharge_yao_wan);
                break;
            default:
                break;
        }

    }

    /**
     * Holds the four views every layout has. ButterKnife.bind on this picks the binding for the
     * runtime subclass, so the subclasses need not bind again.
     */
    public class HistoryBaseViewHolder extends BaseViewHolder {

        @BindView(R.id.userImage)
        ImageView userImage;
        @BindView(R.id.nameAndType)
        TextView nameAndType;
        @BindView(R.id.incomeDate)
        TextView incomeDate;
        @BindView(R.id.incomeMoney)
        TextView incomeMoney;

        public HistoryBaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the order layout, adding its image and description views to the shared ones.
     */
    public class HistoryViewHolder1 extends HistoryBaseViewHolder {

        @BindView(R.id.incomeImage)
        ImageView incomeImage;
        @BindView(R.id.incomeDescription)
        TextView incomeDescription;

        public HistoryViewHolder1(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the cash layout. It has the same extra fields as HistoryViewHolder1 but is a
     * separate class, and onBindViewHolder casts to it only for the cash layout code.
     */
    public class HistoryViewHolder2 extends HistoryBaseViewHolder {

        @BindView(R.id.incomeImage)
        ImageView incomeImage;
        @BindView(R.id.incomeDescription)
        TextView incomeDescription;

        public HistoryViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
