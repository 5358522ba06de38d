/*
 * Binds the views of one inflated layout to typed, final fields, so callers reach each view
 * without repeated id lookups. Control runs from either inflate overload, which inflates the
 * layout resource, down to bind. Bind resolves every required id below the given root and passes
 * the results to the private constructor in one positional call. The root view itself serves as
 * the main linear layout, and one included sub-layout is wrapped in its own nested binding.
 * Lookups stop at the first id that is not found and end in an exception naming that id, so an
 * instance exists only when every listed view was found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;
import com.santalu.maskedittext.MaskEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding for fragment_hazard_statement_edit.xml;
 *  bind() throws NullPointerException if a required view is missing. **/
public final class FragmentHazardStatementEditBinding implements ViewBinding {
    /**
     * Holds the same object as mreMainLayout, because bind passes the cast root into both
     * constructor slots; it stays private and is exposed through getRoot to satisfy the
     * ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is final and set once by the private constructor; bind only reaches
     * that constructor after a non-null lookup for every field, so callers need no null checks on
     * these references.
     */
    @NonNull
    public final TextInputEditText anotherKindEditText;

    @NonNull
    public final TextInputLayout anotherKindInputLayout;

    @NonNull
    public final ImageButton changeVisibilityResponsibleButton;

    @NonNull
    public final TextInputLayout edActionsTextView;

    @NonNull
    public final TextInputLayout edCorrectiveMeasuresTextView;

    @NonNull
    public final TextInputEditText mreActionsEditText;

    @NonNull
    public final ProgressBar mreAttachingFilesProgressBar;

    @NonNull
    public final RedesignMenuButtonView mreBtnEditDivision;

    @NonNull
    public final RedesignMenuButtonView mreBtnEditFacility;

    @NonNull
    public final RedesignMenuButtonView mreBtnEditPlot;

    @NonNull
    public final MaterialCardView mreBtnHazardTypeCardView;

    @NonNull
    public final TextView mreBtnHazardTypeTextView;

    @NonNull
    public final MaterialCardView mreClassifierButton;

    @NonNull
    public final TextView mreClassifierTextView;

    @NonNull
    public final TextView mreClassifierTitleTextView;

    /**
     * A SwitchCompat rather than a plain button, so code that reads it works with its checked
     * state, not with click handling alone.
     */
    @NonNull
    public final SwitchCompat mreContractorButton;

    @NonNull
    public final LinearLayout mreContractorButtonLayout;

    @NonNull
    public final TextInputEditText mreContractorCompanyEditText;

    @NonNull
    public final TextInputLayout mreContractorCompanyTitleText;

    @NonNull
    public final LinearLayout mreContractorGuiltyLinearLayout;

    @NonNull
    public final TextInputEditText mreContractorNameEditText;

    @NonNull
    public final TextInputLayout mreContractorNameTitleText;

    @NonNull
    public final TextInputEditText mreCorrectiveMeasuresEditText;

    @NonNull
    public final TextInputEditText mreDangerDescriptionEditText;

    @NonNull
    public final TextInputLayout mreDangerDescriptionTitleTextView;

    /**
     * A FragmentContainerView only provides a host slot in the layout; any fragment shown inside
     * it has to be added by other code through a fragment manager.
     */
    @NonNull
    public final FragmentContainerView mreEditAttachFilesContainer;

    @NonNull
    public final RedesignMenuButtonView mreEditDateOfDetectionButton;

    @NonNull
    public final ImageView mreEditGuiltyEmployeeArrow;

    @NonNull
    public final TextView mreEditGuiltyEmployeeNameTextView;

    @NonNull
    public final CircleImageView mreEditGuiltyEmployeePicImageView;

    @NonNull
    public final TextView mreEditGuiltyEmployeePositionTextView;

    @NonNull
    public final LinearLayout mreEditGuiltyLayout;

    @NonNull
    public final RelativeLayout mreEditGuiltyProfileButton;

    @NonNull
    public final TextView mreEditLocationTitleTextView;

    /**
     * Typed as MaskEditText from an outside library rather than a Material text field, so any
     * input mask and text reading follow that library's API and not TextInputEditText's.
     */
    @NonNull
    public final MaskEditText mreEditPhoneNumberEditText;

