package app.glide;

import d.b.a.h;
import d.b.a.o.f_2;
import d.b.a.o.g;
import d.b.a.o.m.k;
import d.b.a.o.o.b.j;
import d.b.a.s.e_2;

// Request options whose chained calls keep returning this type.
public final class AppRequestOptions extends e_2 implements Cloneable {

    @Override
    public d.b.a.s.a b() {
        // Each override only narrows the super result to this type. The cast throws if super
        // returns another type.
        return (AppRequestOptions) super.b();
    }

    @Override
    public d.b.a.s.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // Delegates to d_5, so clone and d_5 yield the same kind of copy.
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public d.b.a.s.a d_5() {
        return (AppRequestOptions) super.d_5();
    }

    @Override
    public d.b.a.s.a e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public d.b.a.s.a f(k value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public d.b.a.s.a g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public d.b.a.s.a h(j value) {
        return (AppRequestOptions) super.h(value);
    }

    /**
     * Sets u directly and returns this instance rather than delegating to super.
     */
    @Override
    public d.b.a.s.a j() {
        u = true;
        return this;
    }

    @Override
    public d.b.a.s.a k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public d.b.a.s.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public d.b.a.s.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public d.b.a.s.a o(int first, int second) {
        return (AppRequestOptions) super.o(first, second);
    }

    @Override
    public d.b.a.s.a p(h value) {
        return (AppRequestOptions) super.p(value);
    }

    @Override
    public d.b.a.s.a r(g key, Object value) {
        return (AppRequestOptions) super.r(key, value);
    }

    @Override
    public d.b.a.s.a s(f_2 value) {
        return (AppRequestOptions) super.s(value);
    }

    @Override
    public d.b.a.s.a t(boolean enabled) {
        return (AppRequestOptions) super.t(enabled);
    }

    @Override
    public d.b.a.s.a u(d.b.a.o.k value) {
        // Goes through v with true instead of super.u, and the result is cast back to this type.
        return (AppRequestOptions) v(value, true);
    }

    @Override
    public d.b.a.s.a y(boolean enabled) {
        return (AppRequestOptions) super.y(enabled);
    }

    /**
     * The narrowed return type lets GlideRequests.p wrap foreign options in this class.
     */
    @Override
    public AppRequestOptions a(d.b.a.s.a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

}
