/*
 * Callback through which the subject picker returns the chosen community subject to its caller.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import com.teltenia.mcs.data_layer.entity.CommunitySubject

interface SelectSubjectListener {

    fun onSubjectSelect(subject: CommunitySubject)

}
