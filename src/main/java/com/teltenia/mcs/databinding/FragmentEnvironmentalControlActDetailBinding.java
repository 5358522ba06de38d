/*
 * Wraps the inflated act-detail layout, whose root is a ScrollView, and gives callers typed,
 * non-null references to 26 of its descendant views so they need no lookups of their own. Creation
 * runs one way. Either inflate overload builds the view tree and passes it to bind, or a caller
 * passes an existing tree to bind directly. bind resolves every id in a fixed order and only then
 * calls the private constructor. An instance therefore exists only when all 26 views were found,
 * and a missing view ends in a NullPointerException naming its resource id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView;

/**
 * Every field is final and set once in the constructor, so the references stay tied to the one
 * tree they were bound from, and binding another tree needs a new instance.
 */
public final class FragmentEnvironmentalControlActDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view all the other fields were looked up
   * under.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actNameTextView;

  @NonNull
  public final TextView actStatusTextView;

  /**
   * First of three pairs of an empty-state TextView and a LinearLayout, the others being for
   * punishment-order and violation photos; the binding only holds both views and leaves which one
   * shows to the caller.
   */
  @NonNull
  public final TextView afterEliminationPhotosEmptyText;

  @NonNull
  public final LinearLayout afterEliminationPhotosLayout;

  @NonNull
  public final Button coordinatesBtn;

  @NonNull
  public final MiddleRadiusMenuButtonView divisionRepresentativeButton;

  @NonNull
  public final TextView divisionTextView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView eliminationDateTextView;

  @NonNull
  public final TextView eliminationMarkTextView;

  @NonNull
  public final TextView eliminationNoteTextView;

  @NonNull
  public final TextView eliminationTimeTextView;

  @NonNull
  public final TextView executionDateTextView;

  /**
   * Typed as MiddleRadiusMenuButtonView, the same type as divisionRepresentativeButton, so callers
   * work with that class's API here and not TextView's.
   */
  @NonNull
  public final MiddleRadiusMenuButtonView inspectorText;

  @NonNull
  public final TextView isDoneTextView;

  @NonNull
  public final TextView prescriptionTextView;

  @NonNull
  public final TextView punishmentOrderPhotosEmptyText;

  @NonNull
  public final LinearLayout punishmentOrderPhotosLayout;

  @NonNull
  public final TextView subDivisionTextView;

  @NonNull
  public final TextView violationCauseTextView;

  @NonNull
  public final TextView violationContentTextView;

  @NonNull
  public final TextView violationDetectionDateTextView;

  @NonNull
  public final TextView violationPhotosEmptyText;

  @NonNull
  public final LinearLayout violationPhotosLayout;

  @NonNull
  public final TextView violationTypeTextView;

  @NonNull
  public final TextView violationsCountTextView;

  /**
   * Private so that bind is the only way to build an instance; it takes views bind has already
   * checked and does no lookup or null check itself, so the non-null guarantee of every field
   * comes from bind.
   */
  private FragmentEnvironmentalControlActDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView actNameTextView, @NonNull TextView actStatusTextView,
      @NonNull TextView afterEliminationPhotosEmptyText,
      @NonNull LinearLayout afterEliminationPhotosLayout, @NonNull Button coordinatesBtn,
      @NonNull MiddleRadiusMenuButtonView divisionRepresentativeButton,
      @NonNull TextView divisionTextView, @NonNull Button editButton,
      @NonNull TextView eliminationDateTextView, @NonNull TextView eliminationMarkTextView,
      @NonNull TextView eliminationNoteTextView, @NonNull TextView eliminationTimeTextView,
      @NonNull TextView executionDateTextView, @NonNull MiddleRadiusMenuButtonView inspectorText,
      @NonNull TextView isDoneTextView, @NonNull TextView prescriptionTextView,
      @NonNull TextView punishmentOrderPhotosEmptyText,
      @NonNull LinearLayout punishmentOrderPhotosLayout, @NonNull TextView subDivisionTextView,
      @NonNull TextView violationCauseTextView, @NonNull TextView violationContentTextView,
      @NonNull TextView violationDetectionDateTextView,
      @NonNull TextView violationPhotosEmptyText, @NonNull LinearLayout violationPhotosLayout,
      @NonNull TextView violationTypeTextView, @NonNull TextView violationsCountTextView) {
    this.rootView = rootView;
    this.actNameTextView = actNameTextView;
    this.actStatusTextView = actStatusTextView;
    this.afterEliminationPhotosEmptyText = afterEliminationPhotosEmptyText;
    this.afterEliminationPhotosLayout = afterEliminationPhotosLayout;
    this.coordinatesBtn = coordinatesBtn;
    this.divisionRepresentativeButton = divisionRepresentativeButton;
    this.divisionTextView = divisionTextView;
    this.editButton = editButton;
    this.eliminationDateTextView = eliminationDateTextView;
    this.eliminationMarkTextView = eliminationMarkTextView;
    this.eliminationNoteTextView = eliminationNoteTextView;
    this.eliminationTimeTextView = eliminationTimeTextView;
    this.executionDateTextView = executionDateTextView;
    this.inspectorText = inspectorText;
    this.isDoneTextView = isDoneTextView;
    this.prescriptionTextView = prescriptionTextView;
    this.punishmentOrderPhotosEmptyText = punishmentOrderPhotosEmptyText;
    this.punishmentOrderPhotosLayout = punishmentOrderPhotosLayout;
    this.subDivisionTextView = subDivisionTextView;
    this.violationCauseTextView = violationCauseTextView;
    this.violationContentTextView = violationContentTextView;
    this.violationDetectionDateTextView = violationDetectionDateTextView;
    this.violationPhotosEmptyText = violationPhotosEmptyText;
    this.violationPhotosLayout = violationPhotosLayout;
    this.violationTypeTextView = violationTypeTextView;
    this.violationsCountTextView = violationsCountTextView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView so callers get the concrete root without
   * a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is built detached and attaching getRoot is left to
   * the caller.
   */
  @NonNull
  public static FragmentEnvironmentalControlActDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it and a null parent throws a NullPointerException.
   */
  @NonNull
  public static FragmentEnvironmentalControlActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when a parent is given. Passing parent still lets
    // LayoutInflater build the root's layout params from it. Attaching waits for the next step so
    // that the layout's own root, and not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_environmental_control_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the fresh tree, so a layout lacking any required id fails here with the same
    // exception bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but rootView must itself be a ScrollView;
   * the final step casts it, and another root type throws ClassCastException even after every
   * lookup succeeds.
   */
  @NonNull
  public static FragmentEnvironmentalControlActDetailBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // Labelled block: each failed lookup breaks to the code after it, skipping the constructor
    // call, while success returns from inside, so reaching the end of the block always means a
    // lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first null. If actStatusTextView is missing,
      // for example, id is left as R.id.actStatusTextView, the error names it, and the 24 later
      // ids are never checked, so a layout missing several views reports only the first.
      id = R.id.actNameTextView;
      TextView actNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (actNameTextView == null) {
        break missingId;
      }

      id = R.id.actStatusTextView;
      TextView actStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (actStatusTextView == null) {
        break missingId;
      }

      id = R.id.afterEliminationPhotosEmptyText;
      TextView afterEliminationPhotosEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (afterEliminationPhotosEmptyText == null) {
        break missingId;
      }

      id = R.id.afterEliminationPhotosLayout;
      LinearLayout afterEliminationPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterEliminationPhotosLayout == null) {
        break missingId;
      }

      id = R.id.coordinatesBtn;
      Button coordinatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesBtn == null) {
        break missingId;
      }

      id = R.id.divisionRepresentativeButton;
      MiddleRadiusMenuButtonView divisionRepresentativeButton = ViewBindings.findChildViewById(rootView, id);
      if (divisionRepresentativeButton == null) {
        break missingId;
      }

      id = R.id.divisionTextView;
      TextView divisionTextView = ViewBindings.findChildViewById(rootView, id);
      if (divisionTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.eliminationDateTextView;
      TextView eliminationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (eliminationDateTextView == null) {
        break missingId;
      }

      id = R.id.eliminationMarkTextView;
      TextView eliminationMarkTextView = ViewBindings.findChildViewById(rootView, id);
      if (eliminationMarkTextView == null) {
        break missingId;
      }

      id = R.id.eliminationNoteTextView;
      TextView eliminationNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (eliminationNoteTextView == null) {
        break missingId;
      }

      id = R.id.eliminationTimeTextView;
      TextView eliminationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (eliminationTimeTextView == null) {
        break missingId;
      }

      id = R.id.executionDateTextView;
      TextView executionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (executionDateTextView == null) {
        break missingId;
      }

      id = R.id.inspectorText;
      MiddleRadiusMenuButtonView inspectorText = ViewBindings.findChildViewById(rootView, id);
      if (inspectorText == null) {
        break missingId;
      }

      id = R.id.isDoneTextView;
      TextView isDoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (isDoneTextView == null) {
        break missingId;
      }

      id = R.id.prescriptionTextView;
      TextView prescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionTextView == null) {
        break missingId;
      }

      id = R.id.punishmentOrderPhotosEmptyText;
      TextView punishmentOrderPhotosEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (punishmentOrderPhotosEmptyText == null) {
        break missingId;
      }

      id = R.id.punishmentOrderPhotosLayout;
      LinearLayout punishmentOrderPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (punishmentOrderPhotosLayout == null) {
        break missingId;
      }

      id = R.id.subDivisionTextView;
      TextView subDivisionTextView = ViewBindings.findChildViewById(rootView, id);
      if (subDivisionTextView == null) {
        break missingId;
      }

      id = R.id.violationCauseTextView;
      TextView violationCauseTextView = ViewBindings.findChildViewById(rootView, id);
      if (violationCauseTextView == null) {
        break missingId;
      }

      id = R.id.violationContentTextView;
      TextView violationContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (violationContentTextView == null) {
        break missingId;
      }

      id = R.id.violationDetectionDateTextView;
      TextView violationDetectionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (violationDetectionDateTextView == null) {
        break missingId;
      }

      id = R.id.violationPhotosEmptyText;
      TextView violationPhotosEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (violationPhotosEmptyText == null) {
        break missingId;
      }

      id = R.id.violationPhotosLayout;
      LinearLayout violationPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (violationPhotosLayout == null) {
        break missingId;
      }

      id = R.id.violationTypeTextView;
      TextView violationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (violationTypeTextView == null) {
        break missingId;
      }

      id = R.id.violationsCountTextView;
      TextView violationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (violationsCountTextView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null views; the cast assumes the layout's
      // root element is a ScrollView.
      return new FragmentEnvironmentalControlActDetailBinding((ScrollView) rootView, actNameTextView,
          actStatusTextView, afterEliminationPhotosEmptyText, afterEliminationPhotosLayout,
          coordinatesBtn, divisionRepresentativeButton, divisionTextView, editButton,
          eliminationDateTextView, eliminationMarkTextView, eliminationNoteTextView,
          eliminationTimeTextView, executionDateTextView, inspectorText, isDoneTextView,
          prescriptionTextView, punishmentOrderPhotosEmptyText, punishmentOrderPhotosLayout,
          subDivisionTextView, violationCauseTextView, violationContentTextView,
          violationDetectionDateTextView, violationPhotosEmptyText, violationPhotosLayout,
          violationTypeTextView, violationsCountTextView);
    }
    // id still holds the failed lookup, and getResourceName turns it into a full name such as
    // "com.teltenia.mcs:id/editButton" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers of bind and inflate need no try
    // block, but any missing id crashes the caller unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
