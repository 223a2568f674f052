/*
 * Static entry point that returns Glide's request manager for a context, typed as the app's
 * GlideRequests.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

// Entry point that hands out this app's GlideRequests.
public final class GlideApp {

    /**
     * Private, so the class is never instantiated.
     */
    private GlideApp() {
    }

    /**
     * Glide builds every request manager through GeneratedAppGlideModuleImpl's factory, so the
     * one it returns is a GlideRequests.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

}
