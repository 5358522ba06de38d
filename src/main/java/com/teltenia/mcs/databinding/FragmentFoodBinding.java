/*
 * Binds a screen whose root is a SwipeRefreshLayout. It gives typed access to a confirm button and
 * a division menu button from the app's custom views, a title, a logo image and three
 * ConstraintLayout guidelines. inflate builds the tree from its layout resource, and bind resolves
 * each child by id in a fixed order, throwing with the first absent id. Unlike the children,
 * swipeRefresh is never looked up: it is the root itself, so the swipeRefresh field and getRoot
 * return the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

public final class FragmentFoodBinding implements ViewBinding {

    /**
     * Holds the same instance as swipeRefresh; both are set from the one rootView that bind
     * receives.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Typed as the app's NewDesignButtonView; the view with this id must be that class or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final NewDesignButtonView confirmButton;

    @NonNull
    public final RedesignMenuButtonView divisionButton;

    @NonNull
    public final TextView divisionChoiceTitle;

    /**
     * The guidelines take part in layout only, yet bind still requires each of the three to exist.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * The root itself, exposed under a second name so callers can reach refresh controls without
     * going through getRoot.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Guideline topGuideline;

    private FragmentFoodBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull NewDesignButtonView confirmButton,
            @NonNull RedesignMenuButtonView divisionButton,
            @NonNull TextView divisionChoiceTitle, @NonNull Guideline leftGuideline,
            @NonNull ImageView logo, @NonNull Guideline rightGuideline,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.divisionButton = divisionButton;
        this.divisionChoiceTitle = divisionChoiceTitle;
        this.leftGuideline = leftGuideline;
        this.logo = logo;
        this.rightGuideline = rightGuideline;
        this.swipeRefresh = swipeRefresh;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, then attaches if asked, so bind receives the
        // SwipeRefreshLayout root rather than parent.
        View root = inflater.inflate(R.layout.fragment_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoodBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in id order from confirmButton to topGuideline, with id updated before
            // each. If logo and topGuideline were both absent, the message would name logo.
            id = R.id.confirmButton;
            NewDesignButtonView confirmButton = ViewBindings.findChildViewById(rootView,
                    R.id.confirmButton);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.divisionButton;
            RedesignMenuButtonView divisionButton = ViewBindings.findChildViewById(rootView,
                    R.id.divisionButton);
            if (divisionButton == null) {
                break missingId;
            }

            id = R.id.divisionChoiceTitle;
            TextView divisionChoiceTitle = ViewBindings.findChildViewById(rootView,
                    R.id.divisionChoiceTitle);
            if (divisionChoiceTitle == null) {
                break missingId;
            }

            id = R.id.leftGuideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.leftGuideline);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, R.id.logo);
            if (logo == null) {
                break missingId;
            }

            id = R.id.rightGuideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.rightGuideline);
            if (rightGuideline == null) {
                break missingId;
            }

            // Taken directly from the root rather than found by id, so this step cannot fail and
            // leaves id unchanged. A missing topGuideline after it still reports its own id.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.topGuideline;
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.topGuideline);
            if (topGuideline == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a
            // SwipeRefreshLayout. The same object is then passed twice, as rootView and as
            // swipeRefresh.
            return new FragmentFoodBinding((SwipeRefreshLayout) rootView, confirmButton,
                    divisionButton, divisionChoiceTitle, leftGuideline, logo, rightGuideline,
                    swipeRefresh, topGuideline);
        }
        // Reached only by a break, with id naming the one lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
