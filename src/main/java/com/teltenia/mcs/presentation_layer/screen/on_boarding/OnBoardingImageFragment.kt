/*
 * Shows one on-boarding image whose drawable id travels in the fragment arguments, set by
 * newInstance and read in onViewCreated.
 */
package com.teltenia.mcs.presentation_layer.screen.on_boarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.teltenia.mcs.R

class OnBoardingImageFragment : Fragment(R.layout.fragment_on_boarding_image) {

    companion object {
        private const val IMAGE_ID_KEY = "image_id_key"

        fun newInstance(@DrawableRes imageId: Int): OnBoardingImageFragment {
            val fragment = OnBoardingImageFragment()
            val bundle = Bundle()
            bundle.putInt(IMAGE_ID_KEY, imageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt yields 0 if the key is absent, and the elvis yields 0 if there are no arguments
        // at all.
        requireView().findViewById<ImageView>(R.id.zniImage).setImageResource(
            arguments?.getInt(IMAGE_ID_KEY) ?: 0
        )
    }
}
