/*
 * Binds the item_survey_dark layout, a LinearLayout root with two HtmlTextViews, three TextViews,
 * a uikit Button and a clickable LinearLayout. inflate creates the tree and passes it to bind.
 * bind checks seven child ids in order and throws on the first one missing. The eighth field,
 * repostLayout, is not looked up: it is filled from the root itself.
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
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView;

public final class ItemSurveyDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LinearLayout repostLayout;

  @NonNull
  public final Button surveyButton;

  @NonNull
  public final HtmlTextView surveyDescriptionTextView;

  @NonNull
  public final TextView surveyTimeTextView;

  @NonNull
  public final HtmlTextView surveyTitleTextView;

  @NonNull
  public final TextView votersCountTextView;

  private ItemSurveyDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorTextView, @NonNull LinearLayout clickLayout,
      @NonNull LinearLayout repostLayout, @NonNull Button surveyButton,
      @NonNull HtmlTextView surveyDescriptionTextView, @NonNull TextView surveyTimeTextView,
      @NonNull HtmlTextView surveyTitleTextView, @NonNull TextView votersCountTextView) {
    this.rootView = rootView;
    this.authorTextView = authorTextView;
    this.clickLayout = clickLayout;
    this.repostLayout = repostLayout;
    this.surveyButton = surveyButton;
    this.surveyDescriptionTextView = surveyDescriptionTextView;
    this.surveyTimeTextView = surveyTimeTextView;
    this.surveyTitleTextView = surveyTitleTextView;
    this.votersCountTextView = votersCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent is used only for layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_survey_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyDarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      // repostLayout is the root view cast to LinearLayout, with no id lookup. It is therefore the
      // same object that getRoot returns and can never trigger the missing-id path. Changes made
      // through either reference affect the same view.
      LinearLayout repostLayout = (LinearLayout) rootView;

      id = R.id.survey_button;
      Button surveyButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyButton == null) {
        break missingId;
      }

      id = R.id.surveyDescriptionTextView;
      // Both survey text fields are typed as the app's HtmlTextView. A plain TextView under these
      // ids would fail the cast rather than return null.
      HtmlTextView surveyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.surveyTimeTextView;
      TextView surveyTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTimeTextView == null) {
        break missingId;
      }

      id = R.id.surveyTitleTextView;
      HtmlTextView surveyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (surveyTitleTextView == null) {
        break missingId;
      }

      id = R.id.votersCountTextView;
      TextView votersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (votersCountTextView == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for repostLayout above, so a non-LinearLayout
      // root already fails at the repostLayout cast before reaching this line.
      return new ItemSurveyDarkBinding((LinearLayout) rootView, authorTextView, clickLayout,
          repostLayout, surveyButton, surveyDescriptionTextView, surveyTimeTextView,
          surveyTitleTextView, votersCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
