/*
 * Gives typed access to the views of the item_survey_answer_edit_text layout: a LinearLayout root
 * holding an EditText and an ImageButton. Both inflate overloads end in bind, which looks up each
 * child by id. It either returns a binding holding every view or throws a NullPointerException
 * naming the first id it could not find. The fields are final, so each binding stays tied to the
 * one view tree it was built from.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemSurveyAnswerEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageButton sendCommentBtn;

  private ItemSurveyAnswerEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull ImageButton sendCommentBtn) {
    this.rootView = rootView;
    this.editText = editText;
    this.sendCommentBtn = sendCommentBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswerEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswerEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while attaching
    // happens separately below. Calling with attachToParent true and a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.item_survey_answer_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswerEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.sendCommentBtn;
      ImageButton sendCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after both lookups have succeeded.
      return new ItemSurveyAnswerEditTextBinding((LinearLayout) rootView, editText, sendCommentBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
