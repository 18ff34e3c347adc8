/*
 * Holds two String lists decoded under the keys origin and resize; each is null when its key is
 * absent.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class PictureBean {

    private ArrayList<String> origin;
    private ArrayList<String> resize;

    public ArrayList<String> getOrigin() {
        return origin;
    }

    public ArrayList<String> getResize() {
        return resize;
    }
}
