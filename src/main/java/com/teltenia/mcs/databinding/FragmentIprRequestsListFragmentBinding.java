/*
 * Holds typed references to the new-request button and the list of the
 * fragment_ipr_requests_list_fragment layout, whose root is a NestedScrollView. inflate builds the
 * tree and delegates to bind. bind resolves the two children by id, in order, and either
 * constructs the binding or throws an exception that names the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIprRequestsListFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button newRequestButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentIprRequestsListFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button newRequestButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.newRequestButton = newRequestButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprRequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprRequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not the parent; attaching happens on
    // the next lines when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ipr_requests_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprRequestsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means one of the two lookups found nothing; id then still holds
    // that view's id.
    missingId: {
      id = R.id.newRequestButton;
      Button newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if the layout root has another type.
      return new FragmentIprRequestsListFragmentBinding((NestedScrollView) rootView,
          newRequestButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
