package com.ralrora.cospa.network;

/**
 * Receives bytes written, total length and fraction done, or -1 for each when the length is
 * unknown.
 */
public interface ProgressCallback {
    void onProgressChanged(long currentBytes, long contentLength, float percent);
}
