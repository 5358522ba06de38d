/*
 * Marks the request-created screen's view; it adds nothing to BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_request_created

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface VacationRequestCreatedView : BaseFragmentView
