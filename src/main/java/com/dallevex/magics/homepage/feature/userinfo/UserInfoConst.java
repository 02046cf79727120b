/*
 * Request codes, intent extra keys and the nickname length limit shared between UserInfoActivity
 * and its editor activities.
 */
package com.dallevex.magics.homepage.feature.userinfo;

public class UserInfoConst {

    /**
     * Request codes must stay distinct, because onActivityResult dispatches on them.
     */
    public static final int MODIFY_NICKNAME_CODE = 1;
    public static final int MODIFY_GENDER_CODE = 2;
    public static final int MODIFY_BIRTHDAY_CODE = 4;
    public static final int MODIFY_SIGN_CODE = 8;

    public static final String CONTENT_FLAG = "content_flag";
    public static final String TITLE_FLAG = "title_flag";
    public static final String MODIFY_FLAG = "modify_flag";
    public static final String  MAX_LENGTH= "max_length";
    public static final int NICK_NAME_MAX = 20;


}
