/*
 * Footer entry of a skill release list, extending BaseReleaseSkillEntity and holding one content
 * String that can be set.
 */
package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseReleaseSkillEntity;

public class ReleaseSkillFootBean extends BaseReleaseSkillEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
