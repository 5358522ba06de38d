package com.teltenia.mcs.presentation_layer.base.redesign

import com.teltenia.mcs.R

/**
 * Стоит использовать данный класс вместо [CollapsingTitleRedesignedFragment]
 * в случае, если по дизайну требуется [CollapsingToolbarLayout] c большим
 * заголовком
 */
abstract class CollapsingLargeTitleRedesignFragment : CollapsingTitleRedesignedFragment() {

    /**
     * Only the root layout differs from the parent; it provides the large-title collapsing
     * toolbar.
     */
    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_large_title_redesigned
}
