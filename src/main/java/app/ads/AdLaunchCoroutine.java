/*
 * Runs as the coroutine body that InterstitialActivity.onCreate launches. It starts
 * SdkInitCoroutine as a child job in the scope it receives. invoke builds a fresh instance through
 * create, so scope is set. It then runs the body once and returns Unit.
 */
package app.ads;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AdLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final InterstitialActivity activity;

    public AdLaunchCoroutine(InterstitialActivity interstitialActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = interstitialActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdLaunchCoroutine coroutine = new AdLaunchCoroutine(this.activity, continuation);
        // scope is only set here; an instance built with the constructor still has a null scope
        // when invokeSuspend runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The new instance carries the scope, which invokeSuspend later casts to CoroutineScope.
        AdLaunchCoroutine coroutine = (AdLaunchCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if obj is a failed Result, so a failed resume never launches the
        // SDK job.
        ResultKt.throwOnFailure(obj);
        // The SDK setup is launched, not called directly, so this body returns at once and the
        // setup runs as its own job in the same scope.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SdkInitCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
