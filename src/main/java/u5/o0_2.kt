package u5

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** A launched job: [b] tells whether it is active, [a] cancels it. */
class o0_2(val job: Job) {
    fun b(): Boolean = job.isActive

    fun a(cause: CancellationException?) = job.cancel(cause)
}
