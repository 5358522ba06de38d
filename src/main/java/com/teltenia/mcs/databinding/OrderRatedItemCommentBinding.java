/*
 * Wraps the order_rated_item_comment layout, a LinearLayoutCompat holding two TextViews, behind
 * typed fields. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * both children and either constructs the holder or throws naming the first absent ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class OrderRatedItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView rateCommentLabel;

  @NonNull
  public final TextView rateCommentValue;

  /**
   * Private, so bind is the only caller, and every field is checked non-null before an instance
   * exists.
   */
  private OrderRatedItemCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView rateCommentLabel, @NonNull TextView rateCommentValue) {
    this.rootView = rootView;
    this.rateCommentLabel = rateCommentLabel;
    this.rateCommentValue = rateCommentValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatedItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRatedItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams and attaching happens below.
    // A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.order_rated_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatedItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id keeps the last ID tried. If the label exists but the value
    // does not, id is R.id.rateCommentValue when the block is left, and the message names that
    // view.
    missingId: {
      id = R.id.rateCommentLabel;
      TextView rateCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateCommentLabel == null) {
        break missingId;
      }

      id = R.id.rateCommentValue;
      TextView rateCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (rateCommentValue == null) {
        break missingId;
      }

      return new OrderRatedItemCommentBinding((LinearLayoutCompat) rootView, rateCommentLabel,
          rateCommentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
