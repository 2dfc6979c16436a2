/*
 * Shows paged News items as list rows and forwards row taps to a listener set on the adapter. Each
 * bind takes the item from the paging data by position and fills in the title, date, freshness
 * label and optional image. DIFF_CALLBACK decides how PagingDataAdapter updates rows when new
 * pages arrive.
 */
package com.welviria.public_transport.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.welviria.public_transport.databinding.ListItemNewsBinding
import com.welviria.public_transport.model.News
import com.welviria.public_transport.utils.AppUtils

class NewsAdapter :
    PagingDataAdapter<News, NewsAdapter.NewsViewHolder>(DIFF_CALLBACK) {

    /**
     * The listener is read when a row is tapped, not at bind time, so setting it after rows are
     * shown still takes effect.
     */
    var listener: OnNewsClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return NewsViewHolder(ListItemNewsBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class NewsViewHolder(private val binding: ListItemNewsBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(position: Int) {
                // A null item, such as a placeholder not yet loaded, leaves the views untouched.
                val news = getItem(position) ?: return
                binding.titleTextView.text = if(news.title.isNullOrEmpty()) {
                    news.preview?.substringBefore(".")
                } else {
                    news.title
                }
                binding.dateTextView.text = news.date?.toString("dd.MM.yyyy")
                binding.stateTextView.visibility = if(news.isFresh()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Rows without an image collapse the image view, so it takes up no space.
                if(news.image.isNullOrEmpty()) {
                    binding.imageView.visibility = View.GONE
                } else {
                    binding.imageView.visibility = View.VISIBLE
                    binding.imageView.load(news.image) {
                        placeholder(AppUtils.createLoadingIndicator(binding.root.context))
                    }
                }


                binding.root.setOnClickListener {
                    listener?.onNewsClick(news)
                }
            }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<News>() {

            override fun areItemsTheSame(oldItem: News, newItem: News): Boolean {
                // Ids match regardless of case, so "A1" and "a1" count as the same item.
                return oldItem.id.equals(newItem.id, ignoreCase = true)
            }

            // News.equals compares ids alone; the data class's toString lists every field.
            override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
                return oldItem.toString() == newItem.toString()
            }
        }
    }

    interface OnNewsClickListener {
        fun onNewsClick(news: News)
    }
}
