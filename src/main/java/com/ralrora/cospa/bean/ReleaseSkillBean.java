/*
 * Skill release form data with a title, an int city and two lists of extend and property entries.
 * No key is renamed, so each JSON name must equal its field name.
 */
package com.ralrora.cospa.bean;

import java.util.ArrayList;

public class ReleaseSkillBean {

    private String title;
    private int city;
    private ArrayList<ReleaseSkillExtendBean> explain;
    private ArrayList<ReleaseSkillPropertyBean> property;

    public String getTitle() {
        return title;
    }

    public int getCity() {
        return city;
    }

    public ArrayList<ReleaseSkillExtendBean> getExplain() {
        return explain;
    }

    public ArrayList<ReleaseSkillPropertyBean> getProperty() {
        return property;
    }
}
