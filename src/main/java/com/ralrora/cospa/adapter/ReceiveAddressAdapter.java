/*
 * Shows ReceiveAddressBean entries as receiver cards with the name, a masked phone number,
 * district plus address, and a checkbox marking the default address. A row click goes to the base
 * class item listener. Each holder routes checkbox, edit and delete taps through one onClick. A
 * checkbox tap on a non-default address notifies editAddressListener, edit opens
 * AddAddressActivity, and delete notifies deleteAddressListener. Both listeners are optional and
 * are set through setters after construction; while unset, those taps do nothing.
 */
package com.ralrora.cospa.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;
import com.ralrora.cospa.activity.user.AddAddressActivity;
import com.ralrora.cospa.base.BaseRecyclerAdapter;
import com.ralrora.cospa.base.BaseViewHolder;
import com.ralrora.cospa.bean.ReceiveAddressBean;
import com.ralrora.cospa.listener.OnItemDeleteListener;

import java.util.ArrayList;

public class ReceiveAddressAdapter extends BaseRecyclerAdapter<ReceiveAddressBean> {

    /**
     * Told the row position when the checkbox of a non-default address is tapped; may be null.
     */
    private OnEditAddressListener editAddressListener;

    /**
     * Told the row position when a delete view is tapped; may be null.
     */
    private OnItemDeleteListener deleteAddressListener;

    public ReceiveAddressAdapter(Context context, ArrayList<ReceiveAddressBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.view_recevie_address_item_layout, parent,false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        ReceiveAddressBean bean = data.get(position);
        viewHolder.receiverName.setText(bean.getName());
        // The mask keeps the first two and last four characters around six asterisks, e.g.
        // "13812345678" becomes "13******5678". An empty or null number leaves the phone view
        // untouched.
        if (!TextUtils.isEmpty(bean.getTel())) {
            String phoneNumber = bean.getTel();
            String encryptPhoneNumber = phoneNumber.substring(0, 2) + "******" + phoneNumber.substring(phoneNumber.length() - 4);
            viewHolder.receiverPhone.setText(encryptPhoneNumber);
        }
        viewHolder.addressText.setText(bean.getDistrict() + bean.getAddress());
        // Only isDefault == 1 checks the box; any other value unchecks it, which also resets the
        // state left on a recycled view.
        if (bean.getIsDefault() == 1) {
            viewHolder.addressCheckBox.setChecked(true);
        } else {
            viewHolder.addressCheckBox.setChecked(false);
        }

        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    onItemClickListener.itemClick(position);
                }
            });
        }

    }

    public void setEditAddressListener(OnEditAddressListener editAddressListener) {
        this.editAddressListener = editAddressListener;
    }

    public void setDeleteAddressListener(OnItemDeleteListener deleteAddressListener) {
        this.deleteAddressListener = deleteAddressListener;
    }

    public class AddressViewHolder extends BaseViewHolder {

        @BindView(R.id.receiverName)
        TextView receiverName;
        @BindView(R.id.receiverPhone)
        TextView receiverPhone;
        @BindView(R.id.addressText)
        TextView addressText;
        @BindView(R.id.addressCheckBox)
        CheckBox addressCheckBox;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.addressCheckBox, R.id.deleteAddress, R.id.editAddress})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.addressCheckBox:
                    // Tapping the checkbox has already toggled it, so for the default address
                    // setChecked(true) restores the tick. For other addresses the decision is
                    // passed to editAddressListener.
                    if (data.get(getAdapterPosition()).getIsDefault() == 1) {
                        addressCheckBox.setChecked(true);
                    } else {
                        if (editAddressListener != null) {
                            editAddressListener.editAddress(getAdapterPosition());
                        }
                    }
                    break;
                case R.id.editAddress:
                    // Opens the edit screen directly with type 2 and the bean, not through
                    // editAddressListener. A NO_POSITION result (-1) while the layout is pending
                    // is ignored.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition < 0) break;
                    ReceiveAddressBean bean = data.get(adapterPosition);
                    Intent intent = new Intent(context, AddAddressActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("addressBean", bean);
                    context.startActivity(intent);
                    break;
                case R.id.deleteAddress:
                    // Passes the current adapter position so the listener can remove the matching
                    // entry.
                    if (deleteAddressListener != null) {
                        deleteAddressListener.onItemDeleteListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Callback for checkbox taps on non-default addresses; receives the adapter position.
     */
    public interface OnEditAddressListener {
        void editAddress(int position);
    }
}
