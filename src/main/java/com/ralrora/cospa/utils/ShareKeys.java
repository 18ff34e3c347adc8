/*
 * Defines string constants that name stored settings, such as a first-launch flag, the user token
 * and unread comment and letter counts.
 */
package com.ralrora.cospa.utils;

public class ShareKeys {

    public static final String FIRST_LAUNCH = "is_first_launch";
    public static final String TOKEN = "user_token";
    public static final String CATEGORY = "category_height";
    public static final String UN_READ_COMMENT_COUNT  ="un_read_comment_count";
    public static final String UN_READ_LETTER_COUNT = "un_read_letter_count";
    public static final String NOT_FIRST_TANTAN = "is_first_launch";
}
