/*
 * Paces and renders clock ticks. Rendering uses the activity's shared timeFormat and hands view
 * updates to post, so they run on the UI thread. Pacing uses delay, so no timestamp goes
 * downstream before the time it names.
 */
package app.ads

import android.icu.text.DateFormat
import android.icu.util.TimeZone
import com.nortafen.timer.activity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

// Kind 0 renders a tick timestamp on the activity; any other kind waits until the
// timestamp is reached and forwards it to the wrapped collector.
class TimeTicker(private val source: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val anchorTime = (value as Number).toLong()
                val activity = source as MainActivity
                // With the count-down on, count down to the next half-hour boundary
                val nextMark = if (activity.countDownEnabled) {
                    // For an anchor of 12:10:00.000 UTC, the remainder is 600000 ms into the half
                    // hour. That gives 1800000 - 600000 = 1200000 ms plus adjustValue, a Date 20
                    // minutes past the epoch.
                    30L * 60L * 1000L - (anchorTime % (30L * 60L * 1000L)) + activity.adjustValue
                } else {
                    anchorTime + activity.adjustValue
                }
                val timeFormat = activity.timeFormat
                val formatted = if (activity.countDownEnabled) {
                    activity.binding.nextTime.post(UpdateOffsetTask(activity, anchorTime, nextMark))
                    // The format object is shared with the activity, so its zone must be reset on
                    // every tick. UTC here stops the local zone from shifting the remaining
                    // duration.
                    timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                    timeFormat.format(Date(nextMark))
                } else {
                    timeFormat.timeZone = TimeZone.getDefault()
                    timeFormat.format(Date(nextMark))
                }
                val parts = formatted.split(".")
                activity.binding.tt.post(ShowTimeTask(activity, parts))
            }
            else -> {
                val nextTimestamp = (value as Number).toLong()
                // A timestamp already in the past is forwarded at once, so ticks catch up after a
                // stall without waiting.
                val delayNeeded = nextTimestamp - System.currentTimeMillis()
                if (delayNeeded > 0) {
                    delay(delayNeeded)
                }
                @Suppress("UNCHECKED_CAST")
                (source as FlowCollector<Any?>).emit(nextTimestamp)
            }
        }
    }
}
