/*
 * Wraps each web address that Android's WEB_URL pattern finds in a URLSpan, on a copy of the text.
 */
package com.ralrora.cospa.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

public class UrlUtils {

    /**
     * Web addresses in the text become links; null gives an empty text.
     */
    public static SpannableString formatUrlString(String content) {
        SpannableString text = new SpannableString(content == null ? "" : content);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            // Exclusive on both ends, so text inserted at the edges of a link is not linked.
            text.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