    @NonNull
    public final TextView mreEditPhoneNumberTitleTextView;

    @NonNull
    public final RedesignMenuButtonView mreEditTimeOfDetectionButton;

    @NonNull
    public final LinearLayout mreEmployeeGuiltyLinearLayout;

    @NonNull
    public final TextInputEditText mreEmployeesCountEditText;

    @NonNull
    public final TextView mreEmployeesCountHint;

    @NonNull
    public final TextInputLayout mreEmployeesCountTitleTextView;

    @NonNull
    public final TextView mreGuiltyTitleTextView;

    @NonNull
    public final TextView mreHazardTypeTitleTextView;

    /**
     * Not looked up by id: bind casts the root view into this field, so it is always the same
     * instance that getRoot returns.
     */
    @NonNull
    public final LinearLayout mreMainLayout;

    @NonNull
    public final NewDesignButtonView mreSaveApplicationButton;

    @NonNull
    public final NewDesignButtonView mreSetGuiltyButton;

    @NonNull
    public final RedesignMenuButtonView mreStatusButton;

    @NonNull
    public final SwitchCompat mreStopWork;

    @NonNull
    public final LinearLayout personLayout;

    /**
     * A nested binding object rather than a View; the included sub-layout's own children are
     * reached through it, for example personalLayout.getRoot() for the included root.
     */
    @NonNull
    public final ViewPersonalBinding personalLayout;

    /**
     * Typed only as View because no widget-specific API is needed here; callers can still change
     * its visibility or layout parameters.
     */
    @NonNull
    public final View phoneDivider;

    @NonNull
    public final RedesignMenuButtonView plannedReviewPeriod;

    /**
     * Bind only finds this RecyclerView; it arrives with no adapter or layout manager, so the
     * owning screen must set both before any rows appear.
     */
    @NonNull
    public final RecyclerView responsibleRecyclerView;

    @NonNull
    public final NewDesignButtonView selectHazardKindButton;

    @NonNull
    public final TextView stopWorkButtonTextView;

    @NonNull
    public final TextView textUnderPhone;

