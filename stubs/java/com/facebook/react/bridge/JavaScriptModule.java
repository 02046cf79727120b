// Stand-in for React Native (the fork the app embeds): a JS engine host that cannot run here. Loads no bundle.
package com.facebook.react.bridge;

/** A module that lives in JS; calls from Java go to the engine. */
public interface JavaScriptModule {
}
