/*
 * Dagger qualifier marking the LandingRetrofit binding, with runtime retention.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LandingRetrofit
