package e5;

import kotlin.coroutines.Continuation;

public interface g_2 extends Continuation<Object> {
}
