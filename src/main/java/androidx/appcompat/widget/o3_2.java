package androidx.appcompat.widget;

import android.view.View;

/**
 * The views of view_float_pop: root, close, millis_group, remind_progress, ti, tt, tti.
 */
public final class o3_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public o3_2(View a, View b, View c, View d, View e, View f, View g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
