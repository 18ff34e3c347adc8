/*
 * Holds one post's detail record as Gson builds it from JSON, and lets it pass between Android
 * components as a Parcelable. Fields with @SerializedName map from snake_case keys, and the rest
 * match a key spelled like the field. Yes/no states and counts arrive as ints. Any key missing
 * from the JSON leaves its field at 0 or null, so strings and lists need null checks. Getters and
 * setters read and write the fields directly. Parceling runs through writeToParcel and the Parcel
 * constructor, which must handle the same fields in the same order; CREATOR calls that constructor
 * to rebuild an instance.
 */
package com.ralrora.cospa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;

public class DynamicDetailsBean extends BaseSkillEntity implements Parcelable {

    @SerializedName("_id")
    private String id;
    /**
     * PayUserBean must itself be Parcelable, since this list is written with writeTypedList and
     * rebuilt through PayUserBean.CREATOR.
     */
    @SerializedName("pay_user")
    private ArrayList<PayUserBean> payUser;
    private int access;
    @SerializedName("access_question")
    private String accessQuestion;
    @SerializedName("auth_name")
    private String authName;
    private String avatar;
    private ArrayList<String> auth;
    private String city;
    @SerializedName("collection_count")
    private int collectionCount;
    @SerializedName("comment_count")
    private int commentCount;
    private String content;
    private ArrayList<String> ext;
    private int hot;
    @SerializedName("image_count")
    private int imageCount;
    @SerializedName("is_activity")
    private int isActivity;
    @SerializedName("is_following")
    private int isFollowing;
    @SerializedName("is_lock")
    private int isLock;
    @SerializedName("is_official")
    private int isOfficial;
    @SerializedName("is_upvote")
    private int isUpvote;
    private int itime;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("list_image")
    private String listImage;
    @SerializedName("match_id")
    private String matchId;
    private String name;
    private int sex;
    @SerializedName("share_url")
    private String shareUrl;
    private int status;
    @SerializedName("tip_count")
    private int tipCount;
    @SerializedName("user_id")
    private String userId;
    private String voice;
    /**
     * H5Bean must be Parcelable, since this list is parceled with writeTypedList and read back
     * through H5Bean.CREATOR.
     */
    @SerializedName("click_h5")
    private ArrayList<H5Bean> clickH5;
    @SerializedName("big_image")
    private ArrayList<String> bigImage;
    private ArrayList<String> image;
    private ArrayList<String> tag;
    private String wallpaper;
    @SerializedName("access_tip")
    private String accessTip;
    @SerializedName("follow_content")
    private String followContent;
    /**
     * 是否已收藏
     */
    @SerializedName("is_collection")
    private int isCollection;
    private String title;

    @SerializedName("access_answer")
    private String accessAnswer;
    /**
     * The JSON key is coser_name; setCosName and setCoserName both write this one field.
     */
    @SerializedName("coser_name")
    private String cosName;

    /**
     * Kept separate from access; each is parceled as its own int.
     */
    @SerializedName("origin_access")
    private int originAccess;

    /**
     * A nested object that goes through writeParcelable, so ShareDocumentBean must implement
     * Parcelable; a null value round-trips as null.
     */
    @SerializedName("share_document")
    private ShareDocumentBean shareDocumentBean;

    public void setCosName(String cosName) {
        this.cosName = cosName;
    }

    public ShareDocumentBean getShareDocumentBean() {
        return shareDocumentBean;
    }

    public void setShareDocumentBean(ShareDocumentBean shareDocumentBean) {
        this.shareDocumentBean = shareDocumentBean;
    }

    public int getOriginAccess() {
        return originAccess;
    }

    public void setOriginAccess(int originAccess) {
        this.originAccess = originAccess;
    }

    public String getCosName() {
        return cosName;
    }

