/*
 * TextView that, if FontUtils.sTypeface is already loaded when it is built, takes that typeface
 * while keeping the style set by XML or theme; a later load does not reach existing views.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ralrora.cospa.utils.FontUtils;

/**
 * TextView in the app-wide typeface of FontUtils once one is loaded; otherwise the system font.
 */
public class TypeTextView extends AppCompatTextView {

    public TypeTextView(Context context) {
        this(context, null);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        // Chaining with textViewStyle keeps the theme's TextView styling for views built in code
        // as well.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (FontUtils.sTypeface != null) {
            // A view with no typeface yet is treated as NORMAL, which avoids calling getStyle() on
            // null.
            setTypeface(FontUtils.sTypeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
