/*
 * Dagger qualifier, kept at runtime, that marks the BaseRetrofit binding.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseRetrofit
