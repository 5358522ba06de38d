/*
 * Declares the view for the response-area filter screen: it adds to the base fragment calls one
 * method that takes ResponseArea items, each paired with a Boolean.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import com.teltenia.mcs.data_layer.model.services.body.ResponseArea
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

import kotlin.Pair

interface FilterResponseAreaView : BaseFragmentView {
    fun setList(list: List<Pair<ResponseArea, Boolean>>)

}
