/*
 * Keeps a span and a view type given to the two-argument constructor; the no-argument constructor
 * leaves both at 0, and no getter exposes them.
 */
package com.ralrora.cospa.entity;

public class MineEntity {

    private int span;
    private int viewType;

    public MineEntity() {
    }

    public MineEntity(int span, int viewType) {
        this.span = span;
        this.viewType = viewType;
    }
}
