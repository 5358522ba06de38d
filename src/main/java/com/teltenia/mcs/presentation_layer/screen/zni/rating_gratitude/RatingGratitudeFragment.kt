/*
 * Shows the screen that thanks the user after a rating, naming the role they rated as and, when
 * allowed, a link to rate again as another role. getScreen packs the role and the model into the
 * fragment arguments. The fragment reads the role in onViewCreated, and the presenter is built
 * from the model. The presenter's init may then call setVisibleOtherRatingButton. Both clicks are
 * forwarded to the presenter, which does the navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView

class RatingGratitudeFragment() : BaseFragment(), RatingGratitudeView{
    @InjectPresenter
    lateinit var presenter: RatingGratitudePresenter

    /**
     * The model may be null when the arguments lack it, and the presenter then shows no extra
     * rating link.
     */
    @ProvidePresenter
    fun providePresenter():RatingGratitudePresenter = RatingGratitudePresenter(
        arguments?.getParcelable(ZNI_STATUS_MODEL_KEY)
    )

    override fun getLayoutId(): Int? = R.layout.fragment_zni_rating_gratitude
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no role argument, youRatedAsText keeps the text from the layout.
        arguments?.getParcelable<ZniRoles>(ZNI_ROLES_KEY)?.let { role ->
            view.findViewById<TextView>(R.id.youRatedAsText).text = getString(R.string.you_estimate_as, getString(role.afterRatingAsId))
        }

        view.findViewById<NewDesignButtonView>(R.id.goodButton).setOnClickListener { presenter.onGoodButtonClick() }
    }

    /**
     * This is called once for each active assessment, and every call rewrites the same TextView.
     * With two active roles, the second role's text and click handler are the ones left in place.
     * It uses requireView, so the fragment view must already exist.
     */
    override fun setVisibleOtherRatingButton(role: ZniRoles, statusModel: ZniModel) {
        requireView().findViewById<TextView>(R.id.rateAsText).run {
            visibility = View.VISIBLE
            text = getString(R.string.estimate_as, getString(role.afterRatingAsId))

            // Only the head-of-department role gets the extra 14f bottom margin.
            if (role == ZniRoles.HEAD_OF_DEPARTMENT) {
                setMargins(bottom = 14f)
            }

            setOnClickListener { presenter.onEstimateButtonClick(role, statusModel) }
        }

    }

    companion object{
        /**
         * These keys are private, so getScreen is the only place that fills the arguments the
         * fragment reads back.
         */
        private const val ZNI_STATUS_MODEL_KEY = "zni_status_key"
        private const val ZNI_ROLES_KEY = "zni_roles_key"
        private const val SCREEN_KEY = "zni_estimate_screen_key"

        fun getScreenKey() = SCREEN_KEY

        /**
         * Each createFragment call builds a new fragment whose arguments hold both values under
         * the private keys.
         */
        fun getScreen(role: ZniRoles, zniStatusModel: ZniModel) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                RatingGratitudeFragment().apply{
                    arguments = bundleOf(
                        ZNI_ROLES_KEY to role,
                        ZNI_STATUS_MODEL_KEY to zniStatusModel
                    )
                }
        }
    }
}
