/*
 * Binds a document item layout rooted in a LinearLayout and resolves five required children: an
 * arrow ImageView and four TextViews. The root itself doubles as clickLayout, so the binding holds
 * the same LinearLayout in both rootView and clickLayout. bind runs the lookups in order and
 * throws a NullPointerException naming the first missing id; otherwise it builds the binding,
 * which both inflate overloads return.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCommunityDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * clickLayout is the same object getRoot returns, so listeners or state set on one show on the
   * other.
   */
  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView dateUpdatedTextView;

  @NonNull
  public final TextView documentExtensionTextView;

  @NonNull
  public final TextView documentSizeTextView;

  @NonNull
  public final TextView documentTitleTextView;

  private ItemCommunityDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout clickLayout,
      @NonNull TextView dateUpdatedTextView, @NonNull TextView documentExtensionTextView,
      @NonNull TextView documentSizeTextView, @NonNull TextView documentTitleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.clickLayout = clickLayout;
    this.dateUpdatedTextView = dateUpdatedTextView;
    this.documentExtensionTextView = documentExtensionTextView;
    this.documentSizeTextView = documentSizeTextView;
    this.documentTitleTextView = documentTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; addView below does the
    // attaching, and only when the flag is true.
    View root = inflater.inflate(R.layout.item_community_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The clickable layout is the root itself, and findChildViewById only searches below
      // rootView, so it is taken by cast rather than lookup and has no null check; it can't cause
      // the missing-view exception.
      LinearLayout clickLayout = (LinearLayout) rootView;

      id = R.id.date_updated_text_view;
      TextView dateUpdatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateUpdatedTextView == null) {
        break missingId;
      }

      id = R.id.document_extension_text_view;
      TextView documentExtensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentExtensionTextView == null) {
        break missingId;
      }

      id = R.id.document_size_text_view;
      TextView documentSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeTextView == null) {
        break missingId;
      }

      id = R.id.document_title_text_view;
      TextView documentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTextView == null) {
        break missingId;
      }

      // rootView is cast twice, here and for clickLayout above, yielding the same object; a root
      // that isn't a LinearLayout already fails at the earlier cast with ClassCastException, after
      // arrowImageView was found.
      return new ItemCommunityDocumentBinding((LinearLayout) rootView, arrowImageView, clickLayout,
          dateUpdatedTextView, documentExtensionTextView, documentSizeTextView,
          documentTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
