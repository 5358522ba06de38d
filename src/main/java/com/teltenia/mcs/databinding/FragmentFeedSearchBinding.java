/*
 * Binds the feed search layout to typed fields: a LinearLayout root with a search text field,
 * clear and cancel buttons, a horizontally scrolling RadioGroup, five type radio buttons (all,
 * blogs, communities, favorites, news) and a results RecyclerView. inflate inflates
 * R.layout.fragment_feed_search and passes the top view to bind. bind resolves each ID in a fixed
 * order, then calls the private constructor, which only stores the references. A missing view
 * aborts binding with a NullPointerException naming its ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentFeedSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRadioButton;

  @NonNull
  public final RadioButton blogsRadioButton;

  /**
   * Button is the imported Button type, not android.widget.Button. A view of another class under
   * cancel_button fails when bind assigns it.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final RadioButton communitiesRadioButton;

  @NonNull
  public final RadioButton favoritesRadioButton;

  @NonNull
  public final RadioButton newsRadioButton;

  /**
   * The group and the five radio buttons are separate fields. bind does not check that the buttons
   * sit inside this group, and it sets no checked button.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * Bound only as a reference; this class does not scroll it or change its size.
   */
  @NonNull
  public final HorizontalScrollView searchTypeScrollView;

  /**
   * Private and does no validation; every argument comes from a lookup in bind that has already
   * passed its null check.
   */
  private FragmentFeedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRadioButton, @NonNull RadioButton blogsRadioButton,
      @NonNull Button cancelButton, @NonNull ImageButton clearSearchButton,
      @NonNull RadioButton communitiesRadioButton, @NonNull RadioButton favoritesRadioButton,
      @NonNull RadioButton newsRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull EditText searchEditText, @NonNull RecyclerView searchRecyclerView,
      @NonNull HorizontalScrollView searchTypeScrollView) {
    this.rootView = rootView;
    this.allRadioButton = allRadioButton;
    this.blogsRadioButton = blogsRadioButton;
    this.cancelButton = cancelButton;
    this.clearSearchButton = clearSearchButton;
    this.communitiesRadioButton = communitiesRadioButton;
    this.favoritesRadioButton = favoritesRadioButton;
    this.newsRadioButton = newsRadioButton;
    this.radioGroup = radioGroup;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
    this.searchTypeScrollView = searchTypeScrollView;
  }

  /**
   * Returns the LinearLayout root with its concrete type, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new top view rather than parent, while parent still shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_feed_search, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first null lookup breaks here to the throw. Only a run with all eleven views found
    // reaches the return.
    missingId: {
      id = R.id.all_radio_button;
      RadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.blogs_radio_button;
      RadioButton blogsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (blogsRadioButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type. A view of another class under that ID throws ClassCastException at the assignment
      // rather than the missing-view error.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_search_button;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.communities_radio_button;
      RadioButton communitiesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (communitiesRadioButton == null) {
        break missingId;
      }

      id = R.id.favorites_radio_button;
      RadioButton favoritesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRadioButton == null) {
        break missingId;
      }

      id = R.id.news_radio_button;
      RadioButton newsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (newsRadioButton == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_recycler_view;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_type_scroll_view;
      HorizontalScrollView searchTypeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeScrollView == null) {
        break missingId;
      }

      // The root cast happens last, after every child was found.
      return new FragmentFeedSearchBinding((LinearLayout) rootView, allRadioButton, blogsRadioButton,
          cancelButton, clearSearchButton, communitiesRadioButton, favoritesRadioButton,
          newsRadioButton, radioGroup, searchEditText, searchRecyclerView, searchTypeScrollView);
    }
    // id still holds the failing lookup's ID, for example the one for search_edit_text if that was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
