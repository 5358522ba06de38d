/*
 * Binds a detail layout whose root is a ScrollView holding sixteen required children: nine
 * TextViews, three ImageViews and four LinearLayouts. bind walks them in a fixed order, and the
 * root itself is taken as detailScrollView midway through without any lookup. Either inflate
 * overload ends in bind, so a layout missing any of these ids never yields a binding; the call
 * throws instead, naming the first id that failed.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds one final field per bound view; getRoot and detailScrollView return the same ScrollView.
 */
public final class FragmentHrConsultationDetailedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView applicantCommentDateTextView;

  @NonNull
  public final LinearLayout applicantCommentLayout;

  @NonNull
  public final TextView applicantCommentTextView;

  /**
   * An alias of the root, not a child; bind sets it by casting rootView, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ScrollView detailScrollView;

  @NonNull
  public final LinearLayout hrAttachementsLinearLayout;

  @NonNull
  public final TextView hrCancelRequestButtonTextView;

  @NonNull
  public final LinearLayout hrCommentsLinearLayout;

  @NonNull
  public final TextView hrDateTextView;

  @NonNull
  public final TextView hrDescriptionTextView;

  @NonNull
  public final LinearLayout hrRateButtonsLinearLayout;

  @NonNull
  public final ImageView hrRatingButtonBadImageView;

  @NonNull
  public final ImageView hrRatingButtonGoodImageView;

  @NonNull
  public final ImageView hrRatingButtonOkImageView;

  @NonNull
  public final TextView hrReplyGratitudeTextView;

  @NonNull
  public final TextView hrReplyRateTextView;

  @NonNull
  public final TextView hrStatusTextView;

  @NonNull
  public final TextView hrTopicTextView;

  /**
   * Parameter order mirrors bind's lookup order, with detailScrollView in fourth place; several
   * adjacent parameters share a type, so their order must match the call in bind exactly.
   */
  private FragmentHrConsultationDetailedBinding(@NonNull ScrollView rootView,
      @NonNull TextView applicantCommentDateTextView, @NonNull LinearLayout applicantCommentLayout,
      @NonNull TextView applicantCommentTextView, @NonNull ScrollView detailScrollView,
      @NonNull LinearLayout hrAttachementsLinearLayout,
      @NonNull TextView hrCancelRequestButtonTextView, @NonNull LinearLayout hrCommentsLinearLayout,
      @NonNull TextView hrDateTextView, @NonNull TextView hrDescriptionTextView,
      @NonNull LinearLayout hrRateButtonsLinearLayout,
      @NonNull ImageView hrRatingButtonBadImageView, @NonNull ImageView hrRatingButtonGoodImageView,
      @NonNull ImageView hrRatingButtonOkImageView, @NonNull TextView hrReplyGratitudeTextView,
      @NonNull TextView hrReplyRateTextView, @NonNull TextView hrStatusTextView,
      @NonNull TextView hrTopicTextView) {
    this.rootView = rootView;
    this.applicantCommentDateTextView = applicantCommentDateTextView;
    this.applicantCommentLayout = applicantCommentLayout;
    this.applicantCommentTextView = applicantCommentTextView;
    this.detailScrollView = detailScrollView;
    this.hrAttachementsLinearLayout = hrAttachementsLinearLayout;
    this.hrCancelRequestButtonTextView = hrCancelRequestButtonTextView;
    this.hrCommentsLinearLayout = hrCommentsLinearLayout;
    this.hrDateTextView = hrDateTextView;
    this.hrDescriptionTextView = hrDescriptionTextView;
    this.hrRateButtonsLinearLayout = hrRateButtonsLinearLayout;
    this.hrRatingButtonBadImageView = hrRatingButtonBadImageView;
    this.hrRatingButtonGoodImageView = hrRatingButtonGoodImageView;
    this.hrRatingButtonOkImageView = hrRatingButtonOkImageView;
    this.hrReplyGratitudeTextView = hrReplyGratitudeTextView;
    this.hrReplyRateTextView = hrReplyRateTextView;
    this.hrStatusTextView = hrStatusTextView;
    this.hrTopicTextView = hrTopicTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrConsultationDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have nothing to resolve against, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrConsultationDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the false flag keeps inflate from attaching, leaving
    // that to the branch below.
    View root = inflater.inflate(R.layout.fragment_hr_consultation_detailed, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrConsultationDetailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The applicant comment views come first; if the date text is absent, no later id is looked
      // up and the error names applicantCommentDateTextView.
      id = R.id.applicantCommentDateTextView;
      TextView applicantCommentDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantCommentDateTextView == null) {
        break missingId;
      }

      id = R.id.applicantCommentLayout;
      LinearLayout applicantCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicantCommentLayout == null) {
        break missingId;
      }

      id = R.id.applicantCommentTextView;
      TextView applicantCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantCommentTextView == null) {
        break missingId;
      }

      // This step sets no id, so a wrong root type throws ClassCastException directly rather than
      // the missing-view error, and id still holds the previous lookup's value.
      ScrollView detailScrollView = (ScrollView) rootView;

      // Lookups resume after the root alias; from here to the end the order matches the
      // constructor's remaining parameters.
      id = R.id.hrAttachementsLinearLayout;
      LinearLayout hrAttachementsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrAttachementsLinearLayout == null) {
        break missingId;
      }

      id = R.id.hrCancelRequestButtonTextView;
      TextView hrCancelRequestButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrCancelRequestButtonTextView == null) {
        break missingId;
      }

      id = R.id.hrCommentsLinearLayout;
      LinearLayout hrCommentsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrCommentsLinearLayout == null) {
        break missingId;
      }

      id = R.id.hrDateTextView;
      TextView hrDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrDateTextView == null) {
        break missingId;
      }

      id = R.id.hrDescriptionTextView;
      TextView hrDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.hrRateButtonsLinearLayout;
      LinearLayout hrRateButtonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrRateButtonsLinearLayout == null) {
        break missingId;
      }

      // Each of the three rating images is required, so removing any one from the layout makes
      // bind throw even if the others are present.
      id = R.id.hrRatingButtonBadImageView;
      ImageView hrRatingButtonBadImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrRatingButtonBadImageView == null) {
        break missingId;
      }

      id = R.id.hrRatingButtonGoodImageView;
      ImageView hrRatingButtonGoodImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrRatingButtonGoodImageView == null) {
        break missingId;
      }

      id = R.id.hrRatingButtonOkImageView;
      ImageView hrRatingButtonOkImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrRatingButtonOkImageView == null) {
        break missingId;
      }

      id = R.id.hrReplyGratitudeTextView;
      TextView hrReplyGratitudeTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrReplyGratitudeTextView == null) {
        break missingId;
      }

      id = R.id.hrReplyRateTextView;
      TextView hrReplyRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrReplyRateTextView == null) {
        break missingId;
      }

      id = R.id.hrStatusTextView;
      TextView hrStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrStatusTextView == null) {
        break missingId;
      }

      // Last of the sixteen lookups; passing it means every child was found.
      id = R.id.hrTopicTextView;
      TextView hrTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrTopicTextView == null) {
        break missingId;
      }

      // The root is cast again here and also passed as detailScrollView, so two constructor
      // arguments refer to one view.
      return new FragmentHrConsultationDetailedBinding((ScrollView) rootView,
          applicantCommentDateTextView, applicantCommentLayout, applicantCommentTextView,
          detailScrollView, hrAttachementsLinearLayout, hrCancelRequestButtonTextView,
          hrCommentsLinearLayout, hrDateTextView, hrDescriptionTextView, hrRateButtonsLinearLayout,
          hrRatingButtonBadImageView, hrRatingButtonGoodImageView, hrRatingButtonOkImageView,
          hrReplyGratitudeTextView, hrReplyRateTextView, hrStatusTextView, hrTopicTextView);
    }
    // Only a break from the labelled block gets here, and id then holds the failed lookup, e.g.
    // R.id.hrStatusTextView when that view alone is missing, since the fourteen lookups before it
    // succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
