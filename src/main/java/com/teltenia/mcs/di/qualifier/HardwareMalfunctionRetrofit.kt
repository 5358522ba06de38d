/*
 * Dagger qualifier, kept at runtime, that selects the HardwareMalfunctionRetrofit instance.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HardwareMalfunctionRetrofit
