/*
 * Lists cash withdrawal accounts and lets the user select one of them. onBindViewHolder paints
 * each row's selected state from its bean. A click runs updateSelect, which rewrites the selection
 * flags of all beans, leaves at most one selected and refreshes the list; it then reports the
 * position to the inherited item listener.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.CashAccountBean;

import java.util.ArrayList;

/**
 * @Description: 提现账户列表 适配器
 */
public class CashAccountAdapter extends BaseRecyclerAdapter<CashAccountBean>{

    public CashAccountAdapter(Context context, ArrayList<CashAccountBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=mLayoutInflater.inflate(R.layout.view_cash_account_item_layout,parent,false);
        return new CashAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        CashAccountViewHolder cashHolder = (CashAccountViewHolder)holder;
        CashAccountBean bean = data.get(position);
        cashHolder.cashAccount.setText(bean.getAccount());
        // Both the layout and the icon are set in either branch, so a recycled row never keeps
        // another account's selected look.
        if(bean.isSelect()) {
            cashHolder.contentLayout.setSelected(true);
            cashHolder.cashSelectIcon.setSelected(true);
        }else {
            cashHolder.contentLayout.setSelected(false);
            cashHolder.cashSelectIcon.setSelected(false);
        }

        // Rows are made clickable only when onItemClickListener is set at bind time.
        if(onItemClickListener!=null) {
            cashHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before itemClick runs, so the listener already sees the
                    // new flags.
                    updateSelect(position);
                    onItemClickListener.itemClick(position);
                }
            });
        }
    }

    /**
     * Toggles the given account, clears every other one, then rebinds all rows. Example: with
     * flags [true, false, false], updateSelect(2) gives [false, false, true], while
     * updateSelect(0) gives all false, so tapping the selected account deselects it. A position
     * outside the list just clears all flags.
     */
    public void updateSelect(int position){
        for(int i=0;i<data.size();i++){
            if(position == i){
                data.get(i).setSelect(!data.get(i).isSelect());
            }else{
                data.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public class CashAccountViewHolder extends BaseViewHolder{

        @BindView(R.id.cashAccount)
        TextView cashAccount;
        @BindView(R.id.cashSelectIcon)
        ImageView cashSelectIcon;
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;

        public CashAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
