/*
 * Holds typed references to the views of the feed filter layout: a LinearLayout root, four
 * content-type rows (blog, communities, company news, destinations) each with a check box, an
 * image and a label, six time-range radio buttons, and a flexbox container. inflate builds the
 * view tree from R.layout.fragment_feed_filter and passes its top view to bind. bind looks up
 * every required view by ID and throws if any is absent. The private constructor only stores what
 * bind found, so a binding always reflects one fully resolved tree.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.teltenia.mcs.R;

/**
 * The constructor is private, so instances come only from bind (directly or through inflate). bind
 * never constructs a binding with a missing view, so every public field is non-null once an
 * instance exists.
 */
public final class FragmentFeedFilterBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which callers use to place the layout in a hierarchy or
   * return it from a fragment.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The next twelve fields come in threes per content type (check box, image, text). Each is the
   * view found under the ID with the matching snake_case name, for example blog_checkbox or
   * blogs_text_view.
   */
  @NonNull
  public final CheckBox blogCheckbox;

  @NonNull
  public final ImageView blogImageView;

  @NonNull
  public final TextView blogsTextView;

  @NonNull
  public final CheckBox communitiesCheckbox;

  @NonNull
  public final ImageView communitiesImageView;

  @NonNull
  public final TextView communitiesTextView;

  @NonNull
  public final CheckBox companyNewsCheckbox;

  @NonNull
  public final ImageView companyNewsImageView;

  @NonNull
  public final TextView companyNewsTextView;

  @NonNull
  public final CheckBox destinationsCheckbox;

  @NonNull
  public final ImageView destinationsImageView;

  @NonNull
  public final TextView destinationsTextView;

  /**
   * The six RadioButton fields are bound one by one. This class sets no grouping, listener or
   * checked state on them, so callers must handle any exclusivity between them.
   */
  @NonNull
  public final RadioButton enterIntervalRadio;

  @NonNull
  public final RadioButton lastWeekRadio;

  @NonNull
  public final RadioButton thisMonthRadio;

  @NonNull
  public final RadioButton thisWeekRadio;

  /**
   * Only the container is bound here; no field refers to any of its children.
   */
  @NonNull
  public final FlexboxLayout timesCheckboxesLayout;

  @NonNull
  public final RadioButton todayRadio;

  @NonNull
  public final RadioButton yesterdayRadio;

  /**
   * Stores references without checking them; bind has already rejected null lookups before calling
   * this.
   */
  private FragmentFeedFilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox blogCheckbox,
      @NonNull ImageView blogImageView, @NonNull TextView blogsTextView,
      @NonNull CheckBox communitiesCheckbox, @NonNull ImageView communitiesImageView,
      @NonNull TextView communitiesTextView, @NonNull CheckBox companyNewsCheckbox,
      @NonNull ImageView companyNewsImageView, @NonNull TextView companyNewsTextView,
      @NonNull CheckBox destinationsCheckbox, @NonNull ImageView destinationsImageView,
      @NonNull TextView destinationsTextView, @NonNull RadioButton enterIntervalRadio,
      @NonNull RadioButton lastWeekRadio, @NonNull RadioButton thisMonthRadio,
      @NonNull RadioButton thisWeekRadio, @NonNull FlexboxLayout timesCheckboxesLayout,
      @NonNull RadioButton todayRadio, @NonNull RadioButton yesterdayRadio) {
    this.rootView = rootView;
    this.blogCheckbox = blogCheckbox;
    this.blogImageView = blogImageView;
    this.blogsTextView = blogsTextView;
    this.communitiesCheckbox = communitiesCheckbox;
    this.communitiesImageView = communitiesImageView;
    this.communitiesTextView = communitiesTextView;
    this.companyNewsCheckbox = companyNewsCheckbox;
    this.companyNewsImageView = companyNewsImageView;
    this.companyNewsTextView = companyNewsTextView;
    this.destinationsCheckbox = destinationsCheckbox;
    this.destinationsImageView = destinationsImageView;
    this.destinationsTextView = destinationsTextView;
    this.enterIntervalRadio = enterIntervalRadio;
    this.lastWeekRadio = lastWeekRadio;
    this.thisMonthRadio = thisMonthRadio;
    this.thisWeekRadio = thisWeekRadio;
    this.timesCheckboxesLayout = timesCheckboxesLayout;
    this.todayRadio = todayRadio;
    this.yesterdayRadio = yesterdayRadio;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's real class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout's own top view rather than
    // parent, which is what bind expects. Parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_feed_filter, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Reaching the return inside
    // means all twenty lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and the first missing ID ends the search. If both
      // blog_image_view and today_radio are absent, the error names blog_image_view because it is
      // checked second.
      id = R.id.blog_checkbox;
      CheckBox blogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blogCheckbox == null) {
        break missingId;
      }

      id = R.id.blog_image_view;
      ImageView blogImageView = ViewBindings.findChildViewById(rootView, id);
      if (blogImageView == null) {
        break missingId;
      }

      id = R.id.blogs_text_view;
      TextView blogsTextView = ViewBindings.findChildViewById(rootView, id);
      if (blogsTextView == null) {
        break missingId;
      }

      id = R.id.communities_checkbox;
      CheckBox communitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (communitiesCheckbox == null) {
        break missingId;
      }

      id = R.id.communities_image_view;
      ImageView communitiesImageView = ViewBindings.findChildViewById(rootView, id);
      if (communitiesImageView == null) {
        break missingId;
      }

      id = R.id.communities_text_view;
      TextView communitiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (communitiesTextView == null) {
        break missingId;
      }

      id = R.id.company_news_checkbox;
      CheckBox companyNewsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (companyNewsCheckbox == null) {
        break missingId;
      }

      id = R.id.company_news_image_view;
      ImageView companyNewsImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyNewsImageView == null) {
        break missingId;
      }

      id = R.id.company_news_text_view;
      TextView companyNewsTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNewsTextView == null) {
        break missingId;
      }

      id = R.id.destinations_checkbox;
      CheckBox destinationsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (destinationsCheckbox == null) {
        break missingId;
      }

      id = R.id.destinations_image_view;
      ImageView destinationsImageView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsImageView == null) {
        break missingId;
      }

      id = R.id.destinations_text_view;
      TextView destinationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationsTextView == null) {
        break missingId;
      }

      id = R.id.enter_interval_radio;
      RadioButton enterIntervalRadio = ViewBindings.findChildViewById(rootView, id);
      if (enterIntervalRadio == null) {
        break missingId;
      }

      id = R.id.last_week_radio;
      RadioButton lastWeekRadio = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekRadio == null) {
        break missingId;
      }

      id = R.id.this_month_radio;
      RadioButton thisMonthRadio = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthRadio == null) {
        break missingId;
      }

      id = R.id.this_week_radio;
      RadioButton thisWeekRadio = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekRadio == null) {
        break missingId;
      }

      id = R.id.times_checkboxes_layout;
      FlexboxLayout timesCheckboxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesCheckboxesLayout == null) {
        break missingId;
      }

      id = R.id.today_radio;
      RadioButton todayRadio = ViewBindings.findChildViewById(rootView, id);
      if (todayRadio == null) {
        break missingId;
      }

      id = R.id.yesterday_radio;
      RadioButton yesterdayRadio = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayRadio == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds. A root of any other type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentFeedFilterBinding((LinearLayout) rootView, blogCheckbox, blogImageView,
          blogsTextView, communitiesCheckbox, communitiesImageView, communitiesTextView,
          companyNewsCheckbox, companyNewsImageView, companyNewsTextView, destinationsCheckbox,
          destinationsImageView, destinationsTextView, enterIntervalRadio, lastWeekRadio,
          thisMonthRadio, thisWeekRadio, timesCheckboxesLayout, todayRadio, yesterdayRadio);
    }
    // Turns the int ID held in id into a resource name ending in id/<name>, for example
    // id/blog_checkbox, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding aborts entirely: no partial binding is returned, and because NullPointerException is
    // unchecked, callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
