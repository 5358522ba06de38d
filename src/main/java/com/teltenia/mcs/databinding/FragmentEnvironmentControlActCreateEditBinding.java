/*
 * Binds the create and edit form for an environment control act, a ScrollView wrapping eighteen
 * child views: three MiddleRadiusMenuButtonView pickers, four TitledButtonView fields, two
 * TitledAutoCompleteTextView and two TitledEditTextView inputs, a before-photos container with its
 * progress bar and title, two text labels and two action buttons. inflate builds
 * fragment_environment_control_act_create_edit and hands its root to bind, which fetches each
 * child by id in a fixed order and throws at the first one missing, so only a complete set reaches
 * the constructor.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledAutoCompleteTextView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView;

public final class FragmentEnvironmentControlActCreateEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The custom view fields use classes from the presentation_layer custom_view packages; the
   * layout must declare those classes or subclasses at these ids, because bind assigns each found
   * view straight to the field type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final MiddleRadiusMenuButtonView areaButton;

  @NonNull
  public final FrameLayout beforePhotosContainer;

  @NonNull
  public final ProgressBar beforePhotosProgressBar;

  @NonNull
  public final TextView beforePhotosTitle;

  @NonNull
  public final MiddleRadiusMenuButtonView coordinatesButton;

  @NonNull
  public final TitledButtonView dateButton;

  @NonNull
  public final TitledButtonView deadlineButton;

  /**
   * R.id.departmentButton is the same id constant the employees results binding uses for a
   * RadioButton; the two do not collide because each bind searches only under the root it was
   * given, and each binding keeps its own field type.
   */
  @NonNull
  public final MiddleRadiusMenuButtonView departmentButton;

  @NonNull
  public final TextView departmentTitle;

  @NonNull
  public final TitledAutoCompleteTextView injunctionEditText;

  @NonNull
  public final TitledEditTextView reasonEditText;

  @NonNull
  public final TitledEditTextView representativeEditText;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final Button saveDraftButton;

  @NonNull
  public final Button sendRequestButton;

  @NonNull
  public final TitledAutoCompleteTextView violationTextEditText;

  @NonNull
  public final TitledButtonView violationTypeButton;

  @NonNull
  public final TitledButtonView violationsCountButton;

  private FragmentEnvironmentControlActCreateEditBinding(@NonNull ScrollView rootView,
      @NonNull MiddleRadiusMenuButtonView areaButton, @NonNull FrameLayout beforePhotosContainer,
      @NonNull ProgressBar beforePhotosProgressBar, @NonNull TextView beforePhotosTitle,
      @NonNull MiddleRadiusMenuButtonView coordinatesButton, @NonNull TitledButtonView dateButton,
      @NonNull TitledButtonView deadlineButton,
      @NonNull MiddleRadiusMenuButtonView departmentButton, @NonNull TextView departmentTitle,
      @NonNull TitledAutoCompleteTextView injunctionEditText,
      @NonNull TitledEditTextView reasonEditText,
      @NonNull TitledEditTextView representativeEditText, @NonNull TextView requiredFieldTextView,
      @NonNull Button saveDraftButton, @NonNull Button sendRequestButton,
      @NonNull TitledAutoCompleteTextView violationTextEditText,
      @NonNull TitledButtonView violationTypeButton,
      @NonNull TitledButtonView violationsCountButton) {
    this.rootView = rootView;
    this.areaButton = areaButton;
    this.beforePhotosContainer = beforePhotosContainer;
    this.beforePhotosProgressBar = beforePhotosProgressBar;
    this.beforePhotosTitle = beforePhotosTitle;
    this.coordinatesButton = coordinatesButton;
    this.dateButton = dateButton;
    this.deadlineButton = deadlineButton;
    this.departmentButton = departmentButton;
    this.departmentTitle = departmentTitle;
    this.injunctionEditText = injunctionEditText;
    this.reasonEditText = reasonEditText;
    this.representativeEditText = representativeEditText;
    this.requiredFieldTextView = requiredFieldTextView;
    this.saveDraftButton = saveDraftButton;
    this.sendRequestButton = sendRequestButton;
    this.violationTextEditText = violationTextEditText;
    this.violationTypeButton = violationTypeButton;
    this.violationsCountButton = violationsCountButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentControlActCreateEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentControlActCreateEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the ScrollView itself, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_environment_control_act_create_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentControlActCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order matters for error reporting: lookups go alphabetically by id name, and the first null
    // one breaks out. Trace: if deadlineButton and sendRequestButton are both absent, six lookups
    // succeed, the seventh sets id to R.id.deadlineButton and breaks, so the message names
    // deadlineButton and sendRequestButton is never searched for.
    missingId: {
      id = R.id.areaButton;
      MiddleRadiusMenuButtonView areaButton = ViewBindings.findChildViewById(rootView, id);
      if (areaButton == null) {
        break missingId;
      }

      id = R.id.beforePhotosContainer;
      FrameLayout beforePhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforePhotosContainer == null) {
        break missingId;
      }

      // The progress bar and the title are required just like the container; dropping either from
      // the layout makes every bind of this screen throw.
      id = R.id.beforePhotosProgressBar;
      ProgressBar beforePhotosProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (beforePhotosProgressBar == null) {
        break missingId;
      }

      id = R.id.beforePhotosTitle;
      TextView beforePhotosTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforePhotosTitle == null) {
        break missingId;
      }

      id = R.id.coordinatesButton;
      MiddleRadiusMenuButtonView coordinatesButton = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesButton == null) {
        break missingId;
      }

      id = R.id.dateButton;
      TitledButtonView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.deadlineButton;
      TitledButtonView deadlineButton = ViewBindings.findChildViewById(rootView, id);
      if (deadlineButton == null) {
        break missingId;
      }

      id = R.id.departmentButton;
      MiddleRadiusMenuButtonView departmentButton = ViewBindings.findChildViewById(rootView, id);
      if (departmentButton == null) {
        break missingId;
      }

      id = R.id.departmentTitle;
      TextView departmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (departmentTitle == null) {
        break missingId;
      }

      id = R.id.injunctionEditText;
      TitledAutoCompleteTextView injunctionEditText = ViewBindings.findChildViewById(rootView, id);
      if (injunctionEditText == null) {
        break missingId;
      }

      id = R.id.reasonEditText;
      TitledEditTextView reasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (reasonEditText == null) {
        break missingId;
      }

      id = R.id.representativeEditText;
      TitledEditTextView representativeEditText = ViewBindings.findChildViewById(rootView, id);
      if (representativeEditText == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      // Both action buttons are plain Button widgets, so any Button subclass at these ids
      // satisfies the lookup, unlike the fields that need the titled custom classes.
      id = R.id.saveDraftButton;
      Button saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }

      id = R.id.sendRequestButton;
      Button sendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (sendRequestButton == null) {
        break missingId;
      }

      id = R.id.violationTextEditText;
      // violationTextEditText and injunctionEditText are TitledAutoCompleteTextView, while
      // reasonEditText and representativeEditText are TitledEditTextView despite the shared
      // EditText suffix; the field type and the class in the layout must stay in step.
      TitledAutoCompleteTextView violationTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (violationTextEditText == null) {
        break missingId;
      }

      id = R.id.violationTypeButton;
      TitledButtonView violationTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (violationTypeButton == null) {
        break missingId;
      }

      id = R.id.violationsCountButton;
      TitledButtonView violationsCountButton = ViewBindings.findChildViewById(rootView, id);
      if (violationsCountButton == null) {
        break missingId;
      }

      // Reached only with all eighteen children non-null; the ScrollView cast is the last check
      // and throws ClassCastException if the layout's top-level view is of another type.
      return new FragmentEnvironmentControlActCreateEditBinding((ScrollView) rootView, areaButton,
          beforePhotosContainer, beforePhotosProgressBar, beforePhotosTitle, coordinatesButton,
          dateButton, deadlineButton, departmentButton, departmentTitle, injunctionEditText,
          reasonEditText, representativeEditText, requiredFieldTextView, saveDraftButton,
          sendRequestButton, violationTextEditText, violationTypeButton, violationsCountButton);
    }
    // id holds the failed lookup's value, so the message carries its full resource name, for
    // example one ending in id/deadlineButton in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
