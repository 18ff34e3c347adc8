/*
 * One extend entry of a skill release form, extending BaseReleaseSkillEntity. desc, valid and
 * limit are read-only, while id, name and editString have setters, so they can change after
 * creation.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseReleaseSkillEntity;

public class ReleaseSkillExtendBean extends BaseReleaseSkillEntity {

    private int id;
    private String name;
    private String desc;
    /**
     * valid and limit are kept as Strings, so any numeric check on them needs parsing by the
     * caller.
     */
    private String valid;
    private String limit;
    private String editString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getEditString() {
        return editString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }
}
