/*
 * Skill reservation entry with fields for the skill itself and for display data such as cover,
 * head image, nick and title. No @SerializedName is used, so each JSON key must equal a field
 * name. Only the display fields and check have setters; the rest are read-only.
 */
package com.ralrora.cospa.bean;

public class ReserveSkillBean {

    private int id;
    private int type;
    private int index;
    private String name;
    private String desc;
    private String valid;
    private String limit;
    private int flag;
    private String price;
    private String unit;
    /**
     * These four display fields have setters, so they can be filled in code rather than from JSON.
     */
    private String coverUrl;
    private String headUrl;
    private String nick;
    private String title;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getValid() {
        return valid;
    }

    public String getLimit() {
        return limit;
    }

    public int getFlag() {
        return flag;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
