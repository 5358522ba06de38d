/*
 * Binds the fragment_vacation_user_requests layout, whose LinearLayout root doubles as the
 * mainLayout field, plus a new-request button and a requests list. inflate creates the tree and
 * hands its root to bind. bind finds the two child ids in order and throws a NullPointerException
 * naming the first missing one.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationUserRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Button newRequestButton;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  private FragmentVacationUserRequestsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull Button newRequestButton,
      @NonNull RecyclerView requestsRecyclerView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.newRequestButton = newRequestButton;
    this.requestsRecyclerView = requestsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationUserRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationUserRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vacation_user_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationUserRequestsBinding bind(@NonNull View rootView) {
    // The root view itself is the main layout; the remaining views are looked up by id.
    LinearLayout mainLayout = (LinearLayout) rootView;

    // The cast above has already run, so a root of the wrong class fails with ClassCastException
    // before any missing id is checked.
    int id;
    missingId: {
      id = R.id.newRequestButton;
      Button newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      id = R.id.requestsRecyclerView;
      RecyclerView requestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (requestsRecyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLayout.
      return new FragmentVacationUserRequestsBinding((LinearLayout) rootView, mainLayout,
          newRequestButton, requestsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
