/*
 * Holds the loading result for one news item. The item's id comes from the SavedStateHandle under
 * ID_FLAG, which NewsActivity sets as an intent extra. getShareText reads whatever data the latest
 * result holds.
 */
package com.welviria.public_transport.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welviria.public_transport.model.News
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewsDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: ApiService
) : BaseViewModel() {

    companion object {
        const val ID_FLAG = "id"
    }

    val newsLiveData = MutableLiveData<Result<News>>()

    fun loadNews() {
        // A missing id publishes an error result and returns early, and no request is made.
        val id = savedStateHandle.get<String>(ID_FLAG)
            ?: return newsLiveData.setValue(Result.error("News ID not found"))

        loadIntoLiveData(newsLiveData) { repository.getNews(id) }
    }

    fun getShareText(): String? {
        val data = newsLiveData.value?.data ?: return null
        // Produces the title, a blank line, then the URL.
        return "${data.title}\n\n${data.url}"
    }
}
