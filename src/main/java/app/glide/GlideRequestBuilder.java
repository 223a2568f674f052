/*
 * Narrows the return type of Glide's request-building calls to GlideRequestBuilder, so option
 * calls chain without falling back to the base builder. GlideRequests.as creates new instances,
 * and its asBitmap, asDrawable and load methods cast the builders they get back to this class.
 * Most overrides forward to RequestBuilder and cast the result through the raw type, which drops
 * the TranscodeType argument unchecked. The File and Object load overloads return this directly,
 * and load(Bitmap) merges a no-disk-cache option after storing the model.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

// Request builder whose chained calls keep returning this type.
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The arguments pass straight to RequestBuilder; transcodeClass fixes the type the finished
     * request delivers.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager,
        Class<TranscodeType> transcodeClass, Context context) {

        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {

        // Object.clone underneath keeps the runtime class, so the copy can be cast back to this
        // builder.
        return (GlideRequestBuilder) super.clone();

    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {

        // Merges the options into this builder's own settings; only the fields set on the argument
        // are taken.
        return (GlideRequestBuilder) super.apply(options);

    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener listener) {

        // super ignores null listeners and creates the list on the first non-null one.
        // Duplicates are kept.
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {

        // Unlike the File and Object overloads, the Bitmap overload also merges options from
        // RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).
        super.load((Object) bitmap);

        // Calls this class's own apply, whose result is already a GlideRequestBuilder, and turns
        // off disk caching for the in-memory bitmap model.
        return (GlideRequestBuilder) apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {

        // Stores the file as the model, the same as load(Object), with no extra options applied.
        super.load(file);

        // Returns this builder rather than super's result, as load(Object) also does.
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer integer) {

        // Resource ids take super's result as it is, unlike the File and Object overloads, which
        // return this.
        return (GlideRequestBuilder) super.load(integer);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object o) {

        super.load(o);

        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class type) {
        return (GlideRequestBuilder) super.decode(type);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy value) {
        return (GlideRequestBuilder) super.diskCacheStrategy(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder) super.dontAnimate();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy value) {
        return (GlideRequestBuilder) super.downsample(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int first, int second) {
        // Glide reads these as the target width, then the height, in pixels.
        return (GlideRequestBuilder) super.override(first, second);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority value) {
        return (GlideRequestBuilder) super.priority(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> set(Option key, Object value) {
        return (GlideRequestBuilder) super.set(key, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key value) {
        return (GlideRequestBuilder) super.signature(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        // Passing true makes the request skip the in-memory cache, both when reading and when
        // writing.
        return (GlideRequestBuilder) super.skipMemoryCache(enabled);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation value) {
        // Uses super.transform, matching AppRequestOptions.transform.
        return (GlideRequestBuilder) super.transform(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (GlideRequestBuilder) super.useAnimationPool(enabled);
    }

}
