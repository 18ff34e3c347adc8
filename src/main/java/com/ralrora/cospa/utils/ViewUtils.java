/*
 * Shows a sex icon from the app's mipmaps, or hides the view, depending on the sex code.
 */
package com.ralrora.cospa.utils;

import android.view.View;
import android.widget.ImageView;

import com.ralrora.cospa.R;

public class ViewUtils {

    /**
     * sex 0 is male, 1 female; any other value hides the icon.
     */
    public static void setSex(int sex, ImageView imageView) {
        if (sex == 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_sex_man);
        } else if (sex == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.ic_sex_woman);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            imageView.setVisibility(View.GONE);
        }
    }
}
