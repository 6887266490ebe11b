package e5

import kotlin.coroutines.CoroutineContext

/** The coroutine context that an exception handler is given. */
class k_2(context: CoroutineContext) : CoroutineContext by context
