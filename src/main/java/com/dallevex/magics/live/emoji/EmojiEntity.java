package com.dallevex.magics.live.emoji;

/**
 * One emoji: the text that stands for it in a message, its name and its picture.
 */
public class EmojiEntity {
    private final String mIdentification;
    private final String mName;
    private final int mResourceID;

    public EmojiEntity(String identification, String name, int resourceID) {
        mIdentification = identification;
        mName = name;
        mResourceID = resourceID;
    }

    public String getIdentification() {
        return mIdentification;
    }

    public String getName() {
        return mName;
    }

    public int getResourceID() {
        return mResourceID;
    }
}
