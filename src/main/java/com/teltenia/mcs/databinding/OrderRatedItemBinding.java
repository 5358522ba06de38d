/*
 * Binds the order_rated_item layout, whose root is a FlexboxLayout, to a comment section, a rate
 * label and value, and a nested OrderRatedItemCommentBinding for the included comment view.
 * inflate builds the tree and calls bind, which finds the comment view first and wraps it in its
 * own binding, then looks up the remaining children. The nested binding is created before the
 * later lookups, so it exists even when a later child turns out to be missing and bind throws.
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

import com.google.android.flexbox.FlexboxLayout;
import com.teltenia.mcs.R;

public final class OrderRatedItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Unlike the other fields, this one is a binding for a child view, not a view itself; its
   * contents come from OrderRatedItemCommentBinding.bind.
   */
  @NonNull
  public final OrderRatedItemCommentBinding comment;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final TextView rateValue;

  private OrderRatedItemBinding(@NonNull FlexboxLayout rootView,
      @NonNull OrderRatedItemCommentBinding comment, @NonNull LinearLayout commentSection,
      @NonNull TextView rateLabel, @NonNull TextView rateValue) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentSection = commentSection;
    this.rateLabel = rateLabel;
    this.rateValue = rateValue;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. When attachToParent is true the view is added
    // manually, so parent must not be null.
    View root = inflater.inflate(R.layout.order_rated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRatedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.comment;
      // The included view is fetched as a plain View because it is handed on to the nested
      // binding, not stored as a widget.
      View comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }
      // Any failure inside this nested bind propagates from here and is not caught by this
      // method's labelled block.
      OrderRatedItemCommentBinding binding_comment = OrderRatedItemCommentBinding.bind(comment);

      id = R.id.commentSection;
      LinearLayout commentSection = ViewBindings.findChildViewById(rootView, id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.rateValue;
      TextView rateValue = ViewBindings.findChildViewById(rootView, id);
      if (rateValue == null) {
        break missingId;
      }

      // A root that is not a FlexboxLayout throws ClassCastException at this cast.
      return new OrderRatedItemBinding((FlexboxLayout) rootView, binding_comment, commentSection,
          rateLabel, rateValue);
    }
    // For example, if rateLabel is absent, id equals R.id.rateLabel, and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
