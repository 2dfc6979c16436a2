/*
 * Renders the load-state row of a paged list: a spinner while loading, and otherwise an error
 * message and a retry button. Tapping retry calls the retry action given at construction.
 */
package com.welviria.public_transport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.welviria.public_transport.databinding.ListItemLoadStateHorizontalBinding;

import kotlin.jvm.functions.Function0;

public final class RetryAdapter extends LoadStateAdapter {
    private final Function0 retryAction;

    public RetryAdapter(Function0 retryAction) {
        this.retryAction = retryAction;
    }

    @Override
    public RetryAdapter.LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        ListItemLoadStateHorizontalBinding binding = ListItemLoadStateHorizontalBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new RetryAdapter.LoadStateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        this.bindItem((RetryAdapter.LoadStateViewHolder) holder, loadState);
    }

    public void bindItem(RetryAdapter.LoadStateViewHolder holder, LoadState loadState) {
        holder.bind(loadState);
    }

    public final class LoadStateViewHolder extends RecyclerView.ViewHolder {
        private final ListItemLoadStateHorizontalBinding binding;

        public LoadStateViewHolder(ListItemLoadStateHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(LoadState loadState) {
            // Visibility values are Android's View constants, where 0 is VISIBLE and 8 is GONE. So
            // Loading shows only the progress bar, and any other state shows only the text and the
            // button.
            this.binding.loadStateProgressBar.setVisibility(loadState instanceof LoadState.Loading ? 0 : 8);
            this.binding.loadStateErrorTextView.setVisibility(!(loadState instanceof LoadState.Loading) ? 0 : 8);
            this.binding.loadStateRetryButton.setVisibility(loadState instanceof LoadState.Loading ? 8 : 0);
            // Only an Error carries a message, so for other non-loading states the text keeps
            // whatever it showed last. The message is the throwable's localized message, which can
            // be null.
            if (loadState instanceof LoadState.Error) {
                this.binding.loadStateErrorTextView.setText(((LoadState.Error) loadState).getError().getLocalizedMessage());
            }
            this.binding.loadStateRetryButton.setOnClickListener(view -> RetryAdapter.this.retryAction.invoke());
        }
    }
}