    /**
     * Private so that bind is the only way to build an instance; parameters are positional and
     * many share a type (TextView, LinearLayout, TextInputLayout), so swapping two of them in the
     * call from bind would still compile but would wire the wrong views to fields.
     */
    private FragmentHazardStatementEditBinding(
            LinearLayout rootView,
            TextInputEditText anotherKindEditText,
            TextInputLayout anotherKindInputLayout,
            ImageButton changeVisibilityResponsibleButton,
            TextInputLayout edActionsTextView,
            TextInputLayout edCorrectiveMeasuresTextView,
            TextInputEditText mreActionsEditText,
            ProgressBar mreAttachingFilesProgressBar,
            RedesignMenuButtonView mreBtnEditDivision,
            RedesignMenuButtonView mreBtnEditFacility,
            RedesignMenuButtonView mreBtnEditPlot,
            MaterialCardView mreBtnHazardTypeCardView,
            TextView mreBtnHazardTypeTextView,
            MaterialCardView mreClassifierButton,
            TextView mreClassifierTextView,
            TextView mreClassifierTitleTextView,
            SwitchCompat mreContractorButton,
            LinearLayout mreContractorButtonLayout,
            TextInputEditText mreContractorCompanyEditText,
            TextInputLayout mreContractorCompanyTitleText,
            LinearLayout mreContractorGuiltyLinearLayout,
            TextInputEditText mreContractorNameEditText,
            TextInputLayout mreContractorNameTitleText,
            TextInputEditText mreCorrectiveMeasuresEditText,
            TextInputEditText mreDangerDescriptionEditText,
            TextInputLayout mreDangerDescriptionTitleTextView,
            FragmentContainerView mreEditAttachFilesContainer,
            RedesignMenuButtonView mreEditDateOfDetectionButton,
            ImageView mreEditGuiltyEmployeeArrow,
            TextView mreEditGuiltyEmployeeNameTextView,
            CircleImageView mreEditGuiltyEmployeePicImageView,
            TextView mreEditGuiltyEmployeePositionTextView,
            LinearLayout mreEditGuiltyLayout,
            RelativeLayout mreEditGuiltyProfileButton,
            TextView mreEditLocationTitleTextView,
            MaskEditText mreEditPhoneNumberEditText,
            TextView mreEditPhoneNumberTitleTextView,
            RedesignMenuButtonView mreEditTimeOfDetectionButton,
            LinearLayout mreEmployeeGuiltyLinearLayout,
            TextInputEditText mreEmployeesCountEditText,
            TextView mreEmployeesCountHint,
            TextInputLayout mreEmployeesCountTitleTextView,
            TextView mreGuiltyTitleTextView,
            TextView mreHazardTypeTitleTextView,
            LinearLayout mreMainLayout,
            NewDesignButtonView mreSaveApplicationButton,
            NewDesignButtonView mreSetGuiltyButton,
            RedesignMenuButtonView mreStatusButton,
            SwitchCompat mreStopWork,
            LinearLayout personLayout,
            ViewPersonalBinding personalLayout,
            View phoneDivider,
            RedesignMenuButtonView plannedReviewPeriod,
            RecyclerView responsibleRecyclerView,
            NewDesignButtonView selectHazardKindButton,
            TextView stopWorkButtonTextView,
            TextView textUnderPhone
    ) {
        // Each argument is stored as given with no checks of its own; the non-null guarantee comes
        // entirely from the lookups in bind.
        this.rootView = rootView;
        this.anotherKindEditText = anotherKindEditText;
        this.anotherKindInputLayout = anotherKindInputLayout;
        this.changeVisibilityResponsibleButton = changeVisibilityResponsibleButton;
        this.edActionsTextView = edActionsTextView;
        this.edCorrectiveMeasuresTextView = edCorrectiveMeasuresTextView;
        this.mreActionsEditText = mreActionsEditText;
        this.mreAttachingFilesProgressBar = mreAttachingFilesProgressBar;
        this.mreBtnEditDivision = mreBtnEditDivision;
        this.mreBtnEditFacility = mreBtnEditFacility;
        this.mreBtnEditPlot = mreBtnEditPlot;
        this.mreBtnHazardTypeCardView = mreBtnHazardTypeCardView;
        this.mreBtnHazardTypeTextView = mreBtnHazardTypeTextView;
        this.mreClassifierButton = mreClassifierButton;
        this.mreClassifierTextView = mreClassifierTextView;
        this.mreClassifierTitleTextView = mreClassifierTitleTextView;
        this.mreContractorButton = mreContractorButton;
        this.mreContractorButtonLayout = mreContractorButtonLayout;
        this.mreContractorCompanyEditText = mreContractorCompanyEditText;
        this.mreContractorCompanyTitleText = mreContractorCompanyTitleText;
        this.mreContractorGuiltyLinearLayout = mreContractorGuiltyLinearLayout;
        this.mreContractorNameEditText = mreContractorNameEditText;
        this.mreContractorNameTitleText = mreContractorNameTitleText;
        this.mreCorrectiveMeasuresEditText = mreCorrectiveMeasuresEditText;
        this.mreDangerDescriptionEditText = mreDangerDescriptionEditText;
        this.mreDangerDescriptionTitleTextView = mreDangerDescriptionTitleTextView;
        this.mreEditAttachFilesContainer = mreEditAttachFilesContainer;
        this.mreEditDateOfDetectionButton = mreEditDateOfDetectionButton;
        this.mreEditGuiltyEmployeeArrow = mreEditGuiltyEmployeeArrow;
        this.mreEditGuiltyEmployeeNameTextView = mreEditGuiltyEmployeeNameTextView;
        this.mreEditGuiltyEmployeePicImageView = mreEditGuiltyEmployeePicImageView;
        this.mreEditGuiltyEmployeePositionTextView = mreEditGuiltyEmployeePositionTextView;
        this.mreEditGuiltyLayout = mreEditGuiltyLayout;
        this.mreEditGuiltyProfileButton = mreEditGuiltyProfileButton;
        this.mreEditLocationTitleTextView = mreEditLocationTitleTextView;
        this.mreEditPhoneNumberEditText = mreEditPhoneNumberEditText;
        this.mreEditPhoneNumberTitleTextView = mreEditPhoneNumberTitleTextView;
        this.mreEditTimeOfDetectionButton = mreEditTimeOfDetectionButton;
        this.mreEmployeeGuiltyLinearLayout = mreEmployeeGuiltyLinearLayout;
        this.mreEmployeesCountEditText = mreEmployeesCountEditText;
        this.mreEmployeesCountHint = mreEmployeesCountHint;
        this.mreEmployeesCountTitleTextView = mreEmployeesCountTitleTextView;
        this.mreGuiltyTitleTextView = mreGuiltyTitleTextView;
        this.mreHazardTypeTitleTextView = mreHazardTypeTitleTextView;
        this.mreMainLayout = mreMainLayout;
        this.mreSaveApplicationButton = mreSaveApplicationButton;
        this.mreSetGuiltyButton = mreSetGuiltyButton;
        this.mreStatusButton = mreStatusButton;
        this.mreStopWork = mreStopWork;
        this.personLayout = personLayout;
        this.personalLayout = personalLayout;
        this.phoneDivider = phoneDivider;
        this.plannedReviewPeriod = plannedReviewPeriod;
        this.responsibleRecyclerView = responsibleRecyclerView;
        this.selectHazardKindButton = selectHazardKindButton;
        this.stopWorkButtonTextView = stopWorkButtonTextView;
        this.textUnderPhone = textUnderPhone;
    }

