package g5;

import e5.g_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation base: it runs m when resumed, in the context of its completion.
 */
public abstract class c_2 implements g_2 {
    public final g_2 completion;

    public c_2(g_2 completion) {
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        m(result);
    }

    public abstract Object m(Object result);
}
