/*
 * Wraps the inc_survey_passing_bottom layout: a LinearLayout root with a Button and a TextView
 * among its descendants. Both inflate overloads build the view unattached and pass it to bind.
 * bind resolves the two children by ID and either returns the binding or throws
 * NullPointerException with the missing view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSurveyPassingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button endSurveyButton;

  @NonNull
  public final TextView requiredFieldTextView;

  private IncSurveyPassingBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button endSurveyButton,
      @NonNull TextView requiredFieldTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.endSurveyButton = endSurveyButton;
    this.requiredFieldTextView = requiredFieldTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSurveyPassingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSurveyPassingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_survey_passing_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSurveyPassingBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // bottomLayout is the root cast, taken before any lookup, so it and rootView are one object.
      // A non-LinearLayout root throws ClassCastException before any ID is checked.
      LinearLayout bottomLayout = (LinearLayout) rootView;

      // endSurveyButton is checked before requiredFieldTextView, so if both are absent only
      // endSurveyButton is reported.
      id = R.id.endSurveyButton;
      Button endSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (endSurveyButton == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      return new IncSurveyPassingBottomBinding((LinearLayout) rootView, bottomLayout,
          endSurveyButton, requiredFieldTextView);
    }
    // id still holds the failed lookup's ID here, since every break follows the assignment for
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
