/*
 * Binds the fragment_ipr_place layout, whose root is a RelativeLayout, into seven final view
 * fields: two Buttons, four MenuButtonViews and a TextView. Either inflate overload loads the
 * layout and hands the root to bind. bind looks each id up in a fixed order and builds the binding
 * only when every one is found; otherwise it throws with the name of the first missing id. getRoot
 * here returns a RelativeLayout rather than a LinearLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentIprPlaceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns the concrete layout type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button callButton;

  @NonNull
  public final MenuButtonView cityButton;

  @NonNull
  public final MenuButtonView coordinatesButton;

  @NonNull
  public final TextView datesDescriptionTextView;

  @NonNull
  public final MenuButtonView placeOfIssueButton;

  @NonNull
  public final Button routeButton;

  @NonNull
  public final MenuButtonView scheduleButton;

  /**
   * Only bind calls this, after all seven lookups succeed, so every field is non-null.
   */
  private FragmentIprPlaceBinding(@NonNull RelativeLayout rootView, @NonNull Button callButton,
      @NonNull MenuButtonView cityButton, @NonNull MenuButtonView coordinatesButton,
      @NonNull TextView datesDescriptionTextView, @NonNull MenuButtonView placeOfIssueButton,
      @NonNull Button routeButton, @NonNull MenuButtonView scheduleButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.cityButton = cityButton;
    this.coordinatesButton = coordinatesButton;
    this.datesDescriptionTextView = datesDescriptionTextView;
    this.placeOfIssueButton = placeOfIssueButton;
    this.routeButton = routeButton;
    this.scheduleButton = scheduleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens
    // through addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_ipr_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprPlaceBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in the order the fields are declared. For example, with both callButton and
    // routeButton absent, the search stops at callButton, so only callButton is reported.
    missingId: {
      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.cityButton;
      MenuButtonView cityButton = ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.coordinatesButton;
      MenuButtonView coordinatesButton = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesButton == null) {
        break missingId;
      }

      id = R.id.datesDescriptionTextView;
      TextView datesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (datesDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.placeOfIssueButton;
      MenuButtonView placeOfIssueButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOfIssueButton == null) {
        break missingId;
      }

      id = R.id.routeButton;
      Button routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.scheduleButton;
      MenuButtonView scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentIprPlaceBinding((RelativeLayout) rootView, callButton, cityButton,
          coordinatesButton, datesDescriptionTextView, placeOfIssueButton, routeButton,
          scheduleButton);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
