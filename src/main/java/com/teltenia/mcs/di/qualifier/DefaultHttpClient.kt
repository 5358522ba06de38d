/*
 * Dagger qualifier for the DefaultHttpClient client, which the WebSocket providers inject.
 */
package com.teltenia.mcs.di.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultHttpClient
