/*
 * Renders the load-state row of a paged list laid out in a staggered grid: a spinner while
 * loading, and otherwise error text and a retry button that runs the action passed in. It works
 * like RetryAdapter but inflates a vertical layout and makes its row span every column.
 */
package com.welviria.public_transport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welviria.public_transport.databinding.ListItemLoadStateVerticalBinding;

import kotlin.jvm.functions.Function0;

public final class StaggeredRetryAdapter extends LoadStateAdapter {
    private final Function0 retryAction;

    public StaggeredRetryAdapter(Function0 retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public StaggeredRetryAdapter.StaggeredLoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        ListItemLoadStateVerticalBinding binding = ListItemLoadStateVerticalBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new StaggeredRetryAdapter.StaggeredLoadStateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        this.bindItem((StaggeredRetryAdapter.StaggeredLoadStateViewHolder) holder, loadState);
    }

    public void bindItem(StaggeredRetryAdapter.StaggeredLoadStateViewHolder holder, LoadState loadState) {
        holder.bind(loadState);
    }

    public final class StaggeredLoadStateViewHolder extends RecyclerView.ViewHolder {
        private final ListItemLoadStateVerticalBinding binding;

        public StaggeredLoadStateViewHolder(ListItemLoadStateVerticalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(LoadState loadState) {
            // 0 is View.VISIBLE and 8 is View.GONE. Loading shows just the progress bar, and any
            // other state shows the error text and retry button.
            this.binding.loadStateProgressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
            this.binding.loadStateErrorTextView.setVisibility(!(loadState instanceof LoadState.Loading) ? 0 : 8);
            this.binding.loadStateRetryButton.setVisibility(loadState instanceof LoadState.Loading ? 8 : 0);
            // Only an Error sets the text, using the throwable's localized message, which may be
            // null; other states leave the previous text.
            if (loadState instanceof LoadState.Error) {
                this.binding.loadStateErrorTextView.setText(((LoadState.Error) loadState).getError().getLocalizedMessage());
            }

            // Each bind replaces the click listener; a tap invokes the retry action given to the
            // constructor, with no arguments.
            this.binding.loadStateRetryButton.setOnClickListener(view -> StaggeredRetryAdapter.this.retryAction.invoke());
            // Let the load state item span all columns of the staggered grid
            if (this.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) this.itemView.getLayoutParams()).setFullSpan(true);
            }

        }
    }
}
