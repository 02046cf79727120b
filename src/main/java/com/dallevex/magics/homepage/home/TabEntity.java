/*
 * An immutable tab handed to the tab bar through CustomTabEntity: the title and the selected and
 * unselected icon ints are fixed in the constructor and returned exactly as given.
 */
package com.dallevex.magics.homepage.home;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the home tab bar: its title and its two icons.
 */
public class TabEntity implements CustomTabEntity {
    private final String mTitle;
    private final int mSelectedIcon;
    private final int mUnSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        mTitle = title;
        mSelectedIcon = selectedIcon;
        mUnSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return mSelectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return mUnSelectedIcon;
    }
}
