/*
 * Binds the discrepancy create/edit layout, whose root is a ScrollView, into one object that holds
 * a typed reference to each of its 24 child views plus the root. Callers get an instance in one of
 * two ways: through inflate, which builds the view tree from
 * R.layout.fragment_environment_control_discrepancy_edit_create and passes its root to bind, or
 * through bind directly with a tree they already hold. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id. Only when all 24 are found does it call the private constructor, so every public field of a
 * returned instance is non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledAutoCompleteTextView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that knows only the interface can still reach the root through
 * getRoot. Every field is final, so an instance never changes after construction.
 */
public final class FragmentEnvironmentControlDiscrepancyEditCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to ScrollView; it
   * is the same object that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout anonymousLayout;

  @NonNull
  public final SwitchCompat anonymousSwitch;

  @NonNull
  public final CircleImageView applicantImageView;

  @NonNull
  public final TextView applicantNameTextView;

  @NonNull
  public final MiddleRadiusMenuButtonView applicantNumberButton;

  @NonNull
  public final MiddleRadiusMenuButtonView applicantPositionButton;

  @NonNull
  public final SwitchCompat discrepancyCoordinatesSwitch;

  @NonNull
  public final ProgressBar discrepancyCoordinatesSwitchProgressBar;

  @NonNull
  public final Button discrepancyCreateButton;

  @NonNull
  public final MiddleRadiusMenuButtonView discrepancyDepartmentButton;

  @NonNull
  public final TextView discrepancyDepartmentTitle;

  @NonNull
  public final TitledAutoCompleteTextView discrepancyPhoneEditText;

  @NonNull
  public final TextView discrepancyPhoto;

  @NonNull
  public final FragmentContainerView discrepancyPhotosContainer;

  @NonNull
  public final ProgressBar discrepancyPhotosProgressBar;

  @NonNull
  public final Button discrepancySaveDraftButton;

  @NonNull
  public final TextView discrepancyTerritorialBindingTitle;

  @NonNull
  public final TitledEditTextView discrepancyWarningCommentProposalEditText;

  @NonNull
  public final TitledEditTextView discrepancyWarningCustomCommentEditText;

  @NonNull
  public final TitledButtonView discrepancyWarningDateButton;

  @NonNull
  public final TitledButtonView discrepancyWarningTypeButton;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final TextView takeLocationInfoTextView;

  private FragmentEnvironmentControlDiscrepancyEditCreateBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout anonymousLayout, @NonNull SwitchCompat anonymousSwitch,
      @NonNull CircleImageView applicantImageView, @NonNull TextView applicantNameTextView,
      @NonNull MiddleRadiusMenuButtonView applicantNumberButton,
      @NonNull MiddleRadiusMenuButtonView applicantPositionButton,
      @NonNull SwitchCompat discrepancyCoordinatesSwitch,
      @NonNull ProgressBar discrepancyCoordinatesSwitchProgressBar,
      @NonNull Button discrepancyCreateButton,
      @NonNull MiddleRadiusMenuButtonView discrepancyDepartmentButton,
      @NonNull TextView discrepancyDepartmentTitle,
      @NonNull TitledAutoCompleteTextView discrepancyPhoneEditText, @NonNull TextView discrepancyPhoto,
      @NonNull FragmentContainerView discrepancyPhotosContainer,
      @NonNull ProgressBar discrepancyPhotosProgressBar, @NonNull Button discrepancySaveDraftButton,
      @NonNull TextView discrepancyTerritorialBindingTitle,
      @NonNull TitledEditTextView discrepancyWarningCommentProposalEditText,
      @NonNull TitledEditTextView discrepancyWarningCustomCommentEditText,
      @NonNull TitledButtonView discrepancyWarningDateButton,
      @NonNull TitledButtonView discrepancyWarningTypeButton, @NonNull LinearLayout personLayout,
      @NonNull TextView requiredFieldTextView, @NonNull TextView takeLocationInfoTextView) {
    // The parameter order must match the call at the end of bind. Many neighbouring parameters
    // share a type (three MiddleRadiusMenuButtonView, several TextView), so a swapped pair would
    // still compile but would bind the wrong view.
    this.rootView = rootView;
    this.anonymousLayout = anonymousLayout;
    this.anonymousSwitch = anonymousSwitch;
    this.applicantImageView = applicantImageView;
    this.applicantNameTextView = applicantNameTextView;
    this.applicantNumberButton = applicantNumberButton;
    this.applicantPositionButton = applicantPositionButton;
    this.discrepancyCoordinatesSwitch = discrepancyCoordinatesSwitch;
    this.discrepancyCoordinatesSwitchProgressBar = discrepancyCoordinatesSwitchProgressBar;
    this.discrepancyCreateButton = discrepancyCreateButton;
    this.discrepancyDepartmentButton = discrepancyDepartmentButton;
    this.discrepancyDepartmentTitle = discrepancyDepartmentTitle;
    this.discrepancyPhoneEditText = discrepancyPhoneEditText;
    this.discrepancyPhoto = discrepancyPhoto;
    this.discrepancyPhotosContainer = discrepancyPhotosContainer;
    this.discrepancyPhotosProgressBar = discrepancyPhotosProgressBar;
    this.discrepancySaveDraftButton = discrepancySaveDraftButton;
    this.discrepancyTerritorialBindingTitle = discrepancyTerritorialBindingTitle;
    this.discrepancyWarningCommentProposalEditText = discrepancyWarningCommentProposalEditText;
    this.discrepancyWarningCustomCommentEditText = discrepancyWarningCustomCommentEditText;
    this.discrepancyWarningDateButton = discrepancyWarningDateButton;
    this.discrepancyWarningTypeButton = discrepancyWarningTypeButton;
    this.personLayout = personLayout;
    this.requiredFieldTextView = requiredFieldTextView;
    this.takeLocationInfoTextView = takeLocationInfoTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree: with no parent, the root gets no layout params from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentEnvironmentControlDiscrepancyEditCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentControlDiscrepancyEditCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // which bind needs as its ScrollView. parent is still passed so the root's layout attributes
    // become layout params suited to that parent.
    View root = inflater.inflate(R.layout.fragment_environment_control_discrepancy_edit_create, parent, false);
    // Attaching is done here by hand after inflating, so when attachToParent is true, parent must
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout: the lookups search below it, and the cast
   * in the final return throws ClassCastException for any other view type.
   */
  @NonNull
  public static FragmentEnvironmentControlDiscrepancyEditCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break leaves this block and skips the return. The code after the block is reached only
    // when a lookup failed, and id still holds that lookup's resource id.
    missingId: {
      id = R.id.anonymousLayout;
      // findChildViewById returns null when no descendant has the id. A view of another class
      // under this id would fail here with ClassCastException on assignment, not with the
      // NullPointerException below.
      LinearLayout anonymousLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousLayout == null) {
        break missingId;
      }

      id = R.id.anonymousSwitch;
      SwitchCompat anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      // Example: if the layout lacked applicantImageView, the two lookups above would succeed, id
      // would be set here, the null check would break out, and the message would end with a name
      // of the form package:id/applicantImageView.
      id = R.id.applicantImageView;
      CircleImageView applicantImageView = ViewBindings.findChildViewById(rootView, id);
      if (applicantImageView == null) {
        break missingId;
      }

      id = R.id.applicantNameTextView;
      TextView applicantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantNameTextView == null) {
        break missingId;
      }

      id = R.id.applicantNumberButton;
      MiddleRadiusMenuButtonView applicantNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (applicantNumberButton == null) {
        break missingId;
      }

      id = R.id.applicantPositionButton;
      MiddleRadiusMenuButtonView applicantPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (applicantPositionButton == null) {
        break missingId;
      }

      id = R.id.discrepancyCoordinatesSwitch;
      SwitchCompat discrepancyCoordinatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCoordinatesSwitch == null) {
        break missingId;
      }

      id = R.id.discrepancyCoordinatesSwitchProgressBar;
      ProgressBar discrepancyCoordinatesSwitchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCoordinatesSwitchProgressBar == null) {
        break missingId;
      }

      id = R.id.discrepancyCreateButton;
      Button discrepancyCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCreateButton == null) {
        break missingId;
      }

      id = R.id.discrepancyDepartmentButton;
      MiddleRadiusMenuButtonView discrepancyDepartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyDepartmentButton == null) {
        break missingId;
      }

      id = R.id.discrepancyDepartmentTitle;
      TextView discrepancyDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.discrepancyPhoneEditText;
      TitledAutoCompleteTextView discrepancyPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhoneEditText == null) {
        break missingId;
      }

      id = R.id.discrepancyPhoto;
      TextView discrepancyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhoto == null) {
        break missingId;
      }

      id = R.id.discrepancyPhotosContainer;
      FragmentContainerView discrepancyPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhotosContainer == null) {
        break missingId;
      }

      id = R.id.discrepancyPhotosProgressBar;
      ProgressBar discrepancyPhotosProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhotosProgressBar == null) {
        break missingId;
      }

      id = R.id.discrepancySaveDraftButton;
      Button discrepancySaveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancySaveDraftButton == null) {
        break missingId;
      }

      id = R.id.discrepancyTerritorialBindingTitle;
      TextView discrepancyTerritorialBindingTitle = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyTerritorialBindingTitle == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningCommentProposalEditText;
      TitledEditTextView discrepancyWarningCommentProposalEditText = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningCommentProposalEditText == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningCustomCommentEditText;
      TitledEditTextView discrepancyWarningCustomCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningCustomCommentEditText == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningDateButton;
      TitledButtonView discrepancyWarningDateButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningDateButton == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningTypeButton;
      TitledButtonView discrepancyWarningTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningTypeButton == null) {
        break missingId;
      }

      id = R.id.personLayout;
      LinearLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      // Last of the 24 lookups; getting past this check means every required view was found.
      id = R.id.takeLocationInfoTextView;
      TextView takeLocationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (takeLocationInfoTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the argument order mirrors the
      // constructor's parameter list one for one.
      return new FragmentEnvironmentControlDiscrepancyEditCreateBinding((ScrollView) rootView,
          anonymousLayout, anonymousSwitch, applicantImageView, applicantNameTextView,
          applicantNumberButton, applicantPositionButton, discrepancyCoordinatesSwitch,
          discrepancyCoordinatesSwitchProgressBar, discrepancyCreateButton,
          discrepancyDepartmentButton, discrepancyDepartmentTitle, discrepancyPhoneEditText,
          discrepancyPhoto, discrepancyPhotosContainer, discrepancyPhotosProgressBar,
          discrepancySaveDraftButton, discrepancyTerritorialBindingTitle,
          discrepancyWarningCommentProposalEditText, discrepancyWarningCustomCommentEditText,
          discrepancyWarningDateButton, discrepancyWarningTypeButton, personLayout,
          requiredFieldTextView, takeLocationInfoTextView);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
