/*
 * An item in the user's own comment list decoded from JSON, linked to its dynamic by dynamic_id.
 * The comment text and the reply text are kept under separate keys. Type, like count and upvote
 * flag have setters, so they can change after decoding, and every other field is read-only.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MineCommentBean {

    @SerializedName("_id")
    private String id;
    private int type;
    @SerializedName("dynamic_id")
    private String dynamicId;
    private int status;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    /**
     * Declared as List rather than ArrayList, so getSAuth returns a List.
     */
    @SerializedName("s_auth")
    private List<String> sAuth;
    private long itime;
    /**
     * An int, like is_read below, so the JSON must carry a number here and not true or false;
     * setIsUpvote and setLikeCount are separate, so changing one leaves the other as decoded.
     */
    @SerializedName("is_upvote")
    private int isUpvote;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("comment_content")
    private String commentContent;
    @SerializedName("reply_content")
    private String replyContent;
    private ArrayList<String> image;
    private String title;
    @SerializedName("is_read")
    private int isRead;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getStatus() {
        return status;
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

    public List<String> getSAuth() {
        return sAuth;
    }

    public long getItime() {
        return itime;
    }

    public int getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(int isUpvote) {
        this.isUpvote = isUpvote;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public ArrayList<String> getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getIsRead() {
        return isRead;
    }
}
