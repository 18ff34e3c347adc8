/*
 * Shared chat constants: three integer chat-type codes, Intent extra key names, and message
 * attribute names or values.
 */
package easeui;

public class EaseConstant {

    /**
     * Chat-type codes run from 1 to 3; EaseIMHelper's notification launch intent puts
     * CHATTYPE_SINGLE under EXTRA_CHAT_TYPE.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /**
     * The EXTRA_ strings name Intent extras, and EaseIMHelper uses EXTRA_USER_ID when it opens
     * ChatActivity.
     */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_HEAD_URL = "headUrl";
    /**
     * The key string differs from the constant's name, so readers of the extra must use this
     * constant and not a guessed string.
     */
    public static final String EXTRA_AUTH = "is_seller";
    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_IS_ORDER_CHAT = "isOrderChat";
    public static final String EXTRA_ORDER_CHAT_FIRST = "isOrderChatFirst";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    /**
     * This one is a value that can appear in the at-list attribute, not an attribute key.
     */
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL = "ALL";
    public static final String MESSAGE_ATTR_CHANGE_PRICE = "modPrice";
    public static final String MESSAGE_ATTR_PAY_SUCCESS = "paySucceed";
    public static final String MESSAGE_ATTR_GOODS_ID = "goods_info_id";
    public static final String MESSAGE_ATTR_READ_DISMISS = "isReadDead";

}
