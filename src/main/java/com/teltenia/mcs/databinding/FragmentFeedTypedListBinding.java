/*
 * Binds the feed typed list layout, whose top view is a SwipeRefreshLayout containing a
 * RecyclerView. inflate builds R.layout.fragment_feed_typed_list and passes the top view to bind.
 * bind makes one lookup, reuses the root as swipeRefreshLayout, and then constructs the binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentFeedTypedListBinding implements ViewBinding {
  /**
   * getRoot and swipeRefreshLayout return this same object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView feedRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFeedTypedListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView feedRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedTypedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedTypedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's top view; parent only supplies LayoutParams,
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feed_typed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedTypedListBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block. The ID is used directly in the
    // lookup and again in the error message.
    RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, R.id.feed_recycler_view);
    if (feedRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.feed_recycler_view)));
    }
    // The root view itself is the swipe refresh layout.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    // The root cast happens after the lookup, so a missing recycler is reported before a wrong
    // root type.
    return new FragmentFeedTypedListBinding((SwipeRefreshLayout) rootView, feedRecyclerView,
        swipeRefreshLayout);
  }
}
