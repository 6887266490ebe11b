/*
 * Works as a coroutine exception handler that, below API level 28, passes a throwable to Thread's
 * uncaught-exception pre-handler. It finds that handler through reflection on the first call and
 * caches the result in _preHandler. Later calls reuse the cached Method or the cached null. At API
 * 28 and above, forward does nothing.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionForwarder extends AbstractCoroutineContextElement implements ForwardingExceptionHandler {
    // Holds either this (not looked up yet), the resolved Method, or null
    private volatile Object _preHandler;

    public UncaughtExceptionForwarder() {
        super(CoroutineExceptionHandler.Key);
        // The field starts as this because null already means the lookup failed.
        this._preHandler = this;
    }

    public void forward(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        // At API 28 and above the method returns before any reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return;
        }

        Object obj = this._preHandler;
        Method method = null;

        if (obj != this) {
            method = (Method) obj;
        } else {
            try {
                Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                boolean isPublic = Modifier.isPublic(candidate.getModifiers());
                boolean isStatic = Modifier.isStatic(candidate.getModifiers());

                // Only a public static method is accepted. Any other match is treated as not
                // found.
                if (isPublic && isStatic) {
                    method = candidate;
                }
            } catch (Throwable ignored) {
                method = null;
            }

            // The result is cached even when it is null, so a failed lookup is never retried.
            this._preHandler = method;
        }

        if (method != null) {
            // The target is static, so it is invoked with a null receiver. Exceptions from invoke
            // propagate as declared.
            obj = method.invoke(null);
        } else {
            obj = null;
        }

        Thread.UncaughtExceptionHandler handler = null;
        // A result that is not an UncaughtExceptionHandler, including null, is ignored.
        if (obj instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) obj;
        }

        if (handler != null) {
            // The handler receives the current thread, not the thread where the exception was
            // first thrown.
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
