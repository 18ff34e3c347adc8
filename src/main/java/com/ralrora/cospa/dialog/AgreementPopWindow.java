/*
 * Builds a full-screen, focusable popup on a white background from a layout and fills its text
 * view once, in the constructor, from the stored app config. Because the text is read only at
 * construction, a config stored later appears only in a newly built popup.
 */
package com.ralrora.cospa.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrora.cospa.R;
import com.ralrora.cospa.app.QaqApplication;
import com.ralrora.cospa.bean.AppBean;

/**
 * 用户协议弹窗：全屏显示 app 配置里的用户协议文字（可含 HTML 标记），点关闭或返回键收起。
 */
public class AgreementPopWindow extends PopupWindow {

    private TextView textContent;

    public AgreementPopWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_agreement_popwindow_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable with a background drawable set lets the platform dismiss the popup on
        // the back key or a touch outside it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        textContent = view.findViewById(R.id.agreement_content);
        view.findViewById(R.id.agreement_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAgreement();
    }

    /**
     * The caller only opens the popup once the config is stored, so the text is read here.
     */
    private void setAgreement() {
        AppBean appBean = QaqApplication.getAppBean();
        String agreement = appBean == null ? null : appBean.getUserAgreement();
        // A null config or empty text leaves the view empty. A '<' anywhere selects the HTML
        // route, so 'x<b>y</b>' shows y in bold, while 'x\ny' stays plain text with its line
        // break.
        if (TextUtils.isEmpty(agreement)) {
            textContent.setText("");
        } else if (agreement.contains("<")) {
            textContent.setText(Html.fromHtml(agreement));
        } else {
            // Plain text keeps its line breaks, which Html.fromHtml would fold into spaces.
            textContent.setText(agreement);
        }
    }
}
