package easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoji codes as the chat input writes them ("[):]" and the like, two or three characters in
 * square brackets) and the emoji characters they are shown as.
 */
public class EaseSmileUtils {

    private static final Map<String, String> emoticons = new LinkedHashMap<>();

    static {
        emoticons.put("[):]", "\uD83D\uDE0A");
        emoticons.put("[:D]", "\uD83D\uDE03");
        emoticons.put("[;)]", "\uD83D\uDE09");
        emoticons.put("[:-o]", "\uD83D\uDE2E");
        emoticons.put("[:p]", "\uD83D\uDE1B");
        emoticons.put("[(H)]", "\uD83D\uDE0E");
        emoticons.put("[:@]", "\uD83D\uDE20");
        emoticons.put("[:s]", "\uD83D\uDE16");
        emoticons.put("[:$]", "\uD83D\uDE33");
        emoticons.put("[:(]", "\uD83D\uDE1E");
        emoticons.put("[:'(]", "\uD83D\uDE22");
        emoticons.put("[:|]", "\uD83D\uDE10");
        emoticons.put("[(a)]", "\uD83D\uDE07");
        emoticons.put("[(k)]", "\uD83D\uDC8B");
        emoticons.put("[(F)]", "\uD83C\uDF39");
        emoticons.put("[(D)]", "\uD83D\uDC4D");
    }

    /**
     * Returns the text with every known emoji code replaced by its emoji; unknown codes stay as
     * typed.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (Map.Entry<String, String> entry : emoticons.entrySet()) {
            String code = entry.getKey();
            int index = builder.toString().indexOf(code);
            while (index >= 0) {
                builder.replace(index, index + code.length(), entry.getValue());
                index = builder.toString().indexOf(code, index + entry.getValue().length());
            }
        }
        return builder;
    }
}