    /**
     * Returns the root typed as LinearLayout instead of plain View, which narrows the ViewBinding
     * return type; a fragment can return this from onCreateView.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root's layout parameters
     * are not resolved against any parent until it is added somewhere later.
     */
    @NonNull
    public static FragmentHazardStatementEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the view is added to it directly
     * after inflation.
     */
    @NonNull
    public static FragmentHazardStatementEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false even when attaching, so LayoutInflater returns
        // the new layout's own root rather than the parent; the parent is still passed so the
        // root's layout parameters are generated for that parent type.
        View view = inflater.inflate(R.layout.fragment_hazard_statement_edit, parent, false);
        // Attaches by hand only after inflation, so the returned binding always wraps the new root
        // view and never the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // Every inflate path ends in bind, so an inflated layout missing a required id fails here
        // with the same exception as a direct bind call.
        return bind(view);
    }

    /**
     * Accepts an already inflated view, for example the view a fragment receives in onViewCreated;
     * rootView must be the LinearLayout root of this layout, or the cast further down throws
     * ClassCastException.
     */
    @NonNull
    public static FragmentHazardStatementEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the error message below reports.
        int id;
        // Leaving this block means the view with the current id was not found
        lookup:
        {
            // Ids are checked one at a time in name order, and the first one not found ends the
            // search, so only that single missing id is ever reported even when several are
            // absent.
            id = R.id.anotherKindEditText;
            // The generic result is cast to the declared local type on assignment, so a view of
            // another class under this id throws ClassCastException here instead of returning
            // null.
            TextInputEditText anotherKindEditText = ViewBindings.findChildViewById(rootView, id);
            // A null means no descendant of rootView carries this id; breaking out skips every
            // later lookup and the constructor call.
            if (anotherKindEditText == null) {
                break lookup;
            }

            id = R.id.anotherKindInputLayout;
            TextInputLayout anotherKindInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (anotherKindInputLayout == null) {
                break lookup;
            }

            id = R.id.changeVisibilityResponsibleButton;
            ImageButton changeVisibilityResponsibleButton = ViewBindings.findChildViewById(rootView, id);
            if (changeVisibilityResponsibleButton == null) {
                break lookup;
            }

            id = R.id.edActionsTextView;
            TextInputLayout edActionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (edActionsTextView == null) {
                break lookup;
            }

            id = R.id.edCorrectiveMeasuresTextView;
            TextInputLayout edCorrectiveMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
            if (edCorrectiveMeasuresTextView == null) {
                break lookup;
            }

            id = R.id.mreActionsEditText;
            TextInputEditText mreActionsEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreActionsEditText == null) {
                break lookup;
            }

            id = R.id.mreAttachingFilesProgressBar;
            ProgressBar mreAttachingFilesProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mreAttachingFilesProgressBar == null) {
                break lookup;
            }

            id = R.id.mreBtnEditDivision;
            RedesignMenuButtonView mreBtnEditDivision = ViewBindings.findChildViewById(rootView, id);
            if (mreBtnEditDivision == null) {
                break lookup;
            }

            id = R.id.mreBtnEditFacility;
            RedesignMenuButtonView mreBtnEditFacility = ViewBindings.findChildViewById(rootView, id);
            if (mreBtnEditFacility == null) {
                break lookup;
            }

            id = R.id.mreBtnEditPlot;
            RedesignMenuButtonView mreBtnEditPlot = ViewBindings.findChildViewById(rootView, id);
            if (mreBtnEditPlot == null) {
                break lookup;
            }

            id = R.id.mreBtnHazardTypeCardView;
            MaterialCardView mreBtnHazardTypeCardView = ViewBindings.findChildViewById(rootView, id);
            if (mreBtnHazardTypeCardView == null) {
                break lookup;
            }

            id = R.id.mreBtnHazardTypeTextView;
            TextView mreBtnHazardTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreBtnHazardTypeTextView == null) {
                break lookup;
            }

            id = R.id.mreClassifierButton;
            MaterialCardView mreClassifierButton = ViewBindings.findChildViewById(rootView, id);
            if (mreClassifierButton == null) {
                break lookup;
            }

            id = R.id.mreClassifierTextView;
            TextView mreClassifierTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreClassifierTextView == null) {
                break lookup;
            }

            id = R.id.mreClassifierTitleTextView;
            TextView mreClassifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreClassifierTitleTextView == null) {
                break lookup;
            }

            // Same pattern as above: id is overwritten before each lookup so that it always names
            // the view being searched at the moment a break happens.
            id = R.id.mreContractorButton;
            SwitchCompat mreContractorButton = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorButton == null) {
                break lookup;
            }

            id = R.id.mreContractorButtonLayout;
            LinearLayout mreContractorButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorButtonLayout == null) {
                break lookup;
            }

            id = R.id.mreContractorCompanyEditText;
            TextInputEditText mreContractorCompanyEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorCompanyEditText == null) {
                break lookup;
            }

            id = R.id.mreContractorCompanyTitleText;
            TextInputLayout mreContractorCompanyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorCompanyTitleText == null) {
                break lookup;
            }

            id = R.id.mreContractorGuiltyLinearLayout;
            LinearLayout mreContractorGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorGuiltyLinearLayout == null) {
                break lookup;
            }

            id = R.id.mreContractorNameEditText;
            TextInputEditText mreContractorNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorNameEditText == null) {
                break lookup;
            }

            id = R.id.mreContractorNameTitleText;
            TextInputLayout mreContractorNameTitleText = ViewBindings.findChildViewById(rootView, id);
            if (mreContractorNameTitleText == null) {
                break lookup;
            }

            id = R.id.mreCorrectiveMeasuresEditText;
            TextInputEditText mreCorrectiveMeasuresEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreCorrectiveMeasuresEditText == null) {
                break lookup;
            }

            id = R.id.mreDangerDescriptionEditText;
            TextInputEditText mreDangerDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreDangerDescriptionEditText == null) {
                break lookup;
            }

            id = R.id.mreDangerDescriptionTitleTextView;
            TextInputLayout mreDangerDescriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreDangerDescriptionTitleTextView == null) {
                break lookup;
            }

            // The container is found here like any other view; no fragment transaction runs during
            // binding.
            id = R.id.mreEditAttachFilesContainer;
            FragmentContainerView mreEditAttachFilesContainer = ViewBindings.findChildViewById(rootView, id);
            if (mreEditAttachFilesContainer == null) {
                break lookup;
            }

            id = R.id.mreEditDateOfDetectionButton;
            RedesignMenuButtonView mreEditDateOfDetectionButton = ViewBindings.findChildViewById(rootView, id);
            if (mreEditDateOfDetectionButton == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyEmployeeArrow;
            ImageView mreEditGuiltyEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyEmployeeArrow == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyEmployeeNameTextView;
            TextView mreEditGuiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyEmployeeNameTextView == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyEmployeePicImageView;
            CircleImageView mreEditGuiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyEmployeePicImageView == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyEmployeePositionTextView;
            TextView mreEditGuiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyEmployeePositionTextView == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyLayout;
            LinearLayout mreEditGuiltyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyLayout == null) {
                break lookup;
            }

            id = R.id.mreEditGuiltyProfileButton;
            RelativeLayout mreEditGuiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (mreEditGuiltyProfileButton == null) {
                break lookup;
            }

            id = R.id.mreEditLocationTitleTextView;
            TextView mreEditLocationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreEditLocationTitleTextView == null) {
                break lookup;
            }

            // A third-party widget class, so the layout must declare exactly this class (or a
            // subclass) under this id for the assignment cast to succeed.
            id = R.id.mreEditPhoneNumberEditText;
            MaskEditText mreEditPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreEditPhoneNumberEditText == null) {
                break lookup;
            }

            id = R.id.mreEditPhoneNumberTitleTextView;
            TextView mreEditPhoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreEditPhoneNumberTitleTextView == null) {
                break lookup;
            }

            id = R.id.mreEditTimeOfDetectionButton;
            RedesignMenuButtonView mreEditTimeOfDetectionButton = ViewBindings.findChildViewById(rootView, id);
            if (mreEditTimeOfDetectionButton == null) {
                break lookup;
            }

            id = R.id.mreEmployeeGuiltyLinearLayout;
            LinearLayout mreEmployeeGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (mreEmployeeGuiltyLinearLayout == null) {
                break lookup;
            }

            id = R.id.mreEmployeesCountEditText;
            TextInputEditText mreEmployeesCountEditText = ViewBindings.findChildViewById(rootView, id);
            if (mreEmployeesCountEditText == null) {
                break lookup;
            }

            id = R.id.mreEmployeesCountHint;
            TextView mreEmployeesCountHint = ViewBindings.findChildViewById(rootView, id);
            if (mreEmployeesCountHint == null) {
                break lookup;
            }

            id = R.id.mreEmployeesCountTitleTextView;
            TextInputLayout mreEmployeesCountTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreEmployeesCountTitleTextView == null) {
                break lookup;
            }

            id = R.id.mreGuiltyTitleTextView;
            TextView mreGuiltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreGuiltyTitleTextView == null) {
                break lookup;
            }

            id = R.id.mreHazardTypeTitleTextView;
            TextView mreHazardTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (mreHazardTypeTitleTextView == null) {
                break lookup;
            }

            // Taken from the root instead of found by id, because findChildViewById searches only
            // among the root's descendants and could never return the root itself; this cast is
            // where a non-LinearLayout root fails.
            LinearLayout mreMainLayout = (LinearLayout) rootView;

            id = R.id.mreSaveApplicationButton;
            NewDesignButtonView mreSaveApplicationButton = ViewBindings.findChildViewById(rootView, id);
            if (mreSaveApplicationButton == null) {
                break lookup;
            }

            id = R.id.mreSetGuiltyButton;
            NewDesignButtonView mreSetGuiltyButton = ViewBindings.findChildViewById(rootView, id);
            if (mreSetGuiltyButton == null) {
                break lookup;
            }

            id = R.id.mreStatusButton;
            RedesignMenuButtonView mreStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (mreStatusButton == null) {
                break lookup;
            }

            id = R.id.mreStopWork;
            SwitchCompat mreStopWork = ViewBindings.findChildViewById(rootView, id);
            if (mreStopWork == null) {
                break lookup;
            }

            id = R.id.personLayout;
            LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
            if (personLayout == null) {
                break lookup;
            }

            // The included layout is found only as a plain View, since the nested binding below is
            // what gives typed access to its children.
            id = R.id.personalLayout;
            // A null here breaks out of the block before ViewPersonalBinding.bind is reached, so
            // the nested binding is only ever built from a view that was found.
            View personalLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalLayout == null) {
                break lookup;
            }
            // Built right away, in the middle of the lookups, so that any failure raised inside
            // the nested binding appears before the remaining ids of this layout are checked.
            ViewPersonalBinding bindPersonalLayout = ViewPersonalBinding.bind(personalLayout);

            id = R.id.phoneDivider;
            View phoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneDivider == null) {
                break lookup;
            }

            id = R.id.plannedReviewPeriod;
            RedesignMenuButtonView plannedReviewPeriod = ViewBindings.findChildViewById(rootView, id);
            if (plannedReviewPeriod == null) {
                break lookup;
            }

            // Found by id only; whether rows appear depends on the adapter and layout manager
            // attached later by other code.
            id = R.id.responsibleRecyclerView;
            RecyclerView responsibleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (responsibleRecyclerView == null) {
                break lookup;
            }

            id = R.id.selectHazardKindButton;
            NewDesignButtonView selectHazardKindButton = ViewBindings.findChildViewById(rootView, id);
            if (selectHazardKindButton == null) {
                break lookup;
            }

            id = R.id.stopWorkButtonTextView;
            TextView stopWorkButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (stopWorkButtonTextView == null) {
                break lookup;
            }

            // Last lookup in the sequence; when it succeeds, every required view has been found
            // and the constructor call below runs.
            id = R.id.textUnderPhone;
            TextView textUnderPhone = ViewBindings.findChildViewById(rootView, id);
            if (textUnderPhone == null) {
                break lookup;
            }

            // Arguments must follow the constructor's parameter order exactly; mreMainLayout goes
            // in twice, first as the private root and again as its own public field, and the
            // nested binding goes where the personalLayout field expects it.
            return new FragmentHazardStatementEditBinding(
                    mreMainLayout,
                    anotherKindEditText,
                    anotherKindInputLayout,
                    changeVisibilityResponsibleButton,
                    edActionsTextView,
                    edCorrectiveMeasuresTextView,
                    mreActionsEditText,
                    mreAttachingFilesProgressBar,
                    mreBtnEditDivision,
                    mreBtnEditFacility,
                    mreBtnEditPlot,
                    mreBtnHazardTypeCardView,
                    mreBtnHazardTypeTextView,
                    mreClassifierButton,
                    mreClassifierTextView,
                    mreClassifierTitleTextView,
                    mreContractorButton,
                    mreContractorButtonLayout,
                    mreContractorCompanyEditText,
                    mreContractorCompanyTitleText,
                    mreContractorGuiltyLinearLayout,
                    mreContractorNameEditText,
                    mreContractorNameTitleText,
                    mreCorrectiveMeasuresEditText,
                    mreDangerDescriptionEditText,
                    mreDangerDescriptionTitleTextView,
                    mreEditAttachFilesContainer,
                    mreEditDateOfDetectionButton,
                    mreEditGuiltyEmployeeArrow,
                    mreEditGuiltyEmployeeNameTextView,
                    mreEditGuiltyEmployeePicImageView,
                    mreEditGuiltyEmployeePositionTextView,
                    mreEditGuiltyLayout,
                    mreEditGuiltyProfileButton,
                    mreEditLocationTitleTextView,
                    mreEditPhoneNumberEditText,
                    mreEditPhoneNumberTitleTextView,
                    mreEditTimeOfDetectionButton,
                    mreEmployeeGuiltyLinearLayout,
                    mreEmployeesCountEditText,
                    mreEmployeesCountHint,
                    mreEmployeesCountTitleTextView,
                    mreGuiltyTitleTextView,
                    mreHazardTypeTitleTextView,
                    mreMainLayout,
                    mreSaveApplicationButton,
                    mreSetGuiltyButton,
                    mreStatusButton,
                    mreStopWork,
                    personLayout,
                    bindPersonalLayout,
                    phoneDivider,
                    plannedReviewPeriod,
                    responsibleRecyclerView,
                    selectHazardKindButton,
                    stopWorkButtonTextView,
                    textUnderPhone);
        }

        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // turns it into the package:type/entry form, so a missing mreStopWork view yields the name
        // com.teltenia.mcs:id/mreStopWork.
        String missingId = rootView.getResources().getResourceName(id);
        // Continuing that example, the message reads "Missing required view with ID:
        // com.teltenia.mcs:id/mreStopWork", which names the layout entry to restore without any
        // lookup of the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
