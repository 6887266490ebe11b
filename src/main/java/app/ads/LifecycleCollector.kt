/*
 * Wires the clock's tick pipeline. A ticker emits timestamps into a 10-slot buffer, and a paced
 * collector releases each one when its time arrives. While the activity is at least CREATED, every
 * released tick is rendered on screen.
 */
package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.nortafen.timer.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

class LifecycleCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val base = flow { PeriodicTicker(scope).tick(this) }.buffer(10)
        val collector = flow { TickFlowCollector(base).collectInto(this) }
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            TickCollector(collector, activity).collectTicks()
        }
    }
}
