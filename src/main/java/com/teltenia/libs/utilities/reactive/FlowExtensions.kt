package com.teltenia.libs.utilities.reactive

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Edge triggers collected [Flow] ignoring events that appear in [windowDuration] interval after initial one.
 * Next edge trigger acceptable  only after end of interval
 *
 * @param windowDuration latest time which event ignores after initial one
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long = 500): Flow<T> {
    // Starts completed so the first value passes at once.
    var job: Job = Job().apply { complete() }
    return onCompletion { job.cancel() }.run {
        flow {
            coroutineScope {
                collect {
                    // Values arriving while the delay job runs are dropped, not buffered.
                    if (job.isActive) return@collect
                    emit(it)
                    // The window starts only after downstream has handled the emit.
                    job = launch { delay(windowDuration) }
                }
            }
        }
    }
}
