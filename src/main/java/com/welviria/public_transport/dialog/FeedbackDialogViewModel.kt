/*
 * Sends a rating, email and free-text feedback for a fixed city to the API, passing feedbackResult
 * to BaseViewModel's loadIntoLiveData as the target for the request's outcome, while currentUser
 * exposes the Firebase signed-in user.
 */
package com.welviria.public_transport.dialog

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.welviria.public_transport.model.FeedbackBody
import com.welviria.public_transport.model.SuccessResponse
import com.welviria.public_transport.network.Result
import com.welviria.public_transport.network.retrofit.ApiService
import com.welviria.public_transport.viewmodel.BaseViewModel

class FeedbackDialogViewModel(
    private val apiService: ApiService
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so a later sign-in or sign-out isn't reflected
     * unless something sets this value again.
     */
    val currentUser: MutableLiveData<FirebaseUser?> = MutableLiveData(Firebase.auth.currentUser)
    val feedbackResult: MutableLiveData<Result<SuccessResponse>> = MutableLiveData()

    /**
     * The city is always sent as "odessa", and the three inputs go into the body as given, with no
     * checks here.
     */
    fun submitFeedback(rating: Int, email: String, feedback: String) {
        loadIntoLiveData(
            data = feedbackResult,
            request = {
                apiService.sendFeedback(
                    FeedbackBody(
                        city = "odessa",
                        rating = rating,
                        email = email,
                        feedback = feedback
                    )
                )
            }
        )
    }
}
