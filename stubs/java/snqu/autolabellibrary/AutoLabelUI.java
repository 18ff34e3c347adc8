// Stand-in for AutoLabelUI (snqu.autolabellibrary), written from the app's callers: labels laid out in wrapping
// rows. Tapping a label reports it to the remove listener when one is set (the caller then removes it), otherwise
// to the click listener.
package snqu.autolabellibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoLabelUI extends ViewGroup {
    private final int gap;
    private OnLabelClickListener clickListener;
    private OnRemoveLabelListener removeListener;

    public interface OnLabelClickListener {
        void onClickLabel(Label label);
    }

    public interface OnRemoveLabelListener {
        void onRemoveLabel(Label label, int position);
    }

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnRemoveLabelListener(OnRemoveLabelListener listener) {
        removeListener = listener;
        for (Label label : getLabels()) {
            label.showCross(listener != null);
        }
    }

    public void addLabel(String text, String tag) {
        final Label label = new Label(getContext(), text, tag);
        label.showCross(removeListener != null);
        label.setOnClickListener(v -> {
            if (removeListener != null) {
                removeListener.onRemoveLabel(label, indexOfChild(label));
            } else if (clickListener != null) {
                clickListener.onClickLabel(label);
            }
        });
        addView(label);
    }

    /** Removes the first label whose text or tag equals the given value. */
    public void removeLabel(String textOrTag) {
        for (Label label : getLabels()) {
            if (label.getText().equals(textOrTag) || textOrTag.equals(label.getTag())) {
                removeView(label);
                return;
            }
        }
    }

    public List<Label> getLabels() {
        List<Label> labels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            labels.add((Label) getChildAt(i));
        }
        return labels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            widest = Math.max(widest, x - gap);
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
