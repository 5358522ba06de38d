/*
 * Holds typed references to the views of the fragment_ideas_filter_saved layout, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up all sixteen child views by id in a fixed order and builds the
 * binding only if every one is found. Otherwise it throws a NullPointerException naming the first
 * id it could not find. The root must be a LinearLayout, because bind casts it before
 * construction, and getRoot hands that same root back.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * final and already known to be non-null and callers need no null checks.
 */
public final class FragmentIdeasFilterSavedBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a LinearLayout container rather than a Button widget; dateToButton below has the same
   * shape, each next to its own TextView.
   */
  @NonNull
  public final LinearLayout dateFromButton;

  @NonNull
  public final TextView dateFromTextView;

  @NonNull
  public final LinearLayout dateToButton;

  @NonNull
  public final TextView dateToTextView;

  @NonNull
  public final Button deleteFilterButton;

  /**
   * MenuButtonView is the app's own view type; facilityButton, plotButton and workshopButton all
   * share it, and the binding only stores them without configuring anything.
   */
  @NonNull
  public final MenuButtonView facilityButton;

  /**
   * Each of the ideaDescription and ideaName CheckBoxes is bound separately from a LinearLayout of
   * similar name, so the box and its container are two distinct views.
   */
  @NonNull
  public final CheckBox ideaDescriptionCheckbox;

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

  /**
   * Unlike deleteFilterButton and saveFilterButton, sourceButton is an ImageView, not a Button.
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
   * Called only from bind, after each argument has passed its null check; values are stored
   * exactly as received.
   */
  private FragmentIdeasFilterSavedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateFromButton, @NonNull TextView dateFromTextView,
      @NonNull LinearLayout dateToButton, @NonNull TextView dateToTextView,
      @NonNull Button deleteFilterButton, @NonNull MenuButtonView facilityButton,
      @NonNull CheckBox ideaDescriptionCheckbox,
      @NonNull LinearLayout ideaDescriptionCheckboxButton, @NonNull CheckBox ideaNameCheckbox,
      @NonNull LinearLayout ideaNameCheckboxButton, @NonNull MenuButtonView plotButton,
      @NonNull Button saveFilterButton, @NonNull ImageView sourceButton,
      @NonNull CheckBox sourceCheckbox, @NonNull TextView sourcesTextView,
      @NonNull MenuButtonView workshopButton) {
    this.rootView = rootView;
    this.dateFromButton = dateFromButton;
    this.dateFromTextView = dateFromTextView;
    this.dateToButton = dateToButton;
    this.dateToTextView = dateToTextView;
    this.deleteFilterButton = deleteFilterButton;
    this.facilityButton = facilityButton;
    this.ideaDescriptionCheckbox = ideaDescriptionCheckbox;
    this.ideaDescriptionCheckboxButton = ideaDescriptionCheckboxButton;
    this.ideaNameCheckbox = ideaNameCheckbox;
    this.ideaNameCheckboxButton = ideaNameCheckboxButton;
    this.plotButton = plotButton;
    this.saveFilterButton = saveFilterButton;
    this.sourceButton = sourceButton;
    this.sourceCheckbox = sourceCheckbox;
    this.sourcesTextView = sourcesTextView;
    this.workshopButton = workshopButton;
  }

  /**
   * Returns the same object bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentIdeasFilterSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the parent only supplies layout params and attaching is
   * done separately by addView; with attachToParent true the parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentIdeasFilterSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ideas_filter_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation does not check ids, so a missing child view only shows up as the exception thrown
    // from bind.
    return bind(root);
  }

  /**
   * Accepts any existing view tree, not only one built by inflate, but the root must be a
   * LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentIdeasFilterSavedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and the block is left on the first null, so id then names
    // the failed view; for example, if dateToButton is absent, id holds R.id.dateToButton and the
    // twelve later lookups never run.
    missingId: {
      id = R.id.dateFromButton;
      LinearLayout dateFromButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFromButton == null) {
        break missingId;
      }

      id = R.id.dateFromTextView;
      TextView dateFromTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTextView == null) {
        break missingId;
      }

      id = R.id.dateToButton;
      LinearLayout dateToButton = ViewBindings.findChildViewById(rootView, id);
      if (dateToButton == null) {
        break missingId;
      }

      id = R.id.dateToTextView;
      TextView dateToTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateToTextView == null) {
        break missingId;
      }

      id = R.id.deleteFilterButton;
      Button deleteFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFilterButton == null) {
        break missingId;
      }

      id = R.id.facilityButton;
      MenuButtonView facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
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

      id = R.id.plotButton;
      MenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.saveFilterButton;
      Button saveFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFilterButton == null) {
        break missingId;
      }

      id = R.id.sourceButton;
      ImageView sourceButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.sourceCheckbox;
      CheckBox sourceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sourceCheckbox == null) {
        break missingId;
      }

      id = R.id.sourcesTextView;
      TextView sourcesTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourcesTextView == null) {
        break missingId;
      }

      id = R.id.workshopButton;
      MenuButtonView workshopButton = ViewBindings.findChildViewById(rootView, id);
      if (workshopButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast is the only check of the
      // root's own type.
      return new FragmentIdeasFilterSavedBinding((LinearLayout) rootView, dateFromButton,
          dateFromTextView, dateToButton, dateToTextView, deleteFilterButton, facilityButton,
          ideaDescriptionCheckbox, ideaDescriptionCheckboxButton, ideaNameCheckbox,
          ideaNameCheckboxButton, plotButton, saveFilterButton, sourceButton, sourceCheckbox,
          sourcesTextView, workshopButton);
    }
    // Converts the int id into its full resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several are absent, because the labeled
    // block stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
