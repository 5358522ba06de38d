/*
 * Wraps the item_env_control_inconsistency_middle layout, a LinearLayout root with no bound
 * children, so getRoot is its only accessor; both inflate overloads funnel into bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemEnvControlInconsistencyMiddleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemEnvControlInconsistencyMiddleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEnvControlInconsistencyMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEnvControlInconsistencyMiddleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_env_control_inconsistency_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEnvControlInconsistencyMiddleBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the non-null annotation is not checked at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the view is a LinearLayout.
        return new ItemEnvControlInconsistencyMiddleBinding((LinearLayout) rootView);
    }
}
