/*
 * Turns the news filter layout, rooted at a LinearLayout, into typed fields for eighteen required
 * views: four uikit CheckBoxes, six LinearLayouts, four TextViews, a RecyclerView, an ImageView, a
 * CardView and an android.widget.Button. inflate builds the tree and passes it to bind. bind looks
 * up the ids in a fixed order and returns the binding only if every one is found. The first
 * missing id ends the lookups and is named in the thrown exception. A view whose class does not
 * match its field type throws ClassCastException during lookup instead.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.CheckBox;
import com.teltenia.mcs.R;

public final class FragmentNewsFilterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, not one looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox appointmentCheckbox;

  /**
   * Typed as LinearLayout and held apart from appointmentCheckbox, so the row and its checkbox are
   * two separate views.
   */
  @NonNull
  public final LinearLayout appointmentCheckboxButton;

  @NonNull
  public final CheckBox blogCheckbox;

  @NonNull
  public final LinearLayout blogsCheckboxButton;

  @NonNull
  public final CheckBox communitiesCheckbox;

  @NonNull
  public final LinearLayout communitiesCheckboxButton;

  /**
   * A LinearLayout; the date shown inside it is the separate dateFromTextView field.
   */
  @NonNull
  public final LinearLayout dateFromButton;

  @NonNull
  public final TextView dateFromTextView;

  @NonNull
  public final LinearLayout dateToButton;

  @NonNull
  public final TextView dateToTextView;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  /**
   * An ImageView, held apart from newsRubricsItem and newsRubricsCheckbox.
   */
  @NonNull
  public final ImageView newsRubricButton;

  @NonNull
  public final CheckBox newsRubricsCheckbox;

  @NonNull
  public final LinearLayout newsRubricsItem;

  @NonNull
  public final TextView newsRubricsTextView;

  @NonNull
  public final CardView savedFiltersCardView;

  @NonNull
  public final TextView savedFiltersTitleTextView;

  /**
   * This is android.widget.Button, not the uikit Button type used in other bindings.
   */
  @NonNull
  public final Button showAllFiltersButton;

  private FragmentNewsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox appointmentCheckbox, @NonNull LinearLayout appointmentCheckboxButton,
      @NonNull CheckBox blogCheckbox, @NonNull LinearLayout blogsCheckboxButton,
      @NonNull CheckBox communitiesCheckbox,
      @NonNull LinearLayout communitiesCheckboxButton, @NonNull LinearLayout dateFromButton,
      @NonNull TextView dateFromTextView, @NonNull LinearLayout dateToButton,
      @NonNull TextView dateToTextView, @NonNull RecyclerView filtersRecyclerView,
      @NonNull ImageView newsRubricButton, @NonNull CheckBox newsRubricsCheckbox,
      @NonNull LinearLayout newsRubricsItem, @NonNull TextView newsRubricsTextView,
      @NonNull CardView savedFiltersCardView, @NonNull TextView savedFiltersTitleTextView,
      @NonNull Button showAllFiltersButton) {
    this.rootView = rootView;
    this.appointmentCheckbox = appointmentCheckbox;
    this.appointmentCheckboxButton = appointmentCheckboxButton;
    this.blogCheckbox = blogCheckbox;
    this.blogsCheckboxButton = blogsCheckboxButton;
    this.communitiesCheckbox = communitiesCheckbox;
    this.communitiesCheckboxButton = communitiesCheckboxButton;
    this.dateFromButton = dateFromButton;
    this.dateFromTextView = dateFromTextView;
    this.dateToButton = dateToButton;
    this.dateToTextView = dateToTextView;
    this.filtersRecyclerView = filtersRecyclerView;
    this.newsRubricButton = newsRubricButton;
    this.newsRubricsCheckbox = newsRubricsCheckbox;
    this.newsRubricsItem = newsRubricsItem;
    this.newsRubricsTextView = newsRubricsTextView;
    this.savedFiltersCardView = savedFiltersCardView;
    this.savedFiltersTitleTextView = savedFiltersTitleTextView;
    this.showAllFiltersButton = showAllFiltersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and it has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind; the optional
    // attach is done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before each of the eighteen lookups, so after a break it names exactly the
      // view that failed; for example, if only dateToButton and showAllFiltersButton are absent,
      // the error names dateToButton.
      id = R.id.appointmentCheckbox;
      CheckBox appointmentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCheckbox == null) {
        break missingId;
      }

      id = R.id.appointmentCheckboxButton;
      LinearLayout appointmentCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (appointmentCheckboxButton == null) {
        break missingId;
      }

      id = R.id.blogCheckbox;
      CheckBox blogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blogCheckbox == null) {
        break missingId;
      }

      // The id constant is blogsCheckboxButton while the checkbox is blogCheckbox; each constant
      // must match the layout's id exactly as written.
      id = R.id.blogsCheckboxButton;
      LinearLayout blogsCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (blogsCheckboxButton == null) {
        break missingId;
      }

      id = R.id.communitiesCheckbox;
      CheckBox communitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCheckbox == null) {
        break missingId;
      }

      id = R.id.communitiesCheckboxButton;
      LinearLayout communitiesCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCheckboxButton == null) {
        break missingId;
      }

      id = R.id.dateFromButton;
      LinearLayout dateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFromButton == null) {
        break missingId;
      }

      id = R.id.dateFromTextView;
      TextView dateFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTextView == null) {
        break missingId;
      }

      id = R.id.dateToButton;
      LinearLayout dateToButton = ViewBindings.findChildViewById(rootView, id);
      if (dateToButton == null) {
        break missingId;
      }

      id = R.id.dateToTextView;
      TextView dateToTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateToTextView == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsRubricButton;
      ImageView newsRubricButton = ViewBindings.findChildViewById(rootView, id);
      if (newsRubricButton == null) {
        break missingId;
      }

      // The rubric row, checkbox, text and image are four separate ids, and each is required even
      // if a screen shows only some of them.
      id = R.id.newsRubricsCheckbox;
      CheckBox newsRubricsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsRubricsCheckbox == null) {
        break missingId;
      }

      id = R.id.newsRubricsItem;
      LinearLayout newsRubricsItem = ViewBindings.findChildViewById(rootView, id);
      if (newsRubricsItem == null) {
        break missingId;
      }

      id = R.id.newsRubricsTextView;
      TextView newsRubricsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsRubricsTextView == null) {
        break missingId;
      }

      id = R.id.savedFiltersCardView;
      CardView savedFiltersCardView = ViewBindings.findChildViewById(rootView, id);
      if (savedFiltersCardView == null) {
        break missingId;
      }

      id = R.id.savedFiltersTitleTextView;
      TextView savedFiltersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedFiltersTitleTextView == null) {
        break missingId;
      }

      id = R.id.showAllFiltersButton;
      // The assignment casts to android.widget.Button, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      Button showAllFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllFiltersButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentNewsFilterBinding((LinearLayout) rootView, appointmentCheckbox,
          appointmentCheckboxButton, blogCheckbox, blogsCheckboxButton, communitiesCheckbox,
          communitiesCheckboxButton, dateFromButton, dateFromTextView, dateToButton, dateToTextView,
          filtersRecyclerView, newsRubricButton, newsRubricsCheckbox, newsRubricsItem,
          newsRubricsTextView, savedFiltersCardView, savedFiltersTitleTextView,
          showAllFiltersButton);
    }
    // getResourceName gives the package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
