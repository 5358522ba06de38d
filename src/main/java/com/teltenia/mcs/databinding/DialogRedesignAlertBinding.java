/*
 * Wraps the dialog_redesign_alert layout, whose root must be a MaterialCardView holding a close
 * button, a description and a title. inflate builds the tree and passes its root to bind. bind
 * looks up the children by ID in that order. It either returns a binding holding all of them or
 * throws with the first ID it could not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogRedesignAlertBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private DialogRedesignAlertBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedesignAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedesignAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent only lends layout parameters. attachToParent
    // set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_redesign_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedesignAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and any null result breaks out of the labelled block.
    // The code after the block therefore sees the ID of the missing view, and only a complete set
    // of three children reaches the return.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The description ID comes from the ui_kit_deprecated module's R class and the title ID from
      // androidx.media.R, while closeBtn uses the app's R.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a MaterialCardView fails here with
      // ClassCastException.
      return new DialogRedesignAlertBinding((MaterialCardView) rootView, closeBtn, description,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
