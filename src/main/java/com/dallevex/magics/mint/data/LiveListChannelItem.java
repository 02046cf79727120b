/*
 * List entry carrying one channel's id, name, company id, company name and introduction text. All
 * fields are public and set by the constructor but stay mutable.
 */
package com.dallevex.magics.mint.data;

public class LiveListChannelItem extends LiveListBaseData {
    /**
     * The argument order (company id before company name) differs from the field declaration
     * order.
     */
    public LiveListChannelItem(long channelId
            , String channelName, int companyId, String companyName, String introduce) {
        mChannelId = channelId;
        mChannelName = channelName;
        mCompanyId = companyId;
        mCompanyName = companyName;
        mIntroduce = introduce;
    }

    public long mChannelId;
    public String mChannelName;
    public String mIntroduce;
    public String mCompanyName;
    public int mCompanyId;

}
