package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ralrora.cospa.R;

/**
 * EditText with the same typeface choice as TypeTextView.
 */
public class TypeEditText extends AppCompatEditText {

    public TypeEditText(Context context) {
        this(context, null);
    }

    public TypeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TypeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypeEditText);
        String fontAsset = typedArray.getString(R.styleable.TypeEditText_ttv_fontAsset);
        typedArray.recycle();
        Typeface typeface = TypeTextView.loadTypeface(context, fontAsset);
        if (typeface != null) {
            setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
