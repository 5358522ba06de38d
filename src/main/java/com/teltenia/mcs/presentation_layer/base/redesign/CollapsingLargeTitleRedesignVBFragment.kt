package com.teltenia.mcs.presentation_layer.base.redesign

import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment

/**
 * Стоит использовать данный класс вместо [CollapsingTitleRedesignVBFragment]
 * в случае, если по дизайну требуется [CollapsingToolbarLayout] c большим
 * заголовком
 */
abstract class CollapsingLargeTitleRedesignVBFragment<ContentVB : ViewBinding> :
    CollapsingTitleVBFragment<ContentVB>() {

    override fun setTitle(title: String) {
        // The large-title layout uses the largeTitleToolbar id. While rootView is null, the call
        // does nothing.
        rootView?.findViewById<Toolbar>(R.id.largeTitleToolbar)?.title = title
    }

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_large_title_redesigned
}
