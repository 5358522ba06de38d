/*
 * Binds search_fragment, whose root is a SwipeRefreshLayout holding two TextViews, a RecyclerView
 * and an included search layout. bind resolves the children in order and hands the included view
 * to SearchLayoutBinding.bind, so the nested binding's own checks run inside this one. The root is
 * stored twice, as rootView and as the swipeRefreshLayout field, and both refer to the same
 * object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView matches;

  @NonNull
  public final TextView matchesNumber;

  /**
   * A nested binding rather than a View, so its fields reach the widgets inside the included
   * layout.
   */
  @NonNull
  public final SearchLayoutBinding search;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SearchFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView matches,
      @NonNull TextView matchesNumber, @NonNull SearchLayoutBinding search,
      @NonNull RecyclerView searchRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.matches = matches;
    this.matchesNumber = matchesNumber;
    this.search = search;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.matches;
      TextView matches = ViewBindings.findChildViewById(rootView, id);
      if (matches == null) {
        break missingId;
      }

      id = R.id.matchesNumber;
      TextView matchesNumber = ViewBindings.findChildViewById(rootView, id);
      if (matchesNumber == null) {
        break missingId;
      }

      id = R.id.search;
      // Looked up as a plain View because SearchLayoutBinding.bind does the typing: it casts this
      // view to LinearLayout.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, this call throws its own
      // NullPointerException naming that child. The lookup of searchRecyclerView then never runs.
      SearchLayoutBinding binding_search = SearchLayoutBinding.bind(search);

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, since findChildViewById skips the root
      // view. A root of any other class fails this cast with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new SearchFragmentBinding((SwipeRefreshLayout) rootView, matches, matchesNumber,
          binding_search, searchRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
