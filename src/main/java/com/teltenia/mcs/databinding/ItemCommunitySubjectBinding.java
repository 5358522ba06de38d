/*
 * Holds typed references to the five child views of the item_community_subject layout, whose root
 * is a LinearLayout, so callers use fields instead of looking views up. Both inflate methods end
 * in bind, and bind can also take a root that was inflated elsewhere. bind looks up the children
 * in a fixed order and either builds the holder or throws with the name of the first id it cannot
 * find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommunitySubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout clickLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final CircleImageView subjectImageView;

  @NonNull
  public final TextView subjectTitleTextView;

  private ItemCommunitySubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RelativeLayout clickLayout,
      @NonNull View separator, @NonNull CircleImageView subjectImageView,
      @NonNull TextView subjectTitleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.clickLayout = clickLayout;
    this.separator = separator;
    this.subjectImageView = subjectImageView;
    this.subjectTitleTextView = subjectTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build the root's layout params from it, but attach is
    // always false here; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_community_subject, parent, false);
    // When attachToParent is true, parent must not be null, because it is dereferenced right away.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      // findChildViewById searches the views below rootView, so rootView itself never counts as a
      // match.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.clickLayout;
      RelativeLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subjectImageView;
      CircleImageView subjectImageView = ViewBindings.findChildViewById(rootView, id);
      if (subjectImageView == null) {
        break missingId;
      }

      id = R.id.subjectTitleTextView;
      TextView subjectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitleTextView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new ItemCommunitySubjectBinding((LinearLayout) rootView, arrowImageView, clickLayout,
          separator, subjectImageView, subjectTitleTextView);
    }
    // id still holds the id assigned just before the break. For example, if only clickLayout is
    // absent, the message names clickLayout and not arrowImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
