/*
 * A Glide library module whose registerComponents leaves the registry unchanged, adding no custom
 * components.
 */
package com.dallevex.live.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

public class GlideConfiguration extends LibraryGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
