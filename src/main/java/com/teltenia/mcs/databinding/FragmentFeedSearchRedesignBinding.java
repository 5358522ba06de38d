/*
 * Binds the redesigned feed search layout, a ConstraintLayout root holding a search bar, a title,
 * message title and description texts, a RecyclerView, a SwipeRefreshLayout and a constraint
 * Barrier. inflate builds R.layout.fragment_feed_search_redesign and passes its top view to bind.
 * bind takes the root as buttonsLayout and then resolves seven IDs in order before constructing.
 * getRoot and buttonsLayout therefore return the same object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentFeedSearchRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so padding, visibility or constraints changed through this field
   * apply to the whole layout.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  /**
   * SearchBar is the imported search input type. bind's generic lookup casts to it, so a different
   * view class under news_search_bar throws ClassCastException.
   */
  @NonNull
  public final SearchBar newsSearchBar;

  @NonNull
  public final TextView newsSearchMessageDescription;

  @NonNull
  public final TextView newsSearchMessageTitle;

  @NonNull
  public final RecyclerView newsSearchRecycler;

  @NonNull
  public final SwipeRefreshLayout newsSearchSwipe;

  @NonNull
  public final TextView newsSearchTitle;

  /**
   * A constraint helper bound like any view. Its ID must exist in the layout, or binding fails
   * like any other missing view.
   */
  @NonNull
  public final Barrier newsSearchTopBarrier;

  /**
   * Receives rootView twice, once as the root and once as buttonsLayout; no checks are made here.
   */
  private FragmentFeedSearchRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull SearchBar newsSearchBar,
      @NonNull TextView newsSearchMessageDescription, @NonNull TextView newsSearchMessageTitle,
      @NonNull RecyclerView newsSearchRecycler, @NonNull SwipeRefreshLayout newsSearchSwipe,
      @NonNull TextView newsSearchTitle, @NonNull Barrier newsSearchTopBarrier) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.newsSearchBar = newsSearchBar;
    this.newsSearchMessageDescription = newsSearchMessageDescription;
    this.newsSearchMessageTitle = newsSearchMessageTitle;
    this.newsSearchRecycler = newsSearchRecycler;
    this.newsSearchSwipe = newsSearchSwipe;
    this.newsSearchTitle = newsSearchTitle;
    this.newsSearchTopBarrier = newsSearchTopBarrier;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSearchRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedSearchRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own top view instead of parent; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_feed_search_redesign, parent, false);
    // Precondition: parent must be non-null here, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSearchRedesignBinding bind(@NonNull View rootView) {
    // The root view itself serves as the buttons layout.
    ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The root cast has already run above. A root that is not a ConstraintLayout fails with
    // ClassCastException before any ID is checked, unlike the layouts in other bindings, whose
    // casts come last.
    missingId: {
      // Lookups follow this order. The first absent ID, for example news_search_message_title when
      // the search bar and description exist, is the one reported.
      id = R.id.news_search_bar;
      SearchBar newsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchBar == null) {
        break missingId;
      }

      id = R.id.news_search_message_description;
      TextView newsSearchMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchMessageDescription == null) {
        break missingId;
      }

      id = R.id.news_search_message_title;
      TextView newsSearchMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchMessageTitle == null) {
        break missingId;
      }

      id = R.id.news_search_recycler;
      RecyclerView newsSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchRecycler == null) {
        break missingId;
      }

      id = R.id.news_search_swipe;
      SwipeRefreshLayout newsSearchSwipe = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchSwipe == null) {
        break missingId;
      }

      id = R.id.news_search_title;
      TextView newsSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchTitle == null) {
        break missingId;
      }

      id = R.id.news_search_top_barrier;
      Barrier newsSearchTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (newsSearchTopBarrier == null) {
        break missingId;
      }

      // Casts rootView again, which cannot fail at this point because the same cast already
      // succeeded for buttonsLayout.
      return new FragmentFeedSearchRedesignBinding((ConstraintLayout) rootView, buttonsLayout,
          newsSearchBar, newsSearchMessageDescription, newsSearchMessageTitle, newsSearchRecycler,
          newsSearchSwipe, newsSearchTitle, newsSearchTopBarrier);
    }
    // id holds the last ID tried, which is the missing one, because each assignment precedes its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
