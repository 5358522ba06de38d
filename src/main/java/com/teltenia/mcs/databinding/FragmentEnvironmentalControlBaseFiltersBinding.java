/*
 * Binds a ScrollView-rooted filter layout holding an ExtendedFlow, a ConstraintLayout, a
 * FrameLayout and a Button, and exposes them as typed final fields. Inflation feeds the new tree
 * to bind, which checks the four ids in order and constructs the binding only when all of them
 * exist. Otherwise it throws a NullPointerException carrying the first missing id's name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.extended_flow_view.ExtendedFlow;

public final class FragmentEnvironmentalControlBaseFiltersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ExtendedFlow extendedFlow;

  @NonNull
  public final ConstraintLayout extendedFlowRootView;

  /**
   * Only the four listed ids are checked; views placed into filtersContentLayout later are not
   * part of this binding.
   */
  @NonNull
  public final FrameLayout filtersContentLayout;

  @NonNull
  public final Button saveFiltersButton;

  /**
   * Private; bind is its sole caller, after every lookup has succeeded.
   */
  private FragmentEnvironmentalControlBaseFiltersBinding(@NonNull ScrollView rootView,
      @NonNull ExtendedFlow extendedFlow, @NonNull ConstraintLayout extendedFlowRootView,
      @NonNull FrameLayout filtersContentLayout, @NonNull Button saveFiltersButton) {
    this.rootView = rootView;
    this.extendedFlow = extendedFlow;
    this.extendedFlowRootView = extendedFlowRootView;
    this.filtersContentLayout = filtersContentLayout;
    this.saveFiltersButton = saveFiltersButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlBaseFiltersBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentEnvironmentalControlBaseFiltersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; parent
    // only informs the root's layout params.
    View root = inflater.inflate(R.layout.fragment_environmental_control_base_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentalControlBaseFiltersBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so the error can name the first missing view.
    int id;
    // On the first null lookup, for example extendedFlowRootView, id keeps that view's id and the
    // remaining two lookups are skipped before the throw.
    missingId: {
      id = R.id.extendedFlow;
      ExtendedFlow extendedFlow = ViewBindings.findChildViewById(rootView, id);
      if (extendedFlow == null) {
        break missingId;
      }

      id = R.id.extendedFlowRootView;
      ConstraintLayout extendedFlowRootView = ViewBindings.findChildViewById(rootView, id);
      if (extendedFlowRootView == null) {
        break missingId;
      }

      id = R.id.filtersContentLayout;
      FrameLayout filtersContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersContentLayout == null) {
        break missingId;
      }

      id = R.id.saveFiltersButton;
      Button saveFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFiltersButton == null) {
        break missingId;
      }

      // Both the ExtendedFlow and the ConstraintLayout must have been found; the root cast throws
      // ClassCastException if the layout root is not a ScrollView.
      return new FragmentEnvironmentalControlBaseFiltersBinding((ScrollView) rootView, extendedFlow,
          extendedFlowRootView, filtersContentLayout, saveFiltersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
