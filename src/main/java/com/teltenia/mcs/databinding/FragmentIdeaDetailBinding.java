/*
 * Binds the widgets of the idea-detail layout, R.layout.fragment_idea_detail, to typed, non-null
 * fields. inflate builds the layout, optionally attaches it, and passes the root to bind. bind
 * looks up 18 children by ID in a fixed order and either constructs the binding from all of them
 * or throws an exception that names the first one missing. The private constructor only stores the
 * views, so every check lives in bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIdeaDetailBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts the root it is given without checking, so a layout with a
   * different root type fails with ClassCastException once all children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field refers to a descendant of rootView found by ID. The binding keeps no state beyond
   * these 18 references and never reassigns them after construction.
   */
  @NonNull
  public final RecyclerView attachedFilesRecyclerView;

  @NonNull
  public final LinearLayout attachedFilesWrapperLayout;

  @NonNull
  public final LinearLayout authorsLayout;

  @NonNull
  public final LinearLayout authorsWrapperLayout;

  @NonNull
  public final TextView classificatorTextView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView companyNameTextView;

  /**
   * Typed as CardView, so the element with ID currencyCardView must be a CardView or a subclass.
   * Otherwise bind fails at its cast instead of reporting the view as missing.
   */
  @NonNull
  public final CardView currencyCardView;

  /**
   * currencyText and currencyTextView are separate IDs bound to separate widgets; despite the
   * similar names, they are not the same view.
   */
  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView expectedResultTextView;

  @NonNull
  public final TextView lackOfCurrentSituationTextView;

  @NonNull
  public final TextView plotNameTextView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView shopNameTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView suggestionForImprovementTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The argument order must match the single call in bind. Most parameters are TextView, so
   * transposing two would compile and bind the wrong widget without any error.
   */
  private FragmentIdeaDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attachedFilesRecyclerView,
      @NonNull LinearLayout attachedFilesWrapperLayout, @NonNull LinearLayout authorsLayout,
      @NonNull LinearLayout authorsWrapperLayout, @NonNull TextView classificatorTextView,
      @NonNull TextView commentTextView, @NonNull TextView companyNameTextView,
      @NonNull CardView currencyCardView, @NonNull TextView currencyText,
      @NonNull TextView currencyTextView, @NonNull TextView expectedResultTextView,
      @NonNull TextView lackOfCurrentSituationTextView, @NonNull TextView plotNameTextView,
      @NonNull Button publishButton, @NonNull TextView shopNameTextView,
      @NonNull TextView statusTextView, @NonNull TextView suggestionForImprovementTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.attachedFilesRecyclerView = attachedFilesRecyclerView;
    this.attachedFilesWrapperLayout = attachedFilesWrapperLayout;
    this.authorsLayout = authorsLayout;
    this.authorsWrapperLayout = authorsWrapperLayout;
    this.classificatorTextView = classificatorTextView;
    this.commentTextView = commentTextView;
    this.companyNameTextView = companyNameTextView;
    this.currencyCardView = currencyCardView;
    this.currencyText = currencyText;
    this.currencyTextView = currencyTextView;
    this.expectedResultTextView = expectedResultTextView;
    this.lackOfCurrentSituationTextView = lackOfCurrentSituationTextView;
    this.plotNameTextView = plotNameTextView;
    this.publishButton = publishButton;
    this.shopNameTextView = shopNameTextView;
    this.statusTextView = statusTextView;
    this.suggestionForImprovementTextView = suggestionForImprovementTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the root that bind cast to LinearLayout, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are not resolved and the view is left
   * detached for the caller to place.
   */
  @NonNull
  public static FragmentIdeaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root itself. parent, when
    // given, only supplies layout parameters. A true attachToParent with a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_idea_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the absent view. For
    // example, if statusTextView is missing, fifteen lookups succeed, the sixteenth sets id to
    // R.id.statusTextView and breaks, and the last two are never attempted.
    missingId: {
      id = R.id.attachedFilesRecyclerView;
      RecyclerView attachedFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachedFilesWrapperLayout;
      LinearLayout attachedFilesWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesWrapperLayout == null) {
        break missingId;
      }

      id = R.id.authorsLayout;
      LinearLayout authorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsLayout == null) {
        break missingId;
      }

      id = R.id.authorsWrapperLayout;
      LinearLayout authorsWrapperLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorsWrapperLayout == null) {
        break missingId;
      }

      id = R.id.classificatorTextView;
      TextView classificatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (classificatorTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.currencyCardView;
      CardView currencyCardView = ViewBindings.findChildViewById(rootView, id);
      if (currencyCardView == null) {
        break missingId;
      }

      id = R.id.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.expectedResultTextView;
      TextView expectedResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultTextView == null) {
        break missingId;
      }

      id = R.id.lackOfCurrentSituationTextView;
      TextView lackOfCurrentSituationTextView = ViewBindings.findChildViewById(rootView, id);
      if (lackOfCurrentSituationTextView == null) {
        break missingId;
      }

      id = R.id.plotNameTextView;
      TextView plotNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (plotNameTextView == null) {
        break missingId;
      }

      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.shopNameTextView;
      TextView shopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.suggestionForImprovementTextView;
      TextView suggestionForImprovementTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionForImprovementTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view of the expected type.
      return new FragmentIdeaDetailBinding((LinearLayout) rootView, attachedFilesRecyclerView,
          attachedFilesWrapperLayout, authorsLayout, authorsWrapperLayout, classificatorTextView,
          commentTextView, companyNameTextView, currencyCardView, currencyText, currencyTextView,
          expectedResultTextView, lackOfCurrentSituationTextView, plotNameTextView, publishButton,
          shopNameTextView, statusTextView, suggestionForImprovementTextView, titleTextView);
    }
    // getResourceName yields the package-qualified name, such as
    // com.teltenia.mcs:id/titleTextView. It goes into the NullPointerException message so the
    // absent element can be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
