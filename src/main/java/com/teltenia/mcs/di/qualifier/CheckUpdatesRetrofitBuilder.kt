/*
 * Dagger qualifier, runtime-retained, distinguishing the CheckUpdatesRetrofitBuilder builder
 * binding.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckUpdatesRetrofitBuilder
