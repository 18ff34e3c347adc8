/*
 * Shows a wrap-content popup at the bottom of an activity window for choosing a sex, dimming the
 * activity window to alpha 0.3 while open and restoring alpha 1 on dismiss. Each option click
 * reports a code to the listener given to setSexListener and closes the popup, so that listener
 * must be set before any click.
 */
package com.ralrora.cospa.dialog;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrora.cospa.R;

/**
 * 性别弹窗
 */
public class SexPopupWindow extends PopupWindow {

    public SexPopupWindow(AppCompatActivity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        init();
    }

    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private OnGetSexListener onGetSexListener;

    private void init() {
        View view = inflater.inflate(R.layout.view_sex_popupwindow_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        //设置点击外部可关闭popupwindow
        setOutsideTouchable(true);
        update();
        //设置popupwindow背景色
        setBackgroundDrawable(new ColorDrawable(0));
        ButterKnife.bind(this, view);
    }

    public void show(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.3f);
    }

    /**
     * 更改背景
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing alpha in the activity window's attributes and reapplying them dims the whole
        // activity behind the popup; passing 1f restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setSexListener(OnGetSexListener onGetSexListener) {
        this.onGetSexListener = onGetSexListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Alpha is restored after the window closes, so the dimming always ends with dismissal
        // through this method.
        backgroundAlpha(1f);
    }

    /**
     * man sends 0, woman 1 and secret 2; the popup closes after any of the three.
     */
    @OnClick({R.id.man, R.id.secret, R.id.woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.man:
                onGetSexListener.getSix(0);
                break;
            case R.id.woman:
                onGetSexListener.getSix(1);
                break;
            case R.id.secret:
                onGetSexListener.getSix(2);
                break;
        }
        dismiss();
    }

    public interface OnGetSexListener {
        void getSix(int sex);
    }

}
