/*
 * Dagger qualifier marking the CheckUpdatesHttpClient OkHttpClient binding, retained at runtime.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckUpdatesHttpClient
