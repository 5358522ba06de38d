/*
 * Holds references to the ConstraintLayout root of inc_ai_popular_requests, a RecyclerView and a
 * title TextView. inflate builds the tree and delegates to bind. bind takes the root directly as
 * idPopularRequestsLayout, then looks up the other two views by ID beneath it. It throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncAiPopularRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since both come from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout idPopularRequestsLayout;

  @NonNull
  public final RecyclerView popularRequestsRecycler;

  @NonNull
  public final TextView popularRequestsTitle;

  private IncAiPopularRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idPopularRequestsLayout,
      @NonNull RecyclerView popularRequestsRecycler, @NonNull TextView popularRequestsTitle) {
    this.rootView = rootView;
    this.idPopularRequestsLayout = idPopularRequestsLayout;
    this.popularRequestsRecycler = popularRequestsRecycler;
    this.popularRequestsTitle = popularRequestsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAiPopularRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAiPopularRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout's own root for bind; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.inc_ai_popular_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAiPopularRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before a missing child is ever reported.
      ConstraintLayout idPopularRequestsLayout = (ConstraintLayout) rootView;

      // The resource IDs use snake_case while the fields use camelCase; the error message shows
      // the ID, not the field name.
      id = R.id.popular_requests_recycler;
      RecyclerView popularRequestsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popularRequestsRecycler == null) {
        break missingId;
      }

      id = R.id.popular_requests_title;
      TextView popularRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularRequestsTitle == null) {
        break missingId;
      }

      return new IncAiPopularRequestsBinding((ConstraintLayout) rootView, idPopularRequestsLayout,
          popularRequestsRecycler, popularRequestsTitle);
    }
    // id holds whichever of the two lookups failed: the recycler is checked first, then the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
