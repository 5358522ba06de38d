/*
 * Holds direct references to the three text views of the item_zni_access_request layout, whose
 * root is a ConstraintLayout. Both inflate overloads end in bind, and callers may also call bind
 * on a view they inflated themselves. Because bind looks each child up once, later code reads the
 * public fields instead of searching the view tree again.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemZniAccessRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessRequestButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView titleText;

  private ItemZniAccessRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessRequestButton, @NonNull TextView codeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accessRequestButton = accessRequestButton;
    this.codeText = codeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniAccessRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniAccessRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_zni_access_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniAccessRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // For example, if accessRequestButton is found but codeText is not, id is R.id.codeText when
    // the block is left.
    missingId: {
      id = R.id.accessRequestButton;
      TextView accessRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestButton == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemZniAccessRequestBinding((ConstraintLayout) rootView, accessRequestButton,
          codeText, titleText);
    }
    // Turns the numeric id into its resource name so the exception names the absent view rather
    // than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
