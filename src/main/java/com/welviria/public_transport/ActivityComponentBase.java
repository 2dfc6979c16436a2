package com.welviria.public_transport;

import com.welviria.public_transport.activity.AboutActivityInjector;
import com.welviria.public_transport.activity.LanguageActivityInjector;
import com.welviria.public_transport.activity.MainActivityInjector;
import com.welviria.public_transport.activity.NewsActivityInjector;
import com.welviria.public_transport.activity.NewsDetailsActivityInjector;
import com.welviria.public_transport.activity.NewsPhotosActivityInjector;
import com.welviria.public_transport.activity.OnBoardingActivityInjector;
import com.welviria.public_transport.activity.RouteActivityInjector;
import com.welviria.public_transport.activity.SettingsActivityInjector;
import com.welviria.public_transport.activity.SplashActivityInjector;
import com.welviria.public_transport.activity.TeamActivityInjector;
import com.welviria.public_transport.activity.VehiclePhotoDetailsActivityInjector;
import com.welviria.public_transport.activity.VehiclePhotoListActivityInjector;
import com.welviria.public_transport.activity.VehiclePhotoSubmitActivityInjector;
import com.welviria.public_transport.activity.VehiclePhotosActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * A single abstract type implementing every activity injector listed here. Each activity base
 * casts the object returned by b() to its own injector interface before injecting, so keep this
 * list in step with those casts. The remaining entries come from Hilt packages and declare what
 * the component itself must provide.
 */
public abstract class ActivityComponentBase implements
        AboutActivityInjector,
        LanguageActivityInjector,
        MainActivityInjector,
        NewsActivityInjector,
        NewsDetailsActivityInjector,
        NewsPhotosActivityInjector,
        OnBoardingActivityInjector,
        RouteActivityInjector,
        SettingsActivityInjector,
        SplashActivityInjector,
        TeamActivityInjector,
        VehiclePhotoDetailsActivityInjector,
        VehiclePhotoListActivityInjector,
        VehiclePhotoSubmitActivityInjector,
        VehiclePhotosActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
