/*
 * String tags naming the events exchanged over the bus; senders and receivers of an event refer to
 * it by one of these values. All are compile-time constants, so Java copies their values into
 * every class that uses them, and changing one needs those classes recompiled. Two constants with
 * the same value could not be told apart by code comparing the strings, so keep each value
 * distinct.
 */
package com.ralrora.cospa.rxbus;

public class EventType {

    /**
     * One tag covers both login and logout, as its value shows.
     */
    public static final String TAG_USER_LOGIN = "user_login_or_logout";
    //消息变化
    public static final String TAG_MESSAGE_CHANGED = "message_changed";
    //长连接收到推送的普通消息
    public static final String TAG_MESSAGE_RECEIVED = "message_received";
    //长连接收到推送的命令消息
    public static final String TAG_CMD_MESSAGE_RECEIVED = "cmd_message_received";
    //评论回复消息表
    public static final String TAG_UN_READ_COMMENT_MESSAGE = "comment_message_received";
    //私信消息表
    public static final String TAG_UN_READ_LETTER_MESSAGE = "letter_message_received";
    /**
     * These values differ only by the word comment, keeping the two tags apart.
     */
    public static final String TAG_UN_READ_MESSAGE_CHANGE = "un_read_message_change";
    public static final String TAG_UN_READ_COMMENT_MESSAGE_CHANGE = "un_read_comment_message_change";
    // 删除会话列表
    public static final String TAG_CLEAR_CONVERSATION = "clear_conversation";
    //对方已读消息
    public static final String TAG_MESSAGE_READ = "message_read";
    //对方已送达消息
    public static final String TAG_MESSAGE_DELIVERED = "message_delivered";

    /**
     * Values need not match constant names: this one carries a setting prefix.
     */
    public static final String TAG_CLEAR_CACHE = "setting_clear_cache";
    public static final String TAG_DYNAMIC_FILTER_CHANGE = "dynamic_filter_change";
    public static final String TAG_MINE_TAN_CHANGE = "mine_tan_change";
    public static final String TAG_ADDRESS_CHANGE = "address_change";
    public static final String TAG_MINE_ORDER_CHANGE = "mine_order_change";
    public static final String TAG_MINE_REFRESH = "mine_refresh";
    public static final String TAG_ORDER_PAY_SUCCESS = "order_pay_success";
    public static final String TAG_RESERVE_SKILL_PRICE = "reserve_skill_price";
    public static final String TAG_TAN_FILTER_CHANGE = "tan_filter_change";
    //黑名单状态发生改变
    public static final String TAG_BLACK_USER_CHANGE = "black_user_change";
    /**
     * Its value adds a current suffix the name lacks.
     */
    public static final String TAG_TANTAN = "tantan_current";
    /**
     * Unlike the mascot tag below, this value drops its name's skill prefix.
     */
    public static final String TAG_SKILL_RECOMMEND_REFRESH = "recommend_refresh";
    public static final String TAG_MASCOT_RECOMMEND_REFRESH = "mascot_recommend_refresh";

    /**
     * 自主选图
     */
    public static final String TAG_PICTURE = "picture";
    /**
     * 微信分享成功
     */
    public static final String TAG_WEICHAT_SHARA = "weiChat_share_success";
    /**
     * 微信支付成功
     */
    public static final String TAG_WEICHAT_PAY = "weiChat_pay_success";

    /**
     * 子评内容监听
     */
    public static final String TAG_CHILD_COMMENT = "child_comment";
    /**
     * 跳转评论列表界面
     */
    public static final String TAG_TO_COMMENT_LIST_EVENT = "to_comment_list_event";
    /**
     * 跳转心愿单列表界面
     */
    public static final String TAG_TO_DREAM_LIST_EVENT = "to_dream_list_event";
}
