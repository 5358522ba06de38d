/*
 * Provides a base fragment whose collapsing-title screen hosts a view pager, plus a helper that
 * puts the user's avatar or initials in the header. The two visibility methods toggle the pager
 * and all header containers together, with no always-visible option. topScrollingContainer is
 * hidden as gone here, so its space collapses. setUserInfo wires both the avatar and the initials
 * view to the same listener, so clicks reach onImageClick whichever form is shown.
 */
package com.teltenia.mcs.presentation_layer.base

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import de.hdodenhof.circleimageview.CircleImageView

abstract class CollapsingTitleViewPagerFragment : CollapsingTitleFragment() {

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_toolbar_view_pager

    override fun getLayoutId(): Nothing? = null

    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<View>(R.id.viewPager).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.topScrollingContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.topFixedContainer).setVisibleOrGone(!isVisible)
        // The error container is cleared only when progress turns on; turning it off leaves an
        // earlier error as it was.
        if (isVisible) rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(false)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.viewPager).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.topScrollingContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.topFixedContainer).setVisibleOrGone(!isVisible)
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    protected fun setUserInfo(user: User, listener: ToolbarListener) {
        // The safe call tolerates layouts without the image container.
        rootView.findViewById<LinearLayout>(R.id.image)?.visibility = View.VISIBLE
        val userImage: CircleImageView = rootView.findViewById(R.id.user_image)
        val textLayout: FrameLayout = rootView.findViewById(R.id.user_text_layout)
        val text: TextView = rootView.findViewById(R.id.user_text)
        if (user.photo.isNullOrEmpty()) {
            userImage.visibility = View.GONE
            textLayout.visibility = View.VISIBLE
            // Initials take the first character of each name and skip missing ones: Anna and Lee
            // give AL, and a null lastName gives just A.
            text.text = "${user.firstName?.firstOrNull() ?: ""}${user.lastName?.firstOrNull() ?: ""}"
        } else {
            App.photoManager.loadImage(
                LoadPhotoConfig(user.photo), userImage
            )
        }
        userImage.setOnClickListener { listener.onImageClick() }
        textLayout.setOnClickListener { listener.onImageClick() }
    }
}
