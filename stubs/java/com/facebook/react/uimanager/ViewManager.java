// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
