/*
 * Shows team members as rows with a name, a label and an avatar loaded by Coil, and forwards row
 * taps to an optional listener. setMembers copies the given list into the adapter's own list and
 * redraws all rows; each holder binds by reading that list at its position.
 */
package com.welviria.public_transport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.welviria.public_transport.databinding.ListItemTeamBinding;
import com.welviria.public_transport.model.TeamMember;
import com.welviria.public_transport.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class TeamAdapter extends RecyclerView.Adapter {
    private TeamAdapter.TeamMemberClickListener listener;
    /**
     * Owned by the adapter; setMembers replaces its whole contents, and bind reads it by position.
     */
    private final List members = (List) (new ArrayList());

    @Override
    public TeamAdapter.TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemTeamBinding binding = ListItemTeamBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        return new TeamAdapter.TeamViewHolder(binding);
    }

    /**
     * Called from onBindViewHolder with the holder cast to TeamViewHolder, the only holder type
     * this adapter creates.
     */
    public void bindItem(TeamAdapter.TeamViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return this.members.size();
    }

    /**
     * A null value leaves the list empty. notifyDataSetChanged redraws every row because no finer
     * change is reported.
     */
    public final void setMembers(List value) {
        this.members.clear();
        if (value != null) {
            this.members.addAll(value);
        }

        this.notifyDataSetChanged();
    }

    public final void setListener(TeamAdapter.TeamMemberClickListener listener) {
        this.listener = listener;
    }

    public final TeamAdapter.TeamMemberClickListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((TeamAdapter.TeamViewHolder) holder, position);
    }

    public interface TeamMemberClickListener {
        void onMemberClick(TeamMember member);
    }

    public final class TeamViewHolder extends RecyclerView.ViewHolder {
        private final ListItemTeamBinding binding;

        public TeamViewHolder(ListItemTeamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(int position) {
            TeamMember member = (TeamMember) TeamAdapter.this.members.get(position);
            this.binding.nameTextView.setText((CharSequence) member.getName());
            this.binding.descriptionTextView.setText((CharSequence) member.getLabel());
            ImageView avatarImageView = this.binding.avatarImageView;
            String avatarUrl = member.getAvatar();
            ImageLoader imageLoader = Coil.imageLoader(avatarImageView.getContext());
            ImageRequest.Builder request = (new ImageRequest.Builder(avatarImageView.getContext()))
                .data(avatarUrl)
                .target(avatarImageView);
            // The loading indicator shows until Coil replaces it with the avatar; the avatar is
            // loaded without transformations or scale options.
            request.placeholder(AppUtils.instance.createLoadingIndicator(this.binding.getRoot().getContext()));
            imageLoader.enqueue(request.build());
            // The whole row is clickable. The listener is fetched at tap time, so it can be set
            // after binding. The member passed is the one captured when bind ran.
            this.binding.getRoot().setOnClickListener(view -> {
                TeamAdapter.TeamMemberClickListener clickListener = TeamAdapter.this.getListener();
                if (clickListener != null) {
                    clickListener.onMemberClick(member);
                }
            });
        }
    }
}
