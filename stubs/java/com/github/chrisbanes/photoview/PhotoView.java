// Stand-in for PhotoView (com.github.chrisbanes.photoview), written from the app's callers (a bound view that
// shows one picture): an ImageView that fits the whole picture in its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only fits the picture: the pinch and double-tap zoom that PhotoView offers are absent
        // here.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
