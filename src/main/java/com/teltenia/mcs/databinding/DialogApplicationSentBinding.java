/*
 * Wraps the dialog_application_sent layout, a LinearLayout root holding title and description
 * TextViews and a button. Both inflate overloads build the view tree without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind looks up the description, then
 * the title, then the button, and returns a binding only when all three exist. The first missing
 * one is reported by its resource name in a NullPointerException.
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

public final class DialogApplicationSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicationSentDescription;

  @NonNull
  public final TextView applicationSentTitle;

  @NonNull
  public final Button goToCompetitionsButton;

  private DialogApplicationSentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationSentDescription, @NonNull TextView applicationSentTitle,
      @NonNull Button goToCompetitionsButton) {
    this.rootView = rootView;
    this.applicationSentDescription = applicationSentDescription;
    this.applicationSentTitle = applicationSentTitle;
    this.goToCompetitionsButton = goToCompetitionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplicationSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplicationSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the LinearLayout root. Attaching on the next lines
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_application_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplicationSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The description is looked up before the title, so if both are missing, the message names
      // applicationSentDescription.
      id = R.id.applicationSentDescription;
      TextView applicationSentDescription = ViewBindings.findChildViewById(rootView, id);
      if (applicationSentDescription == null) {
        break missingId;
      }

      id = R.id.applicationSentTitle;
      TextView applicationSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (applicationSentTitle == null) {
        break missingId;
      }

      id = R.id.goToCompetitionsButton;
      Button goToCompetitionsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCompetitionsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new DialogApplicationSentBinding((LinearLayout) rootView, applicationSentDescription,
          applicationSentTitle, goToCompetitionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, so no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
