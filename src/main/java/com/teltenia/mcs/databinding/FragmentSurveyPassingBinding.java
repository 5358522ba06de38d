/*
 * Holds the views of the fragment_survey_passing layout: a LinearLayout root with an app bar,
 * Toolbar, title TextView, question RecyclerView, cancel ImageView, end Button and two bottom
 * containers. Both inflate overloads end in bind, which resolves all eight children in declaration
 * order, returning a filled holder only when each lookup succeeds. On the first miss it leaves the
 * labeled block and throws a NullPointerException carrying that view's resource name, so later
 * lookups never run.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltenia.mcs.R;

public final class FragmentSurveyPassingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and type share the name AppBarLayout; Java reads the name as the field where an
   * expression is expected and as the type in declarations, so both uses coexist here.
   */
  @NonNull
  public final AppBarLayout AppBarLayout;

  @NonNull
  public final LinearLayout bottomFixedLayout;

  @NonNull
  public final NestedScrollView bottomLayout;

  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final Button endSurveyButton;

  @NonNull
  public final RecyclerView surveyQuestionRecyclerView;

  @NonNull
  public final TextView surveyTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSurveyPassingBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout AppBarLayout, @NonNull LinearLayout bottomFixedLayout,
      @NonNull NestedScrollView bottomLayout, @NonNull ImageView buttonCancel,
      @NonNull Button endSurveyButton, @NonNull RecyclerView surveyQuestionRecyclerView,
      @NonNull TextView surveyTitleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.bottomFixedLayout = bottomFixedLayout;
    this.bottomLayout = bottomLayout;
    this.buttonCancel = buttonCancel;
    this.endSurveyButton = endSurveyButton;
    this.surveyQuestionRecyclerView = surveyQuestionRecyclerView;
    this.surveyTitleTextView = surveyTitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyPassingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyPassingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it; addView below does the adding only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_survey_passing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyPassingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomFixedLayout;
      LinearLayout bottomFixedLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomFixedLayout == null) {
        break missingId;
      }

      // bottomLayout uses an id from the uikit library's R class, so the layout's scroll container
      // must carry that library id.
      id = com.teltenia.libs.uikit.R.id.bottomLayout;
      // findChildViewById returns a generic type, so if the view with this id is not a
      // NestedScrollView the assignment throws ClassCastException instead of reaching the null
      // check.
      NestedScrollView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.endSurveyButton;
      Button endSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (endSurveyButton == null) {
        break missingId;
      }

      id = R.id.surveyQuestionRecyclerView;
      RecyclerView surveyQuestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (surveyQuestionRecyclerView == null) {
        break missingId;
      }

      id = R.id.surveyTitleTextView;
      TextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSurveyPassingBinding((LinearLayout) rootView, AppBarLayout,
          bottomFixedLayout, bottomLayout, buttonCancel, endSurveyButton, surveyQuestionRecyclerView,
          surveyTitleTextView, toolbar);
    }
    // getResourceName gives the package:type/entry form, so a missing end button yields a message
    // ending in id/endSurveyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
