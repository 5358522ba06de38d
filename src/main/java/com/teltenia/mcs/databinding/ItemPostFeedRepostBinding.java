/*
 * Binds the item_post_feed_repost layout, a LinearLayout wrapping one included repost layout. bind
 * finds the included view by id and wraps it in an ItemFeedRepostBinding, so the repost's own
 * views are reached through the repost field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPostFeedRepostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; its root is the view with id R.id.repost.
   */
  @NonNull
  public final ItemFeedRepostBinding repost;

  private ItemPostFeedRepostBinding(@NonNull LinearLayout rootView,
      @NonNull ItemFeedRepostBinding repost) {
    this.rootView = rootView;
    this.repost = repost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFeedRepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFeedRepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the LinearLayout root; a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_post_feed_repost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFeedRepostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.repost;
      View repost = ViewBindings.findChildViewById(rootView, id);
      if (repost == null) {
        break missingId;
      }
      // Only the include itself is looked up here; views inside it are resolved by
      // ItemFeedRepostBinding.bind, not by this method.
      ItemFeedRepostBinding binding_repost = ItemFeedRepostBinding.bind(repost);

      return new ItemPostFeedRepostBinding((LinearLayout) rootView, binding_repost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
