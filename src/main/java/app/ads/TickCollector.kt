/*
 * Feeds each timestamp from the flow to a TimeTicker that renders it on the activity.
 */
package app.ads

import com.nortafen.timer.activity.MainActivity
import kotlinx.coroutines.flow.Flow

class TickCollector(private val flow: Flow<Any?>, private val activity: MainActivity) {
    suspend fun collectTicks() {
        flow.collect(TimeTicker(activity, 0))
    }
}
