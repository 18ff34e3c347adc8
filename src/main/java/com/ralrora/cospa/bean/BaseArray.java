package com.ralrora.cospa.bean;

import java.util.ArrayList;

/**
 * Paged list payload: the total count and one page of items.
 */
public class BaseArray<T> {

    /**
     * count can exceed data.size(), since data holds only one page.
     */
    private int count;
    private ArrayList<T> data;

    public int getCount() {
        return count;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
