// Stand-in for AutoLabelUI's Label (snqu.autolabellibrary), written from the app's callers: one label, its text
// and a tag (View.getTag) with the id the caller gave; a "×" shows when tapping it removes it.
package snqu.autolabellibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Label extends LinearLayout {
    private final String text;
    private final TextView cross;

    Label(Context context, String text, String tag) {
        super(context);
        this.text = text;
        setTag(tag);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad * 3);
        background.setStroke(2, Color.GRAY);
        setBackground(background);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.DKGRAY);
        addView(textView);
        cross = new TextView(context);
        cross.setText(" ×");
        cross.setTextColor(Color.GRAY);
        addView(cross);
    }

    public String getText() {
        return text;
    }

    void showCross(boolean show) {
        cross.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
