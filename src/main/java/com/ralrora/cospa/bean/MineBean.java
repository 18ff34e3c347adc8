/*
 * Models one cell of the personal-center grid on top of MineEntity, adding an icon value, a label,
 * a count and two flags for the red dot and for showing the number. The constructors differ in how
 * much they set: the count only; span, view type and icon; or every field.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MineEntity;

/**
 * des:  个人中心Bean
 */
public class MineBean extends MineEntity {
    private int icon;//----------非必须，如果有就显示，没有就显示纯数字
    private String name;//-------非必须，如果有就显示，没有就显示纯数字
    /**
     * This is a float, but the single-number constructor and setCount take an int, so only the
     * seven-argument constructor can store a fraction such as 2.5.
     */
    private float count;
    private boolean hasNew;//----------------是否显示红点
    private boolean isShowNumber;

    /**
     * This implicitly calls MineEntity's no-argument constructor, so span and view type are not
     * set here, and icon, name and both flags stay at 0, null and false.
     */
    public MineBean(int number) {//---随便给默认值
        this.count = number;
    }

    public MineBean(int span, int viewType, int icon) {
        super(span, viewType);
        this.icon = icon;
    }

    public MineBean(int icon, String name, float count, int span, int viewType, boolean isShowNumber, boolean hasNew) {
        super(span, viewType);
        this.icon = icon;
        this.name = name;
        this.count = count;
        this.hasNew = hasNew;
        this.isShowNumber = isShowNumber;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public boolean isShowNumber() {
        return isShowNumber;
    }

    public void setShowNumber(boolean showNumber) {
        isShowNumber = showNumber;
    }
}
