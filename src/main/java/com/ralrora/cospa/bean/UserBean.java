/*
 * Record of the signed-in user: identity, token, profile text, currency strings and, from each
 * profile load, counts and auth lists. @SerializedName maps the server's snake_case keys. The long
 * constructor fills the stored columns, and the no-arg one leaves everything to parsing or the
 * setters.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The signed-in user. Stored in its greenDAO table; the key id is local to that table.
 * The counts and badge lists are not stored: they come with each profile load.
 */
public class UserBean {

    /**
     * A boxed Long, so unlike a primitive it can be null. Keep it apart from userId, which holds
     * the server's user_id.
     */
    private Long id;
    @SerializedName("user_id")
    private String userId;
    private String token;
    private String name;
    private String avatar;
    private int sex;
    private String city;
    @SerializedName("my_sign")
    private String mySign;
    private String wallpaper;
    private String telephone;
    @SerializedName("auth_name")
    private String authName;
    /**
     * The currency and income values are strings, so a sum or comparison needs a parse first, and
     * that parse must handle an empty or non-numeric value.
     */
    @SerializedName("qaq_currency")
    private String qaqCurrency;
    @SerializedName("pay_currency")
    private String payCurrency;
    @SerializedName("income_count")
    private String incomeCount;
    @SerializedName("invitation_code_url")
    private String invitationCodeUrl;
    /**
     * auth, sAuth and aliCashAccount have getters but no setters, so only parsing fills them; they
     * stay null when their keys are absent.
     */
    private ArrayList<String> auth;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;
    @SerializedName("ali_cash_account")
    private ArrayList<String> aliCashAccount;
    /**
     * Of the count fields, only the follower, following and dynamic counts have setters, so only
     * those can be changed locally after an action. The others change only with a new load, and
     * all of them stay 0 when absent.
     */
    @SerializedName("follower_count")
    private int followerCount;
    @SerializedName("following_count")
    private int followingCount;
    @SerializedName("dynamic_count")
    private int dynamicCount;
    @SerializedName("tantan_count")
    private int tantanCount;
    @SerializedName("tantan_collection_count")
    private int tantanCollectionCount;
    @SerializedName("tantan_order_count")
    private int tantanOrderCount;
    @SerializedName("tantan_order_seller_count")
    private int tantanOrderSellerCount;
    @SerializedName("dynamic_collection_count")
    private int dynamicCollectionCount;
    @SerializedName("zc_collection_count")
    private int zcCollectionCount;

    /**
     * Parameter order must match exactly. Many neighbours are Strings, so swapping two, such as
     * qaqCurrency and payCurrency, still compiles and stores the wrong values. The lists and
     * counts are not parameters and keep their defaults, null and 0.
     */
    public UserBean(Long id, String userId, String token, String name, String avatar, int sex, String city, String mySign, String wallpaper, String telephone, String authName, String qaqCurrency, String payCurrency, String incomeCount, String invitationCodeUrl) {
        this.id = id;
        this.userId = userId;
        this.token = token;
        this.name = name;
        this.avatar = avatar;
        this.sex = sex;
        this.city = city;
        this.mySign = mySign;
        this.wallpaper = wallpaper;
        this.telephone = telephone;
        this.authName = authName;
        this.qaqCurrency = qaqCurrency;
        this.payCurrency = payCurrency;
        this.incomeCount = incomeCount;
        this.invitationCodeUrl = invitationCodeUrl;
    }

    /**
     * Empty constructor for parsing and for building a record through the setters; id stays null
     * until it is set.
     */
    public UserBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Lets the table key be assigned after construction, separately from userId.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMySign() {
        return mySign;
    }

    public void setMySign(String mySign) {
        this.mySign = mySign;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getQaqCurrency() {
        return qaqCurrency;
    }

    public void setQaqCurrency(String qaqCurrency) {
        this.qaqCurrency = qaqCurrency;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    /**
     * Named a count but held as a String, like the currency fields.
     */
    public String getIncomeCount() {
        return incomeCount;
    }

    public void setIncomeCount(String incomeCount) {
        this.incomeCount = incomeCount;
    }

    public String getInvitationCodeUrl() {
        return invitationCodeUrl;
    }

    public void setInvitationCodeUrl(String invitationCodeUrl) {
        this.invitationCodeUrl = invitationCodeUrl;
    }

    public ArrayList<String> getAuth() {
        return auth;
    }

    /**
     * The lower-case s after get comes from the field name sAuth; callers must use this exact
     * spelling.
     */
    public ArrayList<String> getsAuth() {
        return sAuth;
    }

    public ArrayList<String> getAliCashAccount() {
        return aliCashAccount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getTantanCount() {
        return tantanCount;
    }

    public int getTantanCollectionCount() {
        return tantanCollectionCount;
    }

    public int getTantanOrderCount() {
        return tantanOrderCount;
    }

    public int getTantanOrderSellerCount() {
        return tantanOrderSellerCount;
    }

    public int getDynamicCollectionCount() {
        return dynamicCollectionCount;
    }

    public int getZcCollectionCount() {
        return zcCollectionCount;
    }
}
