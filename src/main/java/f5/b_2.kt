@file:JvmName("b_2")

package f5

import app.ads.LifecycleCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.launch
import l5.p_2
import u5.o0_2
import u5.r_2

// Kotlin's intrinsics and coroutine launch, under the names that the Java sources call.

fun c(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

fun i(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun j(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

fun g(value: Any?) = Intrinsics.checkNotNull(value)

fun M(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

/** Launches [block] in [scope]; it runs with the new coroutine's scope. */
@Suppress("UNUSED_PARAMETER")
fun z(scope: r_2, context: CoroutineContext?, block: p_2, flags: Int): o0_2 =
    o0_2(scope.launch(context ?: EmptyCoroutineContext) { block.h(r_2(coroutineContext), null) })

fun d(scope: r_2, block: p_2): o0_2 = z(scope, null, block, 3)

fun d(scope: r_2, collector: LifecycleCollector): o0_2 = o0_2(scope.launch { collector.run(this) })
