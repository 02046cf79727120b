/*
 * Groups the PlayerType enum, which lists three player kinds.
 */
package com.dallevex.magics.hyvideo.sdk.player;

public class Contans {

    public enum PlayerType {
        PLAYER_NOMAL, PLAYER_OB, PLAYER_VR
    }
}
