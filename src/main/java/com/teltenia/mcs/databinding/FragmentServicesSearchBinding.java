/*
 * Gives typed access to the fragment_services_search layout under a ConstraintLayout root. It
 * holds a cancel Button, a LoaderView, title and description message texts, a SearchBar, a
 * services RecyclerView and a constraint Barrier. inflate builds the tree detached, attaches it on
 * request, and calls bind. bind exposes the root again as buttonsLayout, then resolves seven
 * children by id in order. It returns the binding only if all seven exist; otherwise it throws
 * naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.LoaderView;
import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentServicesSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final TextView screenMessageDescription;

  @NonNull
  public final TextView screenMessageTitle;

  @NonNull
  public final SearchBar searchView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final Barrier topBarrier;

  private FragmentServicesSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cancelButton,
      @NonNull LoaderView progressBar, @NonNull TextView screenMessageDescription,
      @NonNull TextView screenMessageTitle, @NonNull SearchBar searchView,
      @NonNull RecyclerView servicesRecyclerView, @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.progressBar = progressBar;
    this.screenMessageDescription = screenMessageDescription;
    this.screenMessageTitle = screenMessageTitle;
    this.searchView = searchView;
    this.servicesRecyclerView = servicesRecyclerView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // buttonsLayout is the root itself cast to ConstraintLayout, not a looked-up child, so it is
      // the same object that getRoot() returns and can never be reported missing. The cast also
      // runs before any lookup, so a root of another class fails here first.
      ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

      // Button and LoaderView come from the uikit library. Each lookup result is cast to the
      // declared type on assignment, so a wrong class throws ClassCastException.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen_message_description;
      TextView screenMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenMessageDescription == null) {
        break missingId;
      }

      id = R.id.screen_message_title;
      TextView screenMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenMessageTitle == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchBar searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.services_recycler_view;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      // Barrier is a helper view inside ConstraintLayout. It still needs its id present, and a
      // missing top_barrier aborts the bind like any visible view.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // By this point every required id has been found, in the order cancel_button, progress_bar,
      // screen_message_description, screen_message_title, search_view, services_recycler_view,
      // top_barrier.
      return new FragmentServicesSearchBinding((ConstraintLayout) rootView, buttonsLayout,
          cancelButton, progressBar, screenMessageDescription, screenMessageTitle, searchView,
          servicesRecyclerView, topBarrier);
    }
    // Example: if search_view is absent, the first four lookups pass, id is left at
    // R.id.search_view, and the message names it. services_recycler_view and top_barrier are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
