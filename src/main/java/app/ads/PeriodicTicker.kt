/*
 * Emits timestamps 10 ms apart, starting from the current time, until the scope's job stops being
 * active.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class PeriodicTicker(private val scope: CoroutineScope) {
    suspend fun tick(collector: FlowCollector<Long>) {
        var iteration = 0
        val start = System.currentTimeMillis()
        while (true) {
            val job = scope.coroutineContext[Job.Key]
            if (job != null && !job.isActive) break
            // Values are derived from the start time, not read from the clock; a start of 1000
            // gives 1000, 1010, 1020.
            val value = start + iteration * 10
            iteration++
            collector.emit(value)
        }
    }
}
