/*
 * Binds the fragment_post_detail layout, a FrameLayout root whose fields are three plain views and
 * one nested binding for an included layout. Both inflate overloads inflate the layout and call
 * bind. bind finds the include's root by id and passes it straight to
 * IncNewsDetailCommentInputBinding.bind, then looks up the scroll view, recycler and image. Any
 * absent id stops the run and is thrown by its resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentPostDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the nested binding class rather than as a View; bind builds it from the included root
   * it finds.
   */
  @NonNull
  public final IncNewsDetailCommentInputBinding incNewsAddCommentInput;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView newsContentRv;

  @NonNull
  public final ImageView newsImage;

  private FragmentPostDetailBinding(@NonNull FrameLayout rootView,
      @NonNull IncNewsDetailCommentInputBinding incNewsAddCommentInput,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView newsContentRv,
      @NonNull ImageView newsImage) {
    this.rootView = rootView;
    this.incNewsAddCommentInput = incNewsAddCommentInput;
    this.nestedScrollView = nestedScrollView;
    this.newsContentRv = newsContentRv;
    this.newsImage = newsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching is done by addView below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_post_detail, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.incNewsAddCommentInput;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View incNewsAddCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (incNewsAddCommentInput == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, before nestedScrollView
      // and the later views are searched.
      IncNewsDetailCommentInputBinding binding_incNewsAddCommentInput = IncNewsDetailCommentInputBinding.bind(incNewsAddCommentInput);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.newsContentRv;
      RecyclerView newsContentRv = ViewBindings.findChildViewById(rootView, id);
      if (newsContentRv == null) {
        break missingId;
      }

      id = R.id.newsImage;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the constructor receives the nested binding in place
      // of the raw included view.
      return new FragmentPostDetailBinding((FrameLayout) rootView, binding_incNewsAddCommentInput,
          nestedScrollView, newsContentRv, newsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
