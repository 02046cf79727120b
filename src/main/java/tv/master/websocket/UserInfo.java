package tv.master.websocket;

/**
 * The user a websocket login is made for: the room it joins.
 */
public class UserInfo {

    /** The room a login uses when no user info is given. */
    public static String roomIdTest = "0";

    public String roomId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
