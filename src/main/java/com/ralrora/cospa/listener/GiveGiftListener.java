/*
 * Callback that receives a gift action for an id and an integer type.
 */
package com.ralrora.cospa.listener;

public interface GiveGiftListener {
    void giveGift(String xId, int type);
}
