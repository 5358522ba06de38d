/*
 * Runtime Dagger qualifier that separates the EventRetrofit binding from other Retrofits.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EventRetrofit
