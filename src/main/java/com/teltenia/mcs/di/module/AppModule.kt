package com.teltenia.mcs.di.module

import android.content.Context

import com.teltenia.mcs.App

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

// Помечаем класс как модуль, который предоставляет зависимости для Dagger
@Module
class AppModule(private val app: App) {

    // Помечаем метод как предоставляющий зависимость
    // Помечаем зависимость как Singleton
    @Provides
    @Singleton
    fun provideApp(): App = app

    // Обеспечиваем доступ к контексту приложения
    @Provides
    @Singleton
    fun provideAppContext(): Context = app.applicationContext
}
