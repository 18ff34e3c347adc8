package com.ralrora.cospa.listener;

/**
 * Reports a progress proportion along with a distance.
 */
public interface onProgressChangeListener {

    void onProgressChange(int proportion, float distance);
}
