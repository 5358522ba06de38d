/*
 * Holds direct references to the parts of the item_hazard_search layout: a LinearLayout root
 * containing a name TextView, a CircleImageView and a position TextView. Both inflate overloads
 * end in bind, which finds each child under the root and passes all of them to the private
 * constructor. A caller can also skip inflating and hand an existing view straight to bind. The
 * returned object only stores references into that one view tree, so it is valid only while that
 * tree is in use.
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

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHazardSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final CircleImageView personCircleImageView;

  @NonNull
  public final TextView positionTextView;

  private ItemHazardSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView,
      @NonNull CircleImageView personCircleImageView, @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.personCircleImageView = personCircleImageView;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to that parent without adding the view. Adding is done by hand below, which means
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hazard_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id holding the first missing
    // child, checked in the order name, image, position.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personCircleImageView;
      CircleImageView personCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (personCircleImageView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when every
      // child was found.
      return new ItemHazardSearchBinding((LinearLayout) rootView, nameTextView,
          personCircleImageView, positionTextView);
    }
    // The resource name of the failed ID goes into the message so a layout that lacks a child is
    // reported by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
