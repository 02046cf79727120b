/*
 * Holds PlaformType, which names the four platforms a login can use.
 */
package com.brisaria.social.login;

public class SocialInfo {

    public enum PlaformType {
        TYPE_WE_CHAT, TYPE_QQ, TYPE_SINA, TYPE_YY
    }
}
