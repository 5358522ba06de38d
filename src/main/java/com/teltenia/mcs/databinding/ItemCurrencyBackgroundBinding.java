/*
 * Binds the item_currency_background layout, a CardView root that holds one TextView. inflate
 * passes the new root to bind. bind looks up the TextView under R.id.currency_text and wraps both
 * views, or throws a NullPointerException that names that ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCurrencyBackgroundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView currencyText;

  private ItemCurrencyBackgroundBinding(@NonNull CardView rootView,
      @NonNull TextView currencyText) {
    this.rootView = rootView;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_currency_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The resource ID is currency_text while the field is currencyText, so a search for the
      // field name will not find the ID.
      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the root is of another type.
      return new ItemCurrencyBackgroundBinding((CardView) rootView, currencyText);
    }
    // Reached only when the lookup returned null, with id still equal to R.id.currency_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
