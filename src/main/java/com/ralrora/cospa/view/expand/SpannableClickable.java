/*
 * Base for clickable text spans that drop the underline and may override the text colour; a
 * subclass's single onClick(View) serves both as the span's click and as a plain View click
 * listener.
 */
package com.ralrora.cospa.view.expand;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字：按给定颜色显示、无下划线；同时可作普通的 View 点击监听使用。
 */
public abstract class SpannableClickable extends ClickableSpan implements View.OnClickListener {

    private int textColor;
    /**
     * Separates "no colour given" from a colour value of 0.
     */
    private boolean hasColor;

    public SpannableClickable() {
    }

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
        this.hasColor = true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Without a colour the span keeps the text view's link colour.
        if (hasColor) {
            ds.setColor(textColor);
        }
        ds.setUnderlineText(false);
    }
}
