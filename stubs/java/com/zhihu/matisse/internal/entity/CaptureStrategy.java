// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse): where a photo taken from the picker goes.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    /** When true the photo is handed to the media scanner so the gallery lists it. */
    public final boolean isPublic;
    /** Authority of the app's FileProvider that shares the photo file with the camera. */
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
