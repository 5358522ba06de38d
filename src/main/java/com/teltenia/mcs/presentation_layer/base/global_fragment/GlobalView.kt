/*
 * Marker view contract for the global screen, declaring no methods.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import com.arellomobile.mvp.MvpView

interface GlobalView : MvpView
