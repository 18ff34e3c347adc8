/*
 * Pairs two MineBean cells, fans and attention, in one MineEntity row; the constructor only
 * forwards its two ints, so both cells stay null until their setters run.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MineEntity;

public class MineFansBean extends MineEntity {
    private MineBean fans;
    private MineBean attention;

    /**
     * number goes into the same MineEntity slot that MineBean's constructors fill with the view
     * type.
     */
    public MineFansBean(int span, int number) {
        super(span, number);
    }

    public MineBean getFans() {
        return fans;
    }

    public void setFans(MineBean fans) {
        this.fans = fans;
    }

    public MineBean getAttention() {
        return attention;
    }

    public void setAttention(MineBean attention) {
        this.attention = attention;
    }
}
