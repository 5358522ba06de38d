/*
 * Binds a document card with a CardView root holding a delete button, a circular image from the
 * circleimageview library, and size and title texts. inflate creates the view and calls bind. bind
 * looks up the four children in a fixed order and throws at the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDocumentRedesignBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final CircleImageView documentImageView;

  @NonNull
  public final TextView documentSizeTextView;

  @NonNull
  public final TextView documentTitleTextView;

  private ItemDocumentRedesignBinding(@NonNull CardView rootView,
      @NonNull ImageButton deleteButton, @NonNull CircleImageView documentImageView,
      @NonNull TextView documentSizeTextView, @NonNull TextView documentTitleTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.documentImageView = documentImageView;
    this.documentSizeTextView = documentSizeTextView;
    this.documentTitleTextView = documentTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual and happens only when attachToParent is true; in that case parent must
    // be non-null, or the call throws.
    View root = inflater.inflate(R.layout.item_document_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentRedesignBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If documentImageView is absent, the break
    // leaves id at R.id.documentImageView, and the size and title lookups are skipped.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.documentImageView;
      // The generic lookup casts its result to CircleImageView on assignment, so a plain ImageView
      // under this id throws ClassCastException instead of returning null.
      CircleImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }

      id = R.id.documentSizeTextView;
      TextView documentSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeTextView == null) {
        break missingId;
      }

      id = R.id.documentTitleTextView;
      TextView documentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTextView == null) {
        break missingId;
      }

      // The root is cast to CardView; a different root type fails here after all four children
      // were found.
      return new ItemDocumentRedesignBinding((CardView) rootView, deleteButton, documentImageView,
          documentSizeTextView, documentTitleTextView);
    }
    // The message carries the full resource name of the failing id, produced by getResourceName
    // from the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
