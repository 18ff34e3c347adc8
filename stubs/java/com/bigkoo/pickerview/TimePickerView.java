// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written from the app's callers: a dialog
// with a NumberPicker for each field the type array turns on (year, month, day, hour, minute, second), kept within
// the range; "确定" reports the chosen date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private AlertDialog dialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel;
        private int dividerColor = Color.LTGRAY;
        private int contentSize = 18;
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;
        private int backgroundColor = 0x99000000;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label stands once beside its column; false: it follows every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            dividerColor = color;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            contentSize = sizeSp;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            boolean reversed = start != null && end != null && start.after(end);
            this.start = reversed ? end : start;
            this.end = reversed ? start : end;
            return this;
        }

        /** Colour of the mask behind the dialog. */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        /** The dialog always opens over the current window, so no parent view is needed. */
        public Builder setDecorView(ViewGroup decorView) {
            // The decor view is ignored in this stub, which always opens an AlertDialog;
            // Android-PickerView instead adds its picker layout into the ViewGroup given here.
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
        if (Color.alpha(builder.backgroundColor) == 0) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            // Only the colour's alpha is used here, as the dim amount behind the dialog, and its
            // RGB part is ignored; the library paints its mask in the full colour.
            dialog.getWindow().setDimAmount(Color.alpha(builder.backgroundColor) / 255f);
        }
    }

    private AlertDialog create() {
        Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            pickers[i] = OptionsPickerView.picker(context, Color.BLACK, builder.contentSize);
            pickers[i].setOnValueChangedListener((p, old, value) -> fillDays());
            row.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && builder.labels[i] != null && !builder.labels[i].isEmpty()) {
                TextView label = new TextView(context);
                label.setText(builder.labels[i]);
                row.addView(label);
            }
        }
        int firstYear = firstYear();
        int lastYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{firstYear, lastYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                fill(i, ranges[i][0], ranges[i][1]);
                int value = builder.date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - ranges[i][0];
                pickers[i].setValue(Math.max(0, Math.min(value, pickers[i].getMaxValue())));
            }
        }
        fillDays();
        View content = OptionsPickerView.frame(context, builder.dividerColor, row);
        // The listener gets the dialog's content view as its View argument; the library passes the
        // view handed to show(View), which this stub has no way to take.
        return new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> builder.listener.onTimeSelect(selected().getTime(), content))
                .create();
    }

    private void fill(int index, int from, int to) {
        List<String> values = new ArrayList<>();
        String suffix = builder.centerLabel || builder.labels[index] == null ? "" : builder.labels[index];
        for (int v = from; v <= to; v++) {
            values.add((v < 10 ? "0" + v : String.valueOf(v)) + suffix);
        }
        int old = pickers[index].getValue();
        OptionsPickerView.setValues(pickers[index], values);
        pickers[index].setValue(Math.min(old, pickers[index].getMaxValue()));
    }

    private void fillDays() {
        if (pickers[2] != null) {
            Calendar month = (Calendar) builder.date.clone();
            month.set(Calendar.DAY_OF_MONTH, 1);
            if (pickers[0] != null) {
                month.set(Calendar.YEAR, pickers[0].getValue() + firstYear());
            }
            if (pickers[1] != null) {
                month.set(Calendar.MONTH, pickers[1].getValue());
            }
            fill(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private int firstYear() {
        return builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
    }

    /** The chosen date; fields without a picker keep the initial date's value; clamped to the range. */
    private Calendar selected() {
        Calendar calendar = (Calendar) builder.date.clone();
        int[] offsets = {firstYear(), 0, 1, 0, 0, 0};
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                calendar.set(FIELDS[i], pickers[i].getValue() + offsets[i]);
            }
        }
        if (pickers[2] == null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(builder.date.get(Calendar.DAY_OF_MONTH),
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (builder.start != null && calendar.before(builder.start)) {
            return (Calendar) builder.start.clone();
        }
        if (builder.end != null && calendar.after(builder.end)) {
            return (Calendar) builder.end.clone();
        }
        return calendar;
    }
}
