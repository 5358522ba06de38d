/*
 * Gives typed access to the eight required views of fragment_doc_list, rooted at a
 * CoordinatorLayout. inflate creates the layout and hands its root to bind. bind finds each view
 * by id in order and constructs the binding only when all are present; otherwise it reports the
 * first absent id in a NullPointerException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.teltenia.mcs.R;

public final class FragmentDocListBinding implements ViewBinding {
  /**
   * The inflated or bound root, held privately and returned by getRoot as CoordinatorLayout rather
   * than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView screenMessageDescription;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, after it has confirmed that every reference is non-null.
   */
  private FragmentDocListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull RecyclerView rvContent, @NonNull TextView screenMessageDescription,
      @NonNull ImageButton searchButton, @NonNull ImageButton sortButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.rvContent = rvContent;
    this.screenMessageDescription = screenMessageDescription;
    this.searchButton = searchButton;
    this.sortButton = sortButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the returned root for the caller to place.
   */
  @NonNull
  public static FragmentDocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout's
    // own root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_doc_list, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is checked before the next search starts; the order decides only
   * which id the error names.
   */
  @NonNull
  public static FragmentDocListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // A break skips the return below, so control falls to the exception code with id still set to
    // the failed lookup. For example, id is R.id.search_button if the first four views exist but
    // the fifth does not.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.sort_button;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only here, so a root of another type throws
      // ClassCastException even when every child is present.
      return new FragmentDocListBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          rvContent, screenMessageDescription, searchButton, sortButton, swipeRefreshLayout,
          titleTextView);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
