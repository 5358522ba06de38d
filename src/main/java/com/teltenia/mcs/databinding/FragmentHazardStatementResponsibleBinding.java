/*
 * Holds typed references to the views of the fragment_hazard_statement_responsible layout, so
 * callers can reach them without their own findViewById calls. Callers get an instance from
 * inflate, which inflates the layout and may attach it to a parent, or from bind, when a view tree
 * already exists; both inflate paths end in bind. bind looks up every required child id under the
 * root in a fixed order. It stops at the first absent id and throws with that id's resource name;
 * otherwise it passes every found view to the private constructor. Every field is final and set
 * once, and the root NestedScrollView is also exposed as responsibleDetailMainLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

/**
 * Implements ViewBinding so that code written against that interface can call getRoot. An instance
 * keeps only view references: it holds no inflater, parent or Resources, and it has no methods
 * that change state after construction.
 */
public final class FragmentHazardStatementResponsibleBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it with the same object it places in
     * responsibleDetailMainLayout, so both fields always point to one view, and changing a
     * property through either field affects both.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field below is final and marked NonNull. The private constructor is called only
     * from bind, which checks each child for null before calling it, so a caller may use any field
     * without a null check. This field is typed as the program's MenuButtonView; the layout must
     * give this id that class or a subclass.
     */
    @NonNull
    public final MenuButtonView mrdContractorNameButton;

    @NonNull
    public final TextView rdActionsTakenTextView;

    /**
     * The EditText fields hold the live widgets, not copies of their text, so calling getText()
     * returns whatever the field contains at that moment.
     */
    @NonNull
    public final EditText rdAnotherKindEditText;

    @NonNull
    public final TextView rdApplicantPhoneTextView;

    /**
     * A plain ProgressBar. Its visibility and progress are whatever the layout and later callers
     * set; the binding itself never changes them.
     */
    @NonNull
    public final ProgressBar rdApplicantProgressBar;

    @NonNull
    public final TextView rdApplicationDateCreatedTextView;

    @NonNull
    public final TextView rdApplicationResponsibleTextView;

    @NonNull
    public final TextView rdApplicationStatusTextView;

    /**
     * Held as a FrameLayout, so anything placed into it through this field is stacked by
     * FrameLayout rules, not laid out in a row or column.
     */
    @NonNull
    public final FrameLayout rdAttachPerformanceReportPhotosContainer;

    /**
     * Held as a LinearLayout; views added through this reference are appended in that layout's
     * orientation after any children the XML already declares.
     */
    @NonNull
    public final LinearLayout rdAttachments;

    @NonNull
    public final TextView rdAttachmentsTitleTextView;

    @NonNull
    public final MenuButtonView rdBtnClassifier;

    @NonNull
    public final MenuButtonView rdBtnDivision;

    @NonNull
    public final MenuButtonView rdBtnEliminationTerm;

    @NonNull
    public final MenuButtonView rdBtnEquipment;

    @NonNull
    public final MenuButtonView rdBtnFacility;

    @NonNull
    public final MenuButtonView rdBtnFrequency;

    @NonNull
    public final MenuButtonView rdBtnHazardKind;

    @NonNull
    public final MenuButtonView rdBtnHazardType;

    @NonNull
    public final MenuButtonView rdBtnPlot;

    @NonNull
    public final MenuButtonView rdBtnProbability;

    @NonNull
    public final MenuButtonView rdBtnRiskCategory;

    @NonNull
    public final MenuButtonView rdBtnSetGuilty;

    @NonNull
    public final MenuButtonView rdBtnSeverity;

    /**
     * rdCausesEditTextView and rdCausesTextView, like the other EditText and TextView pairs here,
     * are separate widgets with separate ids; writing to one does not change the other.
     */
    @NonNull
    public final EditText rdCausesEditTextView;

    @NonNull
    public final TextView rdCausesTextView;

    @NonNull
    public final TextView rdCausesTitleTextView;

    @NonNull
    public final LinearLayout rdClassifierLayout;

    /**
     * The three Button fields are plain android.widget.Button; a click listener set through the
     * field applies to the widget in this tree only.
     */
    @NonNull
    public final Button rdCloseApplicationButton;

    @NonNull
    public final EditText rdCommentsEditTextView;

    @NonNull
    public final TextView rdCommentsTextView;

    /**
     * Declared as AppCompat's SwitchCompat, not the platform Switch, which does not extend it. The
     * layout must use SwitchCompat or a subclass for this id, or the lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final SwitchCompat rdContractorButton;

    /**
     * Held as a ConstraintLayout. Children added to it through this field need
     * ConstraintLayout.LayoutParams with constraints, or they are all placed at its top-left
     * corner.
     */
    @NonNull
    public final ConstraintLayout rdContractorButtonLayout;

    @NonNull
    public final EditText rdContractorCompanyEditText;

    @NonNull
    public final MenuButtonView rdContractorCompanyNameButton;

    @NonNull
    public final LinearLayout rdContractorGuiltyLinearLayout;

    @NonNull
    public final EditText rdContractorNameEditText;

    @NonNull
    public final TextView rdCorrectiveMeasuresTextView;

    /**
     * Held as a RelativeLayout, not as a CardView, whatever its name says. The layout must declare
     * a RelativeLayout or subclass for this id.
     */
    @NonNull
    public final RelativeLayout rdCreatorCardView;

    @NonNull
    public final TextView rdCreatorNameTextView;

    @NonNull
    public final ImageView rdCreatorPicImageView;

    @NonNull
    public final TextView rdCreatorPositionTextView;

    @NonNull
    public final TextView rdDangerDescriptionTextView;

    @NonNull
    public final TextView rdDangerEmployeesCountTextView;

    @NonNull
    public final TextView rdDangerEmployeesCountTitleTextView;

    @NonNull
    public final TextView rdDetectionDateTextView;

    @NonNull
    public final Button rdEditApplicationButton;

    @NonNull
    public final LinearLayout rdEditContractorGuiltyLinearLayout;

    @NonNull
    public final LinearLayout rdEmployeeGuiltyLinearLayout;

    @NonNull
    public final EditText rdEquipmentEditTextView;

    @NonNull
    public final TextView rdFrequencyTextView;

    /**
     * Held as an androidx CardView, unlike rdCreatorCardView above, so card methods such as radius
     * and elevation setters are reachable through this field.
     */
    @NonNull
    public final CardView rdGuiltyCardView;

    @NonNull
    public final ImageView rdGuiltyEmployeeArrow;

    @NonNull
    public final TextView rdGuiltyEmployeeNameTextView;

    @NonNull
    public final ImageView rdGuiltyEmployeePicImageView;

    @NonNull
    public final TextView rdGuiltyEmployeePositionTextView;

    @NonNull
    public final LinearLayout rdGuiltyLayout;

    /**
     * Held as a RelativeLayout, not a Button, so a click listener set on it covers the whole
     * layout, including the children inside it.
     */
    @NonNull
    public final RelativeLayout rdGuiltyProfileButton;

    @NonNull
    public final TextView rdGuiltyTitleTextView;

    @NonNull
    public final TextView rdHazardTypeTitleTextView;

    @NonNull
    public final EditText rdImmediateActionTakenEditTextView;

    @NonNull
    public final TextView rdImmediateActionTakenTextView;

    @NonNull
    public final TextView rdPerformancePhotoReportTextView;

    @NonNull
    public final TextView rdPerformancePhotoreportTitleTextView;

    @NonNull
    public final EditText rdPerformanceReportEditTextView;

    /**
     * Both ViewPager fields use the androidx.viewpager ViewPager, which takes a PagerAdapter. A
     * ViewPager2 in the layout would not match this type.
     */
    @NonNull
    public final ViewPager rdPerformanceReportPhotosViewPager;

    @NonNull
    public final TextView rdPerformanceReportTextView;

    @NonNull
    public final TextView rdPerformanceReportTitleTextView;

    @NonNull
    public final ViewPager rdPhotosViewPager;

    @NonNull
    public final TextView rdProbabilityTextView;

    @NonNull
    public final Button rdProceedApplicationButton;

    @NonNull
    public final EditText rdReasonEliminationEditTextView;

    @NonNull
    public final TextView rdReasonEliminationTextView;

    @NonNull
    public final LinearLayout rdResponsibleFields;

    @NonNull
    public final TextView rdRiskCategoryTextView;

    @NonNull
    public final TextView rdRiskCategoryTitleTextView;

    @NonNull
    public final TextView rdRiskValueTextView;

    @NonNull
    public final TextView rdRiskValueTitleTextView;

    @NonNull
    public final TextView rdSeverityTextView;

    @NonNull
    public final TextView rdStopWorkTextView;

    @NonNull
    public final EditText rdTakenMeasuresEditTextView;

    @NonNull
    public final TextView rdTakenMeasuresTextView;

    @NonNull
    public final TextView rdTakenMeasuresTitleTextView;

    /**
     * Not found through a child lookup. bind casts the root view itself into this field, so it is
     * the same object that getRoot returns.
     */
    @NonNull
    public final NestedScrollView responsibleDetailMainLayout;

    /**
     * Private, so bind is the only way to build an instance. It copies each argument into its
     * field and checks nothing itself, which is why bind must find every view first. Parameter
     * order must match the argument order in bind. Several neighbouring parameters share a type,
     * such as the run of MenuButtonView and TextView parameters, so swapping two of them would
     * still compile but would wire the wrong view to a field.
     */
    private FragmentHazardStatementResponsibleBinding(@NonNull NestedScrollView rootView,
            @NonNull MenuButtonView mrdContractorNameButton, @NonNull TextView rdActionsTakenTextView,
            @NonNull EditText rdAnotherKindEditText, @NonNull TextView rdApplicantPhoneTextView,
            @NonNull ProgressBar rdApplicantProgressBar,
            @NonNull TextView rdApplicationDateCreatedTextView,
            @NonNull TextView rdApplicationResponsibleTextView,
            @NonNull TextView rdApplicationStatusTextView,
            @NonNull FrameLayout rdAttachPerformanceReportPhotosContainer,
            @NonNull LinearLayout rdAttachments, @NonNull TextView rdAttachmentsTitleTextView,
            @NonNull MenuButtonView rdBtnClassifier, @NonNull MenuButtonView rdBtnDivision,
            @NonNull MenuButtonView rdBtnEliminationTerm, @NonNull MenuButtonView rdBtnEquipment,
            @NonNull MenuButtonView rdBtnFacility, @NonNull MenuButtonView rdBtnFrequency,
            @NonNull MenuButtonView rdBtnHazardKind, @NonNull MenuButtonView rdBtnHazardType,
            @NonNull MenuButtonView rdBtnPlot, @NonNull MenuButtonView rdBtnProbability,
            @NonNull MenuButtonView rdBtnRiskCategory, @NonNull MenuButtonView rdBtnSetGuilty,
            @NonNull MenuButtonView rdBtnSeverity, @NonNull EditText rdCausesEditTextView,
            @NonNull TextView rdCausesTextView, @NonNull TextView rdCausesTitleTextView,
            @NonNull LinearLayout rdClassifierLayout, @NonNull Button rdCloseApplicationButton,
            @NonNull EditText rdCommentsEditTextView, @NonNull TextView rdCommentsTextView,
            @NonNull SwitchCompat rdContractorButton,
            @NonNull ConstraintLayout rdContractorButtonLayout,
            @NonNull EditText rdContractorCompanyEditText,
            @NonNull MenuButtonView rdContractorCompanyNameButton,
            @NonNull LinearLayout rdContractorGuiltyLinearLayout,
            @NonNull EditText rdContractorNameEditText,
            @NonNull TextView rdCorrectiveMeasuresTextView,
            @NonNull RelativeLayout rdCreatorCardView, @NonNull TextView rdCreatorNameTextView,
            @NonNull ImageView rdCreatorPicImageView,
            @NonNull TextView rdCreatorPositionTextView,
            @NonNull TextView rdDangerDescriptionTextView,
            @NonNull TextView rdDangerEmployeesCountTextView,
            @NonNull TextView rdDangerEmployeesCountTitleTextView,
            @NonNull TextView rdDetectionDateTextView, @NonNull Button rdEditApplicationButton,
            @NonNull LinearLayout rdEditContractorGuiltyLinearLayout,
            @NonNull LinearLayout rdEmployeeGuiltyLinearLayout,
            @NonNull EditText rdEquipmentEditTextView, @NonNull TextView rdFrequencyTextView,
            @NonNull CardView rdGuiltyCardView, @NonNull ImageView rdGuiltyEmployeeArrow,
            @NonNull TextView rdGuiltyEmployeeNameTextView,
            @NonNull ImageView rdGuiltyEmployeePicImageView,
            @NonNull TextView rdGuiltyEmployeePositionTextView,
            @NonNull LinearLayout rdGuiltyLayout,
            @NonNull RelativeLayout rdGuiltyProfileButton, @NonNull TextView rdGuiltyTitleTextView,
            @NonNull TextView rdHazardTypeTitleTextView,
            @NonNull EditText rdImmediateActionTakenEditTextView,
            @NonNull TextView rdImmediateActionTakenTextView,
            @NonNull TextView rdPerformancePhotoReportTextView,
            @NonNull TextView rdPerformancePhotoreportTitleTextView,
            @NonNull EditText rdPerformanceReportEditTextView,
            @NonNull ViewPager rdPerformanceReportPhotosViewPager,
            @NonNull TextView rdPerformanceReportTextView,
            @NonNull TextView rdPerformanceReportTitleTextView,
            @NonNull ViewPager rdPhotosViewPager, @NonNull TextView rdProbabilityTextView,
            @NonNull Button rdProceedApplicationButton,
            @NonNull EditText rdReasonEliminationEditTextView,
            @NonNull TextView rdReasonEliminationTextView,
            @NonNull LinearLayout rdResponsibleFields, @NonNull TextView rdRiskCategoryTextView,
            @NonNull TextView rdRiskCategoryTitleTextView, @NonNull TextView rdRiskValueTextView,
            @NonNull TextView rdRiskValueTitleTextView, @NonNull TextView rdSeverityTextView,
            @NonNull TextView rdStopWorkTextView, @NonNull EditText rdTakenMeasuresEditTextView,
            @NonNull TextView rdTakenMeasuresTextView,
            @NonNull TextView rdTakenMeasuresTitleTextView,
            @NonNull NestedScrollView responsibleDetailMainLayout) {
        // bind passes the same cast root for this parameter and for responsibleDetailMainLayout,
        // so these two assignments store one reference twice.
        this.rootView = rootView;
        this.mrdContractorNameButton = mrdContractorNameButton;
        this.rdActionsTakenTextView = rdActionsTakenTextView;
        this.rdAnotherKindEditText = rdAnotherKindEditText;
        this.rdApplicantPhoneTextView = rdApplicantPhoneTextView;
        this.rdApplicantProgressBar = rdApplicantProgressBar;
        this.rdApplicationDateCreatedTextView = rdApplicationDateCreatedTextView;
        this.rdApplicationResponsibleTextView = rdApplicationResponsibleTextView;
        this.rdApplicationStatusTextView = rdApplicationStatusTextView;
        this.rdAttachPerformanceReportPhotosContainer = rdAttachPerformanceReportPhotosContainer;
        this.rdAttachments = rdAttachments;
        this.rdAttachmentsTitleTextView = rdAttachmentsTitleTextView;
        this.rdBtnClassifier = rdBtnClassifier;
        this.rdBtnDivision = rdBtnDivision;
        this.rdBtnEliminationTerm = rdBtnEliminationTerm;
        this.rdBtnEquipment = rdBtnEquipment;
        this.rdBtnFacility = rdBtnFacility;
        this.rdBtnFrequency = rdBtnFrequency;
        this.rdBtnHazardKind = rdBtnHazardKind;
        this.rdBtnHazardType = rdBtnHazardType;
        this.rdBtnPlot = rdBtnPlot;
        this.rdBtnProbability = rdBtnProbability;
        this.rdBtnRiskCategory = rdBtnRiskCategory;
        this.rdBtnSetGuilty = rdBtnSetGuilty;
        this.rdBtnSeverity = rdBtnSeverity;
        this.rdCausesEditTextView = rdCausesEditTextView;
        this.rdCausesTextView = rdCausesTextView;
        this.rdCausesTitleTextView = rdCausesTitleTextView;
        this.rdClassifierLayout = rdClassifierLayout;
        this.rdCloseApplicationButton = rdCloseApplicationButton;
        this.rdCommentsEditTextView = rdCommentsEditTextView;
        this.rdCommentsTextView = rdCommentsTextView;
        this.rdContractorButton = rdContractorButton;
        this.rdContractorButtonLayout = rdContractorButtonLayout;
        this.rdContractorCompanyEditText = rdContractorCompanyEditText;
        this.rdContractorCompanyNameButton = rdContractorCompanyNameButton;
        this.rdContractorGuiltyLinearLayout = rdContractorGuiltyLinearLayout;
        this.rdContractorNameEditText = rdContractorNameEditText;
        this.rdCorrectiveMeasuresTextView = rdCorrectiveMeasuresTextView;
        this.rdCreatorCardView = rdCreatorCardView;
        this.rdCreatorNameTextView = rdCreatorNameTextView;
        this.rdCreatorPicImageView = rdCreatorPicImageView;
        this.rdCreatorPositionTextView = rdCreatorPositionTextView;
        this.rdDangerDescriptionTextView = rdDangerDescriptionTextView;
        this.rdDangerEmployeesCountTextView = rdDangerEmployeesCountTextView;
        this.rdDangerEmployeesCountTitleTextView = rdDangerEmployeesCountTitleTextView;
        this.rdDetectionDateTextView = rdDetectionDateTextView;
        this.rdEditApplicationButton = rdEditApplicationButton;
        this.rdEditContractorGuiltyLinearLayout = rdEditContractorGuiltyLinearLayout;
        this.rdEmployeeGuiltyLinearLayout = rdEmployeeGuiltyLinearLayout;
        this.rdEquipmentEditTextView = rdEquipmentEditTextView;
        this.rdFrequencyTextView = rdFrequencyTextView;
        this.rdGuiltyCardView = rdGuiltyCardView;
        this.rdGuiltyEmployeeArrow = rdGuiltyEmployeeArrow;
        this.rdGuiltyEmployeeNameTextView = rdGuiltyEmployeeNameTextView;
        this.rdGuiltyEmployeePicImageView = rdGuiltyEmployeePicImageView;
        this.rdGuiltyEmployeePositionTextView = rdGuiltyEmployeePositionTextView;
        this.rdGuiltyLayout = rdGuiltyLayout;
        this.rdGuiltyProfileButton = rdGuiltyProfileButton;
        this.rdGuiltyTitleTextView = rdGuiltyTitleTextView;
        this.rdHazardTypeTitleTextView = rdHazardTypeTitleTextView;
        this.rdImmediateActionTakenEditTextView = rdImmediateActionTakenEditTextView;
        this.rdImmediateActionTakenTextView = rdImmediateActionTakenTextView;
        this.rdPerformancePhotoReportTextView = rdPerformancePhotoReportTextView;
        this.rdPerformancePhotoreportTitleTextView = rdPerformancePhotoreportTitleTextView;
        this.rdPerformanceReportEditTextView = rdPerformanceReportEditTextView;
        this.rdPerformanceReportPhotosViewPager = rdPerformanceReportPhotosViewPager;
        this.rdPerformanceReportTextView = rdPerformanceReportTextView;
        this.rdPerformanceReportTitleTextView = rdPerformanceReportTitleTextView;
        this.rdPhotosViewPager = rdPhotosViewPager;
        this.rdProbabilityTextView = rdProbabilityTextView;
        this.rdProceedApplicationButton = rdProceedApplicationButton;
        this.rdReasonEliminationEditTextView = rdReasonEliminationEditTextView;
        this.rdReasonEliminationTextView = rdReasonEliminationTextView;
        this.rdResponsibleFields = rdResponsibleFields;
        this.rdRiskCategoryTextView = rdRiskCategoryTextView;
        this.rdRiskCategoryTitleTextView = rdRiskCategoryTitleTextView;
        this.rdRiskValueTextView = rdRiskValueTextView;
        this.rdRiskValueTitleTextView = rdRiskValueTitleTextView;
        this.rdSeverityTextView = rdSeverityTextView;
        this.rdStopWorkTextView = rdStopWorkTextView;
        this.rdTakenMeasuresEditTextView = rdTakenMeasuresEditTextView;
        this.rdTakenMeasuresTextView = rdTakenMeasuresTextView;
        this.rdTakenMeasuresTitleTextView = rdTakenMeasuresTitleTextView;
        this.responsibleDetailMainLayout = responsibleDetailMainLayout;
    }

    /**
     * Narrows the View return type that ViewBinding declares to NestedScrollView, so callers can
     * use scroll methods without a cast. It returns the stored field and never searches the tree
     * again.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from one. Any layout_width or
     * layout_height on the root element has no effect until the view is added to a container that
     * supplies params.
     */
    @NonNull
    public static FragmentHazardStatementResponsibleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses false for attachToParent here; true would call addView on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. When
     * attachToParent is false, parent may be null or non-null.
     */
    @NonNull
    public static FragmentHazardStatementResponsibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that LayoutInflater builds LayoutParams from the root's
        // layout attributes. attachToRoot is always false, so the return value is the inflated
        // root and not the parent. bind must receive that root, because its lookups search only
        // the children of the view it is given.
        View root = inflater.inflate(R.layout.fragment_hazard_statement_responsible, parent, false);
        if (attachToParent) {
            // addView appends root as the last child of parent and keeps the LayoutParams made
            // during inflation. bind runs afterwards but searches only root's subtree, so views
            // elsewhere in parent are never matched.
            parent.addView(root);
        }
        // If bind throws here after addView has run, the inflated root stays attached to parent;
        // nothing detaches it.
        return bind(root);
    }

    /**
     * Works on any existing tree whose root is a NestedScrollView containing every required child
     * id. Each lookup uses ViewBindings.findChildViewById, which returns null when rootView is not
     * a ViewGroup. Otherwise it searches each child of rootView and its descendants, but never
     * rootView itself, so the root is taken by a cast instead. The lookups run in the order the
     * fields are declared.
     */
    @NonNull
    public static FragmentHazardStatementResponsibleBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        // Labeled block: the return inside it is the only successful exit. Every break jumps past
        // it to the code after the block, leaving id at the value set just before the failed
        // lookup.
        missingId: {
            // id is set before each lookup, so the error message names the view that failed. If
            // rootView is not a ViewGroup, this first lookup returns null and the error names
            // mrdContractorNameButton, even if the tree holds that view.
            id = R.id.mrdContractorNameButton;
            // The view type comes from the assignment target, and findChildViewById casts without
            // checking. A view with this id but of another class therefore throws
            // ClassCastException here, not the missing-id message.
            MenuButtonView mrdContractorNameButton = ViewBindings.findChildViewById(rootView, id);
            if (mrdContractorNameButton == null) {
                break missingId;
            }

            id = R.id.rdActionsTakenTextView;
            TextView rdActionsTakenTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdActionsTakenTextView == null) {
                break missingId;
            }

            id = R.id.rdAnotherKindEditText;
            EditText rdAnotherKindEditText = ViewBindings.findChildViewById(rootView, id);
            if (rdAnotherKindEditText == null) {
                break missingId;
            }

            id = R.id.rdApplicantPhoneTextView;
            TextView rdApplicantPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdApplicantPhoneTextView == null) {
                break missingId;
            }

            // Finding a view does not depend on its visibility. A view marked GONE in the layout
            // is still in the tree and is bound; only ids absent from the tree fail.
            id = R.id.rdApplicantProgressBar;
            ProgressBar rdApplicantProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rdApplicantProgressBar == null) {
                break missingId;
            }

            id = R.id.rdApplicationDateCreatedTextView;
            TextView rdApplicationDateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdApplicationDateCreatedTextView == null) {
                break missingId;
            }

            id = R.id.rdApplicationResponsibleTextView;
            TextView rdApplicationResponsibleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdApplicationResponsibleTextView == null) {
                break missingId;
            }

            id = R.id.rdApplicationStatusTextView;
            TextView rdApplicationStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdApplicationStatusTextView == null) {
                break missingId;
            }

            // A FrameLayout is required for this id. Another container class with the same id
            // passes the null check but fails the cast.
            id = R.id.rdAttachPerformanceReportPhotosContainer;
            FrameLayout rdAttachPerformanceReportPhotosContainer = ViewBindings.findChildViewById(rootView, id);
            if (rdAttachPerformanceReportPhotosContainer == null) {
                break missingId;
            }

            // If the subtree holds two views with this id, findViewById returns the first one its
            // depth-first walk reaches, and only that one is bound. The other stays reachable only
            // through its parent.
            id = R.id.rdAttachments;
            LinearLayout rdAttachments = ViewBindings.findChildViewById(rootView, id);
            if (rdAttachments == null) {
                break missingId;
            }

            id = R.id.rdAttachmentsTitleTextView;
            TextView rdAttachmentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdAttachmentsTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdBtnClassifier;
            MenuButtonView rdBtnClassifier = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnClassifier == null) {
                break missingId;
            }

            id = R.id.rdBtnDivision;
            MenuButtonView rdBtnDivision = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnDivision == null) {
                break missingId;
            }

            id = R.id.rdBtnEliminationTerm;
            MenuButtonView rdBtnEliminationTerm = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnEliminationTerm == null) {
                break missingId;
            }

            id = R.id.rdBtnEquipment;
            MenuButtonView rdBtnEquipment = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnEquipment == null) {
                break missingId;
            }

            id = R.id.rdBtnFacility;
            MenuButtonView rdBtnFacility = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnFacility == null) {
                break missingId;
            }

            id = R.id.rdBtnFrequency;
            MenuButtonView rdBtnFrequency = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnFrequency == null) {
                break missingId;
            }

            id = R.id.rdBtnHazardKind;
            MenuButtonView rdBtnHazardKind = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnHazardKind == null) {
                break missingId;
            }

            id = R.id.rdBtnHazardType;
            MenuButtonView rdBtnHazardType = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnHazardType == null) {
                break missingId;
            }

            // Example: if the layout had no rdBtnPlot, the lookups through rdBtnHazardType
            // succeed. id is then set to R.id.rdBtnPlot, the lookup returns null and the break
            // leaves id at that value. rdBtnProbability and every later id are never searched, so
            // only this first absent id is reported, even if later ones are missing too.
            id = R.id.rdBtnPlot;
            MenuButtonView rdBtnPlot = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnPlot == null) {
                break missingId;
            }

            id = R.id.rdBtnProbability;
            MenuButtonView rdBtnProbability = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnProbability == null) {
                break missingId;
            }

            id = R.id.rdBtnRiskCategory;
            MenuButtonView rdBtnRiskCategory = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnRiskCategory == null) {
                break missingId;
            }

            id = R.id.rdBtnSetGuilty;
            MenuButtonView rdBtnSetGuilty = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnSetGuilty == null) {
                break missingId;
            }

            id = R.id.rdBtnSeverity;
            MenuButtonView rdBtnSeverity = ViewBindings.findChildViewById(rootView, id);
            if (rdBtnSeverity == null) {
                break missingId;
            }

            id = R.id.rdCausesEditTextView;
            EditText rdCausesEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCausesEditTextView == null) {
                break missingId;
            }

            id = R.id.rdCausesTextView;
            TextView rdCausesTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCausesTextView == null) {
                break missingId;
            }

            id = R.id.rdCausesTitleTextView;
            TextView rdCausesTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCausesTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdClassifierLayout;
            LinearLayout rdClassifierLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdClassifierLayout == null) {
                break missingId;
            }

            id = R.id.rdCloseApplicationButton;
            Button rdCloseApplicationButton = ViewBindings.findChildViewById(rootView, id);
            if (rdCloseApplicationButton == null) {
                break missingId;
            }

            id = R.id.rdCommentsEditTextView;
            EditText rdCommentsEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCommentsEditTextView == null) {
                break missingId;
            }

            id = R.id.rdCommentsTextView;
            TextView rdCommentsTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCommentsTextView == null) {
                break missingId;
            }

            // Must resolve to SwitchCompat or a subclass; a platform android.widget.Switch with
            // this id would throw ClassCastException on assignment.
            id = R.id.rdContractorButton;
            SwitchCompat rdContractorButton = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorButton == null) {
                break missingId;
            }

            // Needs a ConstraintLayout from androidx.constraintlayout at this id; any other
            // ViewGroup class fails the cast.
            id = R.id.rdContractorButtonLayout;
            ConstraintLayout rdContractorButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorButtonLayout == null) {
                break missingId;
            }

            id = R.id.rdContractorCompanyEditText;
            EditText rdContractorCompanyEditText = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorCompanyEditText == null) {
                break missingId;
            }

            id = R.id.rdContractorCompanyNameButton;
            MenuButtonView rdContractorCompanyNameButton = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorCompanyNameButton == null) {
                break missingId;
            }

            id = R.id.rdContractorGuiltyLinearLayout;
            LinearLayout rdContractorGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorGuiltyLinearLayout == null) {
                break missingId;
            }

            id = R.id.rdContractorNameEditText;
            EditText rdContractorNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (rdContractorNameEditText == null) {
                break missingId;
            }

            id = R.id.rdCorrectiveMeasuresTextView;
            TextView rdCorrectiveMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCorrectiveMeasuresTextView == null) {
                break missingId;
            }

            // The type check is against RelativeLayout. A CardView with this id would fail,
            // because CardView extends FrameLayout, not RelativeLayout.
            id = R.id.rdCreatorCardView;
            RelativeLayout rdCreatorCardView = ViewBindings.findChildViewById(rootView, id);
            if (rdCreatorCardView == null) {
                break missingId;
            }

            id = R.id.rdCreatorNameTextView;
            TextView rdCreatorNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCreatorNameTextView == null) {
                break missingId;
            }

            id = R.id.rdCreatorPicImageView;
            ImageView rdCreatorPicImageView = ViewBindings.findChildViewById(rootView, id);
            if (rdCreatorPicImageView == null) {
                break missingId;
            }

            id = R.id.rdCreatorPositionTextView;
            TextView rdCreatorPositionTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdCreatorPositionTextView == null) {
                break missingId;
            }

            id = R.id.rdDangerDescriptionTextView;
            TextView rdDangerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdDangerDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.rdDangerEmployeesCountTextView;
            TextView rdDangerEmployeesCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdDangerEmployeesCountTextView == null) {
                break missingId;
            }

            id = R.id.rdDangerEmployeesCountTitleTextView;
            TextView rdDangerEmployeesCountTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdDangerEmployeesCountTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdDetectionDateTextView;
            TextView rdDetectionDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdDetectionDateTextView == null) {
                break missingId;
            }

            id = R.id.rdEditApplicationButton;
            Button rdEditApplicationButton = ViewBindings.findChildViewById(rootView, id);
            if (rdEditApplicationButton == null) {
                break missingId;
            }

            id = R.id.rdEditContractorGuiltyLinearLayout;
            LinearLayout rdEditContractorGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdEditContractorGuiltyLinearLayout == null) {
                break missingId;
            }

            id = R.id.rdEmployeeGuiltyLinearLayout;
            LinearLayout rdEmployeeGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdEmployeeGuiltyLinearLayout == null) {
                break missingId;
            }

            id = R.id.rdEquipmentEditTextView;
            EditText rdEquipmentEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdEquipmentEditTextView == null) {
                break missingId;
            }

            id = R.id.rdFrequencyTextView;
            TextView rdFrequencyTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdFrequencyTextView == null) {
                break missingId;
            }

            // Checked against androidx CardView. This lookup and the one for rdCreatorCardView use
            // different container types, even though both names end in CardView.
            id = R.id.rdGuiltyCardView;
            CardView rdGuiltyCardView = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyCardView == null) {
                break missingId;
            }

            id = R.id.rdGuiltyEmployeeArrow;
            ImageView rdGuiltyEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyEmployeeArrow == null) {
                break missingId;
            }

            id = R.id.rdGuiltyEmployeeNameTextView;
            TextView rdGuiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyEmployeeNameTextView == null) {
                break missingId;
            }

            id = R.id.rdGuiltyEmployeePicImageView;
            ImageView rdGuiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyEmployeePicImageView == null) {
                break missingId;
            }

            id = R.id.rdGuiltyEmployeePositionTextView;
            TextView rdGuiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyEmployeePositionTextView == null) {
                break missingId;
            }

            id = R.id.rdGuiltyLayout;
            LinearLayout rdGuiltyLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyLayout == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout. A Button with this id would not match, because Button
            // does not extend RelativeLayout.
            id = R.id.rdGuiltyProfileButton;
            RelativeLayout rdGuiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyProfileButton == null) {
                break missingId;
            }

            id = R.id.rdGuiltyTitleTextView;
            TextView rdGuiltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdGuiltyTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdHazardTypeTitleTextView;
            TextView rdHazardTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdHazardTypeTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdImmediateActionTakenEditTextView;
            EditText rdImmediateActionTakenEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdImmediateActionTakenEditTextView == null) {
                break missingId;
            }

            id = R.id.rdImmediateActionTakenTextView;
            TextView rdImmediateActionTakenTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdImmediateActionTakenTextView == null) {
                break missingId;
            }

            id = R.id.rdPerformancePhotoReportTextView;
            TextView rdPerformancePhotoReportTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformancePhotoReportTextView == null) {
                break missingId;
            }

            id = R.id.rdPerformancePhotoreportTitleTextView;
            TextView rdPerformancePhotoreportTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformancePhotoreportTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdPerformanceReportEditTextView;
            EditText rdPerformanceReportEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformanceReportEditTextView == null) {
                break missingId;
            }

            // This lookup and the one for rdPhotosViewPager expect the androidx ViewPager class.
            // Their order in the search decides which of the two is reported when both are
            // missing.
            id = R.id.rdPerformanceReportPhotosViewPager;
            ViewPager rdPerformanceReportPhotosViewPager = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformanceReportPhotosViewPager == null) {
                break missingId;
            }

            id = R.id.rdPerformanceReportTextView;
            TextView rdPerformanceReportTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformanceReportTextView == null) {
                break missingId;
            }

            id = R.id.rdPerformanceReportTitleTextView;
            TextView rdPerformanceReportTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdPerformanceReportTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdPhotosViewPager;
            ViewPager rdPhotosViewPager = ViewBindings.findChildViewById(rootView, id);
            if (rdPhotosViewPager == null) {
                break missingId;
            }

            id = R.id.rdProbabilityTextView;
            TextView rdProbabilityTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdProbabilityTextView == null) {
                break missingId;
            }

            id = R.id.rdProceedApplicationButton;
            Button rdProceedApplicationButton = ViewBindings.findChildViewById(rootView, id);
            if (rdProceedApplicationButton == null) {
                break missingId;
            }

            id = R.id.rdReasonEliminationEditTextView;
            EditText rdReasonEliminationEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdReasonEliminationEditTextView == null) {
                break missingId;
            }

            id = R.id.rdReasonEliminationTextView;
            TextView rdReasonEliminationTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdReasonEliminationTextView == null) {
                break missingId;
            }

            // Looked up as a LinearLayout like the other containers; each lookup searches from
            // rootView again, so containers and their children are found separately.
            id = R.id.rdResponsibleFields;
            LinearLayout rdResponsibleFields = ViewBindings.findChildViewById(rootView, id);
            if (rdResponsibleFields == null) {
                break missingId;
            }

            id = R.id.rdRiskCategoryTextView;
            TextView rdRiskCategoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdRiskCategoryTextView == null) {
                break missingId;
            }

            id = R.id.rdRiskCategoryTitleTextView;
            TextView rdRiskCategoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdRiskCategoryTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdRiskValueTextView;
            TextView rdRiskValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdRiskValueTextView == null) {
                break missingId;
            }

            id = R.id.rdRiskValueTitleTextView;
            TextView rdRiskValueTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdRiskValueTitleTextView == null) {
                break missingId;
            }

            id = R.id.rdSeverityTextView;
            TextView rdSeverityTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdSeverityTextView == null) {
                break missingId;
            }

            id = R.id.rdStopWorkTextView;
            TextView rdStopWorkTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdStopWorkTextView == null) {
                break missingId;
            }

            id = R.id.rdTakenMeasuresEditTextView;
            EditText rdTakenMeasuresEditTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdTakenMeasuresEditTextView == null) {
                break missingId;
            }

            id = R.id.rdTakenMeasuresTextView;
            TextView rdTakenMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdTakenMeasuresTextView == null) {
                break missingId;
            }

            // Last child lookup: getting past this check means every required child id exists with
            // a compatible type.
            id = R.id.rdTakenMeasuresTitleTextView;
            TextView rdTakenMeasuresTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rdTakenMeasuresTitleTextView == null) {
                break missingId;
            }

            // The root is cast only after every child is found. A tree with a non-NestedScrollView
            // root but all children present throws ClassCastException here. If such a tree is also
            // missing a child, the missing-view error below comes first.
            NestedScrollView responsibleDetailMainLayout = (NestedScrollView) rootView;

            // rootView is cast again for the first argument, so both root fields get the same
            // reference. The argument order here must stay in step with the constructor's
            // parameter list.
            return new FragmentHazardStatementResponsibleBinding((NestedScrollView) rootView,
                    mrdContractorNameButton, rdActionsTakenTextView, rdAnotherKindEditText,
                    rdApplicantPhoneTextView, rdApplicantProgressBar,
                    rdApplicationDateCreatedTextView, rdApplicationResponsibleTextView,
                    rdApplicationStatusTextView, rdAttachPerformanceReportPhotosContainer,
                    rdAttachments, rdAttachmentsTitleTextView, rdBtnClassifier, rdBtnDivision,
                    rdBtnEliminationTerm, rdBtnEquipment, rdBtnFacility, rdBtnFrequency,
                    rdBtnHazardKind, rdBtnHazardType, rdBtnPlot, rdBtnProbability, rdBtnRiskCategory,
                    rdBtnSetGuilty, rdBtnSeverity, rdCausesEditTextView, rdCausesTextView,
                    rdCausesTitleTextView, rdClassifierLayout, rdCloseApplicationButton,
                    rdCommentsEditTextView, rdCommentsTextView, rdContractorButton,
                    rdContractorButtonLayout, rdContractorCompanyEditText,
                    rdContractorCompanyNameButton, rdContractorGuiltyLinearLayout,
                    rdContractorNameEditText, rdCorrectiveMeasuresTextView, rdCreatorCardView,
                    rdCreatorNameTextView, rdCreatorPicImageView, rdCreatorPositionTextView,
                    rdDangerDescriptionTextView, rdDangerEmployeesCountTextView,
                    rdDangerEmployeesCountTitleTextView, rdDetectionDateTextView,
                    rdEditApplicationButton, rdEditContractorGuiltyLinearLayout,
                    rdEmployeeGuiltyLinearLayout, rdEquipmentEditTextView, rdFrequencyTextView,
                    rdGuiltyCardView, rdGuiltyEmployeeArrow, rdGuiltyEmployeeNameTextView,
                    rdGuiltyEmployeePicImageView, rdGuiltyEmployeePositionTextView, rdGuiltyLayout,
                    rdGuiltyProfileButton, rdGuiltyTitleTextView, rdHazardTypeTitleTextView,
                    rdImmediateActionTakenEditTextView, rdImmediateActionTakenTextView,
                    rdPerformancePhotoReportTextView, rdPerformancePhotoreportTitleTextView,
                    rdPerformanceReportEditTextView, rdPerformanceReportPhotosViewPager,
                    rdPerformanceReportTextView, rdPerformanceReportTitleTextView, rdPhotosViewPager,
                    rdProbabilityTextView, rdProceedApplicationButton, rdReasonEliminationEditTextView,
                    rdReasonEliminationTextView, rdResponsibleFields, rdRiskCategoryTextView,
                    rdRiskCategoryTitleTextView, rdRiskValueTextView, rdRiskValueTitleTextView,
                    rdSeverityTextView, rdStopWorkTextView, rdTakenMeasuresEditTextView,
                    rdTakenMeasuresTextView, rdTakenMeasuresTitleTextView, responsibleDetailMainLayout);
        }
        // getResourceName returns the full name in package:type/entry form; for example, a missing
        // rdBtnPlot gives a name ending in id/rdBtnPlot. If id is not defined in the Resources of
        // rootView's context, this call throws Resources.NotFoundException before the message
        // below is built.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate are not made to catch
        // it. The message names only the first absent id found in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
