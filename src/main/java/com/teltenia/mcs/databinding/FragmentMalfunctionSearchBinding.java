/*
 * Turns the malfunction search layout into a set of typed view fields. inflate builds the view
 * tree from R.layout.fragment_malfunction_search, can add it to a parent, and passes the root to
 * bind. bind looks up each required child by id. It returns a binding only when every child is
 * found; otherwise it throws and names the first id it could not find. The root must be a
 * ConstraintLayout, and that same root object also fills buttonsLayout. The constructor is
 * private, so inflate and bind are the only ways to get an instance, and its fields never change
 * afterwards.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class FragmentMalfunctionSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here as it does for buttonsLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final TextView messageDescription;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final Barrier searchTopBarrier;

  @NonNull
  public final TextView title;

  private FragmentMalfunctionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull TextView messageDescription,
      @NonNull TextView messageTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull SearchBar searchBar,
      @NonNull Barrier searchTopBarrier, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.messageDescription = messageDescription;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.searchTopBarrier = searchTopBarrier;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMalfunctionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalfunctionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent, and
    // inflate still returns the inflated root instead of parent, which bind needs; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_malfunction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalfunctionSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is the buttons layout, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any child lookup.
      ConstraintLayout buttonsLayout = (ConstraintLayout) rootView;

      // id is set again before every lookup so that, after a break, it holds the id that failed;
      // for example, if only message_title is absent, the error names message_title and not
      // message_description.
      id = R.id.message_description;
      TextView messageDescription = ViewBindings.findChildViewById(rootView, id);
      if (messageDescription == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.search_top_barrier;
      Barrier searchTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (searchTopBarrier == null) {
        break missingId;
      }

      // This id comes from androidx.media's R class, not the app's R, so the lookup succeeds only
      // if a view in this tree carries that id.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentMalfunctionSearchBinding((ConstraintLayout) rootView, buttonsLayout,
          messageDescription, messageTitle, progressBar, recycler, searchBar, searchTopBarrier,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
