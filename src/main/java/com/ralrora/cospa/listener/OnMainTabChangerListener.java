/*
 * Declares no methods, so implementing it adds no callbacks or constants.
 */
package com.ralrora.cospa.listener;

public interface OnMainTabChangerListener {

}
