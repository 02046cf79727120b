// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.uimanager;

/** A view manager known by the name JS asks for. */
public class SimpleViewManager extends ViewManager {
    private final String mName;

    public SimpleViewManager(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }
}
