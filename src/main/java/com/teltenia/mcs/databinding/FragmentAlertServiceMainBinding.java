/*
 * Inflates the fragment_alert_service_main layout and holds typed references to its RecyclerView,
 * search EditText and filter button, plus three Guidelines and one Barrier used as layout
 * constraints. Both inflate overloads reach bind, which checks all seven views in alphabetical
 * field order before the private constructor runs. If any check fails, bind throws an exception
 * naming the first absent ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.RoundedButtonView;

public final class FragmentAlertServiceMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertServiceItemsRecyclerView;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that only constrain other views' positions,
   * yet bind still requires them, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endMargin;

  @NonNull
  public final RoundedButtonView filterButton;

  /**
   * Declared as a plain EditText, so any EditText subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Barrier sectionSearchBarrier;

  @NonNull
  public final Guideline startMargin;

  @NonNull
  public final Guideline topMargin;

  private FragmentAlertServiceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alertServiceItemsRecyclerView, @NonNull Guideline endMargin,
      @NonNull RoundedButtonView filterButton, @NonNull EditText searchEditText,
      @NonNull Barrier sectionSearchBarrier, @NonNull Guideline startMargin,
      @NonNull Guideline topMargin) {
    this.rootView = rootView;
    this.alertServiceItemsRecyclerView = alertServiceItemsRecyclerView;
    this.endMargin = endMargin;
    this.filterButton = filterButton;
    this.searchEditText = searchEditText;
    this.sectionSearchBarrier = sectionSearchBarrier;
    this.startMargin = startMargin;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertServiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertServiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens on the next lines, so the
    // returned View is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_alert_service_main, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertServiceMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alertServiceItemsRecyclerView;
      RecyclerView alertServiceItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertServiceItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.endMargin;
      Guideline endMargin = ViewBindings.findChildViewById(rootView, id);
      if (endMargin == null) {
        break missingId;
      }

      id = R.id.filterButton;
      RoundedButtonView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.sectionSearchBarrier;
      Barrier sectionSearchBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sectionSearchBarrier == null) {
        break missingId;
      }

      id = R.id.startMargin;
      Guideline startMargin = ViewBindings.findChildViewById(rootView, id);
      if (startMargin == null) {
        break missingId;
      }

      id = R.id.topMargin;
      Guideline topMargin = ViewBindings.findChildViewById(rootView, id);
      if (topMargin == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a layout whose views are all present but
      // whose root is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      return new FragmentAlertServiceMainBinding((ConstraintLayout) rootView,
          alertServiceItemsRecyclerView, endMargin, filterButton, searchEditText,
          sectionSearchBarrier, startMargin, topMargin);
    }
    // Example: with searchEditText and topMargin both absent, id last held searchEditText's ID, so
    // only that one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
