/*
 * Binds the item_hr_consulattion_detailed_comment layout: a LinearLayout root holding a
 * LinearLayout for attachments and three TextViews for a reply date, reply text and reply title.
 * inflate creates the tree and calls bind. bind finds the four children in turn and stops at the
 * first one that is missing. The attachments LinearLayout is exposed as a field, so callers can
 * add child views to it at run time. The class's own name and the layout and ID names are used
 * here as they are spelled.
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

import com.teltenia.mcs.R;

public final class ItemHrConsulattionDetailedCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hrCommentsAttachementsLinearLayout;

  @NonNull
  public final TextView hrReplyDateTextView;

  @NonNull
  public final TextView hrReplyTextView;

  @NonNull
  public final TextView hrReplyTitleTextView;

  private ItemHrConsulattionDetailedCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hrCommentsAttachementsLinearLayout,
      @NonNull TextView hrReplyDateTextView, @NonNull TextView hrReplyTextView,
      @NonNull TextView hrReplyTitleTextView) {
    this.rootView = rootView;
    this.hrCommentsAttachementsLinearLayout = hrCommentsAttachementsLinearLayout;
    this.hrReplyDateTextView = hrReplyDateTextView;
    this.hrReplyTextView = hrReplyTextView;
    this.hrReplyTitleTextView = hrReplyTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrConsulattionDetailedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrConsulattionDetailedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root detached while still using the parent to resolve
    // its layout params. The flag handled below then decides whether the root is added, and adding
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hr_consulattion_detailed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrConsulattionDetailedCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break carries out the first missing ID, checked
    // in the order attachments layout, date, reply text, title.
    missingId: {
      id = R.id.hrCommentsAttachementsLinearLayout;
      // findChildViewById searches only below the root, so the attachments container must be a
      // descendant and not the root itself, even though both are LinearLayouts.
      LinearLayout hrCommentsAttachementsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrCommentsAttachementsLinearLayout == null) {
        break missingId;
      }

      id = R.id.hrReplyDateTextView;
      TextView hrReplyDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrReplyDateTextView == null) {
        break missingId;
      }

      id = R.id.hrReplyTextView;
      TextView hrReplyTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrReplyTextView == null) {
        break missingId;
      }

      id = R.id.hrReplyTitleTextView;
      TextView hrReplyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrReplyTitleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemHrConsulattionDetailedCommentBinding((LinearLayout) rootView,
          hrCommentsAttachementsLinearLayout, hrReplyDateTextView, hrReplyTextView,
          hrReplyTitleTextView);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
