/*
 * Lists paged vehicle photos as small thumbnails behind a fixed add button in the first row.
 * Adapter positions are one ahead of paging positions: position 0 is view type 0 and gets an
 * AddPhotoViewHolder, and every later position gets a PhotoViewHolder bound to the paged item one
 * index earlier. Tapping a photo passes its id to one callback, and tapping the button calls the
 * other.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.setMargins
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import coil.size.Scale
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ListItemVehiclePhotoSmallBinding
import com.welviria.public_transport.databinding.VehiclePhotoSubmitAddItemBinding
import com.welviria.public_transport.model.VehiclePhoto
import com.welviria.public_transport.utils.AppUtils
import com.welviria.public_transport.utils.ktx.toPx

class VehiclePhotosAdapter(
    private val onPhotoClickListener: ((String) -> Unit)?,
    private val onAddClickListener: (() -> Unit)?
) : PagingDataAdapter<VehiclePhoto, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is type 0, the add button; every other position is type 1, a photo.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> AddPhotoViewHolder(VehiclePhotoSubmitAddItemBinding.inflate(layoutInflater, parent, false))
            1 -> PhotoViewHolder(ListItemVehiclePhotoSmallBinding.inflate(layoutInflater, parent, false))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AddPhotoViewHolder) {
            holder.bindAddButton(position)
        } else if(holder is PhotoViewHolder) {
            // Shifts to the paging index, so adapter position 3 shows paged item 2.
            holder.bind(position - 1)
        } else {
            throw IllegalArgumentException("Unknown view holder: $holder")
        }
    }

    // The first position is taken by the add button, photos follow it
    override fun getItemCount(): Int {
        // With no photos loaded, the count is 1 and only the add button shows.
        return super.getItemCount() + 1
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The add button loads no image, so only photo holders need their request disposed.
        if(holder is PhotoViewHolder) {
            holder.unbind()
        }
    }

    inner class AddPhotoViewHolder(private val binding: VehiclePhotoSubmitAddItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindAddButton(position: Int) {

            // In this list, the add item hides its required label and uses the add-photo text.
            binding.requiredTextView.visibility = View.GONE
            binding.addTextView.setText(R.string.photo_add)

            val rootView = binding.root
            val lp = rootView.layoutParams as ViewGroup.LayoutParams
            // The value 5 is converted to pixels by toPx and applied to all four sides.
            val margin = 5.toPx()

            // The button wraps its content in width and fills the row height. The cast requires
            // the parent to supply margin layout params.
            with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                setMargins(margin)
            }

            // lp is the same params object edited above, and assigning it back makes the view lay
            // out again with the new size and margins.
            rootView.layoutParams = lp

            binding.root.setOnClickListener {
                onAddClickListener?.invoke()
            }
        }
    }

    inner class PhotoViewHolder(private val binding: ListItemVehiclePhotoSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                // The position is already the paging index, so a null placeholder there leaves the
                // thumbnail unbound.
                val photo = getItem(position) ?: return

                binding.imageView.load(photo.image) {
                    placeholder(AppUtils.createLoadingIndicator(binding.root.context))
                    scale(Scale.FILL)
                }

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
                return oldItem.id.equals(newItem.id, ignoreCase = true)
            }

            override fun areContentsTheSame(oldItem: VehiclePhoto, newItem: VehiclePhoto): Boolean {
                return oldItem == newItem
            }
        }
    }
}
