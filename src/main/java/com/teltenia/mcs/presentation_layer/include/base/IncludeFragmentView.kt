package com.teltenia.mcs.presentation_layer.include.base

import com.teltenia.mcs.presentation_layer.base.BaseView

/**
 * Базовый интерфейс для фрагментов.
 * Каждый фрагмент должен уметь "прятать" клавиатуру
 */
interface IncludeFragmentView : BaseView
