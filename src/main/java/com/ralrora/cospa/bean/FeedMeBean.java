/*
 * Carries one feed entry as Gson builds it from JSON, with no logic beyond plain getters and
 * setters. Fields with @SerializedName map from snake_case keys, while itime, content, status,
 * name, title, the lists and click_h5 match keys spelled exactly like the field. Yes/no states
 * arrive as ints rather than booleans. Any key missing from the JSON leaves its field at 0 or
 * null, so callers must null-check the strings and lists. Unlike DynamicDetailsBean it is not
 * Parcelable, so it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedMeBean {

    /**
     * 是否第一次出现的
     */
    @SerializedName("is_first")
    private int isFirst;

    @SerializedName("is_lock")
    private int isLock;

    @SerializedName("is_upvote")
    private int isUpvote;

    /**
     * 是否已收藏
     */
    @SerializedName("is_collection")
    private int isCollection;

    @SerializedName("is_official")
    private int isOfficial;

    @SerializedName("is_activity")
    private int isActivity;

    @SerializedName("is_max_user")
    private int isMaxUser;

    @SerializedName("total_fee")
    private int totalFee;


    @SerializedName("num")
    private int num;


    @SerializedName("tip_show_image")
    private String tipShowImage;

    @SerializedName("tip_gift_fee")
    private int tipGiftFee;


    /**
     * 用户id
     */
    @SerializedName("user_id")
    private String userId;


    @SerializedName("_id")
    private String id;

    @SerializedName("dynamic_id")
    private String dynamicId;
    /**
     * Held as a long, so a value beyond the int range still parses here, unlike the int itime in
     * DynamicDetailsBean.
     */
    private long itime;
    private String content;
    private int status;
    /**
     * 用户昵称
     */
    private String name;
    /**
     * 性别
     */
    private int sex;
    /**
     * 用户头像
     */
    private String avatar;
    @SerializedName("auth_name")
    private String authName;
    /**
     * 封面图片
     */
    @SerializedName("list_image")
    private String listImage;
    /**
     * 图片数量
     */
    @SerializedName("image_count")
    private int imageCount;


    /**
     * 封面宽度
     */
    @SerializedName("face_w")
    private int faceW;
    /**
     * 封面高度
     */
    @SerializedName("face_h")
    private int faceH;


    private String title;
    private List<String> image;
    private List<String> tag;
    private List<String> auth;
    /**
     * The JSON key is s_auth; it is kept separate from auth, and its accessors are getSAuth and
     * setSAuth.
     */
    @SerializedName("s_auth")
    private List<String> sAuth;
    /**
     * The wildcard gives Gson no element class to bind to, so it fills the list with generic
     * values, such as maps for JSON objects, Double for numbers and String for text. Callers must
     * cast each element. The key is matched by this field's own name.
     */
    private List<?> click_h5;


    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getTipGiftFee() {
        return tipGiftFee;
    }

    public void setTipGiftFee(int tipGiftFee) {
        this.tipGiftFee = tipGiftFee;
    }

    public String getTipShowImage() {
        return tipShowImage;
    }

    public void setTipShowImage(String tipShowImage) {
        this.tipShowImage = tipShowImage;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public int getIsMaxUser() {
        return isMaxUser;
    }

    public void setIsMaxUser(int isMaxUser) {
        this.isMaxUser = isMaxUser;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public long getItime() {
        return itime;
    }

    public void setItime(long itime) {
        this.itime = itime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(int isUpvote) {
        this.isUpvote = isUpvote;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getFaceW() {
        return faceW;
    }

    public void setFaceW(int faceW) {
        this.faceW = faceW;
    }

    public int getFaceH() {
        return faceH;
    }

    public void setFaceH(int faceH) {
        this.faceH = faceH;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<String> getAuth() {
        return auth;
    }

    public void setAuth(List<String> auth) {
        this.auth = auth;
    }

    /**
     * Gson reads and writes the field itself rather than this accessor, so the method's name
     * matters only to callers.
     */
    public List<String> getSAuth() {
        return sAuth;
    }

    public void setSAuth(List<String> sAuth) {
        this.sAuth = sAuth;
    }

    /**
     * Returns the same list Gson built, not a copy, so changes made through it also change this
     * bean.
     */
    public List<?> getClick_h5() {
        return click_h5;
    }

    public void setClick_h5(List<?> click_h5) {
        this.click_h5 = click_h5;
    }
}
