/*
 * Gives typed, non-null access to the seven child views of the environmental control main layout,
 * whose root is a ScrollView. Both inflate overloads inflate the layout and hand it to bind. bind
 * looks up each id in alphabetical order and builds the object only when all seven are found.
 * Otherwise it throws NullPointerException naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

public final class FragmentEnvironmentalControlMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actsLayout;

  /**
   * SimpleRoundedButtonView is a custom view type; the typed lookup in bind throws
   * ClassCastException if the view under this id is of another class.
   */
  @NonNull
  public final SimpleRoundedButtonView actsListButton;

  @NonNull
  public final Button anonymousHotlineButton;

  @NonNull
  public final Button createActButton;

  @NonNull
  public final Button createInconsistencyButton;

  @NonNull
  public final LinearLayout discrepancyLayout;

  @NonNull
  public final SimpleRoundedButtonView myInconsistenciesButton;

  private FragmentEnvironmentalControlMainBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actsLayout, @NonNull SimpleRoundedButtonView actsListButton,
      @NonNull Button anonymousHotlineButton, @NonNull Button createActButton,
      @NonNull Button createInconsistencyButton, @NonNull LinearLayout discrepancyLayout,
      @NonNull SimpleRoundedButtonView myInconsistenciesButton) {
    this.rootView = rootView;
    this.actsLayout = actsLayout;
    this.actsListButton = actsListButton;
    this.anonymousHotlineButton = anonymousHotlineButton;
    this.createActButton = createActButton;
    this.createInconsistencyButton = createInconsistencyButton;
    this.discrepancyLayout = discrepancyLayout;
    this.myInconsistenciesButton = myInconsistenciesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root in XML are not applied and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentalControlMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs.
    // parent must be non-null when attachToParent is true, and the root stays attached even if
    // bind then throws.
    View root = inflater.inflate(R.layout.fragment_environmental_control_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvironmentalControlMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it naming the missing view; for example,
      // a missing createActButton skips the last three lookups and reports that id.
      id = R.id.actsLayout;
      LinearLayout actsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actsLayout == null) {
        break missingId;
      }

      id = R.id.actsListButton;
      SimpleRoundedButtonView actsListButton = ViewBindings.findChildViewById(rootView, id);
      if (actsListButton == null) {
        break missingId;
      }

      id = R.id.anonymousHotlineButton;
      Button anonymousHotlineButton = ViewBindings.findChildViewById(rootView, id);
      if (anonymousHotlineButton == null) {
        break missingId;
      }

      id = R.id.createActButton;
      Button createActButton = ViewBindings.findChildViewById(rootView, id);
      if (createActButton == null) {
        break missingId;
      }

      id = R.id.createInconsistencyButton;
      Button createInconsistencyButton = ViewBindings.findChildViewById(rootView, id);
      if (createInconsistencyButton == null) {
        break missingId;
      }

      id = R.id.discrepancyLayout;
      LinearLayout discrepancyLayout = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyLayout == null) {
        break missingId;
      }

      id = R.id.myInconsistenciesButton;
      SimpleRoundedButtonView myInconsistenciesButton = ViewBindings.findChildViewById(rootView, id);
      if (myInconsistenciesButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; rootView must be a ScrollView or this cast
      // throws ClassCastException.
      return new FragmentEnvironmentalControlMainBinding((ScrollView) rootView, actsLayout,
          actsListButton, anonymousHotlineButton, createActButton, createInconsistencyButton,
          discrepancyLayout, myInconsistenciesButton);
    }
    // Converts the int id to its package:id/name form for the exception text, taking the name from
    // the root view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
