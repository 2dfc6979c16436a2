package com.welviria.public_transport.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.VehiclePhotoSubmitAddItemBinding
import com.welviria.public_transport.databinding.VehiclePhotoSubmitItemBinding

/**
 * Photos of the submit form: one row per picked photo (image, description, delete button) and a
 * last "add" tile that asks for another photo. getPhotos maps each photo to its description.
 */
class PhotoAdapter(
    private val onAddClick: () -> Unit,
    private val onPhotoAdded: (Uri?) -> Unit,
    private val onPhotoRemoved: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val photos = mutableListOf<Uri>()
    private val descriptions = mutableMapOf<Uri, String>()

    /** Result of the picker; handed to onPhotoAdded, which decides whether to add it. */
    fun onPhotoPicked(uri: Uri?) = onPhotoAdded(uri)

    /** A null or already listed photo is ignored. */
    fun addPhotoItem(uri: Uri?) {
        if (uri == null || photos.contains(uri)) return
        photos.add(uri)
        // Not notifyItemInserted: the first photo goes in at 0, above the add tile, which the list
        // would keep as its top item, leaving the new row out of sight above it.
        notifyDataSetChanged()
    }

    fun getPhotos(): Map<Uri, String> = photos.associateWith { descriptions[it].orEmpty() }

    // Photos first, the add tile (type 0) last
    override fun getItemViewType(position: Int) = if (position < photos.size) 1 else 0

    override fun getItemCount() = photos.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            AddViewHolder(VehiclePhotoSubmitAddItemBinding.inflate(inflater, parent, false))
        } else {
            PhotoViewHolder(VehiclePhotoSubmitItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> holder.bind(photos[position])
            is AddViewHolder -> holder.bind()
        }
    }

    inner class AddViewHolder(private val binding: VehiclePhotoSubmitAddItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.addTextView.setText(R.string.photo_add)
            binding.root.setOnClickListener { onAddClick() }
        }
    }

    inner class PhotoViewHolder(private val binding: VehiclePhotoSubmitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var uri: Uri? = null

        init {
            // One watcher per row; it writes to whichever photo the row shows at the time.
            binding.descriptionEditText.doAfterTextChanged { text ->
                uri?.let { descriptions[it] = text?.toString().orEmpty() }
            }
            binding.deleteButton.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position >= photos.size) return@setOnClickListener
                descriptions.remove(photos.removeAt(position))
                notifyItemRemoved(position)
                onPhotoRemoved()
            }
        }

        fun bind(photo: Uri) {
            uri = null
            binding.descriptionEditText.setText(descriptions[photo])
            uri = photo
            binding.imageView.load(photo)
        }
    }
}
