/*
 * Gives typed, final references to the root LinearLayout of the item_idea layout and to eight
 * views inside it. The inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by ID in a fixed order, then either builds the holder or throws, naming the first ID
 * it could not find. bind also accepts a tree that was inflated elsewhere.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class ItemIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorsLayout;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView ideaPlacesTextView;

  @NonNull
  public final ProgressBar ideaProgressBar;

  @NonNull
  public final TextView ideaTimeTextView;

  @NonNull
  public final TextView ideaTitleTextView;

  @NonNull
  public final TextView ideasAuthorsTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemIdeaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout authorsLayout,
      @NonNull LinearLayout clickLayout, @NonNull TextView idTextView,
      @NonNull TextView ideaPlacesTextView, @NonNull ProgressBar ideaProgressBar,
      @NonNull TextView ideaTimeTextView, @NonNull TextView ideaTitleTextView,
      @NonNull TextView ideasAuthorsTextView) {
    this.rootView = rootView;
    this.authorsLayout = authorsLayout;
    this.clickLayout = clickLayout;
    this.idTextView = idTextView;
    this.ideaPlacesTextView = ideaPlacesTextView;
    this.ideaProgressBar = ideaProgressBar;
    this.ideaTimeTextView = ideaTimeTextView;
    this.ideaTitleTextView = ideaTitleTextView;
    this.ideasAuthorsTextView = ideasAuthorsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it never attaches the root itself, while a non-null
    // parent still supplies layout parameters. Attaching happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null. Each step assigns it before searching.
    int id;
    missingId: {
      id = R.id.authors_layout;
      LinearLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.id_text_view;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.idea_places_text_view;
      TextView ideaPlacesTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideaPlacesTextView == null) {
        break missingId;
      }

      id = R.id.idea_progress_bar;
      ProgressBar ideaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ideaProgressBar == null) {
        break missingId;
      }

      id = R.id.idea_time_text_view;
      TextView ideaTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideaTimeTextView == null) {
        break missingId;
      }

      id = R.id.idea_title_text_view;
      TextView ideaTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideaTitleTextView == null) {
        break missingId;
      }

      id = R.id.ideas_authors_text_view;
      TextView ideasAuthorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideasAuthorsTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type ends in a
      // ClassCastException here, even after all lookups succeeded.
      return new ItemIdeaBinding((LinearLayout) rootView, authorsLayout, clickLayout, idTextView,
          ideaPlacesTextView, ideaProgressBar, ideaTimeTextView, ideaTitleTextView,
          ideasAuthorsTextView);
    }
    // Reached only by a break. Lookups stop at the first null, so a tree lacking both click_layout
    // and idea_title_text_view reports click_layout. getResourceName turns the int into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
