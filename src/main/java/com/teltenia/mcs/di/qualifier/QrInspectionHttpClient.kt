/*
 * Runtime-retained Dagger qualifier that selects the QrInspectionHttpClient client binding.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QrInspectionHttpClient
