/*
 * Wraps the fragment_surveys_list layout: a FrameLayout root with an error TextView, a
 * RecyclerView and a SwipeRefreshLayout. inflate creates the tree and passes it to bind, which
 * finds the three children by id and throws a NullPointerException naming the first one not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentSurveysListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final RecyclerView surveysRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSurveysListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorMessageTextView, @NonNull RecyclerView surveysRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.surveysRecyclerView = surveysRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; with attachToParent true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_surveys_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early id still names
      // the view whose lookup failed.
      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.surveysRecyclerView;
      RecyclerView surveysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (surveysRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The refresh layout is looked up like any other child; if it wraps surveysRecyclerView,
      // that earlier lookup still succeeds, since the search covers the whole subtree under
      // rootView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast means bind rejects any root of another type with ClassCastException.
      return new FragmentSurveysListBinding((FrameLayout) rootView, errorMessageTextView,
          surveysRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
