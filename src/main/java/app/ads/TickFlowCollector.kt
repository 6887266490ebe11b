/*
 * Re-emits each timestamp from the flow into the collector once that time arrives.
 */
package app.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TickFlowCollector(private val flow: Flow<Long>) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        flow.collect(TimeTicker(collector, 1))
    }
}
