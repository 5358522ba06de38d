/*
 * Binds a layout with a LinearLayout root and exposes two descendants: a custom CheckBox class and
 * a title TextView. Inflate builds the tree and passes it to bind, which finds the checkbox first
 * and the title second. Bind throws a NullPointerException naming the first id it cannot find, so
 * every holder it returns has both views present.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.CheckBox;
import com.teltenia.mcs.R;

public final class ItemFeedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox feedFilterItemCheckbox;

  @NonNull
  public final TextView feedFilterItemTitle;

  private ItemFeedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox feedFilterItemCheckbox, @NonNull TextView feedFilterItemTitle) {
    this.rootView = rootView;
    this.feedFilterItemCheckbox = feedFilterItemCheckbox;
    this.feedFilterItemTitle = feedFilterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value while the parent still provides layout
    // parameters. The addView below attaches the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first, so when both views are absent the error names the
      // checkbox id, not the title. A break skips the constructor, so no partial holder is built.
      id = R.id.feedFilterItemCheckbox;
      CheckBox feedFilterItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (feedFilterItemCheckbox == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it matched to the view being searched for. The
      // exception below therefore names the view that actually failed.
      id = R.id.feedFilterItemTitle;
      TextView feedFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedFilterItemTitle == null) {
        break missingId;
      }

      return new ItemFeedFilterBinding((LinearLayout) rootView, feedFilterItemCheckbox,
          feedFilterItemTitle);
    }
    // getResourceName yields package:type/entry and throws Resources.NotFoundException for an id
    // with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
