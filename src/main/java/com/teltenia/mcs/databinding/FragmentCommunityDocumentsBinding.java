/*
 * Binds the R.layout.fragment_community_documents layout, whose root is a NestedScrollView, to
 * typed fields. inflate builds the tree and hands it to bind. bind looks up six children in order
 * and either throws a NullPointerException naming the first missing id or returns a binding. One
 * child, searchView, is found as a plain View and wrapped in an
 * IncSearchViewWithClearButtonBinding, so that field holds a nested binding rather than a view.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentCommunityDocumentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final CardView listCardView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like the others.
   */
  @NonNull
  public final Group pathGroup;

  @NonNull
  public final TextView pathTextView;

  @NonNull
  public final ImageButton returnHomeButton;

  /**
   * Holds the nested binding built from the view with id searchView.
   */
  @NonNull
  public final IncSearchViewWithClearButtonBinding searchView;

  private FragmentCommunityDocumentsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView documentsRecyclerView, @NonNull CardView listCardView,
      @NonNull Group pathGroup, @NonNull TextView pathTextView,
      @NonNull ImageButton returnHomeButton,
      @NonNull IncSearchViewWithClearButtonBinding searchView) {
    this.rootView = rootView;
    this.documentsRecyclerView = documentsRecyclerView;
    this.listCardView = listCardView;
    this.pathGroup = pathGroup;
    this.pathTextView = pathTextView;
    this.returnHomeButton = returnHomeButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only giving layout parameters, then added by hand so that
    // bind receives the inflated view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.listCardView;
      CardView listCardView = ViewBindings.findChildViewById(rootView, id);
      if (listCardView == null) {
        break missingId;
      }

      id = R.id.pathGroup;
      Group pathGroup = ViewBindings.findChildViewById(rootView, id);
      if (pathGroup == null) {
        break missingId;
      }

      id = R.id.pathTextView;
      TextView pathTextView = ViewBindings.findChildViewById(rootView, id);
      if (pathTextView == null) {
        break missingId;
      }

      id = R.id.returnHomeButton;
      ImageButton returnHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (returnHomeButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      // Looked up as a plain View; the result goes to IncSearchViewWithClearButtonBinding.bind,
      // which receives this found view rather than rootView.
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never gets null; any failure
      // inside it comes out of that call, not through this method's missingId path.
      IncSearchViewWithClearButtonBinding binding_searchView = IncSearchViewWithClearButtonBinding.bind(searchView);

      return new FragmentCommunityDocumentsBinding((NestedScrollView) rootView,
          documentsRecyclerView, listCardView, pathGroup, pathTextView, returnHomeButton,
          binding_searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
