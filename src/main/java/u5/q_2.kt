package u5

import e5.k_2
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A coroutine exception handler that hands each exception to [e]. */
interface q_2 : CoroutineExceptionHandler {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun e(context: k_2, throwable: Throwable)

    override fun handleException(context: CoroutineContext, exception: Throwable) = e(k_2(context), exception)
}
