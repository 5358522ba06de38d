/*
 * Binds the inc_search_item layout, a RelativeLayout holding an ImageView, a CardView and four
 * TextViews, to typed final fields. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind finds every required child by id and only then calls
 * the private constructor, so a returned binding has no null field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSearchItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchItemAvatar;

  @NonNull
  public final CardView searchItemAvatarCardView;

  @NonNull
  public final TextView searchItemDetail;

  @NonNull
  public final TextView searchItemName;

  @NonNull
  public final TextView searchItemWorkplace;

  @NonNull
  public final TextView searchItemWorkplaceTitle;

  private IncSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchItemAvatar, @NonNull CardView searchItemAvatarCardView,
      @NonNull TextView searchItemDetail, @NonNull TextView searchItemName,
      @NonNull TextView searchItemWorkplace, @NonNull TextView searchItemWorkplaceTitle) {
    this.rootView = rootView;
    this.searchItemAvatar = searchItemAvatar;
    this.searchItemAvatarCardView = searchItemAvatarCardView;
    this.searchItemDetail = searchItemDetail;
    this.searchItemName = searchItemName;
    this.searchItemWorkplace = searchItemWorkplace;
    this.searchItemWorkplaceTitle = searchItemWorkplaceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no parent layout params; the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static IncSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind needs;
    // parent only supplies layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.inc_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSearchItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first missing view in
    // this order.
    int id;
    missingId: {
      id = R.id.searchItemAvatar;
      ImageView searchItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (searchItemAvatar == null) {
        break missingId;
      }

      id = R.id.searchItemAvatarCardView;
      CardView searchItemAvatarCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchItemAvatarCardView == null) {
        break missingId;
      }

      id = R.id.searchItemDetail;
      TextView searchItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDetail == null) {
        break missingId;
      }

      id = R.id.searchItemName;
      TextView searchItemName = ViewBindings.findChildViewById(rootView, id);
      if (searchItemName == null) {
        break missingId;
      }

      id = R.id.searchItemWorkplace;
      TextView searchItemWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (searchItemWorkplace == null) {
        break missingId;
      }

      id = R.id.searchItemWorkplaceTitle;
      TextView searchItemWorkplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchItemWorkplaceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new IncSearchItemBinding((RelativeLayout) rootView, searchItemAvatar,
          searchItemAvatarCardView, searchItemDetail, searchItemName, searchItemWorkplace,
          searchItemWorkplaceTitle);
    }
    // Reached only by a break. For example, if the avatar and card are found but searchItemDetail
    // is absent, id is R.id.searchItemDetail and the message ends with a name such as
    // package:id/searchItemDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
