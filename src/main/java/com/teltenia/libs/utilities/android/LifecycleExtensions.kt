package com.teltenia.libs.utilities.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Вызывает [block] каждый раз, когда жизненный цикл переходит в состояние [Lifecycle.State.STARTED].
 *
 * Внутри [block] сущность [CoroutineScope] привязана к жизненному циклу [LifecycleOwner]
 * и будет отменена при его остановке, а затем возобновлена с новым [CoroutineScope]
 * при следующем запуске.
 */
fun LifecycleOwner.repeatOnStart(block: suspend CoroutineScope.() -> Unit) {
    // Each call starts another loop, so call once per owner, for example in onCreate. Calling from
    // onStart would pile up blocks.
    lifecycleScope.launch {
        // Suspends until the owner is destroyed. The block is cancelled on stop and run again on
        // every start.
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * Запускает новую корутину в контексте [CoroutineScope], собирающую значения [flow].
 * [action] вызывается для каждого полученного значения.
 *
 * @return [Job] этой корутины.
 */
fun <T> CoroutineScope.launchCollect(flow: Flow<T>, action: suspend (T) -> Unit): Job {
    // The returned Job lets the caller stop collecting early. Otherwise collection runs until the
    // flow completes or the scope is cancelled.
    return launch {
        flow.collect { action(it) }
    }
}
