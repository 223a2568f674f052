package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

// Request manager that hands out GlideRequestBuilder instances and AppRequestOptions.
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        
        super(glide, lifecycle, treeNode, context);

    }

    @Override
    public RequestBuilder asBitmap() {

        // Bitmap requests start from as(Bitmap.class) with the bitmap decode option merged in.
        return (GlideRequestBuilder) super.asBitmap();

    }

    @Override
    public RequestBuilder as(Class resourceClass) {

        // Every builder from this manager is a GlideRequestBuilder, which all the casts here rely
        // on.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder asDrawable() {

        return (GlideRequestBuilder) super.asDrawable();

    }

    @Override
    public void setRequestOptions(RequestOptions options) {

        // Options that are not already AppRequestOptions are copied into a new one via apply, so
        // super always receives that type.
        super.setRequestOptions(options instanceof AppRequestOptions
            ? (AppRequestOptions)options
            : new AppRequestOptions().apply(options));
    }

    @Override
    public RequestBuilder load(File file) {

        // super loads the file on the request from asDrawable(), which goes through
        // GlideRequestBuilder.load(File).
        return (GlideRequestBuilder) super.load(file);
    }

    public GlideRequestBuilder<Drawable> loadResourceId(Integer resourceId) {

        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

}
