package com.ralrora.cospa.view.expand;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的点击处理：按下名字等可点击文字时给它加按下背景色，抬起时触发它的点击；
 * 按在普通文字上时 isPassToTv() 为 true，由 TextView 自己的点击监听处理。
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int textViewBgColor;
    private final int clickableSpanBgColor;
    /**
     * The pressed state is held only from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBgSpan;
    private boolean passToTv = true;
    private boolean textViewPressed;
    private Drawable textViewBg;

    /**
     * @param textViewBgColor      background shown on the whole text while plain text is pressed
     * @param clickableSpanBgColor background shown on a clickable span while it is pressed
     */
    public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
        this.textViewBgColor = textViewBgColor;
        this.clickableSpanBgColor = clickableSpanBgColor;
    }

    /**
     * False when the last press began on a clickable span. The TextView's own click handler should
     * then ignore the click.
     */
    public boolean isPassToTv() {
        return passToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan span = findSpan(widget, buffer, event);
            // Returning true keeps the gesture here. Removing the selection stops the press from
            // leaving highlighted text.
            if (span != null) {
                passToTv = false;
                pressedSpan = span;
                pressedBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                // The highlight covers the span's whole range, not just the touched character.
                buffer.setSpan(pressedBgSpan, buffer.getSpanStart(span), buffer.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.removeSelection(buffer);
                return true;
            }
            passToTv = true;
            // Saved so clearPressed can restore it.
            textViewBg = widget.getBackground();
            textViewPressed = true;
            widget.setBackgroundColor(textViewBgColor);
            // false leaves plain-text presses to the TextView's normal handling.
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            // Highlights are cleared before any click runs, whatever the outcome.
            clearPressed(widget, buffer);
            // The click fires only when the finger is lifted on the span it pressed.
            if (span != null && span == findSpan(widget, buffer, event)) {
                span.onClick(widget);
                return true;
            }
            // A press that began on a span is consumed even when released elsewhere, so the
            // TextView does not treat it as a click.
            return span != null;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed(widget, buffer);
        }
        return false;
    }

    private void clearPressed(TextView widget, Spannable buffer) {
        if (pressedBgSpan != null) {
            buffer.removeSpan(pressedBgSpan);
            pressedBgSpan = null;
        }
        pressedSpan = null;
        // The text view gets back the background it had before it was pressed.
        if (textViewPressed) {
            textViewPressed = false;
            widget.setBackground(textViewBg);
            textViewBg = null;
        }
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts the touch to layout coordinates by removing the padding and adding back the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Touches past the end of a line do not count as on its last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap, the first one returned by getSpans wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
