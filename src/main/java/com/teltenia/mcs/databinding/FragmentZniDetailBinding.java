/*
 * Gives typed, non-null access to the views of the fragment_zni_detail layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind, and both routes end in bind. bind looks up each required
 * child by id and only then calls the private constructor. A binding therefore exists only when
 * every looked-up view was found with the expected type, and its fields are final, so they never
 * change afterwards. If a view is absent, bind throws rather than returning a partial binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private, so callers obtain them through inflate or bind.
 */
public final class FragmentZniDetailBinding implements ViewBinding {
  /**
   * The inflated tree's top view. It is kept private and exposed through getRoot, which narrows
   * the ViewBinding return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view whose id it
   * references.
   */
  @NonNull
  public final Group accessRequestGroup;

  @NonNull
  public final RecyclerView accessRequestList;

  @NonNull
  public final TextView accessRequestText;

  @NonNull
  public final TextView accessRequestTitle;

  @NonNull
  public final TextView actualData;

  @NonNull
  public final TextView actualDataText;

  @NonNull
  public final ImageButton assigneeMessageButton;

  @NonNull
  public final TextView assigneeTextView;

  @NonNull
  public final TextView assigneeTitle;

  @NonNull
  public final ConstraintLayout constraintId;

  @NonNull
  public final TextView createdData;

  @NonNull
  public final TextView createdDataText;

  @NonNull
  public final TextView descriptionTaskText;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView emptyLinkedListText;

  @NonNull
  public final TextView laborIntensity;

  @NonNull
  public final TextView laborIntensityText;

  @NonNull
  public final Group linkedListGroup;

  @NonNull
  public final RecyclerView linkedListRecyclerView;

  @NonNull
  public final TextView linkedListTitle;

  @NonNull
  public final ImageButton mbrMessageButton;

  @NonNull
  public final TextView mbrTextView;

  @NonNull
  public final TextView mbrTitle;

  @NonNull
  public final TextView nameTaskText;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a child
   * lookup, so it is never a separate view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView planData;

  @NonNull
  public final TextView planDataText;

  @NonNull
  public final TextView predictiveData;

  @NonNull
  public final TextView predictiveDataText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final RecyclerView ratingsList;

  @NonNull
  public final TextView spentTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView statusTextView;

