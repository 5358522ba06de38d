/*
 * Binds the view_rounded_edit_text layout, whose root is a RelativeLayout, to its edit text and
 * clear image. It also exposes the root again as roundedButtonMainLayout. The inflate overloads
 * create the layout detached, optionally attach it to a parent, and pass the root to bind. bind
 * finds the two children and throws naming whichever is missing first.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewRoundedEditTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextView;

  @NonNull
  public final ImageView imageViewClear;

  /**
   * Same instance as the root, obtained by cast in bind, not by id.
   */
  @NonNull
  public final RelativeLayout roundedButtonMainLayout;

  private ViewRoundedEditTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextView, @NonNull ImageView imageViewClear,
      @NonNull RelativeLayout roundedButtonMainLayout) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.imageViewClear = imageViewClear;
    this.roundedButtonMainLayout = roundedButtonMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoundedEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies LayoutParams; adding is left to the check below.
    View root = inflater.inflate(R.layout.view_rounded_edit_text, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // editTextView is checked before imageViewClear, so if both are absent the message names
    // editTextView.
    missingId: {
      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, after both children
      // were found.
      RelativeLayout roundedButtonMainLayout = (RelativeLayout) rootView;

      return new ViewRoundedEditTextBinding((RelativeLayout) rootView, editTextView, imageViewClear,
          roundedButtonMainLayout);
    }
    // id is the id whose lookup just failed when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
