/*
 * Binds fragment_doc_search, whose root is a ConstraintLayout, to typed fields. inflate builds the
 * tree and bind fills the fields. buttonsLayout is taken from the root itself, while the other
 * eight views are found by id. Any missing view stops binding with a NullPointerException that
 * names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.LoaderView;
import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentDocSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView itemsCountText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView screenMessageTitle;

  @NonNull
  public final SearchBar searchView;

  /**
   * A Barrier is a ConstraintLayout helper view; it is found by id like the others and must be
   * present for binding to succeed.
   */
  @NonNull
  public final Barrier topBarrier;

  /**
   * Called only from bind; rootView and buttonsLayout receive the same reference.
   */
  private FragmentDocSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cancelButton,
      @NonNull TextView itemsCountText, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoaderView progressBar, @NonNull RecyclerView rv,
      @NonNull TextView screenMessageTitle, @NonNull SearchBar searchView,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.itemsCountText = itemsCountText;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rv = rv;
    this.screenMessageTitle = screenMessageTitle;
    this.searchView = searchView;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own ConstraintLayout; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_doc_search, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; rootView must be a ConstraintLayout with all eight ids among
   * its descendants.
   */
  @NonNull
  public static FragmentDocSearchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // A break means id names the first view not found. For example, id is R.id.rv if the cancel
    // button, count text, scroll view and loader were all found.
    missingId: {
      // This cast comes before any search, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is looked up.
      ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.itemsCountText;
      TextView itemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountText == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object.
      return new FragmentDocSearchBinding((ConstraintLayout) rootView, buttonsLayout, cancelButton,
          itemsCountText, nestedScrollView, progressBar, rv, screenMessageTitle, searchView,
          topBarrier);
    }
    // Resolves the missing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
