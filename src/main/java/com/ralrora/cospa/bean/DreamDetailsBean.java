/*
 * Holds the detail of one item read by Gson as a BaseSkillEntity: poster fields, content, one city
 * string, images, a collection flag, target and had prices, a typed desc list and the max_support
 * user list. Only isCollection and updateDetail can be set after parsing.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;
import java.util.List;

public class DreamDetailsBean extends BaseSkillEntity {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;
    private String content;
    /**
     * city is a single string here, where DemandDetailsBean keeps a list.
     */
    private String city;
    private ArrayList<String> image;
    @SerializedName("is_collection")
    private int isCollection;
    @SerializedName("target_price")
    private String targetPrice;
    @SerializedName("had_price")
    private String hadPrice;
    /**
     * desc is a list of DescEntity blocks, each an int type with its content, kept in JSON order.
     */
    private ArrayList<DescEntity> desc;
    @SerializedName("max_support")
    private ArrayList<MaxSupportEntity> maxSupport;
    /**
     * updateDetail starts true in each new instance. It turns false only through
     * setUpdateDetail(false) or a JSON key named updateDetail.
     */
    private boolean updateDetail = true;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<String> getSAuth() {
        return sAuth;
    }

    public String getContent() {
        return content;
    }

    public String getCity() {
        return city;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getTargetPrice() {
        return targetPrice;
    }

    public String getHadPrice() {
        return hadPrice;
    }

    public ArrayList<DescEntity> getDesc() {
        return desc;
    }

    public ArrayList<MaxSupportEntity> getMaxSupport() {
        return maxSupport;
    }

    public boolean isUpdateDetail() {
        return updateDetail;
    }

    public void setUpdateDetail(boolean updateDetail) {
        this.updateDetail = updateDetail;
    }

    /**
     * One block of desc: an int type and a content string.
     */
    public static class DescEntity {

        private int type;
        private String content;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One entry of max_support: a user's id, name and avatar, a num kept as a string, and the
     * s_auth list.
     */
    public static class MaxSupportEntity {

        @SerializedName("user_id")
        private String userId;
        private String name;
        private String avatar;
        private String num;
        @SerializedName("s_auth")
        private List<String> sAuth;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNum() {
            return num;
        }

        public List<String> getSAuth() {
            return sAuth;
        }
    }
}
