/*
 * Binds the single-photo layout, a FrameLayout root holding one PhotoView. inflate builds
 * fragment_photo_view and passes it to bind.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welviria.public_transport.R;

public final class FragmentPhotoViewBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final PhotoView photoView;

    private FragmentPhotoViewBinding(FrameLayout frameLayout, PhotoView photoView2) {
        this.rootView = frameLayout;
        this.photoView = photoView2;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPhotoViewBinding bind(View view) {
        // Only one child is needed, so the id is used directly with no tracking variable. If it is
        // absent, a NullPointerException naming photo_view is thrown.
        PhotoView photoView2 = ViewBindings.findChildViewById(view, R.id.photo_view);
        if (photoView2 != null) {
            // The root is cast to FrameLayout, so a root of another type throws
            // ClassCastException.
            return new FragmentPhotoViewBinding((FrameLayout) view, photoView2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(R.id.photo_view)));
    }

    /**
     * viewGroup supplies layout params. The view is added to it only when z is true.
     */
    public static FragmentPhotoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_photo_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
