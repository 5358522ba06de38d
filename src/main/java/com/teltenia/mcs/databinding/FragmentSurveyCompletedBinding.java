/*
 * Exposes the fragment_survey_completed layout through a holder with a RelativeLayout root, one
 * Button and one LinearLayout. inflate builds the tree and delegates to bind, which requires both
 * children and throws naming the first absent id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentSurveyCompletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button okeyButton;

  @NonNull
  public final LinearLayout surveySuccess;

  private FragmentSurveyCompletedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button okeyButton, @NonNull LinearLayout surveySuccess) {
    this.rootView = rootView;
    this.okeyButton = okeyButton;
    this.surveySuccess = surveySuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is controlled solely by attachToParent below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_survey_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: if both okeyButton and surveySuccess are missing, only
      // okeyButton is reported because the first break skips the second lookup.
      id = R.id.okeyButton;
      Button okeyButton = ViewBindings.findChildViewById(rootView, id);
      if (okeyButton == null) {
        break missingId;
      }

      id = R.id.surveySuccess;
      LinearLayout surveySuccess = ViewBindings.findChildViewById(rootView, id);
      if (surveySuccess == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to roots of that type; any other root throws
      // ClassCastException.
      return new FragmentSurveyCompletedBinding((RelativeLayout) rootView, okeyButton,
          surveySuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
