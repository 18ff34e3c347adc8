/*
 * One selectable choice with a count, a float price, a type and a selected flag. Every field
 * except type has a setter, so selection and amounts can change in place, while type keeps its
 * initial value.
 */
package com.ralrora.cospa.bean;

public class YaoWanBean {

    private int num;
    private float price;
    private int type;
    private boolean selected;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
