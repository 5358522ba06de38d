/*
 * Marks the community-created screen's view; all its methods come from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface CommunityCreatedView : BaseFragmentView {


}
