/*
 * Callback a holder invokes once its main photo bitmap has been set.
 */
package com.ralrora.cospa.utils.holder;

public interface ShootImageLoadListener {
    void imageLoadFinish();
}
