/*
 * Wraps the hot line layout, whose root is a LinearLayout holding one required RecyclerView. The
 * inflate overloads build the tree and pass it to bind, which looks the list up and either returns
 * the binding or throws NullPointerException naming the absent id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentHotLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView supportsRecyclerView;

  private FragmentHotLineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView supportsRecyclerView) {
    this.rootView = rootView;
    this.supportsRecyclerView = supportsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the tree is added
    // to parent by hand, once.
    View root = inflater.inflate(R.layout.fragment_hot_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.supportsRecyclerView;
      // The RecyclerView type is checked only at this assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-id error.
      RecyclerView supportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supportsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentHotLineBinding((LinearLayout) rootView, supportsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
