/*
 * Holds app-wide settings parsed from JSON by Gson. Each annotated field takes the snake_case key
 * named in its @SerializedName. The unannotated fields take a key equal to their Java name under
 * Gson's default naming. Two nested JSON objects are parsed into their own bean types,
 * TanTanCategoryBean and ShareUrlBean. The class has no logic of its own: callers read values
 * through the getters, and the setters let code fill or overwrite an instance after parsing.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

public class AppBean {
    /**
     * This field has no annotation, so the JSON "_id" key never lands here; "_id" goes to appId.
     * id stays null unless it is set or a key named "id" is present.
     */
    private Long id;
    @SerializedName("_id")
    private String appId;
    @SerializedName("start_image")
    private String startImage;
    @SerializedName("service_qq")
    private String serviceQQ;
    @SerializedName("service_tel")
    private String serviceTel;
    @SerializedName("user_agreement")
    private String userAgreement;
    @SerializedName("android_version")
    private String androidVersion;
    /**
     * This flag and androidIsUpdate, androidIsAudit and isShowButton are primitive ints, so a
     * missing key leaves them at 0. A check against 0 therefore cannot tell an absent key from one
     * sent as 0.
     */
    @SerializedName("android_is_force")
    private int androidIsForce;
    @SerializedName("android_is_update")
    private int androidIsUpdate;
    @SerializedName("android_download_url")
    private String androidDownLoad;
    @SerializedName("android_is_audit")
    private int androidIsAudit;
    /**
     * This nested JSON object is parsed into TanTanCategoryBean; when the key is absent it stays
     * null, and getTanCategoryBean then returns null.
     */
    @SerializedName("tantan_category")
    private TanTanCategoryBean tanCategoryBean;
    /**
     * This is a nested object, separate from the plain string share fields declared below; it
     * likewise stays null when "share_url" is absent.
     */
    @SerializedName("share_url")
    private ShareUrlBean shareUrl;

    @SerializedName("update_tips")
    private String updateTips;

    /**
     * This field and the six after it, up to h5DreamUrl, carry no annotation. Under Gson's default
     * naming their JSON key must match the Java name exactly, for example "shareDynamic" and not
     * "share_dynamic".
     */
    private String adorableId;
    private String skillId;
    private String shareDynamic;
    private String shareTan;     /*分享url*/
    private String shareUser;
    private String shareDream;
    private String h5DreamUrl;/*H5梦想活动链接*/
    @SerializedName("is_show_button")
    private int isShowButton;

    /**
     * Sets every field except androidIsAudit, tanCategoryBean and shareUrl, which keep 0, null and
     * null; fill those with their setters after construction. The argument order differs from the
     * declaration order: updateTips comes right after androidDownLoad.
     */
    public AppBean(Long id, String appId, String startImage, String serviceQQ, String serviceTel, String userAgreement, String androidVersion, int androidIsForce, int androidIsUpdate, String androidDownLoad, String updateTips, String adorableId, String skillId, String shareDynamic, String shareTan, String shareUser, String shareDream, String h5DreamUrl, int isShowButton) {
        this.id = id;
        this.appId = appId;
        this.startImage = startImage;
        this.serviceQQ = serviceQQ;
        this.serviceTel = serviceTel;
        this.userAgreement = userAgreement;
        this.androidVersion = androidVersion;
        this.androidIsForce = androidIsForce;
        this.androidIsUpdate = androidIsUpdate;
        this.androidDownLoad = androidDownLoad;
        this.updateTips = updateTips;
        this.adorableId = adorableId;
        this.skillId = skillId;
        this.shareDynamic = shareDynamic;
        this.shareTan = shareTan;
        this.shareUser = shareUser;
        this.shareDream = shareDream;
        this.h5DreamUrl = h5DreamUrl;
        this.isShowButton = isShowButton;
    }

    /**
     * Gson can use this no-argument constructor to create the instance before filling fields, so
     * the field defaults (null or 0) remain for any key the JSON lacks.
     */
    public AppBean(){

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStartImage() {
        return startImage;
    }

    public void setStartImage(String startImage) {
        this.startImage = startImage;
    }

    public String getServiceQQ() {
        return serviceQQ;
    }

    public void setServiceQQ(String serviceQQ) {
        this.serviceQQ = serviceQQ;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
    public int getAndroidIsForce() {
        return androidIsForce;
    }

    public void setAndroidIsForce(int androidIsForce) {
        this.androidIsForce = androidIsForce;
    }
    public int getAndroidIsUpdate() {
        return androidIsUpdate;
    }

    public void setAndroidIsUpdate(int androidIsUpdate) {
        this.androidIsUpdate = androidIsUpdate;
    }
    public String getAndroidDownLoad() {
        return androidDownLoad;
    }

    public void setAndroidDownLoad(String androidDownLoad) {
        this.androidDownLoad = androidDownLoad;
    }

    public int getAndroidIsAudit() {
        return androidIsAudit;
    }

    /**
     * androidIsAudit is filled only from JSON or through this setter, because the long constructor
     * takes no argument for it.
     */
    public void setAndroidIsAudit(int androidIsAudit) {
        this.androidIsAudit = androidIsAudit;
    }

    public TanTanCategoryBean getTanCategoryBean() {
        return tanCategoryBean;
    }

    public void setTanCategoryBean(TanTanCategoryBean tanCategoryBean) {
        this.tanCategoryBean = tanCategoryBean;
    }

    public ShareUrlBean getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(ShareUrlBean shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAdorableId() {
        return adorableId;
    }

    public void setAdorableId(String adorableId) {
        this.adorableId = adorableId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getShareDynamic() {
        return shareDynamic;
    }

    public void setShareDynamic(String shareDynamic) {
        this.shareDynamic = shareDynamic;
    }

    public String getShareTan() {
        return shareTan;
    }

    public void setShareTan(String shareTan) {
        this.shareTan = shareTan;
    }

    public String getShareUser() {
        return shareUser;
    }

    public void setShareUser(String shareUser) {
        this.shareUser = shareUser;
    }

    public String getShareDream() {
        return shareDream;
    }

    public void setShareDream(String shareDream) {
        this.shareDream = shareDream;
    }

    public int getIsShowButton() {
        return isShowButton;
    }

    public void setIsShowButton(int isShowButton) {
        this.isShowButton = isShowButton;
    }

    public String getH5DreamUrl() {
        return h5DreamUrl;
    }

    public void setH5DreamUrl(String h5DreamUrl) {
        this.h5DreamUrl = h5DreamUrl;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }
}
