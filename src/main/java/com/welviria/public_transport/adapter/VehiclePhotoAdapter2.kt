/*
 * Shows a paged list of vehicle photos, each row with an image and a title. `PagingDataAdapter`
 * feeds the items, and `photoDiffCallback` decides which rows moved or changed. Coil loads each
 * image, showing a loading indicator until it arrives. When a row is recycled its pending request
 * is cancelled, so an image that arrives late can't land in a reused view.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.util.CoilUtils
import com.welviria.public_transport.databinding.ListItemVehiclePhotoDetailsBinding
import com.welviria.public_transport.model.VehiclePhoto
import com.welviria.public_transport.utils.AppUtils

class VehiclePhotoAdapter2 : PagingDataAdapter<VehiclePhoto, VehiclePhotoAdapter2.PhotoViewHolder>(photoDiffCallback) {

    companion object {
        /**
         * Rows are matched by id ignoring case, and their contents by full equality.
         */
        private var photoDiffCallback = object : DiffUtil.ItemCallback<VehiclePhoto>() {
            override fun areItemsTheSame(before: VehiclePhoto, after: VehiclePhoto): Boolean {
                return before.id.equals(after.id, true)
            }
            override fun areContentsTheSame(before: VehiclePhoto, after: VehiclePhoto): Boolean {
                return before == after
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemVehiclePhotoDetailsBinding.inflate(inflater, parent, false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * RecyclerView calls this before reusing the holder for another position.
     */
    override fun onViewRecycled(holder: PhotoViewHolder) {
        holder.unbind()
    }

    inner class PhotoViewHolder(private val binding: ListItemVehiclePhotoDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Paging returns null for items not loaded yet, and such rows are left untouched.
            val photo = getItem(position) ?: return
            binding.imageView.load(photo.image) {
                // A fresh indicator is created for each bind.
                placeholder(AppUtils.instance.createLoadingIndicator(binding.root.context))
            }
            binding.titleTextView.text = photo.title
        }

        // cancels any pending image request for the view
        fun unbind() {
            CoilUtils.dispose(binding.imageView)
        }

    }

}
