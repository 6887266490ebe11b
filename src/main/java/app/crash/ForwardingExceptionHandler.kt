/*
 * Implementers write only forward; handleException passes each coroutine exception and its context
 * straight to it.
 */
package app.crash

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** A coroutine exception handler that hands each exception to [forward], which may throw. */
interface ForwardingExceptionHandler : CoroutineExceptionHandler {
    /**
     * Declares these checked exceptions so Java implementations of forward may throw them.
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun forward(context: CoroutineContext, throwable: Throwable)

    override fun handleException(context: CoroutineContext, exception: Throwable) = forward(context, exception)
}
