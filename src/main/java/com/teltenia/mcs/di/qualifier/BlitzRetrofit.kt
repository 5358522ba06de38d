/*
 * Runtime-retained Dagger qualifier that tells the BlitzRetrofit binding apart.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BlitzRetrofit
