/*
 * Runtime Dagger qualifier that selects the CheckUpdatesRetrofit instance among several Retrofits.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckUpdatesRetrofit
