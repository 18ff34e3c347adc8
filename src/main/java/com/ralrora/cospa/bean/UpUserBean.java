/*
 * Read-only profile fields name, city, sex, avatar, my_sign and wallpaper. The my_sign key is the
 * same one UserBean maps, so the same JSON keys fill both classes.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class UpUserBean {

    private String name;
    private String city;
    private int sex;
    private String avatar;
    @SerializedName("my_sign")
    private String mySign;
    private String wallpaper;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMySign() {
        return mySign;
    }

    public String getWallpaper() {
        return wallpaper;
    }
}
