/*
 * Connects the order-history item layout, whose root is a MaterialCardView, to typed fields for a
 * divider, a status icon and five text views for date, sum, sum label, order and order title.
 * inflate always passes false to the inflater and attaches the root by hand if asked, then calls
 * bind. bind checks the seven children one by one in declaration order. It returns a binding only
 * when every one is present; otherwise it throws, naming the first missing ID. Nothing is shared
 * between instances: each binding holds only the views of the root it was bound to.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.teltenia.mcs.R;

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialDivider dividerRv;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSum;

  @NonNull
  public final TextView textViewSumLabel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderTitle;

  private ItemOrderHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialDivider dividerRv, @NonNull ImageView statusIcon,
      @NonNull TextView textViewDate, @NonNull TextView textViewSum,
      @NonNull TextView textViewSumLabel, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.dividerRv = dividerRv;
    this.statusIcon = statusIcon;
    this.textViewDate = textViewDate;
    this.textViewSum = textViewSum;
    this.textViewSumLabel = textViewSumLabel;
    this.tvOrder = tvOrder;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout params of the parent's type. False makes inflate
    // return the inflated card itself, which bind then works on. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error message.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the
    // labelled block. For example, with textViewDate missing, id is R.id.textViewDate at the
    // break, and the searches for textViewSum through tvOrderTitle never run.
    missingId: {
      id = R.id.dividerRv;
      MaterialDivider dividerRv = ViewBindings.findChildViewById(rootView, id);
      if (dividerRv == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSum;
      TextView textViewSum = ViewBindings.findChildViewById(rootView, id);
      if (textViewSum == null) {
        break missingId;
      }

      id = R.id.textViewSumLabel;
      TextView textViewSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSumLabel == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      return new ItemOrderHistoryBinding((MaterialCardView) rootView, dividerRv, statusIcon,
          textViewDate, textViewSum, textViewSumLabel, tvOrder, tvOrderTitle);
    }
    // getResourceName turns the stored numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
