/*
 * Adds no members, so this screen's view offers exactly the calls inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface QrWorkConfirmView : BaseFragmentView {

}
