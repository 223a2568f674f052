/*
 * Narrows the return type of Glide's chainable option setters to AppRequestOptions, so calls can
 * be chained without falling back to the base class. Each override forwards to RequestOptions and
 * casts the result back. lock alone returns this directly. GlideRequests.setRequestOptions copies
 * any other options into a new instance through apply, so the request manager always holds this
 * type.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls keep returning this type.
public final class AppRequestOptions extends RequestOptions implements Cloneable {

    @Override
    public AppRequestOptions autoClone() {
        // The cast holds because Glide's setters return either this instance or, with auto clone
        // on, a copy made through Object.clone, which keeps the runtime class.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class type) {
        return (AppRequestOptions) super.decode(type);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy value) {
        return (AppRequestOptions) super.diskCacheStrategy(value);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy value) {
        return (AppRequestOptions) super.downsample(value);
    }

    /**
     * Locks this instance and returns it.
     */
    @Override
    public AppRequestOptions lock() {
        // Once locked, Glide throws on later changes unless auto clone is on, in which case the
        // changes go to a copy. super's return value is dropped because it is this same instance.
        super.lock();
        return this;
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions override(int first, int second) {
        // Glide reads these as the target width, then the height, in pixels.
        return (AppRequestOptions) super.override(first, second);
    }

    @Override
    public AppRequestOptions priority(Priority value) {
        return (AppRequestOptions) super.priority(value);
    }

    @Override
    public AppRequestOptions set(Option key, Object value) {
        return (AppRequestOptions) super.set(key, value);
    }

    @Override
    public AppRequestOptions signature(Key value) {
        return (AppRequestOptions) super.signature(value);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    public AppRequestOptions transform(Transformation value) {
        // The result of super.transform is cast back to this type.
        return (AppRequestOptions) super.transform(value);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean enabled) {
        return (AppRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * The narrowed return type lets GlideRequests.setRequestOptions wrap foreign options in this
     * class.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        // Only the fields set in options overwrite those here. The cast is what lets new
        // AppRequestOptions().apply(...) be passed where this type is needed.
        return (AppRequestOptions) super.apply(options);
    }

}
