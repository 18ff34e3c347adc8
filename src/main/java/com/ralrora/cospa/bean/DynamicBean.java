/*
 * Holds one post of BaseCircleEntity kind read by Gson: the poster's id, name, avatar, sex and
 * s_auth, an is_official flag, type, title, content, tags, images, face size, and like, comment,
 * upvote and collection state. Setters cover only faceH, likeCount, isUpvote, isCollection and the
 * two image size fields, so only those values can change after parsing.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseCircleEntity;

import java.util.ArrayList;
import java.util.List;

public class DynamicBean extends BaseCircleEntity {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    private int sex;
    @SerializedName("s_auth")
    private List<String> sAuth;
    @SerializedName("is_official")
    private int isOfficial;
    private int type;
    private String title;
    private String content;
    private ArrayList<String> tag;
    private ArrayList<String> image;
    @SerializedName("face_w")
    private int faceW;
    @SerializedName("face_h")
    private int faceH;
    /**
     * likeCount and isUpvote both have setters, so the count and the flag can be updated together
     * in place without reloading the post.
     */
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("is_upvote")
    private int isUpvote;
    @SerializedName("is_collection")
    private int isCollection;
    /**
     * imageWidth and imageHeight carry no SerializedName, so Gson fills them only from keys with
     * the same names. Otherwise they start at 0 and are set through their setters.
     */
    private int imageWidth;
    private int imageHeight;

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

    public int getSex() {
        return sex;
    }

    public List<String> getSAuth() {
        return sAuth;
    }

    public int getIsOfficial() {
        return isOfficial;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public int getFaceW() {
        return faceW;
    }

    public int getFaceH() {
        return faceH;
    }

    /**
     * faceH has a setter while faceW does not, so only the height read from face_h can be
     * replaced.
     */
    public void setFaceH(int faceH) {
        this.faceH = faceH;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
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

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }
}
