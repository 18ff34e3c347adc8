/*
 * Each offset from the app bar first yields a fraction and then a state, which is compared with
 * the last state kept in currentState. Subclasses get onValueChanged on every call but
 * onStateChanged only when the state differs.
 */
package com.ralrora.cospa.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Turns app bar offsets into expanded / collapsed / in-between states, reported once per change,
 * and the collapsed fraction (0 expanded, 1 collapsed) on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first in-between offset reports no state change.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // A range of zero would divide by zero, so it reports 0; with range 300 and offset -150
        // the value is 0.5.
        onValueChanged(range == 0 ? 0f : Math.abs(verticalOffset) / (float) range);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= range) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onValueChanged(float value);
}
