package app.ads;

import l5.p_2;

import u5.r_2;

public final class AdLaunchCoroutine extends g5.f_2 implements p_2 {
    public Object scope;
    public final InterstitialActivity activity;

    public AdLaunchCoroutine(InterstitialActivity interstitialActivity, e5.g_2 continuation) {
        super(continuation);
        this.activity = interstitialActivity;
    }

    @Override
    public final e5.g_2 c(Object obj, e5.g_2 continuation) {
        AdLaunchCoroutine coroutine = new AdLaunchCoroutine(this.activity, continuation);
        // scope is only set here; an instance built with the constructor still has a null scope
        // when m runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        AdLaunchCoroutine coroutine = (AdLaunchCoroutine) c((r_2) obj, (e5.g_2) continuation);
        c5.h_2 unit = c5.h_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f5.a_2 suspended = f5.a_2.COROUTINE_SUSPENDED;
        b2.c_2.U(obj);
        // The SDK setup runs as a separate SdkInitCoroutine under the stored scope, built with a
        // null continuation.
        f5.b_2.d((r_2) this.scope, new SdkInitCoroutine(this.activity, null));
        return c5.h_2.a;
    }
}
