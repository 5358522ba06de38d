/*
 * Gives typed access to three buttons, for documents, the photobank and questions and answers,
 * arranged in a LinearLayout root. Both inflate methods reach bind after building the layout, and
 * bind also accepts a root created elsewhere. It finds the buttons in that order and throws at the
 * first absent one with its resource name, so callers receive either a fully populated binding or
 * an exception. Click handlers and text are left to callers.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCorporateCompetitionsButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button documentsButton;

  @NonNull
  public final Button photobankButton;

  @NonNull
  public final Button questionsAndAnswersButton;

  /**
   * Private so that only bind, after finding all three buttons, can create an instance.
   */
  private ItemCorporateCompetitionsButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button documentsButton, @NonNull Button photobankButton,
      @NonNull Button questionsAndAnswersButton) {
    this.rootView = rootView;
    this.documentsButton = documentsButton;
    this.photobankButton = photobankButton;
    this.questionsAndAnswersButton = questionsAndAnswersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateCompetitionsButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateCompetitionsButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. A true attachToParent adds
    // the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_corporate_competitions_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateCompetitionsButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message only: if both photobankButton and questionsAndAnswersButton
    // are absent, the error names photobankButton.
    missingId: {
      id = R.id.documentsButton;
      Button documentsButton = ViewBindings.findChildViewById(rootView, id);
      if (documentsButton == null) {
        break missingId;
      }

      id = R.id.photobankButton;
      Button photobankButton = ViewBindings.findChildViewById(rootView, id);
      if (photobankButton == null) {
        break missingId;
      }

      id = R.id.questionsAndAnswersButton;
      Button questionsAndAnswersButton = ViewBindings.findChildViewById(rootView, id);
      if (questionsAndAnswersButton == null) {
        break missingId;
      }

      return new ItemCorporateCompetitionsButtonsBinding((LinearLayout) rootView, documentsButton,
          photobankButton, questionsAndAnswersButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
