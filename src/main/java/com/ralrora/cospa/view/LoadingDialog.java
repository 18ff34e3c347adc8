/*
 * A borderless, transparent dialog holding a layout with a text view that is hidden whenever the
 * text is empty. The constructor builds the window and binds the text view, so the setters work
 * right after construction. showDialog and dismissDialog wrap show and dismiss with state checks,
 * so repeated calls do nothing.
 */
package com.ralrora.cospa.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrora.cospa.R;

/**
 * 加载等待框：居中的转圈加文字，文字为空时只显示转圈。
 */
public class LoadingDialog extends Dialog {

    @BindView(R.id.loadingTextView)
    TextView loadingTextView;

    /**
     * Kept so that showDialog can check whether an owning activity is finishing.
     */
    private Context context;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        // A window feature has to be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading_layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touching outside does not close it; the back key still follows the dialog's cancelable
        // setting.
        setCanceledOnTouchOutside(false);
        // The content view is set above, so the binding finds the text view in the decor view.
        ButterKnife.bind(this);
        // The dialog starts with the text hidden.
        setLoadingTextView(null);
    }

    public void setLoadingTextView(String text) {
        if (TextUtils.isEmpty(text)) {
            loadingTextView.setVisibility(View.GONE);
        } else {
            loadingTextView.setVisibility(View.VISIBLE);
        }
        // null and empty text both hide the view; the text is still set, so old text is not left
        // behind.
        loadingTextView.setText(text);
    }

    public void setMessage(String message) {
        setLoadingTextView(message);
    }

    /**
     * Shows the dialog unless it is already showing or its activity is finishing.
     */
    public void showDialog() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
