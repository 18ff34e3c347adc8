/*
 * Holds one comment on a dynamic as decoded from JSON, where @SerializedName maps the snake_case
 * keys onto the fields, and nests replies of the same type in children. Like count and upvote flag
 * have setters, so those two values can change after decoding. Page also has a setter, so the
 * reply page to ask for next can be kept on the comment itself.
 */
package com.ralrora.cospa.bean;

import com.google.gson.annotations.SerializedName;
import com.ralrora.cospa.entity.BaseSkillEntity;

import java.util.ArrayList;

public class DynamicCommentBean extends BaseSkillEntity {

    @SerializedName("_id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    private String name;
    private String avatar;
    @SerializedName("s_auth")
    private ArrayList<String> sAuth;
    private long itime;
    private String content;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("is_upvote")
    private int isUpvote;
    /**
     * Replies use this same class, so a reply tree of any depth decodes into it; the list is null
     * when the JSON leaves the key out.
     */
    private ArrayList<DynamicCommentBean> children;
    @SerializedName("children_comment_count")
    private int childrenCommentCount;
    @SerializedName("parent_name")
    private String parentName;
    @SerializedName("reply_user_id")
    private String replyUserId;
    /**
     * Starts at 1 when the object is built through its no-argument constructor; setPage is the
     * only code here that changes it.
     */
    private int page = 1;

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

    public long getItime() {
        return itime;
    }

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(int isUpvote) {
        this.isUpvote = isUpvote;
    }

    public ArrayList<DynamicCommentBean> getChildren() {
        return children;
    }

    public int getChildrenCommentCount() {
        return childrenCommentCount;
    }

    public String getParentName() {
        return parentName;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
