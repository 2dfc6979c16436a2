/*
 * Shows the team members in a two-column grid and a thanks line with links. onCreate sets up the
 * adapter, then the list and text view, then the observers, and only then starts loading. The
 * activity is the NetworkCallback for the team request, so the loading, finish and error callbacks
 * switch between the progress bar, the content and an error dialog. When the team arrives, the
 * members go to the adapter and the view model builds the thanks text, which the second observer
 * puts on screen.
 */
package com.welviria.public_transport.activity

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.TeamAdapter
import com.welviria.public_transport.databinding.ActivityTeamBinding
import com.welviria.public_transport.model.TeamMember
import com.welviria.public_transport.model.TeamResponse
import com.welviria.public_transport.network.NetworkCallback
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.ktx.startUrl
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class TeamActivity : TeamActivityHiltBase(),
        NetworkCallback, TeamAdapter.TeamMemberClickListener {

    private val viewModel: TeamViewModel by viewModels()
    /**
     * Created in setupAdapter, which must run before setupRecyclerView and before any team data
     * arrives.
     */
    private lateinit var adapter: TeamAdapter

    override fun inflateBinding(inflater: LayoutInflater): ActivityTeamBinding {
        return ActivityTeamBinding.inflate(inflater)
    }

    private fun setupAdapter(){
        adapter = TeamAdapter().also {
            it.listener = this
        }
    }

    private fun observeData(){
        // The activity is passed as the callback, so this observer drives onLoadingStart, onFinish
        // and onError.
        viewModel.teamData.observe(this, object : ResultObserver<TeamResponse>(this){
            override fun onSuccess(data: TeamResponse) {
                adapter.setMembers(data.teamMembers)
                // The member list is shown first, then the thanks text is built from the same
                // response.
                viewModel.publishThanks(this@TeamActivity, data)
            }
        })

        viewModel.thanksText.observe(this, Observer {
            binding.thanksTextView.text = it
        })
    }

    private fun setupRecyclerView(){
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        binding.thanksTextView.movementMethod = BetterLinkMovementMethod.newInstance()
        Linkify.addLinks(binding.thanksTextView, Linkify.PHONE_NUMBERS)
        // Returning false leaves the click to the default link handling, so it is only tracked
        // here.
        BetterLinkMovementMethod.linkify(15, this).setOnLinkClickListener { _, url ->
            viewModel.trackMemberClick(url)
            false
        }
    }

    /**
     * A member without a URL does nothing and is not tracked.
     */
    override fun onMemberClick(member: TeamMember) {
        member.url?.let {
            startUrl(it)
            viewModel.trackMemberClick(it, member.name)
        }
    }

    override fun onLoadingStart() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAdapter()
        setupRecyclerView()
        observeData()
        viewModel.loadTeam()
        viewModel.trackEvent("team", "shown")
    }

    override fun onFinish() {
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    override fun onError(errorText: String) {
        showError(getString(R.string.app_name), errorText)
    }

}
