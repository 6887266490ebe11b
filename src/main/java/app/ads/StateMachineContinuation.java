package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;

public final class StateMachineContinuation extends ContinuationImpl {
    public long startTime;
    public Job job;
    public final TimeTicker controller;
    public Object result;
    public int label;

    public StateMachineContinuation(TimeTicker controller, Continuation continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering controller.emit, which receives this
        // continuation and result.
        this.label |= Integer.MIN_VALUE;

        return controller.emit(null, this);
    }
}
