package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.b.a.e_2;
import d.b.a.j;
import d.b.a.k;
import d.b.a.p.h;
import d.b.a.p.m;

import java.io.File;

// Request manager that hands out GlideRequestBuilder instances and AppRequestOptions.
public class GlideRequests extends k {

    public GlideRequests(d.b.a.e_2 glide, h lifecycle, m treeNode, Context context) {
        
        super(glide, lifecycle, treeNode, context);

    }

    @Override
    public j j() {

        // Bitmap requests start from i(Bitmap.class) with k.l merged in.
        return (GlideRequestBuilder) i(Bitmap.class).A_2(k.l);

    }

    @Override
    public j i(Class resourceClass) {

        // Every builder from this manager is a GlideRequestBuilder, which all the casts here rely
        // on.
        return new GlideRequestBuilder<>(a_4, this, resourceClass, b);
    }

    @Override
    public j k() {

        return (GlideRequestBuilder) super.k();

    }

    @Override
    public void p(d.b.a.s.e_2 options) {

        // Options that are not already AppRequestOptions are copied into a new one via a, so super
        // always receives that type.
        super.p(options instanceof AppRequestOptions
            ? (AppRequestOptions)options
            : new AppRequestOptions().a(options));
    }

    @Override
    public j m(File file) {

        // Sets G and J on the request from k() directly, which matches what GlideRequestBuilder.G
        // does.
        j request = k();
        request.G = file;
        request.J = true;

        return (GlideRequestBuilder) request;
    }

    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {

        return (GlideRequestBuilder) k().H(resourceId);
    }

}
