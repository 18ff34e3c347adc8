/*
 * Shows a full-screen popup with its own numeric keypad for entering up to three prices: a changed
 * price, a pledge price and a send price. The int field inputFocus records which of the three text
 * views the keypad writes to. Tapping a field sets inputFocus and moves the selected state, and
 * every keypad callback branches on it. Confirm parses all three texts, treating blanks as zero,
 * and passes them to the registered listener; only a tap on the backdrop view closes the popup.
 * setType must be called after construction, because it uses the views bound in init.
 */
package com.ralrora.cospa.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;
import com.ralrora.cospa.view.KeyBoardView;

/**
 * desc： 修改价格
 */
public class EaseChangePricePopupWindow extends PopupWindow {
    @BindView(R.id.editChangePrice)
    TextView editChangePrice;
    @BindView(R.id.editPledgePriceLayout)
    View editPledgePriceLayout;
    @BindView(R.id.editPledgePrice)
    TextView editPledgePrice;
    @BindView(R.id.editSendPrice)
    TextView editSendPrice;
    @BindView(R.id.keyboard)
    KeyBoardView keyboard;
    @BindView(R.id.temp_view)
    View tempView;
    @BindView(R.id.freightLayout)
    View freightLayout;
    private Activity activity;
    private LayoutInflater inflater;
    private OnChangePriceListener onChangePriceListener;
    /**
     * Keypad target: 1 is the changed price, 2 the pledge price and 3 the send price. It starts at
     * 1, so keys typed before any field is tapped go to the changed price.
     */
    private int inputFocus = 1;

    /**
     * Types above 3 hide the whole freight section, and types up to 3 show it. Type 3 also reveals
     * the pledge row; every other type leaves the pledge row's visibility as it was.
     */
    public void setType(int type) {
        if (type > 3) {
            freightLayout.setVisibility(View.GONE);
        } else {
            freightLayout.setVisibility(View.VISIBLE);
            if (type == 3) editPledgePriceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setOnChangePriceListener(OnChangePriceListener onChangePriceListener) {
        this.onChangePriceListener = onChangePriceListener;
    }

    public EaseChangePricePopupWindow(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        init();
    }

    private void init() {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window size set below decides the size instead.
        View contentView = inflater.inflate(R.layout.ease_view_change_price_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A fully transparent background, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        //贴上注解
        ButterKnife.bind(this, contentView);

        keyboard.setOnValueClickListener(new KeyBoardView.OnValueClickListener() {
            @Override
            public void onClickResult(String s) {
                // Each field follows the same decimal rule: a '.' is refused when the field is
                // empty or already holds a point, and any other key is appended. Example: '' plus
                // '.' stays '', '3' plus '.' gives '3.', and a second '.' is ignored.
                if (inputFocus == 1) {
                    String d = editChangePrice.getText().toString();
                    if ((d == null || d.length() == 0) && ".".equals(s)) {
                        return;
                    }
                    if (d.contains(".") && ".".equals(s)) {
                        return;
                    }
                    editChangePrice.append(s);
                } else if (inputFocus == 2) {
                    String d = editPledgePrice.getText().toString();
                    if ((d == null || d.length() == 0) && ".".equals(s)) {
                        return;
                    }
                    if (d.contains(".") && ".".equals(s)) {
                        return;
                    }
                    editPledgePrice.append(s);
                } else if (inputFocus == 3) {
                    String d = editSendPrice.getText().toString();
                    if ((d == null || d.length() == 0) && ".".equals(s)) {
                        return;
                    }
                    if (d.contains(".") && ".".equals(s)) {
                        return;
                    }
                    editSendPrice.append(s);
                }
            }

            @Override
            public void onOnConfirm() {
                // Blank fields count as zero. With changed price '12.5', send price '' and pledge
                // price '3', the listener receives (12.5, 0.0, 3.0).
                String str_price = editChangePrice.getText().toString();
                str_price = TextUtils.isEmpty(str_price) ? "0" : str_price;
                float changePrice = Float.valueOf(str_price);
                str_price = editSendPrice.getText().toString();
                str_price = TextUtils.isEmpty(str_price) ? "0" : str_price;
                float sendPrice = Float.valueOf(str_price);
                str_price = editPledgePrice.getText().toString();
                str_price = TextUtils.isEmpty(str_price) ? "0" : str_price;
                float pledgePrice = Float.valueOf(str_price);
                // With no listener registered, confirm has no effect.
                if (onChangePriceListener != null) {
                    onChangePriceListener.result(changePrice, sendPrice, pledgePrice);
                }
            }

            @Override
            public void onDelete() {
                String s;
                if (inputFocus == 1) {
                    s = editChangePrice.getText().toString();
                    // An empty field returns early, so the substring below always has a character
                    // to drop; '12.5' becomes '12.'.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (s.length() > 0 && s.length() - 1 >= 0) {
                        s = s.substring(0, s.length() - 1);
                        editChangePrice.setText(s);
                    } else {
                        editChangePrice.setText("");
                    }
                } else if (inputFocus == 2) {
                    s = editPledgePrice.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (s.length() > 0 && s.length() - 1 >= 0) {
                        s = s.substring(0, s.length() - 1);
                        editPledgePrice.setText(s);
                    } else {
                        editPledgePrice.setText("");
                    }
                } else if (inputFocus == 3) {
                    s = editSendPrice.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    if (s.length() > 0 && s.length() - 1 >= 0) {
                        s = s.substring(0, s.length() - 1);
                        editSendPrice.setText(s);
                    } else {
                        editSendPrice.setText("");
                    }
                }
            }

            @Override
            public void onClean() {
                // Only the focused field is cleared; the other two keep their values.
                if (inputFocus == 1) {
                    editChangePrice.setText("");
                } else if (inputFocus == 2) {
                    editPledgePrice.setText("");
                } else if (inputFocus == 3) {
                    editSendPrice.setText("");
                }
            }
        });
        editChangePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sets the keypad target and marks only the tapped field as selected, so
                // its appearance shows where keys will go.
                inputFocus = 1;
                editChangePrice.setSelected(true);
                editPledgePrice.setSelected(false);
                editSendPrice.setSelected(false);
            }
        });
        editPledgePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputFocus = 2;
                editChangePrice.setSelected(false);
                editPledgePrice.setSelected(true);
                editSendPrice.setSelected(false);
            }
        });
        editSendPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputFocus = 3;
                editChangePrice.setSelected(false);
                editPledgePrice.setSelected(false);
                editSendPrice.setSelected(true);
            }
        });
        // The backdrop view is the only control here that closes the popup; confirm leaves it
        // open.
        tempView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show(View view) {
        // Anchors the popup to the bottom of the window that holds view, with no offset; because
        // both dimensions are MATCH_PARENT, it covers that window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Called on confirm with the arguments in the order changed, send, pledge, which differs from
     * the inputFocus numbering (1 changed, 2 pledge, 3 send).
     */
    public interface OnChangePriceListener {
        void result(float changePrice, float sendPrice, float pledgePrice);
    }
}
