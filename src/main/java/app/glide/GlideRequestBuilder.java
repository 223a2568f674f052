package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import d.b.a.h;
import d.b.a.j;
import d.b.a.o.f_2;
import d.b.a.o.g;
import d.b.a.o.m.k;
import d.b.a.s.e_2;

import java.io.File;
import java.util.ArrayList;

// Request builder whose chained calls keep returning this type.
public class GlideRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(d.b.a.e_2 glide, d.b.a.k requestManager,
        Class<TranscodeType> transcodeClass, Context context) {

        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {

        // Narrows the copy so that chained calls on a clone keep this type.
        return (GlideRequestBuilder) super.clone();

    }

    @Override
    public j A_2(d.b.a.s.a options) {

        return (GlideRequestBuilder) super.A_2(options);

    }

    @Override
    public j z(d.b.a.s.d_2 listener) {

        // Null listeners are ignored, and H is created on the first non-null one. Duplicates are
        // kept.
        if (listener != null) {
            if (H == null) {
                H = new ArrayList<>();
            }
            H.add(listener);
        }
        return this;
    }

    @Override
    public j F(Bitmap bitmap) {

        // Unlike the File and Object overloads, the Bitmap overload also merges options from
        // e_2.z(k.a_4).
        G = bitmap;
        J = true;

        return (GlideRequestBuilder) A_2(e_2.z(k.a_4));
    }

    @Override
    public j G(File file) {

        // Stores the file and sets J, the same as I(Object), with no extra options applied.
        G = file;
        J = true;

        return this;
    }

    @Override
    public j H(Integer integer) {

        return (GlideRequestBuilder) super.H(integer);
    }

    @Override
    public j I(Object o) {

        G = o;
        J = true;

        return this;
    }

    @Override
    public d.b.a.s.a a(d.b.a.s.a options) {
        // Forwards to A_2 rather than super.a, so both merge entry points share one override.
        return (GlideRequestBuilder) super.A_2(options);
    }

    @Override
    public d.b.a.s.a c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public d.b.a.s.a e(Class type) {
        return (GlideRequestBuilder) super.e(type);
    }

    @Override
    public d.b.a.s.a f(k value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    public d.b.a.s.a g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public d.b.a.s.a h(d.b.a.o.o.b.j value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @Override
    public d.b.a.s.a k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public d.b.a.s.a l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public d.b.a.s.a m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public d.b.a.s.a o(int first, int second) {
        return (GlideRequestBuilder) super.o(first, second);
    }

    @Override
    public d.b.a.s.a p(h value) {
        return (GlideRequestBuilder) super.p(value);
    }

    @Override
    public d.b.a.s.a r(g key, Object value) {
        return (GlideRequestBuilder) super.r(key, value);
    }

    @Override
    public d.b.a.s.a s(f_2 value) {
        return (GlideRequestBuilder) super.s(value);
    }

    @Override
    public d.b.a.s.a t(boolean enabled) {
        return (GlideRequestBuilder) super.t(enabled);
    }

    @Override
    public d.b.a.s.a u(d.b.a.o.k value) {
        // Uses v with true, matching AppRequestOptions.u.
        return (GlideRequestBuilder) v(value, true);
    }

    @Override
    public d.b.a.s.a y(boolean enabled) {
        return (GlideRequestBuilder) super.y(enabled);
    }

    @Override
    public d.b.a.s.a d_5() {
        // Returns a clone typed as this builder, not the super type.
        return clone();
    }

}
