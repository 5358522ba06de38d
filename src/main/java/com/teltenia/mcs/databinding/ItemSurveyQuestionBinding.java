/*
 * Binds the item_survey_question layout, a LinearLayout root with a child LinearLayout under
 * answers_layout and an HtmlTextView title. inflate hands the new tree to bind. bind returns the
 * binding only when both ids resolve and otherwise throws naming the first missing one.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class ItemSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answersLayout;

  @NonNull
  public final HtmlTextView titleTextView;

  private ItemSurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answersLayout, @NonNull HtmlTextView titleTextView) {
    this.rootView = rootView;
    this.answersLayout = answersLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is added to solely when attachToParent is
    // true, and then must be non-null.
    View root = inflater.inflate(R.layout.item_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // answers_layout is checked first, so if both views are missing the exception names
      // answers_layout.
      id = R.id.answers_layout;
      LinearLayout answersLayout = ViewBindings.findChildViewById(rootView, id);
      if (answersLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      HtmlTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The two lookups succeeding does not guarantee it.
      return new ItemSurveyQuestionBinding((LinearLayout) rootView, answersLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
