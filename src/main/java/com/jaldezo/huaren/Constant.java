/*
 * Login, register, verify code, topic create and reply use the board host, and the others use the
 * forum host. When the huaren.server property is set, OKHttpUtils.server keeps only the path and
 * query, so TOPIC_LIST_URL + "page=2" becomes base + /topic/list?page=2.
 */
package com.jaldezo.huaren;

/**
 * v1 API addresses. Each begins with the host prefix that its caller strips before signing; those
 * that take a query end in "?".
 */
public class Constant {
    /**
     * The app's store page, which belongs to neither API host.
     */
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.jaldezo.huaren";

    public static final String USER_URL = "http://api.board.example/user/login?";
    public static final String REGISTER_URL = "http://api.board.example/user/register?";
    public static final String VERIFY_CODE_URL = "http://api.board.example/user/verifyCode?";
    public static final String CREATE_TOPIC_URL = "http://api.board.example/topic/create";
    public static final String REPLY_TOPIC_URL = "http://api.board.example/post/reply";

    public static final String SEND_REGISTER_EMAIL_URL = "http://api.forum.example/user/sendRegisterEmail?";
    public static final String FIND_PASSWORD_URL = "http://api.forum.example/user/findPassword?";
    public static final String SET_NEW_PASSWORD_URL = "http://api.forum.example/user/setNewPassword?";
    public static final String TOPIC_LIST_URL = "http://api.forum.example/topic/list?";
    public static final String HOT_NEW_TOPIC_LIST_URL = "http://api.forum.example/topic/hotNew?";
    public static final String FAVORITE_LIST_URL = "http://api.forum.example/topic/favorites?";
    public static final String SEARCH_TOPIC_URL = "http://api.forum.example/topic/search";
    public static final String USER_POST_LIST_URL = "http://api.forum.example/post/userPosts?";
    public static final String EDIT_POST_URL = "http://api.forum.example/post/edit";
    public static final String FILE_UPLOAD_URL = "http://api.forum.example/file/upload";
}
