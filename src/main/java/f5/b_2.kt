@file:JvmName("b_2")

package f5

import kotlin.jvm.internal.Intrinsics

// Kotlin's intrinsics, under the names that the Java sources call.

fun c(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)

fun i(value: Any?, expression: String) = Intrinsics.checkNotNullExpressionValue(value, expression)

fun j(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)

fun g(value: Any?) = Intrinsics.checkNotNull(value)

fun M(name: String): Nothing = throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")
