/*
 * Runtime-retained Dagger qualifier that marks the DefaultRetrofitBuilder builder binding.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultRetrofitBuilder
