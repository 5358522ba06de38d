/*
 * Binds the views of the layout resource fragment_hazard_statement_new to typed, final fields so
 * callers reach them without repeated id lookups. Control always enters through bind, either
 * directly with an already inflated view or through one of the two inflate overloads, which
 * inflate the layout and then call bind. bind looks up each required id under the root in a fixed
 * order. It stops at the first id that is absent and throws a NullPointerException naming that
 * id's resource; when every id is present it passes the views to the private constructor. The
 * child with id personalLayout is wrapped in a nested ViewPersonalBinding rather than stored as a
 * bare view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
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

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding keeps the same view references for its whole life; inflating the layout again needs a
 * new binding rather than an update to this one.
 */
public final class FragmentHazardStatementNewBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. Unlike the other fields it is not found by
   * id, and getRoot hands it back as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below is marked NonNull because bind reaches the constructor only after every
   * lookup has returned a non-null view. The annotation itself performs no check at run time.
   */
  @NonNull
  public final LinearLayout anonymousLayout;

  /**
   * SwitchCompat fields such as this one are androidx.appcompat switches. Their checked state is
   * read and set through the CompoundButton API they inherit.
   */
  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final TextInputEditText anotherKindEditText;

  /**
   * Typed as TextInputLayout, while anotherKindEditText above is a TextInputEditText. Each one is
   * found by its own id, so neither reference is obtained through the other.
   */
  @NonNull
  public final TextInputLayout anotherKindInputLayout;

  /**
   * A FragmentContainerView, so this slot of the layout is a host into which a fragment can be
   * placed through a FragmentManager using this view's id.
   */
  @NonNull
  public final FragmentContainerView attachFilesContainer;

  @NonNull
  public final FragmentContainerView attachPerformanceReportPhotosContainer;

  /**
   * NewDesignButtonView and RedesignMenuButtonView are project custom views. This binding only
   * stores them and calls none of their methods.
   */
  @NonNull
  public final NewDesignButtonView chooseEmployeeButton;

  @NonNull
  public final LinearLayout contractorButtonLayout;

  @NonNull
  public final TextInputEditText contractorCompanyEditText;

  /**
   * Despite the TextView suffix in its name, the field is a TextInputLayout. bind casts the found
   * view to that type, so the layout must use a TextInputLayout at this id or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout contractorCompanyTextView;

  @NonNull
  public final LinearLayout contractorLayout;

  @NonNull
  public final TextInputEditText contractorNameEditText;

  @NonNull
  public final TextInputLayout contractorNameTextView;

  @NonNull
  public final SwitchCompat contractorSwitch;

  @NonNull
  public final RedesignMenuButtonView dateOfDetection;

  /**
   * Also a TextInputLayout, whatever its name suggests. It is looked up by its own id, separately
   * from TextInputEditText fields such as edDangerDescription.
   */
  @NonNull
  public final TextInputLayout descriptionTextView;

  @NonNull
  public final RedesignMenuButtonView divisionButton;

  @NonNull
  public final TextInputEditText edActions;

  @NonNull
  public final TextInputLayout edActionsTextView;

  @NonNull
  public final TextInputEditText edCorrectiveMeasures;

  @NonNull
  public final TextInputLayout edCorrectiveMeasuresTextView;

  @NonNull
  public final TextInputEditText edDangerDescription;

  @NonNull
  public final TextInputEditText edEmployeesCount;

  @NonNull
  public final TextView edEmployeesCountHint;

  /**
   * A TextInputLayout, while edEmployeesCountHint just above is a plain TextView. The two are
   * distinct views with distinct ids.
   */
  @NonNull
  public final TextInputLayout edEmployeesCountTitle;

  @NonNull
  public final LinearLayout employeeGuiltyLinearLayout;

  @NonNull
  public final RedesignMenuButtonView facilityButton;

  @NonNull
  public final ImageView guiltyEmployeeArrow;

  @NonNull
  public final TextView guiltyEmployeeNameTextView;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library and is an ImageView subclass,
   * so the standard ImageView image-setting calls apply to it.
   */
  @NonNull
  public final CircleImageView guiltyEmployeePicImageView;

  @NonNull
  public final TextView guiltyEmployeePositionTextView;

  @NonNull
  public final LinearLayout guiltyLinearLayout;

  /**
   * A RelativeLayout rather than a button widget, so any click handling is attached to this
   * container as a whole.
   */
  @NonNull
  public final RelativeLayout guiltyProfileButton;

  @NonNull
  public final TextView guiltyTextView;

  @NonNull
  public final TextView performanceReportTitleTextView;

  @NonNull
  public final LinearLayout personLayout;

  /**
   * Not a View but a nested ViewPersonalBinding. The views inside the personalLayout child are
   * reached through this object.
   */
  @NonNull
  public final ViewPersonalBinding personalLayout;

  /**
   * MaskEditText comes from the santalu maskedittext library and is typed here as that class
   * rather than as a plain EditText.
   */
  @NonNull
  public final MaskEditText phoneNumberEditText;

  @NonNull
  public final TextView phoneNumberTitleTextView;

  @NonNull
  public final RedesignMenuButtonView plotButton;

  @NonNull
  public final LinearLayout ppButtonLayout;

  @NonNull
  public final LinearLayout ppLayout;

  @NonNull
  public final SwitchCompat ppSwitch;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final NewDesignButtonView selectHazardKindButton;

  /**
   * MaterialCardView is a FrameLayout subclass from the Material components library. The button
   * and the two TextViews whose names share the selectHazardKind prefix are each found by their
   * own id, not through this card.
   */
  @NonNull
  public final MaterialCardView selectHazardKindCardView;

  @NonNull
  public final TextView selectHazardKindText;

  @NonNull
  public final TextView selectHazardKindTextView;

  @NonNull
  public final NewDesignButtonView sendRequestButton;

  @NonNull
  public final TextView setFixedOnTheSpotButtonTextView;

  @NonNull
  public final LinearLayout setFixedOnTheSpotLinearLayout;

  @NonNull
  public final SwitchCompat setFixedOnTheSpotSwitch;

  @NonNull
  public final NewDesignButtonView setGuiltyButton;

  @NonNull
  public final TextView setMeResponsibleButtonTextView;

  @NonNull
  public final SwitchCompat setMeResponsibleSwitch;

  @NonNull
  public final TextView setPPResponsibleButtonTextView;

  @NonNull
  public final LinearLayout setPPResponsibleLinearLayout;

  @NonNull
  public final SwitchCompat setPPResponsibleSwitch;

  @NonNull
  public final TextView stopWorkFAQ;

  @NonNull
  public final SwitchCompat stopWorkSwitch;

  @NonNull
  public final TextView stopWorkingHint;

  @NonNull
  public final LinearLayout stopWorkingLinearLayout;

  /**
   * Like dateOfDetection, this is a RedesignMenuButtonView; the two are separate views found by
   * separate ids.
   */
  @NonNull
  public final RedesignMenuButtonView timeOfDetection;

  @NonNull
  public final TextView whereWasDangerTextView;

  /**
   * Only bind calls this, after all lookups have succeeded, so no argument is null here. Each
   * argument is stored in the field of the same name without any check. bind's call must match
   * this parameter list position by position. The compiler checks that match only by type, so two
   * adjacent arguments of the same type swapped would still compile.
   */
  private FragmentHazardStatementNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout anonymousLayout, @NonNull SwitchCompat anonymousSwitch,
      @NonNull TextInputEditText anotherKindEditText, @NonNull TextInputLayout anotherKindInputLayout,
      @NonNull FragmentContainerView attachFilesContainer,
      @NonNull FragmentContainerView attachPerformanceReportPhotosContainer,
      @NonNull NewDesignButtonView chooseEmployeeButton, @NonNull LinearLayout contractorButtonLayout,
      @NonNull TextInputEditText contractorCompanyEditText,
      @NonNull TextInputLayout contractorCompanyTextView, @NonNull LinearLayout contractorLayout,
      @NonNull TextInputEditText contractorNameEditText,
      @NonNull TextInputLayout contractorNameTextView, @NonNull SwitchCompat contractorSwitch,
      @NonNull RedesignMenuButtonView dateOfDetection,
      @NonNull TextInputLayout descriptionTextView, @NonNull RedesignMenuButtonView divisionButton,
      @NonNull TextInputEditText edActions, @NonNull TextInputLayout edActionsTextView,
      @NonNull TextInputEditText edCorrectiveMeasures,
      @NonNull TextInputLayout edCorrectiveMeasuresTextView,
      @NonNull TextInputEditText edDangerDescription,
      @NonNull TextInputEditText edEmployeesCount, @NonNull TextView edEmployeesCountHint,
      @NonNull TextInputLayout edEmployeesCountTitle, @NonNull LinearLayout employeeGuiltyLinearLayout,
      @NonNull RedesignMenuButtonView facilityButton, @NonNull ImageView guiltyEmployeeArrow,
      @NonNull TextView guiltyEmployeeNameTextView,
      @NonNull CircleImageView guiltyEmployeePicImageView,
      @NonNull TextView guiltyEmployeePositionTextView, @NonNull LinearLayout guiltyLinearLayout,
      @NonNull RelativeLayout guiltyProfileButton, @NonNull TextView guiltyTextView,
      @NonNull TextView performanceReportTitleTextView, @NonNull LinearLayout personLayout,
      @NonNull ViewPersonalBinding personalLayout, @NonNull MaskEditText phoneNumberEditText,
      @NonNull TextView phoneNumberTitleTextView, @NonNull RedesignMenuButtonView plotButton,
      @NonNull LinearLayout ppButtonLayout, @NonNull LinearLayout ppLayout,
      @NonNull SwitchCompat ppSwitch, @NonNull TextView requiredFieldTextView,
      @NonNull NewDesignButtonView selectHazardKindButton,
      @NonNull MaterialCardView selectHazardKindCardView, @NonNull TextView selectHazardKindText,
      @NonNull TextView selectHazardKindTextView, @NonNull NewDesignButtonView sendRequestButton,
      @NonNull TextView setFixedOnTheSpotButtonTextView,
      @NonNull LinearLayout setFixedOnTheSpotLinearLayout,
      @NonNull SwitchCompat setFixedOnTheSpotSwitch, @NonNull NewDesignButtonView setGuiltyButton,
      @NonNull TextView setMeResponsibleButtonTextView,
      @NonNull SwitchCompat setMeResponsibleSwitch,
      @NonNull TextView setPPResponsibleButtonTextView,
      @NonNull LinearLayout setPPResponsibleLinearLayout,
      @NonNull SwitchCompat setPPResponsibleSwitch, @NonNull TextView stopWorkFAQ,
      @NonNull SwitchCompat stopWorkSwitch, @NonNull TextView stopWorkingHint,
      @NonNull LinearLayout stopWorkingLinearLayout,
      @NonNull RedesignMenuButtonView timeOfDetection, @NonNull TextView whereWasDangerTextView) {
    // Assignments mirror the parameter list one to one. The compiler rejects a final field left
    // unassigned, but not one assigned from the wrong parameter of the same type.
    this.rootView = rootView;
    this.anonymousLayout = anonymousLayout;
    this.anonymousSwitch = anonymousSwitch;
    this.anotherKindEditText = anotherKindEditText;
    this.anotherKindInputLayout = anotherKindInputLayout;
    this.attachFilesContainer = attachFilesContainer;
    this.attachPerformanceReportPhotosContainer = attachPerformanceReportPhotosContainer;
    this.chooseEmployeeButton = chooseEmployeeButton;
    this.contractorButtonLayout = contractorButtonLayout;
    this.contractorCompanyEditText = contractorCompanyEditText;
    this.contractorCompanyTextView = contractorCompanyTextView;
    this.contractorLayout = contractorLayout;
    this.contractorNameEditText = contractorNameEditText;
    this.contractorNameTextView = contractorNameTextView;
    this.contractorSwitch = contractorSwitch;
    this.dateOfDetection = dateOfDetection;
    this.descriptionTextView = descriptionTextView;
    this.divisionButton = divisionButton;
    this.edActions = edActions;
    this.edActionsTextView = edActionsTextView;
    this.edCorrectiveMeasures = edCorrectiveMeasures;
    this.edCorrectiveMeasuresTextView = edCorrectiveMeasuresTextView;
    this.edDangerDescription = edDangerDescription;
    this.edEmployeesCount = edEmployeesCount;
    this.edEmployeesCountHint = edEmployeesCountHint;
    this.edEmployeesCountTitle = edEmployeesCountTitle;
    this.employeeGuiltyLinearLayout = employeeGuiltyLinearLayout;
    this.facilityButton = facilityButton;
    this.guiltyEmployeeArrow = guiltyEmployeeArrow;
    this.guiltyEmployeeNameTextView = guiltyEmployeeNameTextView;
    this.guiltyEmployeePicImageView = guiltyEmployeePicImageView;
    this.guiltyEmployeePositionTextView = guiltyEmployeePositionTextView;
    this.guiltyLinearLayout = guiltyLinearLayout;
    this.guiltyProfileButton = guiltyProfileButton;
    this.guiltyTextView = guiltyTextView;
    this.performanceReportTitleTextView = performanceReportTitleTextView;
    this.personLayout = personLayout;
    // Stores the nested binding object, not a View. bind passes binding_personalLayout here, which
    // it built from the view found under the personalLayout id.
    this.personalLayout = personalLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTitleTextView = phoneNumberTitleTextView;
    this.plotButton = plotButton;
    this.ppButtonLayout = ppButtonLayout;
    this.ppLayout = ppLayout;
    this.ppSwitch = ppSwitch;
    this.requiredFieldTextView = requiredFieldTextView;
    this.selectHazardKindButton = selectHazardKindButton;
    this.selectHazardKindCardView = selectHazardKindCardView;
    this.selectHazardKindText = selectHazardKindText;
    this.selectHazardKindTextView = selectHazardKindTextView;
    this.sendRequestButton = sendRequestButton;
    this.setFixedOnTheSpotButtonTextView = setFixedOnTheSpotButtonTextView;
    this.setFixedOnTheSpotLinearLayout = setFixedOnTheSpotLinearLayout;
    this.setFixedOnTheSpotSwitch = setFixedOnTheSpotSwitch;
    this.setGuiltyButton = setGuiltyButton;
    this.setMeResponsibleButtonTextView = setMeResponsibleButtonTextView;
    this.setMeResponsibleSwitch = setMeResponsibleSwitch;
    this.setPPResponsibleButtonTextView = setPPResponsibleButtonTextView;
    this.setPPResponsibleLinearLayout = setPPResponsibleLinearLayout;
    this.setPPResponsibleSwitch = setPPResponsibleSwitch;
    this.stopWorkFAQ = stopWorkFAQ;
    this.stopWorkSwitch = stopWorkSwitch;
    this.stopWorkingHint = stopWorkingHint;
    this.stopWorkingLinearLayout = stopWorkingLinearLayout;
    this.timeOfDetection = timeOfDetection;
    this.whereWasDangerTextView = whereWasDangerTextView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast. It returns the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from. The caller must then attach the root itself, for example through setContentView or by
   * adding it to a container.
   */
  @NonNull
  public static FragmentHazardStatementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent so the root gets layout parameters suited to that parent.
   * It then optionally attaches the root and returns the binding over the inflated root.
   */
  @NonNull
  public static FragmentHazardStatementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater.inflate returns parent instead
    // of the inflated root, and bind would then search under the wrong view and cast parent to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_hazard_statement_new, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view. This
    // branch dereferences parent, so attachToParent true with a null parent ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind sees the same view, so both paths yield the same
    // field values.
    return bind(root);
  }

  /**
   * Finds each required descendant of rootView by id, in an order that sorts the id names, and
   * builds the binding from them. Only the first missing id is reported, because later ids are
   * never tried. For example, if both contractorLayout and ppSwitch are absent, the message names
   * only contractorLayout.
   */
  @NonNull
  public static FragmentHazardStatementNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it stays in scope after a break. Each step overwrites
    // it just before its lookup, so it always holds the most recently tried id.
    int id;
    // The block never completes normally. It either returns the binding at its end or breaks out
    // to the shared error code below.
    missingId: {
      id = R.id.anonymousLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the id. If rootView is not a ViewGroup, every lookup returns null, so this
      // first check fails and the error names anonymousLayout.
      LinearLayout anonymousLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousLayout == null) {
        break missingId;
      }

      id = R.id.anonymousSwitch;
      // The generic result is cast to the local's type at assignment. A view of an unrelated class
      // under this id throws a ClassCastException here instead of breaking to the error path.
      SwitchCompat anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      id = R.id.anotherKindEditText;
      TextInputEditText anotherKindEditText = ViewBindings.findChildViewById(rootView, id);
      if (anotherKindEditText == null) {
        break missingId;
      }

      id = R.id.anotherKindInputLayout;
      TextInputLayout anotherKindInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherKindInputLayout == null) {
        break missingId;
      }

      id = R.id.attachFilesContainer;
      FragmentContainerView attachFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachFilesContainer == null) {
        break missingId;
      }

      id = R.id.attachPerformanceReportPhotosContainer;
      FragmentContainerView attachPerformanceReportPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachPerformanceReportPhotosContainer == null) {
        break missingId;
      }

      id = R.id.chooseEmployeeButton;
      NewDesignButtonView chooseEmployeeButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseEmployeeButton == null) {
        break missingId;
      }

      id = R.id.contractorButtonLayout;
      LinearLayout contractorButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractorButtonLayout == null) {
        break missingId;
      }

      id = R.id.contractorCompanyEditText;
      TextInputEditText contractorCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyEditText == null) {
        break missingId;
      }

      id = R.id.contractorCompanyTextView;
      TextInputLayout contractorCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractorCompanyTextView == null) {
        break missingId;
      }

      id = R.id.contractorLayout;
      LinearLayout contractorLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractorLayout == null) {
        break missingId;
      }

      id = R.id.contractorNameEditText;
      TextInputEditText contractorNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameEditText == null) {
        break missingId;
      }

      id = R.id.contractorNameTextView;
      TextInputLayout contractorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameTextView == null) {
        break missingId;
      }

      id = R.id.contractorSwitch;
      SwitchCompat contractorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contractorSwitch == null) {
        break missingId;
      }

      id = R.id.dateOfDetection;
      RedesignMenuButtonView dateOfDetection = ViewBindings.findChildViewById(rootView, id);
      if (dateOfDetection == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextInputLayout descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.divisionButton;
      RedesignMenuButtonView divisionButton = ViewBindings.findChildViewById(rootView, id);
      if (divisionButton == null) {
        break missingId;
      }

      id = R.id.edActions;
      TextInputEditText edActions = ViewBindings.findChildViewById(rootView, id);
      if (edActions == null) {
        break missingId;
      }

      id = R.id.edActionsTextView;
      TextInputLayout edActionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (edActionsTextView == null) {
        break missingId;
      }

      id = R.id.edCorrectiveMeasures;
      TextInputEditText edCorrectiveMeasures = ViewBindings.findChildViewById(rootView, id);
      if (edCorrectiveMeasures == null) {
        break missingId;
      }

      id = R.id.edCorrectiveMeasuresTextView;
      TextInputLayout edCorrectiveMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
      if (edCorrectiveMeasuresTextView == null) {
        break missingId;
      }

      id = R.id.edDangerDescription;
      TextInputEditText edDangerDescription = ViewBindings.findChildViewById(rootView, id);
      if (edDangerDescription == null) {
        break missingId;
      }

      id = R.id.edEmployeesCount;
      TextInputEditText edEmployeesCount = ViewBindings.findChildViewById(rootView, id);
      if (edEmployeesCount == null) {
        break missingId;
      }

      id = R.id.edEmployeesCountHint;
      // The cast accepts subclasses, so each check is only as strict as the declared type. A
      // TextView local binds to any TextView subclass found at its id.
      TextView edEmployeesCountHint = ViewBindings.findChildViewById(rootView, id);
      if (edEmployeesCountHint == null) {
        break missingId;
      }

      id = R.id.edEmployeesCountTitle;
      TextInputLayout edEmployeesCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (edEmployeesCountTitle == null) {
        break missingId;
      }

      id = R.id.employeeGuiltyLinearLayout;
      LinearLayout employeeGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeGuiltyLinearLayout == null) {
        break missingId;
      }

      id = R.id.facilityButton;
      RedesignMenuButtonView facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
        break missingId;
      }

      id = R.id.guiltyEmployeeArrow;
      ImageView guiltyEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (guiltyEmployeeArrow == null) {
        break missingId;
      }

      id = R.id.guiltyEmployeeNameTextView;
      TextView guiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (guiltyEmployeeNameTextView == null) {
        break missingId;
      }

      id = R.id.guiltyEmployeePicImageView;
      CircleImageView guiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (guiltyEmployeePicImageView == null) {
        break missingId;
      }

      id = R.id.guiltyEmployeePositionTextView;
      TextView guiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (guiltyEmployeePositionTextView == null) {
        break missingId;
      }

      id = R.id.guiltyLinearLayout;
      LinearLayout guiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (guiltyLinearLayout == null) {
        break missingId;
      }

      id = R.id.guiltyProfileButton;
      // Found as RelativeLayout. The layout may change this view's children without affecting
      // bind, but not the view's own class, or the cast fails.
      RelativeLayout guiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (guiltyProfileButton == null) {
        break missingId;
      }

      id = R.id.guiltyTextView;
      TextView guiltyTextView = ViewBindings.findChildViewById(rootView, id);
      if (guiltyTextView == null) {
        break missingId;
      }

      id = R.id.performanceReportTitleTextView;
      TextView performanceReportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (performanceReportTitleTextView == null) {
        break missingId;
      }

      id = R.id.personLayout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.personalLayout;
      // Kept as a plain View with no cast, because it is not stored directly. Only its presence is
      // checked at this step.
      View personalLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. This call leaves id untouched, so the error path
      // below names only ids checked in this method, never a view inside the nested layout.
      ViewPersonalBinding binding_personalLayout = ViewPersonalBinding.bind(personalLayout);

      id = R.id.phoneNumberEditText;
      // MaskEditText is cast like the rest, so the view under this id must be that library class
      // or a subclass of it.
      MaskEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTitleTextView;
      TextView phoneNumberTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.plotButton;
      RedesignMenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.ppButtonLayout;
      LinearLayout ppButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppButtonLayout == null) {
        break missingId;
      }

      id = R.id.ppLayout;
      LinearLayout ppLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppLayout == null) {
        break missingId;
      }

      id = R.id.ppSwitch;
      SwitchCompat ppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ppSwitch == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.selectHazardKindButton;
      NewDesignButtonView selectHazardKindButton = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindButton == null) {
        break missingId;
      }

      id = R.id.selectHazardKindCardView;
      MaterialCardView selectHazardKindCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindCardView == null) {
        break missingId;
      }

      id = R.id.selectHazardKindText;
      TextView selectHazardKindText = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindText == null) {
        break missingId;
      }

      id = R.id.selectHazardKindTextView;
      TextView selectHazardKindTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindTextView == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      NewDesignButtonView sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.setFixedOnTheSpotButtonTextView;
      TextView setFixedOnTheSpotButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (setFixedOnTheSpotButtonTextView == null) {
        break missingId;
      }

      id = R.id.setFixedOnTheSpotLinearLayout;
      LinearLayout setFixedOnTheSpotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (setFixedOnTheSpotLinearLayout == null) {
        break missingId;
      }

      id = R.id.setFixedOnTheSpotSwitch;
      SwitchCompat setFixedOnTheSpotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setFixedOnTheSpotSwitch == null) {
        break missingId;
      }

      id = R.id.setGuiltyButton;
      NewDesignButtonView setGuiltyButton = ViewBindings.findChildViewById(rootView, id);
      if (setGuiltyButton == null) {
        break missingId;
      }

      id = R.id.setMeResponsibleButtonTextView;
      TextView setMeResponsibleButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (setMeResponsibleButtonTextView == null) {
        break missingId;
      }

      id = R.id.setMeResponsibleSwitch;
      SwitchCompat setMeResponsibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setMeResponsibleSwitch == null) {
        break missingId;
      }

      id = R.id.setPPResponsibleButtonTextView;
      TextView setPPResponsibleButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (setPPResponsibleButtonTextView == null) {
        break missingId;
      }

      id = R.id.setPPResponsibleLinearLayout;
      LinearLayout setPPResponsibleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (setPPResponsibleLinearLayout == null) {
        break missingId;
      }

      id = R.id.setPPResponsibleSwitch;
      SwitchCompat setPPResponsibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (setPPResponsibleSwitch == null) {
        break missingId;
      }

      id = R.id.stopWorkFAQ;
      TextView stopWorkFAQ = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkFAQ == null) {
        break missingId;
      }

      id = R.id.stopWorkSwitch;
      SwitchCompat stopWorkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkSwitch == null) {
        break missingId;
      }

      id = R.id.stopWorkingHint;
      TextView stopWorkingHint = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkingHint == null) {
        break missingId;
      }

      id = R.id.stopWorkingLinearLayout;
      LinearLayout stopWorkingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkingLinearLayout == null) {
        break missingId;
      }

      id = R.id.timeOfDetection;
      RedesignMenuButtonView timeOfDetection = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDetection == null) {
        break missingId;
      }

      // Last lookup; getting past its check means every required id was found.
      id = R.id.whereWasDangerTextView;
      TextView whereWasDangerTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereWasDangerTextView == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups. A root of
      // another ViewGroup type therefore passes every lookup and then fails with a
      // ClassCastException rather than the missing-id error.
      return new FragmentHazardStatementNewBinding((LinearLayout) rootView, anonymousLayout,
          anonymousSwitch, anotherKindEditText, anotherKindInputLayout, attachFilesContainer,
          attachPerformanceReportPhotosContainer, chooseEmployeeButton, contractorButtonLayout,
          contractorCompanyEditText, contractorCompanyTextView, contractorLayout,
          contractorNameEditText, contractorNameTextView, contractorSwitch, dateOfDetection,
          descriptionTextView, divisionButton, edActions, edActionsTextView, edCorrectiveMeasures,
          edCorrectiveMeasuresTextView, edDangerDescription, edEmployeesCount, edEmployeesCountHint,
          edEmployeesCountTitle, employeeGuiltyLinearLayout, facilityButton, guiltyEmployeeArrow,
          guiltyEmployeeNameTextView, guiltyEmployeePicImageView, guiltyEmployeePositionTextView,
          guiltyLinearLayout, guiltyProfileButton, guiltyTextView, performanceReportTitleTextView,
          personLayout, binding_personalLayout, phoneNumberEditText, phoneNumberTitleTextView,
          plotButton, ppButtonLayout, ppLayout, ppSwitch, requiredFieldTextView,
          selectHazardKindButton, selectHazardKindCardView, selectHazardKindText,
          selectHazardKindTextView, sendRequestButton, setFixedOnTheSpotButtonTextView,
          setFixedOnTheSpotLinearLayout, setFixedOnTheSpotSwitch, setGuiltyButton,
          setMeResponsibleButtonTextView, setMeResponsibleSwitch, setPPResponsibleButtonTextView,
          setPPResponsibleLinearLayout, setPPResponsibleSwitch, stopWorkFAQ, stopWorkSwitch,
          stopWorkingHint, stopWorkingLinearLayout, timeOfDetection, whereWasDangerTextView);
    }
    // Reached only by a break, with id holding the lookup that returned null. getResourceName
    // turns the integer into the package:type/entry form, so a missing ppSwitch yields a name
    // ending in id/ppSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the constructor's NonNull contract: a binding is either complete or never
    // created. The exception is a NullPointerException, so a caller catching some other type will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
