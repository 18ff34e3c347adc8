/*
 * Holds the full details of one item read by Gson as a BaseSkillEntity: poster fields, title,
 * content, images, type, tag, prices, freight, qty, condition, deliver address, click count, city
 * and property lists, an explain list and a share document. Snake-case keys map to camelCase
 * fields through SerializedName, and the other keys match the field names. Only image and
 * isCollection have setters.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;

public class DemandDetailsBean extends BaseSkillEntity {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    /**
     * sAuth has two getters, getSAuth and getsAuth, and both return the same list.
     */
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;
    private String title;
    private String content;
    private ArrayList<String> image;
    private int type;
    private String tag;
    @SerializedName("tag_id")
    private String tagId;
    private String icon;
    /**
     * price, origin_price and freight stay strings as sent, so comparing or adding them needs
     * parsing first.
     */
    private String price;
    @SerializedName("origin_price")
    private String originPrice;
    private String freight;
    /**
     * qty, clickCount and isCollection are ints and fall back to 0 when their keys are missing.
     */
    private int qty;
    private String condition;
    @SerializedName("deliver_address")
    private String deliverAddress;
    @SerializedName("click_count")
    private int clickCount;
    @SerializedName("is_collection")
    private int isCollection;
    private ArrayList<String> city;
    private ArrayList<TanPropertyBean> property;
    private ArrayList<ExplainBean> explain;
    /**
     * The share_document object is parsed into a nested ShareDocumentBean, not kept as a string.
     */
    @SerializedName("share_document")
    private ShareDocumentBean shareDocumentBean;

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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    /**
     * setImage swaps in a new image list, and later calls to getImage return that list in place of
     * the parsed one.
     */
    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getTagId() {
        return tagId;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getFreight() {
        return freight;
    }

    public int getQty() {
        return qty;
    }

    public String getCondition() {
        return condition;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public ArrayList<String> getCity() {
        return city;
    }

    public ArrayList<TanPropertyBean> getProperty() {
        return property;
    }

    public ArrayList<ExplainBean> getExplain() {
        return explain;
    }

    public ShareDocumentBean getShareDocumentBean() {
        return shareDocumentBean;
    }

    public ArrayList<String> getsAuth() {
        return sAuth;
    }

    /**
     * One element of the explain array: an int id with a name and value string pair.
     */
    public static class ExplainBean {

        private int id;
        private String name;
        private String value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
