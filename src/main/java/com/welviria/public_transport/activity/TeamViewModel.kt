/*
 * Loads the team list for TeamActivity and builds its thanks line as styled text. loadTeam puts
 * the request result in teamData. publishThanks turns the response's thanks list into linked
 * names. trackMemberClick logs clicks from both the grid and the thanks text.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.welviria.public_transport.R
import com.welviria.public_transport.model.TeamMember
import com.welviria.public_transport.model.TeamResponse
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TeamViewModel @Inject constructor(private val transportApi: ApiService): BaseViewModel() {
    val teamData = MutableLiveData<Result<TeamResponse>>()
    val thanksText = MutableLiveData<SpannableStringBuilder>()

    /**
     * For members A, with a URL, and B, without one, this gives "A, B" with only A linked, and the
     * thanks string is added at the end.
     */
    private fun buildThanksText(context: Context, content: List<TeamMember>): SpannableStringBuilder{
        val spannableStringBuilder = SpannableStringBuilder()
        content.forEach {
            val member = SpannableString(it.name)
            if (!it.url.isNullOrEmpty()) {
                member.setSpan(URLSpan(it.url), 0, member.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The separator is skipped before the first name.
            if (spannableStringBuilder.isNotEmpty()) spannableStringBuilder.append(", ")
            spannableStringBuilder.append(member)
        }
        spannableStringBuilder.append(context.getString(R.string.thanks_prefix))
        return spannableStringBuilder
    }

    /**
     * The name is null for clicks from the thanks text, which only knows the URL.
     */
    fun trackMemberClick(url: String, name: String? = null){
        trackEvent("team", "team_member_click", bundleOf("name" to name, "link" to url))
    }

    fun loadTeam(){
        loadIntoLiveData(teamData){
            transportApi.getTeam()
        }
    }

    fun publishThanks(context: Context, data: TeamResponse){
        // Set directly rather than posted, so it must be called on the main thread, as the
        // activity's observer does.
        thanksText.value = buildThanksText(context, data.thanksList)
    }
}
