/*
 * Shows a list of image URLs as rounded, cropped thumbnails loaded with Coil, and reports taps to
 * an optional listener. setItems copies a new list into the adapter's own list and redraws
 * everything; each bound holder reads its URL from that list by position. When a view is recycled,
 * its pending image request is disposed so a late load can't land in a reused row.
 */
package com.welviria.public_transport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.size.Scale;
import coil.transform.RoundedCornersTransformation;
import coil.util.CoilUtils;

import com.welviria.public_transport.databinding.ListItemNewsImageBinding;
import com.welviria.public_transport.utils.AppUtils;
import com.welviria.public_transport.utils.ktx.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter {
    private ImageAdapter.ImageClickListener listener;
    /**
     * Holds the URLs; the holder casts each entry to String, so an element of another type fails
     * at bind time.
     */
    private final ArrayList items = new ArrayList();

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNewsImageBinding binding = ListItemNewsImageBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new ImageAdapter.ImageViewHolder(binding);
    }

    public void bindItem(ImageAdapter.ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    public void recycleItem(ImageAdapter.ImageViewHolder holder) {
        holder.recycle();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A null value just empties the list; either way every row is redrawn, since no finer change
     * is reported.
     */
    public final void setItems(List value) {
        this.items.clear();
        if (value != null) {
            this.items.addAll(value);
        }

        this.notifyDataSetChanged();
    }

    public final void setListener(ImageAdapter.ImageClickListener listener) {
        this.listener = listener;
    }

    public final ImageAdapter.ImageClickListener getListener() {
        return this.listener;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ImageAdapter.ImageViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        this.recycleItem((ImageAdapter.ImageViewHolder) holder);
    }

    public interface ImageClickListener {
        void onItemClick(ArrayList<String> items, int position);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ListItemNewsImageBinding binding;

        public ImageViewHolder(ListItemNewsImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position) {
            String imageUrl = (String) ImageAdapter.this.items.get(position);
            ImageView imageView = this.binding.imageView;
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder request = (new ImageRequest.Builder(imageView.getContext()))
                .data(imageUrl)
                .target(imageView);
            // The loading indicator shows until Coil delivers the image. Corners are rounded by 5
            // dp converted to pixels, and Scale.FILL crops the image so it fills the view.
            request.placeholder(AppUtils.instance.createLoadingIndicator(this.binding.getRoot().getContext()));
            request.transformations(new RoundedCornersTransformation(DimensionUtils.dpToPx(5)));
            request.scale(Scale.FILL);
            imageLoader.enqueue(request.build());
            // The listener is looked up at tap time, so one set after binding still gets taps. It
            // receives the adapter's own list object and the position captured when bind ran.
            this.binding.imageView.setOnClickListener(view -> {
                ImageAdapter.ImageClickListener clickListener = ImageAdapter.this.getListener();
                if (clickListener != null) {
                    clickListener.onItemClick(ImageAdapter.this.items, position);
                }
            });
        }

        public final void recycle() {
            // Cancels any in-flight request for this view so an old image can't appear after the
            // holder is reused.
            CoilUtils.dispose(this.binding.imageView);
        }
    }
}
