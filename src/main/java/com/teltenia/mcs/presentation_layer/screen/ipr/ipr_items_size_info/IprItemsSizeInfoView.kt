/*
 * View contract for this screen; it only inherits the methods of BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_items_size_info

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface IprItemsSizeInfoView: BaseFragmentView {
}
