package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardKind
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardLocation
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardGuiltyState

/**
 * Methods without their own annotation use AddToEndSingleStrategy. Only the latest call of each is
 * kept and replayed to every view that attaches, so a recreated screen gets back the last value of
 * each field. updatePhoneNumber runs once, and showInfoDialog is never kept.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HazardStatementNewView : BaseFragmentView {

    /** Update field phone number */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updatePhoneNumber(phoneNumber: String)

    /** Update field date */
    fun updateDateView(time: Long)

    /** Update field time */
    fun updateTimeView(time: Long)

    /** Update applicant field */
    fun updateApplicantView(user: User)

    /** Check set current user as responsible user. Update user name to button text. */
    fun updateSetMeResponsibleButton(user: User)

    /** Turn off responsible user */
    fun turnOffSetMeResponsibleSwitch()

    /** Check set current user as responsible PP. Update user name to button text. */
    fun updateSetPpResponsibleButton(pp: EmployeeSearchModel?)

    /** Check set current user as applicant PP. Update user name to field. */
    fun updateApplicantPpView(visibleApplicant: EmployeeSearchModel?)

    /** Set guilty state */
    fun setGuiltyState(state: HazardGuiltyState)

    /** Update person layout visibility. */
    fun updatePersonLayoutVisibility(isVisible: Boolean)

    /** Update pp button layout visibility. */
    fun updatePpButtonLayoutVisibility(isVisible: Boolean)

    /** Update pp responsible linear layout visibility. */
    fun updatePpResponsibleLinearLayoutVisibility(isVisible: Boolean)

    /** Update anonymous layout visibility. */
    fun updateAnonymousLayoutVisible(isVisible: Boolean)

    fun updateChooseEmployeeButtonVisible(isVisible: Boolean)

    /** Update [TextView] for select hazard kinds list. */
    fun updateSelectHazardKindsTitleText(resId: Int, isRequired: Boolean)

    /** Update text description view */
    fun updateDescriptionText(resId: Int)

    /** Set [HazardKind] to Hazard kind view */
    fun setHazardKind(hazardKind: HazardKind?)

    /** Set [HazardLocation] to field facility */
    fun setFacility(facility: HazardLocation)

    /** Set [HazardLocation] to field division */
    fun setDivision(division: HazardLocation?)

    /** Set [HazardLocation] to field plot */
    fun setPlot(plot: HazardLocation?)

    fun setSendButtonEnabled(isEnabled: Boolean)

    /**
     * The last value is replayed on re-attach, so progress stays shown on a recreated view until a
     * call with false replaces it.
     */
    fun setCreateButtonProgressVisibility(isVisible: Boolean)

    /**
     * Takes no arguments, so once called it is replayed on every later attach; this interface has
     * no method that undoes it.
     */
    fun showEmployeesCount()

    fun showGuiltyFields(isKPB: Boolean)

    fun showFixedOnTheSpotLinearLayout()

    fun setFixedOnTheSpotPhotosContainerVisibility(isVisible: Boolean)

    /** Open dialog with status */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(
        status: InfoDialog.Status,
        title: String? = null,
        message: String? = null,
        action: (() -> Unit)? = null,
    )

    /**
     * Despite the is- prefix this is a setter: it returns nothing, and its last argument is
     * replayed on re-attach.
     */
    fun isFixedOnSpotVisible(isVisible: Boolean)

    fun isStopWorkingSwitchVisible(isVisible: Boolean)

    fun setStopWorkingHintVisibility(isVisible: Boolean)

}
