/*
 * A numeric keypad inflated from view_keyboard_layout and wired with ButterKnife. It has eleven
 * keys whose labels are reported as text (the digits and the dot), plus delete, clean and confirm
 * keys. Every tap reaches onViewClicked, which calls the single OnValueClickListener: label keys
 * through onClickResult, and the other three through their own callbacks. A listener must be set
 * before the first tap, since every branch calls it without a null check.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;

public class KeyBoardView extends RelativeLayout{
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.btn_3)
    TextView btn3;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_4)
    TextView btn4;
    @BindView(R.id.btn_5)
    TextView btn5;
    @BindView(R.id.btn_6)
    TextView btn6;
    @BindView(R.id.btn_clean)
    TextView btnClean;
    @BindView(R.id.btn_7)
    TextView btn7;
    @BindView(R.id.btn_8)
    TextView btn8;
    @BindView(R.id.btn_9)
    TextView btn9;
    @BindView(R.id.btn_0)
    TextView btn0;
    @BindView(R.id.btn_dot)
    TextView btnDot;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private OnValueClickListener onValueClickListener;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated without attaching so the child can be added with explicit params: full width,
        // with height wrapped to its content. Binding then uses that child as the lookup root
        // where the key ids live.
        View view = LayoutInflater.from(context).inflate(R.layout.view_keyboard_layout, this, false);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
    }

    public void setOnValueClickListener(OnValueClickListener onValueClickListener) {
        this.onValueClickListener = onValueClickListener;
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_delete, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_clean, R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.btn_dot, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // result is the key's label text, for example "7" for btn_7, so relabelling a key in the
        // layout changes what the listener receives.
        String result;
        switch (view.getId()) {
            case R.id.btn_1:
                result = btn1.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_2:
                result = btn2.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_3:
                result = btn3.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_delete:
                onValueClickListener.onDelete();
                break;
            case R.id.btn_4:
                result = btn4.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_5:
                result = btn5.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_6:
                result = btn6.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_clean:
                onValueClickListener.onClean();
                break;
            case R.id.btn_7:
                result = btn7.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_8:
                result = btn8.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_9:
                result = btn9.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_0:
                result = btn0.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_dot:
                result = btnDot.getText().toString();
                onValueClickListener.onClickResult(result);
                break;
            case R.id.btn_confirm:
                onValueClickListener.onOnConfirm();
                break;

        }
    }

    /**
     * INVISIBLE rather than GONE keeps the dot's slot, so the other keys do not shift; an
     * invisible dot also cannot be tapped.
     */
    public void hiddenDot(boolean isHidden){
        if (isHidden){
            btnDot.setVisibility(INVISIBLE);
        }else {
            btnDot.setVisibility(VISIBLE);
        }
    }

    /**
     * Has the same effect as hiddenDot(true).
     */
    public void hideBot(){
        btnDot.setVisibility(INVISIBLE);
    }

    /**
     * onClickResult receives a key's label. The other three callbacks carry no value and are fired
     * by the delete, clean and confirm keys.
     */
    public interface OnValueClickListener{
        void onClickResult(String str);
        void onDelete();
        void onClean();
        void onOnConfirm();
    }
}
