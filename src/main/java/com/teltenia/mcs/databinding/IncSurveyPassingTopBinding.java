/*
 * Wraps the inc_survey_passing_top layout, a LinearLayout root whose descendants include a Button
 * and two TextViews. The three-argument inflate attaches according to the caller's flag and then
 * delegates to bind. bind finds buttonCancel, surveyDescriptionTextView and surveyTitleTextView in
 * that order, and either builds the binding or throws with the first missing ID.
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

public final class IncSurveyPassingTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView surveyDescriptionTextView;

  @NonNull
  public final TextView surveyTitleTextView;

  @NonNull
  public final LinearLayout topLayout;

  private IncSurveyPassingTopBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull TextView surveyDescriptionTextView, @NonNull TextView surveyTitleTextView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.surveyDescriptionTextView = surveyDescriptionTextView;
    this.surveyTitleTextView = surveyTitleTextView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSurveyPassingTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSurveyPassingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which the
    // LinearLayout cast in bind relies on. parent only supplies layout params.
    View root = inflater.inflate(R.layout.inc_survey_passing_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSurveyPassingTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    missingId: {
      // A missing buttonCancel stops the search at once, so the later two IDs are never looked up.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.surveyDescriptionTextView;
      TextView surveyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.surveyTitleTextView;
      TextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
        break missingId;
      }

      // topLayout is the root itself, cast only after the three lookups succeed. A missing child
      // is therefore reported before a wrong root type could raise ClassCastException.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new IncSurveyPassingTopBinding((LinearLayout) rootView, buttonCancel,
          surveyDescriptionTextView, surveyTitleTextView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
