/*
 * Gives typed access to the inc_ideas_my_tab_layout view tree: a radio group and its drafts and
 * published radio buttons under a LinearLayout root. inflate creates the tree from the layout
 * resource and hands it to bind. bind looks up each child by id and builds the immutable holder,
 * and it can also be used alone on a tree inflated elsewhere.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncIdeasMyTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton draftsRadioButton;

  /**
   * Not a separate child: bind assigns the root view itself here, so ideasMainLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout ideasMainLayout;

  @NonNull
  public final RadioButton publishedRadioButton;

  @NonNull
  public final RadioGroup tabLayoutRadioGroup;

  private IncIdeasMyTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton draftsRadioButton, @NonNull LinearLayout ideasMainLayout,
      @NonNull RadioButton publishedRadioButton, @NonNull RadioGroup tabLayoutRadioGroup) {
    this.rootView = rootView;
    this.draftsRadioButton = draftsRadioButton;
    this.ideasMainLayout = ideasMainLayout;
    this.publishedRadioButton = publishedRadioButton;
    this.tabLayoutRadioGroup = tabLayoutRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncIdeasMyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncIdeasMyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inc_ideas_my_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncIdeasMyTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order (drafts, published, then the group), and the first null exits
    // this block with id set to that view's id. That id is turned into a resource name for the
    // exception message.
    missingId: {
      id = R.id.draftsRadioButton;
      RadioButton draftsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (draftsRadioButton == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout ideasMainLayout = (LinearLayout) rootView;

      id = R.id.publishedRadioButton;
      RadioButton publishedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (publishedRadioButton == null) {
        break missingId;
      }

      id = R.id.tabLayoutRadioGroup;
      RadioGroup tabLayoutRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRadioGroup == null) {
        break missingId;
      }

      return new IncIdeasMyTabLayoutBinding((LinearLayout) rootView, draftsRadioButton,
          ideasMainLayout, publishedRadioButton, tabLayoutRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
