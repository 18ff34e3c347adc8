/*
 * Lists recharge options from YaoWanBean entries in two row kinds: fixed options (type 0) showing
 * a count and a price, and rows of any other type where the amount is typed into an EditText.
 * Selection is single-choice and lives in the beans. A tap calls updateData, which marks only the
 * tapped index as selected and rebinds every row. Binding then applies the selected state, and for
 * a typed-amount row it also enables the field and shows or hides the soft keyboard. Typed amounts
 * are written back into the bean's num and price, so the data list carries the entered value.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.YaoWanBean;
import com.ralrora.cospa.utils.SystemUtil;

import java.util.ArrayList;

public class RechargeAdapter extends BaseRecyclerAdapter<YaoWanBean> {

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int NORMAL_RECHARGE = 1;
    private final int RANDOM_RECHARGE = 2;

    public RechargeAdapter(Context context, ArrayList<YaoWanBean> data) {
        super(context, data);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to the fixed layout; every other value, including negatives, maps to the
        // typed-amount layout.
        if (data.get(position).getType() == 0) {
            return NORMAL_RECHARGE;
        }
        return RANDOM_RECHARGE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_RECHARGE:
                return new RechargeViewHolder(mLayoutInflater.inflate(R.layout.view_recharge_item_layout, parent, false));
            case RANDOM_RECHARGE:
            // Any unknown view type falls back to the typed-amount layout; getItemViewType only
            // returns these two codes.
            default:
                return new RechargeRandomViewHolder(mLayoutInflater.inflate(R.layout.view_recharge_random_item_layout, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final YaoWanBean bean = data.get(position);
        switch (getItemViewType(position)) {
            case NORMAL_RECHARGE:
                RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) holder;
                // num fills the int_string format and price fills the recharge format.
                rechargeViewHolder.rechargeTextOriginal.setText(context.getString(R.string.int_string, bean.getNum()));
                rechargeViewHolder.rechargeTextNow.setText(context.getString(R.string.recharge, bean.getPrice()));
                if (bean.isSelected()) {
                    rechargeViewHolder.contentLayout.setSelected(true);
                } else {
                    rechargeViewHolder.contentLayout.setSelected(false);
                }
                rechargeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // updateData runs first, so the selection is already stored in the data
                        // when the item listener receives the position.
                        updateData(position);
                        if (onItemClickListener != null) {
                            onItemClickListener.itemClick(position);
                        }
                    }
                });
                break;
            case RANDOM_RECHARGE:
                RechargeRandomViewHolder randomHolder = (RechargeRandomViewHolder) holder;
                if (bean.isSelected()) {
                    randomHolder.contentLayout.setSelected(true);
                    // The selected typed-amount row becomes editable and focused, and
                    // SystemUtil.toggleKeyboard is called on the field.
                    randomHolder.randomEdit.setEnabled(true);
                    randomHolder.randomEdit.setFocusable(true);
                    randomHolder.randomEdit.setFocusableInTouchMode(true);
                    randomHolder.randomEdit.requestFocus();
                    SystemUtil.toggleKeyboard(randomHolder.randomEdit);
                } else {
                    // The watcher below ignores empty text, so the bean's amount is cleared here
                    // together with the text.
                    randomHolder.randomEdit.setText("");
                    bean.setNum(0);
                    bean.setPrice(0f);
                    randomHolder.randomEdit.setEnabled(false);
                    randomHolder.contentLayout.setSelected(false);
                    SystemUtil.hiddenSoftKeyboard(context);
                }
                // Copies the typed text into both fields, e.g. "50" sets num to 50 and price to
                // 50.0.
                randomHolder.randomEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String account = editable.toString();
                        if (!TextUtils.isEmpty(account)) {
                            bean.setNum(Integer.valueOf(account));
                            bean.setPrice(Float.valueOf(account));
                        }
                    }
                });
                // On typed-amount rows the tap target is contentTemp, not itemView; it takes the
                // same select-then-notify path as fixed rows.
                randomHolder.contentTemp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateData(position);
                        if (onItemClickListener != null) {
                            onItemClickListener.itemClick(position);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Marks only the given index as selected, e.g. with 3 items and position 1 the flags become
     * false, true, false. A position outside the list clears all flags. notifyDataSetChanged then
     * rebinds every row, so the previously selected row loses its highlight and a deselected
     * typed-amount row is cleared.
     */
    public void updateData(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for fixed-option rows; its fields are filled by ButterKnife.bind in the constructor.
     */
    public class RechargeViewHolder extends BaseViewHolder {
        @BindView(R.id.recharge_textOriginal)
        TextView rechargeTextOriginal;
        @BindView(R.id.recharge_textNow)
        TextView rechargeTextNow;
        @BindView(R.id.contentLayout)
        LinearLayout contentLayout;

        RechargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for typed-amount rows; contentTemp receives taps and contentLayout shows the selected
     * state.
     */
    public class RechargeRandomViewHolder extends BaseViewHolder {

        @BindView(R.id.recharge_random_edit)
        EditText randomEdit;
        @BindView(R.id.contentLayout)
        FrameLayout contentLayout;
        @BindView(R.id.contentTemp)
        View contentTemp;

        public RechargeRandomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
