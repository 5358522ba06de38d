/*
 * Dagger qualifier, kept at runtime, that marks the QrWorkRetrofitBuilder builder.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QrWorkRetrofitBuilder
