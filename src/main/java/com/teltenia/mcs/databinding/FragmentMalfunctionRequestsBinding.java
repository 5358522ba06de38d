/*
 * Binds the fragment_malfunction_requests layout: an error message, a filter container and the
 * list of requests under a LinearLayout root. inflate builds the tree and hands the root to bind,
 * which resolves the three children in order and throws on the first one that is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentMalfunctionRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the others; nothing here shows or hides it, so its visibility is whatever the
   * layout declares until a caller changes it.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final RecyclerView malfunctionRequestsRv;

  private FragmentMalfunctionRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull LinearLayout filterView,
      @NonNull RecyclerView malfunctionRequestsRv) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.filterView = filterView;
    this.malfunctionRequestsRv = malfunctionRequestsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMalfunctionRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalfunctionRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_malfunction_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalfunctionRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.filter_view;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.malfunction_requests_rv;
      RecyclerView malfunctionRequestsRv = ViewBindings.findChildViewById(rootView, id);
      if (malfunctionRequestsRv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout; this
      // line is reached only after all three lookups have succeeded.
      return new FragmentMalfunctionRequestsBinding((LinearLayout) rootView, errorText, filterView,
          malfunctionRequestsRv);
    }
    // id still holds the id of the failed lookup; for example, a missing filter_view yields a
    // message ending in id/filter_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
