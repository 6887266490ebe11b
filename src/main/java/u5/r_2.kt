package u5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope over the given context. */
class r_2(override val coroutineContext: CoroutineContext) : CoroutineScope
