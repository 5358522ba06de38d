/*
 * Gives typed access to the fragment_services_list layout under a CoordinatorLayout root. It holds
 * an app bar with a collapsing toolbar; back, search and sort image buttons; a SearchBar; a
 * horizontal sorting strip; title and description texts; and a content RecyclerView. Both inflate
 * overloads inflate the layout detached, optionally add it to the parent, then hand the root to
 * bind. bind checks ten ids in a fixed order and returns a binding holding all of them, or throws
 * naming the first one not found. Nothing in the binding changes after construction.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentServicesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView screenMessageDescription;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final SearchBar searchView;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final HorizontalScrollView sortingLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentServicesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView rvContent,
      @NonNull TextView screenMessageDescription, @NonNull ImageButton searchButton,
      @NonNull SearchBar searchView, @NonNull ImageButton sortButton,
      @NonNull HorizontalScrollView sortingLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.rvContent = rvContent;
    this.screenMessageDescription = screenMessageDescription;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.sortButton = sortButton;
    this.sortingLayout = sortingLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent
    // without being added. This keeps the returned value the CoordinatorLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_services_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one exit. A break jumps straight to the error path with
    // id still set, and only reaching the end of the block returns a binding.
    missingId: {
      id = R.id.app_bar_layout;
      // All ten lookups search the subtree under the same rootView, so views nested inside
      // appBarLayout or collapsingToolbar are still found directly by id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.screen_message_description;
      TextView screenMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (screenMessageDescription == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      // SearchBar is the uikit input type. A view with this id of a different class makes the
      // assignment cast fail with ClassCastException.
      SearchBar searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sorting_layout;
      HorizontalScrollView sortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortingLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share a type (three
      // ImageButtons, two TextViews), so swapping any of them would still compile but bind the
      // wrong views.
      return new FragmentServicesListBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          collapsingToolbar, rvContent, screenMessageDescription, searchButton, searchView,
          sortButton, sortingLayout, titleTextView);
    }
    // Example: if sort_button is absent, the first seven lookups succeed, id is left at
    // R.id.sort_button, and the message names it. sorting_layout and title_text_view are then
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
