/*
 * Binds a document card with a CardView root: a delete button, extension, size and title texts, an
 * extension container, an image preview and a separator. inflate builds the tree and hands it to
 * bind. bind finds the seven children in field order and returns a holder only when every one of
 * them is found; the first absent one ends the search with an exception naming its id. A caller
 * can therefore read any field without null checks.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView documentExtensionTextView;

  @NonNull
  public final TextView documentSizeTextView;

  @NonNull
  public final TextView documentTitleTextView;

  @NonNull
  public final FrameLayout extensionCardView;

  @NonNull
  public final ImageView imagePreview;

  /**
   * separator is typed as a plain View, so any kind of view carrying this id satisfies its lookup.
   */
  @NonNull
  public final View separator;

  private ItemDocumentBinding(@NonNull CardView rootView, @NonNull ImageButton deleteButton,
      @NonNull TextView documentExtensionTextView, @NonNull TextView documentSizeTextView,
      @NonNull TextView documentTitleTextView, @NonNull FrameLayout extensionCardView,
      @NonNull ImageView imagePreview, @NonNull View separator) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.documentExtensionTextView = documentExtensionTextView;
    this.documentSizeTextView = documentSizeTextView;
    this.documentTitleTextView = documentTitleTextView;
    this.extensionCardView = extensionCardView;
    this.imagePreview = imagePreview;
    this.separator = separator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout
    // parameters; when attachToParent is true the view is added here, and parent must not be null.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming that
    // view. For example, if deleteButton and the three texts are found but extensionCardView is
    // not, the message names extensionCardView, and imagePreview and separator are never looked
    // up.
    missingId: {
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.documentExtensionTextView;
      TextView documentExtensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentExtensionTextView == null) {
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

      id = R.id.extensionCardView;
      // The generic lookup casts to FrameLayout on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the null check.
      FrameLayout extensionCardView = ViewBindings.findChildViewById(rootView, id);
      if (extensionCardView == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to CardView, so this fails for a layout whose root is some other view
      // type.
      return new ItemDocumentBinding((CardView) rootView, deleteButton, documentExtensionTextView,
          documentSizeTextView, documentTitleTextView, extensionCardView, imagePreview, separator);
    }
    // The integer id is turned into its full resource name for the message, and the failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
