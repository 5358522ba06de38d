/*
 * Binds a ScrollView-rooted layout that holds period start and end Buttons and one status
 * MiddleRadiusMenuButtonView. Inflation passes the tree to bind. bind checks the three ids in
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentEnvironmentalControlDiscrepanciesFiltersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button periodEndButton;

  @NonNull
  public final Button periodStartButton;

  @NonNull
  public final MiddleRadiusMenuButtonView statusFilterButton;

  /**
   * Private, reached only from bind once all three views are found.
   */
  private FragmentEnvironmentalControlDiscrepanciesFiltersBinding(@NonNull ScrollView rootView,
      @NonNull Button periodEndButton, @NonNull Button periodStartButton,
      @NonNull MiddleRadiusMenuButtonView statusFilterButton) {
    this.rootView = rootView;
    this.periodEndButton = periodEndButton;
    this.periodStartButton = periodStartButton;
    this.statusFilterButton = statusFilterButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlDiscrepanciesFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree detached; attaching getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentalControlDiscrepanciesFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root reaches bind; an attach request
    // with a null parent throws NullPointerException at addView.
    View root = inflater
        .inflate(R.layout.fragment_environmental_control_discrepancies_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentalControlDiscrepanciesFiltersBinding bind(
      @NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // If periodEndButton is missing, the block is left at once with id set to
    // R.id.periodEndButton, so a missing start button in the same layout goes unreported.
    missingId: {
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

      // The cast requires the layout root to be a ScrollView, otherwise ClassCastException.
      return new FragmentEnvironmentalControlDiscrepanciesFiltersBinding((ScrollView) rootView,
          periodEndButton, periodStartButton, statusFilterButton);
    }
    // Looks up the resource name of the id left by the failed check; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
