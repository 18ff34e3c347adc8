/*
 * Minimal view contract: every view can show an error message string.
 */
package com.ralrora.cospa.mvp.base;

public interface BaseView {

    void showErrorMessage(String message);
}
