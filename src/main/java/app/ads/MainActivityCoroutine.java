/*
 * A coroutine body for MainActivity. It launches a LifecycleCollector in the scope it receives and
 * stores the resulting Job in the activity's job field. invoke builds a fresh instance through
 * create, which sets scope. It then runs the body once and returns Unit. The caller is not shown,
 * so it is only known to need a CoroutineScope as the first argument.
 */
package app.ads;

import com.nortafen.timer.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainActivity activity;

    public MainActivityCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainActivityCoroutine coroutine = new MainActivityCoroutine(this.activity, continuation);
        // scope is only set here; building through the constructor leaves it null when
        // invokeSuspend runs.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The casts throw ClassCastException if the arguments are not a CoroutineScope and a
        // Continuation.
        MainActivityCoroutine coroutine = (MainActivityCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if obj is a failed Result, so the job field is left untouched on
        // a failed resume.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MainActivity mainActivity = this.activity;
        // The job launched for the LifecycleCollector replaces any earlier one in mainActivity.job.
        mainActivity.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleCollector(mainActivity));
        return Unit.INSTANCE;
    }
}
