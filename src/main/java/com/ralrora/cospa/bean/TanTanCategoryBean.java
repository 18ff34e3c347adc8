package com.ralrora.cospa.bean;

/**
 * The two root categories of the app config; their ids root every tan list.
 */
public class TanTanCategoryBean {

    /**
     * Either one is null if the config omits its key.
     */
    private CategoryBean adorable;
    private CategoryBean skill;

    public CategoryBean getAdorable() {
        return adorable;
    }

    public CategoryBean getSkill() {
        return skill;
    }
}
