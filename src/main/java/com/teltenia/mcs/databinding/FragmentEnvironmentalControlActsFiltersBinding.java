/*
 * Binds the acts-filter layout, a ScrollView root holding two Buttons and five
 * MiddleRadiusMenuButtonView views, to typed final fields. Either inflate overload builds the tree
 * and passes it to bind. bind resolves the seven ids in order and only then calls the private
 * constructor, so no instance ever holds a null view. The first absent id stops the lookups and
 * raises a NullPointerException that names it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView;

public final class FragmentEnvironmentalControlActsFiltersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MiddleRadiusMenuButtonView fulfillmentFilterButton;

  @NonNull
  public final MiddleRadiusMenuButtonView inspectorFilterButton;

  /**
   * periodEndButton and periodStartButton are plain Buttons, unlike the five filter buttons, and
   * bind looks up the end button before the start one.
   */
  @NonNull
  public final Button periodEndButton;

  @NonNull
  public final Button periodStartButton;

  @NonNull
  public final MiddleRadiusMenuButtonView statusFilterButton;

  @NonNull
  public final MiddleRadiusMenuButtonView subdivisionFilterButton;

  @NonNull
  public final MiddleRadiusMenuButtonView violationTypeFilterButton;

  /**
   * Private, so instances come only from bind, built from views it has already checked.
   */
  private FragmentEnvironmentalControlActsFiltersBinding(@NonNull ScrollView rootView,
      @NonNull MiddleRadiusMenuButtonView fulfillmentFilterButton,
      @NonNull MiddleRadiusMenuButtonView inspectorFilterButton, @NonNull Button periodEndButton,
      @NonNull Button periodStartButton, @NonNull MiddleRadiusMenuButtonView statusFilterButton,
      @NonNull MiddleRadiusMenuButtonView subdivisionFilterButton,
      @NonNull MiddleRadiusMenuButtonView violationTypeFilterButton) {
    this.rootView = rootView;
    this.fulfillmentFilterButton = fulfillmentFilterButton;
    this.inspectorFilterButton = inspectorFilterButton;
    this.periodEndButton = periodEndButton;
    this.periodStartButton = periodStartButton;
    this.statusFilterButton = statusFilterButton;
    this.subdivisionFilterButton = subdivisionFilterButton;
    this.violationTypeFilterButton = violationTypeFilterButton;
  }

  /**
   * Returns the same ScrollView bind was given, typed so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlActsFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: the caller is responsible for attaching getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentalControlActsFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. Attaching, if
    // requested, happens next and needs a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_environmental_control_acts_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentalControlActsFiltersBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // Each break skips the constructor call and falls through to the throw. For example, a layout
    // lacking only statusFilterButton leaves id as R.id.statusFilterButton, and
    // subdivisionFilterButton and violationTypeFilterButton are never checked.
    missingId: {
      id = R.id.fulfillmentFilterButton;
      MiddleRadiusMenuButtonView fulfillmentFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentFilterButton == null) {
        break missingId;
      }

      id = R.id.inspectorFilterButton;
      MiddleRadiusMenuButtonView inspectorFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (inspectorFilterButton == null) {
        break missingId;
      }

      id = R.id.periodEndButton;
      Button periodEndButton = ViewBindings.findChildViewById(rootView, id);
      if (periodEndButton == null) {
        break missingId;
      }

      id = R.id.periodStartButton;
      Button periodStartButton = ViewBindings.findChildViewById(rootView, id);
      if (periodStartButton == null) {
        break missingId;
      }

      id = R.id.statusFilterButton;
      MiddleRadiusMenuButtonView statusFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterButton == null) {
        break missingId;
      }

      id = R.id.subdivisionFilterButton;
      MiddleRadiusMenuButtonView subdivisionFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionFilterButton == null) {
        break missingId;
      }

      id = R.id.violationTypeFilterButton;
      MiddleRadiusMenuButtonView violationTypeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (violationTypeFilterButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new FragmentEnvironmentalControlActsFiltersBinding((ScrollView) rootView,
          fulfillmentFilterButton, inspectorFilterButton, periodEndButton, periodStartButton,
          statusFilterButton, subdivisionFilterButton, violationTypeFilterButton);
    }
    // Turns the id left by the failed lookup into its resource name for the message; this line is
    // reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
