/*
 * Shows paged vehicle photos as cards with an image, name, date and title, and passes a photo's id
 * to an optional callback on tap. Images are loaded with Coil when a holder is bound, and the
 * request is disposed when RecyclerView recycles the holder. DIFF_CALLBACK tells PagingDataAdapter
 * which items changed between pages.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import coil.size.Scale
import com.welviria.public_transport.databinding.ListItemVehiclePhotoBinding
import com.welviria.public_transport.model.VehiclePhoto
import com.welviria.public_transport.utils.AppUtils

class VehiclePhotoAdapter(
    private val onPhotoClickListener: ((String) -> Unit)?
) : PagingDataAdapter<VehiclePhoto, VehiclePhotoAdapter.VehiclePhotoViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehiclePhotoViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return VehiclePhotoViewHolder(ListItemVehiclePhotoBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: VehiclePhotoViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onViewRecycled(holder: VehiclePhotoViewHolder) {
        // Disposing cancels an unfinished image request, so it cannot complete into a view that
        // has been rebound to another photo.
        holder.unbind()
    }

    inner class VehiclePhotoViewHolder(private val binding: ListItemVehiclePhotoBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                // Placeholder positions give a null item, and binding then stops without changing
                // the views.
                val photo = getItem(position) ?: return

                binding.imageView.load(photo.image) {
                    placeholder(AppUtils.createLoadingIndicator(binding.root.context))
                    scale(Scale.FILL)
                }

                binding.nameTextView.text = photo.name
                // The date is written as a two-digit day and month, then a four-digit year,
                // separated by dots.
                binding.dateTextView.text = photo.date.toString("dd.MM.yyyy")
                binding.titleTextView.text = photo.title

                binding.root.setOnClickListener {
                    onPhotoClickListener?.invoke(photo.id)
                }
            }

        fun unbind() {
            binding.imageView.dispose()
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VehiclePhoto>() {

            override fun areItemsTheSame(oldItem: VehiclePhoto, newItem: VehiclePhoto): Boolean {
                // Ids are compared ignoring case, and content equality is then left to
                // VehiclePhoto's equals.
                return oldItem.id.equals(newItem.id, ignoreCase = true)
            }

            override fun areContentsTheSame(oldItem: VehiclePhoto, newItem: VehiclePhoto): Boolean {
                return oldItem == newItem
            }
        }
    }
}
