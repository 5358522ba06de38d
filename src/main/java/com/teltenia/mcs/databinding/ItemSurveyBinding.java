/*
 * Binds the item_survey layout: a LinearLayout root with a nested LinearLayout, four TextViews and
 * a Button from the uikit library. inflate creates the tree and hands it to bind. bind walks seven
 * ids in a fixed order and returns a binding only when every view exists. On the first miss it
 * throws a NullPointerException carrying that id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class ItemSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickLayout2;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final Button surveyButton;

  @NonNull
  public final TextView surveyDescriptionTextView;

  @NonNull
  public final TextView surveyTitleTextView;

  @NonNull
  public final TextView votersCountTextView;

  private ItemSurveyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickLayout2,
      @NonNull TextView dateFrom, @NonNull TextView dateTo, @NonNull Button surveyButton,
      @NonNull TextView surveyDescriptionTextView, @NonNull TextView surveyTitleTextView,
      @NonNull TextView votersCountTextView) {
    this.rootView = rootView;
    this.clickLayout2 = clickLayout2;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.surveyButton = surveyButton;
    this.surveyDescriptionTextView = surveyDescriptionTextView;
    this.surveyTitleTextView = surveyTitleTextView;
    this.votersCountTextView = votersCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the caller owns the returned root and must add it to a
    // container itself. A null parent is allowed only in that case.
    View root = inflater.inflate(R.layout.item_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in the order listed and the block exits on the first null. For example, if
    // dateFrom and dateTo are both absent, id still holds R.id.dateFrom when the break fires, so
    // only dateFrom is reported.
    missingId: {
      id = R.id.clickLayout2;
      LinearLayout clickLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout2 == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateTo;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      // The view under survey_button must be the uikit Button type. A plain widget with that id
      // would make the generic lookup's result fail its cast here with ClassCastException.
      id = R.id.survey_button;
      Button surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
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

      id = R.id.votersCountTextView;
      TextView votersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (votersCountTextView == null) {
        break missingId;
      }

      return new ItemSurveyBinding((LinearLayout) rootView, clickLayout2, dateFrom, dateTo,
          surveyButton, surveyDescriptionTextView, surveyTitleTextView, votersCountTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
