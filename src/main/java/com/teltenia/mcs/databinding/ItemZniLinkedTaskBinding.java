/*
 * Binds the item_zni_linked_task layout, whose root is a ConstraintLayout, and keeps typed
 * references to three text views and two image views. Both inflate overloads create the layout and
 * then call bind. bind fetches the five children in a fixed order and either returns a complete
 * binding or throws, naming the first child it could not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemZniLinkedTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTaskText;

  @NonNull
  public final TextView nameTaskText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView typeImage;

  private ItemZniLinkedTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTaskText, @NonNull TextView nameTaskText,
      @NonNull ImageView statusImage, @NonNull TextView statusText, @NonNull ImageView typeImage) {
    // All fields are final and set only here, so the view references cannot be changed after bind
    // returns.
    this.rootView = rootView;
    this.descriptionTaskText = descriptionTaskText;
    this.nameTaskText = nameTaskText;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniLinkedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniLinkedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's own root. Attaching is
    // done explicitly afterwards, so a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_zni_linked_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniLinkedTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit for every missing view. A break skips the return, and
    // id still holds the last value assigned.
    missingId: {
      id = R.id.descriptionTaskText;
      TextView descriptionTaskText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTaskText == null) {
        break missingId;
      }

      id = R.id.nameTaskText;
      TextView nameTaskText = ViewBindings.findChildViewById(rootView, id);
      if (nameTaskText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // typeImage is checked last, so a layout missing both statusImage and typeImage reports
      // statusImage, because that lookup breaks first.
      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new ItemZniLinkedTaskBinding((ConstraintLayout) rootView, descriptionTaskText,
          nameTaskText, statusImage, statusText, typeImage);
    }
    // For example, if nameTaskText is absent, id equals R.id.nameTaskText, and its resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