    /**
     * Has the same effect as setCosName above: it assigns cosName.
     */
    public void setCoserName(String cosName) {
        this.cosName = cosName;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getAccessTip() {
        return accessTip;
    }

    public void setAccessTip(String accessTip) {
        this.accessTip = accessTip;
    }

    public String getFollowContent() {
        return followContent;
    }

    public void setFollowContent(String followContent) {
        this.followContent = followContent;
    }

    private boolean isUpdateDetail = true;


    public boolean isUpdateDetail() {

        return isUpdateDetail;
    }

    public void setUpdateDetail(boolean updateDetail) {
        isUpdateDetail = updateDetail;
    }


    /**
     * No-argument constructor, which Gson uses when present; it leaves every field at 0 or null
     * except isUpdateDetail, which its initializer sets to true.
     */
    public DynamicDetailsBean() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAccess() {
        return access;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    public String getAccessQuestion() {
        return accessQuestion;
    }

    public void setAccessQuestion(String accessQuestion) {
        this.accessQuestion = accessQuestion;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(int isOfficial) {
        this.isOfficial = isOfficial;
    }

    public int getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(int isUpvote) {
        this.isUpvote = isUpvote;
    }

    public int getItime() {
        return itime;
    }

    public void setItime(int itime) {
        this.itime = itime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTipCount() {
        return tipCount;
    }

    public void setTipCount(int tipCount) {
        this.tipCount = tipCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public ArrayList<String> getAuth() {
        return auth;
    }

    public void setAuth(ArrayList<String> auth) {
        this.auth = auth;
    }

    public ArrayList<String> getBigImage() {
        return bigImage;
    }

    public void setBigImage(ArrayList<String> bigImage) {
        this.bigImage = bigImage;
    }

    public ArrayList<H5Bean> getClickH5() {
        return clickH5;
    }

    public void setClickH5(ArrayList<H5Bean> clickH5) {
        this.clickH5 = clickH5;
    }

    public ArrayList<String> getExt() {
        return ext;
    }

    public void setExt(ArrayList<String> ext) {
        this.ext = ext;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public void setImage(ArrayList<String> image) {
        this.image = image;
    }

    public ArrayList<PayUserBean> getPayUser() {
        return payUser;
    }

    public void setPayUser(ArrayList<PayUserBean> payUser) {
        this.payUser = payUser;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public String getWallpaper() {
        return wallpaper;
    }

    public void setWallpaper(String wallpaper) {
        this.wallpaper = wallpaper;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccessAnswer() {
        return accessAnswer;
    }

    public void setAccessAnswer(String accessAnswer) {
        this.accessAnswer = accessAnswer;
    }


    /**
     * Android finds this static field by name when unparceling; createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<DynamicDetailsBean> CREATOR = new Creator<DynamicDetailsBean>() {
        @Override
        public DynamicDetailsBean createFromParcel(Parcel source) {
            return new DynamicDetailsBean(source);
        }

        @Override
        public DynamicDetailsBean[] newArray(int size) {
            return new DynamicDetailsBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or moving one write without the matching read shifts every later value; for
     * example, dropping writeInt(access) would make the reader take accessQuestion's bytes as
     * access. Only fields declared in this class are written; nothing is taken from
     * BaseSkillEntity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.access);
        dest.writeString(this.accessQuestion);
        dest.writeString(this.authName);
        dest.writeString(this.avatar);
        dest.writeString(this.city);
        dest.writeInt(this.collectionCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.content);
        dest.writeInt(this.hot);
        dest.writeInt(this.imageCount);
        dest.writeInt(this.isActivity);
        dest.writeInt(this.isFollowing);
        dest.writeInt(this.isLock);
        dest.writeInt(this.isOfficial);
        dest.writeInt(this.isUpvote);
        dest.writeInt(this.itime);
        dest.writeInt(this.likeCount);
        dest.writeString(this.listImage);
        dest.writeString(this.matchId);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.status);
        dest.writeInt(this.tipCount);
        dest.writeString(this.userId);
        dest.writeString(this.voice);
        // A null list is written as a length of -1, so createStringArrayList gives back null
        // rather than an empty list.
        dest.writeStringList(this.auth);
        dest.writeStringList(this.bigImage);
        // Typed lists write each element through its own writeToParcel, without a class name, so
        // the reader has to supply the matching CREATOR.
        dest.writeTypedList(this.clickH5);
        dest.writeStringList(this.ext);
        dest.writeStringList(this.image);
        dest.writeTypedList(this.payUser);
        dest.writeStringList(this.tag);
        dest.writeString(this.wallpaper);
        dest.writeString(this.accessTip);
        dest.writeString(this.followContent);
        dest.writeInt(this.isCollection);
        dest.writeString(this.title);
        dest.writeString(this.accessAnswer);
        dest.writeString(this.cosName);
        dest.writeInt(this.originAccess);
        // Passing flags on lets the nested object see the same write flags as this one.
        dest.writeParcelable(this.shareDocumentBean, flags);
        // The boolean is stored as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isUpdateDetail ? (byte) 1 : (byte) 0);
    }

    /**
     * Protected so that instances come from a Parcel through CREATOR. It must read in exactly the
     * order writeToParcel writes. Field initializers run before this body, so isUpdateDetail is
     * true until the final read replaces it.
     */
    protected DynamicDetailsBean(Parcel in) {
        this.id = in.readString();
        this.access = in.readInt();
        this.accessQuestion = in.readString();
        this.authName = in.readString();
        this.avatar = in.readString();
        this.city = in.readString();
        this.collectionCount = in.readInt();
        this.commentCount = in.readInt();
        this.content = in.readString();
        this.hot = in.readInt();
        this.imageCount = in.readInt();
        this.isActivity = in.readInt();
        this.isFollowing = in.readInt();
        this.isLock = in.readInt();
        this.isOfficial = in.readInt();
        this.isUpvote = in.readInt();
        this.itime = in.readInt();
        this.likeCount = in.readInt();
        this.listImage = in.readString();
        this.matchId = in.readString();
        this.name = in.readString();
        this.sex = in.readInt();
        this.shareUrl = in.readString();
        this.status = in.readInt();
        this.tipCount = in.readInt();
        this.userId = in.readString();
        this.voice = in.readString();
        this.auth = in.createStringArrayList();
        this.bigImage = in.createStringArrayList();
        // Uses H5Bean.CREATOR to rebuild each element written by writeTypedList; a null list
        // written as -1 comes back null.
        this.clickH5 = in.createTypedArrayList(H5Bean.CREATOR);
        this.ext = in.createStringArrayList();
        this.image = in.createStringArrayList();
        this.payUser = in.createTypedArrayList(PayUserBean.CREATOR);
        this.tag = in.createStringArrayList();
        this.wallpaper = in.readString();
        this.accessTip = in.readString();
        this.followContent = in.readString();
        this.isCollection = in.readInt();
        this.title = in.readString();
        this.accessAnswer = in.readString();
        this.cosName = in.readString();
        this.originAccess = in.readInt();
        // The class loader of ShareDocumentBean lets the framework resolve the class name written
        // by writeParcelable; a null written there is read back as null.
        this.shareDocumentBean = in.readParcelable(ShareDocumentBean.class.getClassLoader());
        this.isUpdateDetail = in.readByte() != 0;
    }


}
