package app.ads;

public final class StateMachineContinuation extends g5.c_2 {
    public long startTime;
    public x5.c_2 job;
    public final TimeTicker controller;
    public Object result;
    public int label;

    public StateMachineContinuation(TimeTicker controller, e5.g_2 continuation) {
        super(continuation);
        this.controller = controller;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entering controller.emit, which receives this
        // continuation and result.
        this.label |= Integer.MIN_VALUE;

        return controller.emit(null, this);
    }
}
