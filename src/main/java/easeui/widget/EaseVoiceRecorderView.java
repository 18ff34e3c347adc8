/*
 * A translucent black overlay (#99000000) holding one centred white hint that asks the user to
 * slide a finger up to cancel sending; the hint is built in code, with no layout resource.
 */
package easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 录音提示浮层，录音时由聊天页显示
 */
public class EaseVoiceRecorderView extends RelativeLayout {

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#99000000"));
        TextView hint = new TextView(context);
        hint.setText("手指上滑，取消发送");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels for the hint's padding; at a density of 2.0 that gives 32 px on
        // every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        hint.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(hint, params);
    }
}
