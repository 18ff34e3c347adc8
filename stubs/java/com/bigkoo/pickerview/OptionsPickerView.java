// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written from the app's callers:
// a dialog with one to three linked NumberPickers; "确定" reports the chosen indexes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView {
    private final Builder builder;
    private List<String> options1;
    private List<? extends List<String>> options2;
    private List<? extends List<? extends List<String>>> options3;
    private NumberPicker picker1, picker2, picker3;
    private AlertDialog dialog;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int sizeSp) {
            contentTextSize = sizeSp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<? extends List<String>> options2,
                          List<? extends List<? extends List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            Context context = builder.context;
            LinearLayout row = new LinearLayout(context);
            picker1 = picker(context, builder.textColorCenter, builder.contentTextSize);
            row.addView(picker1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            setValues(picker1, options1);
            if (options2 != null) {
                picker2 = picker(context, builder.textColorCenter, builder.contentTextSize);
                row.addView(picker2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                picker1.setOnValueChangedListener((p, old, value) -> linkFrom1());
            }
            if (options3 != null) {
                picker3 = picker(context, builder.textColorCenter, builder.contentTextSize);
                row.addView(picker3, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                picker2.setOnValueChangedListener((p, old, value) -> linkFrom2());
            }
            linkFrom1();
            View content = frame(context, builder.dividerColor, row);
            dialog = new AlertDialog.Builder(context)
                    .setTitle(builder.title)
                    .setView(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> builder.listener.onOptionsSelect(picker1.getValue(),
                            picker2 == null ? 0 : picker2.getValue(), picker3 == null ? 0 : picker3.getValue(), content))
                    .create();
        }
        dialog.show();
    }

    private void linkFrom1() {
        if (picker2 != null) {
            setValues(picker2, options2.size() > picker1.getValue() ? options2.get(picker1.getValue()) : null);
            linkFrom2();
        }
    }

    private void linkFrom2() {
        if (picker3 != null) {
            List<? extends List<String>> column = options3.size() > picker1.getValue() ? options3.get(picker1.getValue()) : null;
            setValues(picker3, column != null && column.size() > picker2.getValue() ? column.get(picker2.getValue()) : null);
        }
    }

    static NumberPicker picker(Context context, int textColor, int textSizeSp) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        // NumberPicker.setTextColor and setTextSize exist only from API 29, so on older levels the
        // centre text colour and content size set on the Builder are ignored here. In the library,
        // the pickers draw their own text and apply both settings on any level.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    context.getResources().getDisplayMetrics()));
        }
        return picker;
    }

    static void setValues(NumberPicker picker, List<String> values) {
        String[] shown = values == null || values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
    }

    /** The pickers' row under a thin divider line of the given colour. */
    static View frame(Context context, int dividerColor, View row) {
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        frame.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        frame.addView(row);
        return frame;
    }
}
