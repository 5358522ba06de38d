/*
 * Keeps the three ratings for time, quality and cost and sends them for the given ZNI item. Seek
 * bar callbacks update a stored value and its text together. setSeekbarValue seeds the stored
 * values once and restores them on later calls. onRatingButtonClick posts the values with the role
 * name through zniStatusesManager. It shows progress while the request is pending, moves to the
 * gratitude screen on success and shows a failure dialog otherwise. Each subscription is
 * registered with addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.OnBoardingType
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.request_body.zni_statuses.ZniRatingModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingFragment
import com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude.RatingGratitudeFragment

@InjectViewState
class RatingPresenter(
    private val roles: ZniRoles,
    private val zni: ZniModel?,
) : BaseFragmentPresenter<RatingView>() {

    /**
     * These values stay 0 until setSeekbarValue seeds them or a bar reports progress. They are
     * sent exactly as stored.
     */
    private var costRating: Int = 0
    private var qualityRating: Int = 0
    private var timeRating: Int = 0
    /**
     * Set to false after the first seeding, so a new view never overwrites the ratings the user
     * has already chosen.
     */
    private var isFirstSetupSeekbar = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (zni != null) {
            viewState.showInfo(zni, roles)
        } else {
            viewState.setErrorMessage(getString(R.string.err_unknown))
            viewState.setErrorVisibility(true)
        }
    }

    fun onRatingButtonClick() {
        // Does nothing when the model is null. The error layout is already shown in that case.
        zni?.let { model ->
            val disposable =
                threadWrapper {
                    zniStatusesManager.ratingZniStatus(
                        model.id,
                        ZniRatingModel(
                            timeRating,
                            qualityRating,
                            costRating,
                            roles.nameRole,
                        ),
                    )
                }
                    .doOnSubscribe {
                        // The progress indicator is shown when the request is subscribed, and it
                        // is hidden again in both the result and the error callbacks.
                        viewState.setButtonProgressVisibility(true)
                    }.subscribe(
                        { res ->
                            viewState.setButtonProgressVisibility(false)
                            // Navigation needs the response to be marked successful and to have a
                            // non-null first rating entry. That entry's zniModel is then passed
                            // on. replaceScreen swaps this screen out, so going back does not
                            // return to the rating form.
                            if (res.isSuccessful && res.value?.ratingModel?.first() != null) {
                                router.replaceScreen(
                                    RatingGratitudeFragment.getScreen(
                                        roles,
                                        res.value.ratingModel!!.first().zniModel,
                                    ),
                                )
                            } else {
                                // The message is chosen in order: the extended error's
                                // description, then the error's displayMessage, then the generic
                                // unknown-error string.
                                viewState.showInfoDialog(
                                    InfoDialog.Status.FAILED,
                                    message = (res?.error as? ApiError.AppExtendedError)?.description
                                        ?: res?.error?.displayMessage ?: getString(R.string.err_unknown),
                                )
                            }
                        },
                        { error ->
                            viewState.setButtonProgressVisibility(false)
                            // This path handles errors thrown by the stream rather than failed
                            // responses. It uses the throwable's localized message, or the default
                            // message when that is null.
                            viewState.showInfoDialog(
                                InfoDialog.Status.FAILED,
                                message = error.localizedMessage
                                    ?: getString(R.string.default_error_message),
                            )
                        },
                    )
            // Registers the subscription with the base presenter's disposable handling.
            addDisposable(disposable)
        }
    }

    fun onCertificateButtonClick(): Boolean {
        router.navigateTo(
            OnBoardingFragment.getScreen(OnBoardingType.ZNI),
        )
        return true
    }

    fun onTimeProgressChange(progress: Int) {
        viewState.setTimeProgress(progress)
        timeRating = progress
    }

    fun onQualityProgressChange(progress: Int) {
        viewState.setQualityProgress(progress)
        qualityRating = progress
    }

    fun onCostProgressChange(progress: Int) {
        viewState.setCostProgress(progress)
        costRating = progress
    }

    // The first call stores the default value, later calls restore the saved ratings on the view
    fun setSeekbarValue(defaultValue: Int) {
        if (isFirstSetupSeekbar) {
            // For example, if the time bar starts at 5, all three ratings become 5. That is the
            // value sent for any bar the user never moves.
            timeRating = defaultValue
            qualityRating = defaultValue
            costRating = defaultValue
            isFirstSetupSeekbar = false
        } else {
            viewState.setSeekBarRating(timeRating, qualityRating, costRating)
        }
    }
}
