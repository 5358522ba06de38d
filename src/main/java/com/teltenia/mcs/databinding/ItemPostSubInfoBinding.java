/*
 * Wraps the item_post_sub_info layout, a RelativeLayout holding a date TextView and a
 * SubscribeButtonView, and exposes both children as final fields. Either inflate overload ends in
 * bind, which looks up each required child by id. It builds the binding only when both are
 * present; otherwise it throws, naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.subscribe_button.SubscribeButtonView;

public final class ItemPostSubInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView postDatetime;

  @NonNull
  public final SubscribeButtonView postSubscribeButton;

  private ItemPostSubInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView postDatetime,
      @NonNull SubscribeButtonView postSubscribeButton) {
    this.rootView = rootView;
    this.postDatetime = postDatetime;
    this.postSubscribeButton = postSubscribeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_sub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSubInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // looking for, so the code after the block knows which one was missing.
    missingId: {
      id = R.id.post_datetime;
      TextView postDatetime = ViewBindings.findChildViewById(rootView, id);
      if (postDatetime == null) {
        break missingId;
      }

      id = R.id.post_subscribe_button;
      SubscribeButtonView postSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (postSubscribeButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemPostSubInfoBinding((RelativeLayout) rootView, postDatetime,
          postSubscribeButton);
    }
    // For example, if post_datetime is found but post_subscribe_button is not, id holds
    // R.id.post_subscribe_button and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
