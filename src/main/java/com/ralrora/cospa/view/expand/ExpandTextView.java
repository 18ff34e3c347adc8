/*
 * Vertical pair of a content TextView and a toggle TextView below it. setText resets to the folded
 * state and, after layout, shows the toggle only when the text needs more than MAX_LINES lines.
 * Tapping the toggle flips the state through setExpanded, which sets both the line limit and the
 * toggle's label. The expanded flag is the only state the two views share.
 */
package com.ralrora.cospa.view.expand;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrora.cospa.R;

/**
 * 可展开的文字：超过 4 行时先折叠，下方显示“全文”，点击展开后变为“收起”。
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 4;
    private TextView contentText;
    private TextView expandText;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.text_color1));
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        expandText = new TextView(context);
        expandText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        expandText.setTextColor(ContextCompat.getColor(context, R.color.pink));
        expandText.setVisibility(GONE);
        addView(expandText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        expandText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same call both changes the height and relabels the toggle.
                setExpanded(!expanded);
            }
        });
    }

    /**
     * New text always starts folded; the toggle appears once the text is laid out and found to be
     * longer than MAX_LINES.
     */
    public void setText(CharSequence text) {
        contentText.setText(text);
        // Hidden first, so a toggle left over from the previous text does not show for text that
        // fits.
        expandText.setVisibility(GONE);
        setExpanded(false);
        // The line count is known only once the new text has a layout, so the check runs in a
        // posted Runnable; e.g. 6 lines show the toggle, 3 lines hide it.
        contentText.post(new Runnable() {
            @Override
            public void run() {
                expandText.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
            }
        });
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Folded caps the content at 4 lines; expanded lifts the cap with Integer.MAX_VALUE.
        contentText.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        expandText.setText(expanded ? "收起" : "全文");
    }
}
