/*
 * Binds the order_rating_item layout, a ConstraintLayout with a text input, its wrapping layout, a
 * title TextView and a RatingBar. inflate builds the tree from the layout resource and hands it to
 * bind. bind resolves the four children in a fixed order and either returns a holder or throws
 * NullPointerException for the first ID it cannot find. Callers reach the widgets through the
 * public final fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;

public final class OrderRatingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final RatingBar ratingValue;

  /**
   * Reachable only from bind, which has already confirmed that all four views are non-null.
   */
  private OrderRatingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText commentEditText, @NonNull TextInputLayout commentLayout,
      @NonNull TextView ratingTitle, @NonNull RatingBar ratingValue) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.ratingTitle = ratingTitle;
    this.ratingValue = ratingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent lend LayoutParams without adding the view. The
    // addView call below attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.order_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentEditText;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view of another class carrying this ID gives ClassCastException rather than taking the
      // null branch.
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      RatingBar ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderRatingItemBinding((ConstraintLayout) rootView, commentEditText, commentLayout,
          ratingTitle, ratingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
