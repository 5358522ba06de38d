/*
 * Binds the views of the R.layout.fragment_community_doc_download layout to typed fields. An
 * instance comes from inflate, which inflates that layout and calls bind, or from bind on a tree
 * that already exists. bind looks up nine child views in field order and returns a binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. Two fields use library view types, PhotoView and Material's LinearProgressIndicator,
 * so those libraries must be available for this class to load.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.teltenia.mcs.R;

public final class FragmentCommunityDocDownloadBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView documentExtensionTextView;

  @NonNull
  public final TextView documentNameTextView;

  @NonNull
  public final TextView documentSizeTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final CardView extensionCardView;

  /**
   * Declared as PhotoView, so the view with id imageView in the layout must be a PhotoView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final LinearLayout layoutDocumentInfo;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Private so that every instance comes from bind, with all nine views already found.
   */
  private FragmentCommunityDocDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView documentExtensionTextView,
      @NonNull TextView documentNameTextView, @NonNull TextView documentSizeTextView,
      @NonNull TextView errorTextView, @NonNull CardView extensionCardView,
      @NonNull PhotoView imageView, @NonNull LinearLayout layoutDocumentInfo,
      @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.documentExtensionTextView = documentExtensionTextView;
    this.documentNameTextView = documentNameTextView;
    this.documentSizeTextView = documentSizeTextView;
    this.errorTextView = errorTextView;
    this.extensionCardView = extensionCardView;
    this.imageView = imageView;
    this.layoutDocumentInfo = layoutDocumentInfo;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching happens afterwards through
    // addView, which needs a non-null parent when attachToParent is true, so the returned
    // binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.fragment_community_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDocDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if both descriptionTextView and errorTextView are missing,
      // only descriptionTextView is reported, because the first failure breaks out.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.documentExtensionTextView;
      TextView documentExtensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentExtensionTextView == null) {
        break missingId;
      }

      id = R.id.documentNameTextView;
      TextView documentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentNameTextView == null) {
        break missingId;
      }

      id = R.id.documentSizeTextView;
      TextView documentSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentSizeTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.extensionCardView;
      CardView extensionCardView = ViewBindings.findChildViewById(rootView, id);
      if (extensionCardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutDocumentInfo;
      LinearLayout layoutDocumentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentInfo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the FrameLayout cast throws
      // ClassCastException for any other top element.
      return new FragmentCommunityDocDownloadBinding((FrameLayout) rootView, descriptionTextView,
          documentExtensionTextView, documentNameTextView, documentSizeTextView, errorTextView,
          extensionCardView, imageView, layoutDocumentInfo, progressIndicator);
    }
    // The id kept from the failed lookup is turned into its resource name for the message;
    // getResourceName itself throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
