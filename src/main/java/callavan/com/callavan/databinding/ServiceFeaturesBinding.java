/*
 * Binds the service_features layout, whose root is a HorizontalScrollView and which has no other
 * bound views. The inflate overloads inflate the layout detached, add it to the parent by hand
 * when asked, and pass it to bind. bind rejects a null root and casts it.
 */
package callavan.com.callavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import callavan.com.callavan.R;

public final class ServiceFeaturesBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    private ServiceFeaturesBinding(@NonNull HorizontalScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.service_features, parent, false);
        // parent must be non-null here, since it is dereferenced whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceFeaturesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than HorizontalScrollView fails here with a
        // ClassCastException.
        return new ServiceFeaturesBinding((HorizontalScrollView) rootView);
    }
}
