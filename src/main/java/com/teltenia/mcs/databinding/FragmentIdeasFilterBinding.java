/*
 * Holds typed references to the views of the fragment_ideas_filter layout. Callers either inflate
 * the layout, which ends in bind, or pass an existing root to bind. bind looks up twenty required
 * ids in a fixed order and constructs the object only if all are present; otherwise it throws with
 * the first missing id. The references are final and belong to the single hierarchy they were
 * bound from.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class FragmentIdeasFilterBinding implements ViewBinding {
  /**
   * The root view bind received, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyFilterButton;

  /**
   * Typed as LinearLayout, not Button, so only general View API such as setOnClickListener is
   * available here; dateToButton is the same.
   */
  @NonNull
  public final LinearLayout dateFromButton;

  @NonNull
  public final TextView dateFromTextView;

  @NonNull
  public final LinearLayout dateToButton;

  @NonNull
  public final TextView dateToTextView;

  /**
   * facility_button, plot_button and workshop_button are the same id constants used by the idea
   * edit binding. Each binding searches only its own root, so sharing the ids causes no clash.
   */
  @NonNull
  public final MenuButtonView facilityButton;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  @NonNull
  public final CheckBox ideaDescriptionCheckbox;

  /**
   * A LinearLayout kept next to ideaDescriptionCheckbox as a separate reference, so the container
   * and the CheckBox can be handled independently; the ideaName pair has the same shape.
   */
  @NonNull
  public final LinearLayout ideaDescriptionCheckboxButton;

  @NonNull
  public final CheckBox ideaNameCheckbox;

  @NonNull
  public final LinearLayout ideaNameCheckboxButton;

  @NonNull
  public final MenuButtonView plotButton;

  @NonNull
  public final Button saveFilterButton;

  @NonNull
  public final CardView savedFiltersCardView;

  @NonNull
  public final TextView savedFiltersTitleTextView;

  @NonNull
  public final Button showAllFiltersButton;

  /**
   * Typed as ImageView, despite the name, so no Button-specific API applies.
   */
  @NonNull
  public final ImageView sourceButton;

  @NonNull
  public final CheckBox sourceCheckbox;

  @NonNull
  public final TextView sourcesTextView;

  @NonNull
  public final MenuButtonView workshopButton;

  /**
   * Private and called only from bind. The argument order there must follow this parameter order
   * exactly, because runs of same-typed parameters, such as the LinearLayout and TextView date
   * pairs, would still compile if swapped.
   */
  private FragmentIdeasFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyFilterButton, @NonNull LinearLayout dateFromButton,
      @NonNull TextView dateFromTextView, @NonNull LinearLayout dateToButton,
      @NonNull TextView dateToTextView, @NonNull MenuButtonView facilityButton,
      @NonNull RecyclerView filtersRecyclerView, @NonNull CheckBox ideaDescriptionCheckbox,
      @NonNull LinearLayout ideaDescriptionCheckboxButton, @NonNull CheckBox ideaNameCheckbox,
      @NonNull LinearLayout ideaNameCheckboxButton, @NonNull MenuButtonView plotButton,
      @NonNull Button saveFilterButton, @NonNull CardView savedFiltersCardView,
      @NonNull TextView savedFiltersTitleTextView, @NonNull Button showAllFiltersButton,
      @NonNull ImageView sourceButton, @NonNull CheckBox sourceCheckbox,
      @NonNull TextView sourcesTextView, @NonNull MenuButtonView workshopButton) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.dateFromButton = dateFromButton;
    this.dateFromTextView = dateFromTextView;
    this.dateToButton = dateToButton;
    this.dateToTextView = dateToTextView;
    this.facilityButton = facilityButton;
    this.filtersRecyclerView = filtersRecyclerView;
    this.ideaDescriptionCheckbox = ideaDescriptionCheckbox;
    this.ideaDescriptionCheckboxButton = ideaDescriptionCheckboxButton;
    this.ideaNameCheckbox = ideaNameCheckbox;
    this.ideaNameCheckboxButton = ideaNameCheckboxButton;
    this.plotButton = plotButton;
    this.saveFilterButton = saveFilterButton;
    this.savedFiltersCardView = savedFiltersCardView;
    this.savedFiltersTitleTextView = savedFiltersTitleTextView;
    this.showAllFiltersButton = showAllFiltersButton;
    this.sourceButton = sourceButton;
    this.sourceCheckbox = sourceCheckbox;
    this.sourcesTextView = sourcesTextView;
    this.workshopButton = workshopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit its type; false stops the inflater from
    // attaching, so root is the layout's top view.
    View root = inflater.inflate(R.layout.fragment_ideas_filter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves the first failing id in it. With both
    // date_to_button and source_button absent, date_to_button is reported because it is checked
    // first.
    missingId: {
      id = R.id.apply_filter_button;
      Button applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.date_from_button;
      LinearLayout dateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFromButton == null) {
        break missingId;
      }

      id = R.id.date_from_text_view;
      TextView dateFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTextView == null) {
        break missingId;
      }

      id = R.id.date_to_button;
      LinearLayout dateToButton = ViewBindings.findChildViewById(rootView, id);
      if (dateToButton == null) {
        break missingId;
      }

      id = R.id.date_to_text_view;
      TextView dateToTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateToTextView == null) {
        break missingId;
      }

      id = R.id.facility_button;
      MenuButtonView facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
        break missingId;
      }

      id = R.id.filters_recycler_view;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.ideaDescriptionCheckbox;
      CheckBox ideaDescriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ideaDescriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.ideaDescriptionCheckboxButton;
      LinearLayout ideaDescriptionCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (ideaDescriptionCheckboxButton == null) {
        break missingId;
      }

      id = R.id.ideaNameCheckbox;
      CheckBox ideaNameCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ideaNameCheckbox == null) {
        break missingId;
      }

      id = R.id.ideaNameCheckboxButton;
      LinearLayout ideaNameCheckboxButton = ViewBindings.findChildViewById(rootView, id);
      if (ideaNameCheckboxButton == null) {
        break missingId;
      }

      id = R.id.plot_button;
      MenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.saveFilterButton;
      Button saveFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFilterButton == null) {
        break missingId;
      }

      id = R.id.savedFiltersCardView;
      CardView savedFiltersCardView = ViewBindings.findChildViewById(rootView, id);
      if (savedFiltersCardView == null) {
        break missingId;
      }

      id = R.id.saved_filters_title_text_view;
      TextView savedFiltersTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (savedFiltersTitleTextView == null) {
        break missingId;
      }

      id = R.id.show_all_filters_button;
      Button showAllFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllFiltersButton == null) {
        break missingId;
      }

      id = R.id.source_button;
      ImageView sourceButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.source_checkbox;
      CheckBox sourceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sourceCheckbox == null) {
        break missingId;
      }

      id = R.id.sourcesTextView;
      TextView sourcesTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourcesTextView == null) {
        break missingId;
      }

      id = R.id.workshop_button;
      MenuButtonView workshopButton = ViewBindings.findChildViewById(rootView, id);
      if (workshopButton == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views, so every constructor argument is
      // non-null.
      return new FragmentIdeasFilterBinding((LinearLayout) rootView, applyFilterButton,
          dateFromButton, dateFromTextView, dateToButton, dateToTextView, facilityButton,
          filtersRecyclerView, ideaDescriptionCheckbox, ideaDescriptionCheckboxButton,
          ideaNameCheckbox, ideaNameCheckboxButton, plotButton, saveFilterButton,
          savedFiltersCardView, savedFiltersTitleTextView, showAllFiltersButton, sourceButton,
          sourceCheckbox, sourcesTextView, workshopButton);
    }
    // For example, a layout lacking the apply button yields "Missing required view with ID:
    // com.teltenia.mcs:id/apply_filter_button".
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup ends in this exception rather than a null result, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
