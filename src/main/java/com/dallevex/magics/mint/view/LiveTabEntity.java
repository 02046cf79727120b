package com.dallevex.magics.mint.view;

import com.dallevex.magics.homepage.home.TabEntity;

/**
 * One tab of the broadcaster's task list: its title and its two icons.
 */
public class LiveTabEntity extends TabEntity {

    public LiveTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        super(title, selectedIcon, unSelectedIcon);
    }
}
