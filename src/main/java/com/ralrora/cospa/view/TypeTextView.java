package com.ralrora.cospa.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrora.cospa.R;
import com.ralrora.cospa.utils.FontUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * TextView that takes its typeface from an assets font named by the ttv_fontAsset attribute, or else
 * from the app-wide FontUtils typeface once one is loaded; otherwise it keeps the system font.
 */
public class TypeTextView extends AppCompatTextView {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public TypeTextView(Context context) {
        this(context, null);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TypeTextView);
        String fontAsset = typedArray.getString(R.styleable.TypeTextView_ttv_fontAsset);
        typedArray.recycle();
        Typeface typeface = loadTypeface(context, fontAsset);
        if (typeface != null) {
            setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }

    /**
     * Fonts are read from assets once and shared; a name that cannot be loaded gives null.
     */
    static Typeface loadTypeface(Context context, String fontAsset) {
        if (TextUtils.isEmpty(fontAsset)) {
            return FontUtils.sTypeface;
        }
        synchronized (typefaces) {
            if (!typefaces.containsKey(fontAsset)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontAsset);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                typefaces.put(fontAsset, typeface);
            }
            return typefaces.get(fontAsset);
        }
    }
}
