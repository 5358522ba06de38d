/*
 * Wraps the fragment_ipr_returned_list layout, whose whole tree is a single RecyclerView, so bind
 * needs no child lookups and has no missing-id path.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class FragmentIprReturnedListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView, because bind passes the one cast RecyclerView for both constructor
   * arguments.
   */
  @NonNull
  public final RecyclerView iprRecyclerView;

  private FragmentIprReturnedListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView iprRecyclerView) {
    this.rootView = rootView;
    this.iprRecyclerView = iprRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprReturnedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprReturnedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ipr_returned_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprReturnedListBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the per-view lookups other bindings use and fails
    // with the parameter name as its message; a root that is not a RecyclerView fails on the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView iprRecyclerView = (RecyclerView) rootView;

    return new FragmentIprReturnedListBinding(iprRecyclerView, iprRecyclerView);
  }
}
