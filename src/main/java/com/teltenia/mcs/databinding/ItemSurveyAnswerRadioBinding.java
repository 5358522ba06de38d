/*
 * Binds the item_survey_answer_radio layout, a LinearLayout root with a TextView and a
 * RadioButton, into final typed fields. Inflation always goes through bind. bind checks the two
 * ids in order and returns the binding only when both views are present; otherwise it throws with
 * the readable name of the missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemSurveyAnswerRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton radio;

  private ItemSurveyAnswerRadioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswerRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswerRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point. It is added to only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_answer_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswerRadioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // If nameTextView is found but this lookup fails, id now holds R.id.radio, so the exception
      // names the radio view rather than the text view.
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      return new ItemSurveyAnswerRadioBinding((LinearLayout) rootView, nameTextView, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
