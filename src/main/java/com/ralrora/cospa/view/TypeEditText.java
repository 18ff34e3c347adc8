/*
 * EditText that, once FontUtils.sTypeface is loaded, swaps in that typeface at construction while
 * keeping the style (bold, italic) that XML or the theme gave it.
 */
package com.ralrora.cospa.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ralrora.cospa.utils.FontUtils;

/**
 * EditText in the same typeface as TypeTextView.
 */
public class TypeEditText extends AppCompatEditText {

    public TypeEditText(Context context) {
        this(context, null);
    }

    public TypeEditText(Context context, AttributeSet attrs) {
        // Chaining with editTextStyle keeps the theme's EditText styling.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TypeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (FontUtils.sTypeface != null) {
            // A view with no typeface yet counts as NORMAL, so getStyle() is never called on null.
            setTypeface(FontUtils.sTypeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
