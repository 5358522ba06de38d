/*
 * Shows one survey for the user to fill in and finish, as a Moxy view driven by
 * SurveyPassingPresenter. The companion's getScreen factories store either a survey id with an
 * optional push id, or a whole Survey object, in the fragment arguments. providePresenter reads
 * all three keys back, so any value the chosen factory did not set arrives as null. In
 * onViewCreated, button clicks and each answer change reported by the question adapter are
 * forwarded to the presenter. The presenter then calls back through the view methods to fill the
 * title, the question list, the end button's enabled state and the error area.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_passing

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PushType
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.data_layer.model.survey.SurveyQuestion
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SurveyQuestionAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.SurveyQuestionViewHolder

class SurveyPassingFragment : BaseFragment(), SurveyPassingView {

    override fun getLayoutId(): Int? = R.layout.fragment_survey_passing

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    /**
     * Filled in by the presenter binder with the instance built by providePresenter, so it must
     * not be read before Moxy has attached the presenter.
     */
    @InjectPresenter
    lateinit var presenter: SurveyPassingPresenter

    /**
     * A fragment made by getScreen(survey) passes null for both ids here, while one made by
     * getScreen(surveyId, pushId) passes a null Survey.
     */
    @ProvidePresenter
    fun providePresenter() = SurveyPassingPresenter(
        arguments?.getString(SURVEY_ID),
        arguments?.getString(PUSH_ID),
        (arguments?.getSerializable(PushType.SURVEY.toString()) as Survey?),
    )

    override fun onBackPressed() = super.onBackPressed()

    /**
     * Wraps the inflater's context in Theme_Nlmk so every view inflated for this fragment takes
     * that theme's attributes, whatever theme the hosting activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView.findViewById<Button>(R.id.endSurveyButton).setOnClickListener {
            presenter.onEndSurveyButtonClicked()
        }
        rootView.findViewById<ImageView>(R.id.buttonCancel).setOnClickListener {
            presenter.onCancelButtonClicked()
        }

        // The listener is set before the adapter is attached to the list, so answer edits made in
        // any question row are passed on to the presenter.
        adapter.setListener(object : SurveyQuestionViewHolder.ViewHolderListener {
            override fun onAnswersChanged(surveyQuestion: SurveyQuestion) {
                presenter.onAnswersChanged(surveyQuestion)
            }
        })

        rootView.findViewById<RecyclerView>(R.id.surveyQuestionRecyclerView).apply {
            layoutManager = SafeLinearLayoutManager(this@SurveyPassingFragment.context)
            adapter = this@SurveyPassingFragment.adapter
        }
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        super.setErrorVisibility(isVisible)
        // The error layout and the scrolling bottom area take turns: while the error is visible,
        // bottomLayout is gone, and when the error is hidden it is shown again.
        rootView.findViewById<NestedScrollView>(R.id.bottomLayout)
            .setVisibleOrGone(!isVisible)
    }

    private fun getSpannyText(@StringRes id: Int, isStarAtTheEnd: Boolean = true) = if (isStarAtTheEnd)
        Spanny(getString(id))
            .append(
                getString(R.string.required_field_star),
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
            )
    else
        Spanny(
            getString(R.string.required_field_star),
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        )
            .append(getString(id))

    override fun setEndSurveyButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.endSurveyButton).isEnabled = isEnabled
    }

    override fun setSurveyInfo(title: String, description: String) {
        rootView.findViewById<TextView>(R.id.surveyTitleTextView).text = title
        rootView.findViewById<TextView>(R.id.surveyDescriptionTextView).text = description
    }


    /**
     * Created when the fragment object is constructed, so it already exists when onViewCreated
     * attaches it; updateQuestionsList replaces its data.
     */
    private val adapter = SurveyQuestionAdapter()

    override fun updateQuestionsList(list: List<SurveyQuestion>) {
        adapter.setData(list)
    }

    companion object {
        private const val SURVEY_ID = "surveyId"
        private const val PUSH_ID = "pushId"

        /**
         * The navigation key joins both ids, so survey abc with no push gives
         * survey_passing_abc_null and with push p1 gives survey_passing_abc_p1; the same pair
         * always yields the same key.
         */
        fun getScreen(surveyId: String, pushId: String? = null): FragmentScreen =
            FragmentScreen("survey_passing_${surveyId}_$pushId", false) {
                SurveyPassingFragment().apply {
                    arguments = bundleOf(
                        SURVEY_ID to surveyId,
                        PUSH_ID to pushId
                    )
                }
            }

        /**
         * Stores the Survey object itself under the PushType.SURVEY name and no ids, so the
         * presenter gets null for both id strings; no key is passed, so FragmentScreen's default
         * key is used.
         */
        fun getScreen(survey: Survey): FragmentScreen = FragmentScreen {
            SurveyPassingFragment().apply {
                arguments = bundleOf(
                    PushType.SURVEY.toString() to survey
                )
            }
        }
    }
}
