/*
 * Runtime-retained Dagger qualifier that tags the HardwareMalfunctionHttpClient client binding.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HardwareMalfunctionHttpClient
