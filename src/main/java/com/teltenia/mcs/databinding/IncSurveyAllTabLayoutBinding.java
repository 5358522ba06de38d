/*
 * Wraps the inc_survey_all_tab_layout layout: a LinearLayout root holding a RadioGroup and two
 * RadioButtons. Both inflate overloads inflate unattached, optionally add the root to parent, and
 * then call bind. bind looks up each required child by ID and returns a binding only when all
 * three are found; otherwise it throws, naming the first missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSurveyAllTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton activeRadioButton;

  @NonNull
  public final RadioButton archiveRadioButton;

  @NonNull
  public final LinearLayout surveysMainLayout;

  @NonNull
  public final RadioGroup tabLayoutRadioGroup;

  private IncSurveyAllTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton activeRadioButton, @NonNull RadioButton archiveRadioButton,
      @NonNull LinearLayout surveysMainLayout, @NonNull RadioGroup tabLayoutRadioGroup) {
    this.rootView = rootView;
    this.activeRadioButton = activeRadioButton;
    this.archiveRadioButton = archiveRadioButton;
    this.surveysMainLayout = surveysMainLayout;
    this.tabLayoutRadioGroup = tabLayoutRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSurveyAllTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSurveyAllTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_survey_all_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSurveyAllTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Each lookup stores its ID in id before searching, so a break reports the lookup that failed.
    // If activeRadioButton is present and archiveRadioButton is absent, the message names
    // archiveRadioButton.
    missingId: {
      id = R.id.activeRadioButton;
      RadioButton activeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (activeRadioButton == null) {
        break missingId;
      }

      id = R.id.archiveRadioButton;
      RadioButton archiveRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (archiveRadioButton == null) {
        break missingId;
      }

      // surveysMainLayout is the root itself, so it needs no lookup and is the same object getRoot
      // returns. A root of another type fails here with ClassCastException.
      LinearLayout surveysMainLayout = (LinearLayout) rootView;

      id = R.id.tabLayoutRadioGroup;
      RadioGroup tabLayoutRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRadioGroup == null) {
        break missingId;
      }

      return new IncSurveyAllTabLayoutBinding((LinearLayout) rootView, activeRadioButton,
          archiveRadioButton, surveysMainLayout, tabLayoutRadioGroup);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
