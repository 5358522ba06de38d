/*
 * Binds the fragment_malfunction_filter_multi_choice layout: a ConstraintLayout root holding a
 * title, a search bar, a list, a barrier and an included block of filter buttons. bind looks up
 * each child in order. The included block is found as a plain View and then wrapped by
 * IncFilterButtonsBinding.bind, so the result exposes a nested binding rather than the raw view.
 * Any missing id makes bind throw before a binding exists.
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

import com.teltenia.libs.uikit.inputs.SearchBar;
import com.teltenia.mcs.R;

public final class FragmentMalfunctionFilterMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root cast to ConstraintLayout, so it and rootView
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final IncFilterButtonsBinding filterButtons;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier topBarrier;

  private FragmentMalfunctionFilterMultiChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull IncFilterButtonsBinding filterButtons,
      @NonNull RecyclerView recycler, @NonNull SearchBar searchBar, @NonNull TextView title,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.filterButtons = filterButtons;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.title = title;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMalfunctionFilterMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalfunctionFilterMultiChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_malfunction_filter_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalfunctionFilterMultiChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing id is checked.
      ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

      id = R.id.filter_buttons;
      View filterButtons = ViewBindings.findChildViewById(rootView, id);
      if (filterButtons == null) {
        break missingId;
      }
      // Runs only after the include was found, and the nested binding it returns is what the
      // filterButtons field stores.
      IncFilterButtonsBinding binding_filterButtons = IncFilterButtonsBinding.bind(filterButtons);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The lookup uses androidx.media.R.id.title instead of the app's own R, and whichever view
      // carries that id value is bound as title.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      // Barrier is a ConstraintLayout helper view, yet it is still found and checked like any
      // other child.
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      return new FragmentMalfunctionFilterMultiChoiceBinding((ConstraintLayout) rootView,
          buttonsLayout, binding_filterButtons, recycler, searchBar, title, topBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