  /**
   * Barrier helpers take part in the layout's constraints. They are bound like the other views, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topAccessRequestBarrier;

  @NonNull
  public final Barrier topRatingBarrier;

  @NonNull
  public final ImageView typeImage;

  /**
   * Only stores the references and does no lookups or checks. The non-null guarantee therefore
   * depends on bind having verified every argument first.
   */
  private FragmentZniDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Group accessRequestGroup, @NonNull RecyclerView accessRequestList,
      @NonNull TextView accessRequestText, @NonNull TextView accessRequestTitle,
      @NonNull TextView actualData, @NonNull TextView actualDataText,
      @NonNull ImageButton assigneeMessageButton, @NonNull TextView assigneeTextView,
      @NonNull TextView assigneeTitle, @NonNull ConstraintLayout constraintId,
      @NonNull TextView createdData, @NonNull TextView createdDataText,
      @NonNull TextView descriptionTaskText, @NonNull TextView durationTime,
      @NonNull TextView emptyLinkedListText, @NonNull TextView laborIntensity,
      @NonNull TextView laborIntensityText, @NonNull Group linkedListGroup,
      @NonNull RecyclerView linkedListRecyclerView, @NonNull TextView linkedListTitle,
      @NonNull ImageButton mbrMessageButton, @NonNull TextView mbrTextView,
      @NonNull TextView mbrTitle, @NonNull TextView nameTaskText,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView planData,
      @NonNull TextView planDataText, @NonNull TextView predictiveData,
      @NonNull TextView predictiveDataText, @NonNull TextView ratingText,
      @NonNull RecyclerView ratingsList, @NonNull TextView spentTimeText,
      @NonNull TextView statusText, @NonNull TextView statusTextView,
      @NonNull Barrier topAccessRequestBarrier, @NonNull Barrier topRatingBarrier,
      @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.accessRequestGroup = accessRequestGroup;
    this.accessRequestList = accessRequestList;
    this.accessRequestText = accessRequestText;
    this.accessRequestTitle = accessRequestTitle;
    this.actualData = actualData;
    this.actualDataText = actualDataText;
    this.assigneeMessageButton = assigneeMessageButton;
    this.assigneeTextView = assigneeTextView;
    this.assigneeTitle = assigneeTitle;
    this.constraintId = constraintId;
    this.createdData = createdData;
    this.createdDataText = createdDataText;
    this.descriptionTaskText = descriptionTaskText;
    this.durationTime = durationTime;
    this.emptyLinkedListText = emptyLinkedListText;
    this.laborIntensity = laborIntensity;
    this.laborIntensityText = laborIntensityText;
    this.linkedListGroup = linkedListGroup;
    this.linkedListRecyclerView = linkedListRecyclerView;
    this.linkedListTitle = linkedListTitle;
    this.mbrMessageButton = mbrMessageButton;
    this.mbrTextView = mbrTextView;
    this.mbrTitle = mbrTitle;
    this.nameTaskText = nameTaskText;
    this.nestedScrollView = nestedScrollView;
    this.planData = planData;
    this.planDataText = planDataText;
    this.predictiveData = predictiveData;
    this.predictiveDataText = predictiveDataText;
    this.ratingText = ratingText;
    this.ratingsList = ratingsList;
    this.spentTimeText = spentTimeText;
    this.statusText = statusText;
    this.statusTextView = statusTextView;
    this.topAccessRequestBarrier = topAccessRequestBarrier;
    this.topRatingBarrier = topRatingBarrier;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view handed to bind, which after inflate is the layout's top-level view.
    return rootView;
  }

  @NonNull
  public static FragmentZniDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the call returns the layout's own root rather than parent.
    // Attaching is done separately below, so bind always receives the NestedScrollView and not the
    // container.
    View root = inflater.inflate(R.layout.fragment_zni_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids. rootView must be a NestedScrollView,
   * otherwise the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentZniDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the throw at the end, with
    // id still holding the id of the view that was not found. Lookups run in field order, so when
    // two views are absent only the earlier one is reported.
    missingId: {
      id = R.id.accessRequestGroup;
      // findChildViewById yields the view with this id under rootView, or null. Assigning the
      // result to a typed local inserts a cast, so a view of another class carrying this id fails
      // with ClassCastException instead of reaching the break.
      Group accessRequestGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestGroup == null) {
        break missingId;
      }

      id = R.id.accessRequestList;
      RecyclerView accessRequestList = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestList == null) {
        break missingId;
      }

      id = R.id.accessRequestText;
      TextView accessRequestText = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestText == null) {
        break missingId;
      }

      id = R.id.accessRequestTitle;
      TextView accessRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessRequestTitle == null) {
        break missingId;
      }

      id = R.id.actualData;
      TextView actualData = ViewBindings.findChildViewById(rootView, id);
      if (actualData == null) {
        break missingId;
      }

      id = R.id.actualDataText;
      TextView actualDataText = ViewBindings.findChildViewById(rootView, id);
      if (actualDataText == null) {
        break missingId;
      }

      id = R.id.assigneeMessageButton;
      ImageButton assigneeMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (assigneeMessageButton == null) {
        break missingId;
      }

      id = R.id.assigneeTextView;
      TextView assigneeTextView = ViewBindings.findChildViewById(rootView, id);
      if (assigneeTextView == null) {
        break missingId;
      }

      id = R.id.assigneeTitle;
      TextView assigneeTitle = ViewBindings.findChildViewById(rootView, id);
      if (assigneeTitle == null) {
        break missingId;
      }

      // The layout id is constraint_id while the field is constraintId. The error message would
      // show the id's resource name, not the field name.
      id = R.id.constraint_id;
      ConstraintLayout constraintId = ViewBindings.findChildViewById(rootView, id);
      if (constraintId == null) {
        break missingId;
      }

      id = R.id.createdData;
      TextView createdData = ViewBindings.findChildViewById(rootView, id);
      if (createdData == null) {
        break missingId;
      }

      id = R.id.createdDataText;
      TextView createdDataText = ViewBindings.findChildViewById(rootView, id);
      if (createdDataText == null) {
        break missingId;
      }

      id = R.id.descriptionTaskText;
      TextView descriptionTaskText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTaskText == null) {
        break missingId;
      }

      id = R.id.durationTime;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.emptyLinkedListText;
      TextView emptyLinkedListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinkedListText == null) {
        break missingId;
      }

      id = R.id.laborIntensity;
      TextView laborIntensity = ViewBindings.findChildViewById(rootView, id);
      if (laborIntensity == null) {
        break missingId;
      }

      id = R.id.laborIntensityText;
      TextView laborIntensityText = ViewBindings.findChildViewById(rootView, id);
      if (laborIntensityText == null) {
        break missingId;
      }

      id = R.id.linkedListGroup;
      Group linkedListGroup = ViewBindings.findChildViewById(rootView, id);
      if (linkedListGroup == null) {
        break missingId;
      }

      id = R.id.linkedListRecyclerView;
      RecyclerView linkedListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linkedListRecyclerView == null) {
        break missingId;
      }

      id = R.id.linkedListTitle;
      TextView linkedListTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedListTitle == null) {
        break missingId;
      }

      id = R.id.mbrMessageButton;
      ImageButton mbrMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (mbrMessageButton == null) {
        break missingId;
      }

      id = R.id.mbrTextView;
      TextView mbrTextView = ViewBindings.findChildViewById(rootView, id);
      if (mbrTextView == null) {
        break missingId;
      }

      id = R.id.mbrTitle;
      TextView mbrTitle = ViewBindings.findChildViewById(rootView, id);
      if (mbrTitle == null) {
        break missingId;
      }

      id = R.id.nameTaskText;
      TextView nameTaskText = ViewBindings.findChildViewById(rootView, id);
      if (nameTaskText == null) {
        break missingId;
      }

      // The root doubles as nestedScrollView, so it needs no lookup or null check. The cast throws
      // ClassCastException for any other root type, but only after the lookups above succeed. A
      // root of the wrong type that also lacks an earlier view is reported as a missing view
      // instead.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.planData;
      TextView planData = ViewBindings.findChildViewById(rootView, id);
      if (planData == null) {
        break missingId;
      }

      id = R.id.planDataText;
      TextView planDataText = ViewBindings.findChildViewById(rootView, id);
      if (planDataText == null) {
        break missingId;
      }

      id = R.id.predictiveData;
      TextView predictiveData = ViewBindings.findChildViewById(rootView, id);
      if (predictiveData == null) {
        break missingId;
      }

      id = R.id.predictiveDataText;
      TextView predictiveDataText = ViewBindings.findChildViewById(rootView, id);
      if (predictiveDataText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.ratingsList;
      RecyclerView ratingsList = ViewBindings.findChildViewById(rootView, id);
      if (ratingsList == null) {
        break missingId;
      }

      id = R.id.spentTimeText;
      TextView spentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.topAccessRequestBarrier;
      Barrier topAccessRequestBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topAccessRequestBarrier == null) {
        break missingId;
      }

      id = R.id.topRatingBarrier;
      Barrier topRatingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topRatingBarrier == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: once as rootView and
      // once as the public nestedScrollView field.
      return new FragmentZniDetailBinding((NestedScrollView) rootView, accessRequestGroup,
          accessRequestList, accessRequestText, accessRequestTitle, actualData, actualDataText,
          assigneeMessageButton, assigneeTextView, assigneeTitle, constraintId, createdData,
          createdDataText, descriptionTaskText, durationTime, emptyLinkedListText, laborIntensity,
          laborIntensityText, linkedListGroup, linkedListRecyclerView, linkedListTitle,
          mbrMessageButton, mbrTextView, mbrTitle, nameTaskText, nestedScrollView, planData,
          planDataText, predictiveData, predictiveDataText, ratingText, ratingsList, spentTimeText,
          statusText, statusTextView, topAccessRequestBarrier, topRatingBarrier, typeImage);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // id/typeImage.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the caller sees which view is absent by name, rather
    // than meeting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
