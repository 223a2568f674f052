/*
 * Supplies Glide's generated-module hooks with no excluded modules and a factory that builds
 * GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequests;

/**
 * Glide looks this class up by name; it stands where Glide's annotation processor would write it,
 * so that every request manager Glide hands out is the app's GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Takes a Context because Glide creates this class through that constructor; nothing here uses
     * it.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The constructor reference serves as the factory, so every request manager Glide builds
        // is a GlideRequests, which GlideApp's cast relies on.
        return GlideRequests::new;
    }

}
