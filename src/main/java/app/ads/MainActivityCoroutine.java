package app.ads;

import com.nortafen.timer.activity.MainActivity;

import l5.p_2;

import u5.r_2;

public final class MainActivityCoroutine extends g5.f_2 implements p_2 {
    public Object scope;
    public final MainActivity activity;

    public MainActivityCoroutine(MainActivity mainActivity, e5.g_2 continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final e5.g_2 c(Object obj, e5.g_2 continuation) {
        MainActivityCoroutine coroutine = new MainActivityCoroutine(this.activity, continuation);
        // scope is only set here; building through the constructor leaves it null when m runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object h(Object obj, Object continuation) {
        MainActivityCoroutine coroutine = (MainActivityCoroutine) c((r_2) obj, (e5.g_2) continuation);
        c5.h_2 unit = c5.h_2.a;
        coroutine.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f5.a_2 suspended = f5.a_2.COROUTINE_SUSPENDED;
        b2.c_2.U(obj);
        r_2 coroutineScope = (r_2) this.scope;
        MainActivity mainActivity = this.activity;
        // The value f5.b_2.d returns for the LifecycleCollector is kept in mainActivity.job,
        // replacing any earlier one.
        mainActivity.job = f5.b_2.d(coroutineScope, new LifecycleCollector(mainActivity));
        return c5.h_2.a;
    }
}
