/*
 * Holds the Firebase user read once at construction and the NewsLiveData instance, which is
 * exposed through a Lombok-generated getter.
 */
package com.welviria.public_transport.fragment;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.welviria.public_transport.livedata.NewsLiveData;
import com.welviria.public_transport.viewmodel.BaseViewModel;

import lombok.Getter;

public final class MoreViewModel extends BaseViewModel {
    /**
     * Snapshot taken at construction, null if nobody was signed in; nothing here updates it
     * afterwards.
     */
    private final MutableLiveData currentUser =
            new MutableLiveData(AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser());
    @Getter
    private final NewsLiveData locationLiveData = NewsLiveData.getInstance();
}
