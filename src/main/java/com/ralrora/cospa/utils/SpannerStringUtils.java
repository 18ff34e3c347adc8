/*
 * Colors the start of a string, up to and including the first character of a search string, with
 * one foreground color.
 */
package com.ralrora.cospa.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public class SpannerStringUtils {


    public static SpannableString getColorSpannableString(String src, String beginFindRangeString, int color) {
        SpannableString spannableString = new SpannableString(src);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The span ends one past the match start: for "Tom: hi" and ":", the index is 3 and the
        // end 4, so "Tom:" is colored. If the text is absent, indexOf gives -1, the end is 0 and
        // no character is colored. INCLUSIVE_INCLUSIVE also colors text later inserted at either
        // edge.
        spannableString.setSpan(foregroundColorSpan, 0,
                src.indexOf(beginFindRangeString) + 1 , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }
}
