/*
 * Wires the app's object graph with Dagger and Hilt: a builder takes the application context
 * module, fills in default database, network and repository modules, and creates one singleton
 * component. That component keeps five lazily created, cached objects: a database, two network API
 * clients and two repositories. It also hands out builders for child components tied to retained
 * activities, activities, fragments, views and services. Each child holds references to its
 * parents, so view models and the sync service reach the shared singletons through the app
 * component. View models are created on request by a provider that switches on an integer id, and
 * are found through a map keyed by class name.
 */
package com.welviria.public_transport;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.welviria.public_transport.activity.AboutActivity;
import com.welviria.public_transport.activity.AboutViewModel;
import com.welviria.public_transport.activity.LanguageActivity;
import com.welviria.public_transport.activity.LanguageViewModel;
import com.welviria.public_transport.activity.MainActivity;
import com.welviria.public_transport.activity.MainViewModel;
import com.welviria.public_transport.activity.NewsActivity;
import com.welviria.public_transport.activity.NewsDetailsActivity;
import com.welviria.public_transport.activity.NewsDetailsViewModel;
import com.welviria.public_transport.activity.NewsPhotosActivity;
import com.welviria.public_transport.activity.NewsViewModel;
import com.welviria.public_transport.activity.OnBoardingActivity;
import com.welviria.public_transport.activity.OnboardingViewModel;
import com.welviria.public_transport.activity.RouteActivity;
import com.welviria.public_transport.activity.RouteViewModel;
import com.welviria.public_transport.activity.SettingsActivity;
import com.welviria.public_transport.activity.SettingsViewModel;
import com.welviria.public_transport.activity.SplashActivity;
import com.welviria.public_transport.activity.SplashViewModel;
import com.welviria.public_transport.activity.TeamActivity;
import com.welviria.public_transport.activity.TeamViewModel;
import com.welviria.public_transport.activity.VehiclePhotoDetailsActivity;
import com.welviria.public_transport.activity.VehiclePhotoListActivity;
import com.welviria.public_transport.activity.VehiclePhotoListViewModel;
import com.welviria.public_transport.activity.VehiclePhotoRoutesViewModel;
import com.welviria.public_transport.activity.VehiclePhotoSubmitActivity;
import com.welviria.public_transport.activity.VehiclePhotoSubmitViewModel;
import com.welviria.public_transport.activity.VehiclePhotosActivity;
import com.welviria.public_transport.activity.VehiclePhotosViewModel;
import com.welviria.public_transport.activity.OnboardingViewModelKeyProvider;
import com.welviria.public_transport.activity.VehiclePhotosViewModelKeyProvider;
import com.welviria.public_transport.activity.SplashViewModelKeyProvider;
import com.welviria.public_transport.activity.RouteViewModelKeyProvider;
import com.welviria.public_transport.activity.LanguageViewModelKeyProvider;
import com.welviria.public_transport.activity.TeamViewModelKeyProvider;
import com.welviria.public_transport.activity.MainViewModelKeyProvider;
import com.welviria.public_transport.activity.VehiclePhotoListViewModelKeyProvider;
import com.welviria.public_transport.activity.VehiclePhotoRoutesViewModelKeyProvider;
import com.welviria.public_transport.activity.SettingsViewModelKeyProvider;
import com.welviria.public_transport.activity.NewsViewModelKeyProvider;
import com.welviria.public_transport.activity.VehiclePhotoSubmitViewModelKeyProvider;
import com.welviria.public_transport.dialog.FeedbackDialog;
import com.welviria.public_transport.dialog.FeedbackDialogViewModel;
import com.welviria.public_transport.dialog.InfoDialog;
import com.welviria.public_transport.dialog.PermissionDialog;
import com.welviria.public_transport.dialog.PermissionDialogViewModel;
import com.welviria.public_transport.dialog.RateAppDialogViewModel;
import com.welviria.public_transport.dialog.StopViewModel;
import com.welviria.public_transport.dialog.RateAppDialog;
import com.welviria.public_transport.dialog.StopDialog;
import com.welviria.public_transport.dialog.StopViewModelKeyProvider;
import com.welviria.public_transport.fragment.FavoritesFragment;
import com.welviria.public_transport.fragment.MapViewModel;
import com.welviria.public_transport.fragment.MoreViewModel;
import com.welviria.public_transport.fragment.RouteListFragment;
import com.welviria.public_transport.fragment.RouteListViewModel;
import com.welviria.public_transport.fragment.StopsViewModel;
import com.welviria.public_transport.fragment.MoreFragment;
import com.welviria.public_transport.fragment.MoreViewModelKeyProvider;
import com.welviria.public_transport.fragment.RouteListViewModelKeyProvider;
import com.welviria.public_transport.fragment.StopsViewModelClassProvider;
import com.welviria.public_transport.fragment.RouteTabsFragment;
import com.welviria.public_transport.fragment.MapFragment;
import com.welviria.public_transport.fragment.StopsFragment;
import com.welviria.public_transport.fragment.PhotoRoutesFragment;
import com.welviria.public_transport.persistence.AppDatabase;
import com.welviria.public_transport.service.VehicleStatesSyncService;
import com.welviria.public_transport.service.ServiceFieldInjector;
import com.welviria.public_transport.view.VehicleInfoBottomSheet;
import com.welviria.public_transport.view.VehicleInfoViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import com.welviria.public_transport.ActivityComponentBuilder;
import com.welviria.public_transport.ActivityRetainedComponentBuilder;
import com.welviria.public_transport.FragmentComponentBuilder;
import com.welviria.public_transport.ServiceComponentBuilder;
import com.welviria.public_transport.ViewComponentBuilder;
import com.welviria.public_transport.ViewModelComponentBuilder;
import com.welviria.public_transport.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Callers only use the static builder(); every implementation class below is private, so the built
 * graph is reached only through the base types that the build() methods return.
 */
public abstract class DaggerAppComponent {
    /**
     * Each call returns a new, empty builder, so separate builders share no modules or cached
     * singletons.
     */
    public static DaggerAppComponentBuilder builder() {
        return new DaggerAppComponentBuilder();
    }

    /**
     * Only the application context module can be supplied from outside; the other three module
     * fields have no setters and get their values inside build().
     */
    public static final class DaggerAppComponentBuilder {
        private DaggerAppComponentBuilder() {
        }

        /**
         * Required input: build() stops with an exception from checkBuilderRequirement if this was
         * never set.
         */
        private ApplicationContextModule applicationContextModule;
        /**
         * This field and the next two are assigned nowhere except build(), which creates a default
         * instance for each one still null.
         */
        private com.welviria.public_transport.di.DatabaseModule appModule;
        private com.welviria.public_transport.di.NetworkModule serviceModule;
        private com.welviria.public_transport.di.RepositoryModule databaseModule;

        /**
         * Rejects null at once through checkNotNull, so a bad argument fails here rather than at
         * build(); calling it twice keeps the last module, and returning this allows chained
         * calls.
         */
        public DaggerAppComponentBuilder applicationContextModule(
                ApplicationContextModule applicationContextModule) {
            this.applicationContextModule =
                    Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Every call constructs a new AppComponentImpl with its own provider caches, so two
         * build() calls give two graphs that do not share the database or repositories.
         */
        public com.welviria.public_transport.SingletonComponentBase build() {
            // The context module must be checked before any default is created, because the
            // database binding cannot be built without the application Context it supplies.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Because the field is only filled when null, a second build() on the same builder
            // reuses the module objects created by the first, though the component and its caches
            // are new.
            if (appModule == null) {
                this.appModule = new com.welviria.public_transport.di.DatabaseModule();
            }
            if (serviceModule == null) {
                this.serviceModule = new com.welviria.public_transport.di.NetworkModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new com.welviria.public_transport.di.RepositoryModule();
            }
            // Arguments follow the constructor's order: context module, DatabaseModule,
            // NetworkModule, RepositoryModule; swapping two of them would not compile, since their
            // types differ.
            return new AppComponentImpl(applicationContextModule, appModule, serviceModule, databaseModule);
        }
    }

    /**
     * Root component, one per build() call; it owns the module instances and the cached app-wide
     * providers, and every child component below keeps a reference to it to reach them.
     */
    private static final class AppComponentImpl extends com.welviria.public_transport.SingletonComponentBase {
        /**
         * The four module fields are final and are read only inside AppSwitchingProvider.get() and
         * ViewModelSwitchingProvider.get(); serviceModule holds the NetworkModule used for both
         * API clients.
         */
        private final com.welviria.public_transport.di.NetworkModule serviceModule;

        private final ApplicationContextModule applicationContextModule;

        private final com.welviria.public_transport.di.DatabaseModule appModule;

        private final com.welviria.public_transport.di.RepositoryModule databaseModule;

        /**
         * Self-reference handed to the switching providers and child builders so they can read
         * this component's private fields.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Cached database, id 1; both repositories, the sync service and MainViewModel read it, so
         * they all get the same instance.
         */
        private Provider<AppDatabase> databaseProvider;

        /**
         * Cached ApiService, id 0; most view models that talk to the network receive this one
         * shared client.
         */
        private Provider<com.welviria.public_transport.network.retrofit.ApiService> apiProvider;

        /**
         * Cached RouteRepository, id 2; its first get() also creates the database, because case 2
         * reads databaseProvider.
         */
        private Provider<com.welviria.public_transport.repository.RouteRepository> repositoryProvider;

        /**
         * Cached TranspodApi, id 3; in the shown code only MainViewModel takes it.
         */
        private Provider<com.welviria.public_transport.network.retrofit.TranspodApi> vehicleApiProvider;

        /**
         * Cached StopRepository, id 4; it shares the database instance with the RouteRepository.
         */
        private Provider<com.welviria.public_transport.repository.StopRepository> localRepositoryProvider;

        /**
         * Nothing is created here: the constructor stores the modules and initialize() only wraps
         * switching providers, so the database and network clients come into being on the first
         * get() that needs them.
         */
        private AppComponentImpl(
                ApplicationContextModule applicationContextModuleParam,
                com.welviria.public_transport.di.DatabaseModule appModuleParam,
                com.welviria.public_transport.di.NetworkModule serviceModuleParam,
                com.welviria.public_transport.di.RepositoryModule databaseModuleParam) {

            this.serviceModule = serviceModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            this.appModule = appModuleParam;
            this.databaseModule = databaseModuleParam;
            // The module fields are assigned above before this call; the providers read them only
            // later inside get(), but they must be set before any provider is used.
            initialize(applicationContextModuleParam, appModuleParam, serviceModuleParam, databaseModuleParam);

        }

        /**
         * Each provider is a switching provider wrapped by DoubleCheck.provider, so the first
         * get() builds the object and every later get() returns that same instance, with locking
         * for concurrent first calls. The id passed in must match the case number in
         * AppSwitchingProvider.get(); the assignment order here is not id order. Example:
         * repositoryProvider.get() goes to case 2, which calls databaseProvider.get() (case 1,
         * built once) and passes that database to the repository factory.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                                final com.welviria.public_transport.di.DatabaseModule appModuleParam,
                                final com.welviria.public_transport.di.NetworkModule serviceModuleParam,
                                final com.welviria.public_transport.di.RepositoryModule databaseModuleParam) {
            // Id 1; the repository cases 2 and 4 call this field at get() time, so it must be
            // assigned before any repository is requested, which holds since no get() runs during
            // construction.
            this.databaseProvider = DoubleCheck.provider(new AppSwitchingProvider<AppDatabase>(appComponentImpl, 1));
            // Id 0 builds the ApiService from the network module alone, without other
            // dependencies.
            this.apiProvider = DoubleCheck.provider(new AppSwitchingProvider<com.welviria.public_transport.network.retrofit.ApiService>(appComponentImpl, 0));
            // Id 2 returns a RouteRepository built from the repository module and the cached
            // database.
            this.repositoryProvider = DoubleCheck.provider(new AppSwitchingProvider<com.welviria.public_transport.repository.RouteRepository>(appComponentImpl, 2));
            // Id 3 also comes from the network module; being cached, later callers share one
            // TranspodApi.
            this.vehicleApiProvider = DoubleCheck.provider(new AppSwitchingProvider<com.welviria.public_transport.network.retrofit.TranspodApi>(appComponentImpl, 3));
            // Id 4 returns a StopRepository built from the same cached database as id 2.
            this.localRepositoryProvider = DoubleCheck.provider(new AppSwitchingProvider<com.welviria.public_transport.repository.StopRepository>(appComponentImpl, 4));
        }

        /**
         * Empty body: calling this sets no fields on the App instance.
         */
        @Override
        public void inject(App app) {
        }

        /**
         * The empty set means nothing in this graph supplies a value for this Hilt flag, so Hilt's
         * default fragment context behaviour applies.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Returns a new builder on each call; the retained components it builds are independent of
         * each other but share this app component's singletons.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilderImpl(appComponentImpl);
        }

        /**
         * A new builder per call, so each service gets its own ServiceComponentImpl, while all of
         * them read the same cached database and repository.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilderImpl(appComponentImpl);
        }

        /**
         * One class serves all five app-wide bindings by switching on id. It caches nothing
         * itself; the caching comes from the DoubleCheck wrapper applied in initialize(), so an
         * unwrapped instance would build a new object on every get().
         */
        private static final class AppSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            /**
             * Valid values are 0 to 4; the constructor does not check the id, so a bad one only
             * fails when get() is called.
             */
            private final int id;

            AppSwitchingProvider(AppComponentImpl appComponentImplParam, int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.id = idParam;
            }

            // The id selects which application-wide binding this provider creates.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case calls a module factory method with that module instance and casts the
                // result to T; the cast is unchecked, so the id must agree with the type the
                // provider was declared with.
                switch (id) {
                    case 0: {
                        // ApiService for id 0, taken from the NetworkModule held in serviceModule.
                        return (T) com.welviria.public_transport.di.NetworkModule_ProvideApiServiceFactory.provideApiService(appComponentImpl.serviceModule);
                    }

                    case 1: {
                        // The database needs the application Context, obtained from the context
                        // module that build() made mandatory.
                        return (T) com.welviria.public_transport.di.DatabaseModule_ProvideDatabaseFactory.provideDatabase(appComponentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    }

                    case 2: {
                        // Goes through databaseProvider rather than creating a database directly,
                        // so this repository uses the cached instance.
                        return (T) com.welviria.public_transport.di.RepositoryModule_ProvideNewsRepositoryFactory.provideNewsRepository(appComponentImpl.databaseModule, appComponentImpl.databaseProvider.get());
                    }

                    case 3: {
                        // Id 3 produces the TranspodApi from the same NetworkModule as id 0.
                        return (T) com.welviria.public_transport.di.NetworkModule_ProvideWeatherServiceFactory.provideWeatherService(appComponentImpl.serviceModule);
                    }

                    case 4: {
                        // Like case 2, this reads the cached database, so both repositories work
                        // on one database object.
                        return (T) com.welviria.public_transport.di.RepositoryModule_ProvideTransportRepositoryFactory.provideTransportRepository(appComponentImpl.databaseModule, appComponentImpl.databaseProvider.get());
                    }

                    default: {
                        // Reached only when a provider was built with an id outside 0 to 4; the
                        // AssertionError carries the id.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    /**
     * Component kept per retained activity scope; it holds one cached lifecycle object and is the
     * parent passed to activity and view model components, which carry it along so they can reach
     * the app component.
     */
    private static final class ActivityRetainedComponentImpl extends com.welviria.public_transport.ActivityRetainedComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Wrapped with DoubleCheck, so this component hands out one lifecycle object for as long
         * as it lives.
         */
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        /**
         * Stores the parent first because initializeRetained() passes it to the switching
         * provider.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;

            initializeRetained();

        }

        @SuppressWarnings("unchecked")
        private void initializeRetained() {
            // Id 0 is the only id ActivityRetainedSwitchingProvider accepts.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
        }

        /**
         * The first call creates the lifecycle; later calls on the same component return that same
         * object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        /**
         * Each call gives a new activity builder tied to this retained component, so activities
         * built from it share its lifecycle object.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder(
                ) {
            return new ActivityComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl);
        }

        /**
         * Same id-dispatch scheme as AppSwitchingProvider, with a single binding; caching again
         * comes from the DoubleCheck wrapper.
         */
        private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            ActivityRetainedSwitchingProvider(AppComponentImpl appComponentImplParam,
                                              ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                              int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
                this.id = idParam;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: {
                        // Creates the lifecycle through Hilt's lifecycle module factory, which
                        // takes no arguments.
                        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }

                    default: {
                        // Any id other than 0 fails here, at get() time.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    /**
     * Component for one service; it keeps only the app component and injects the sync service from
     * its cached singletons.
     */
    private static final class ServiceComponentImpl extends com.welviria.public_transport.ServiceComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ServiceComponentImpl serviceComponentImpl = this;

        private ServiceComponentImpl(AppComponentImpl appComponentImplParam, Service serviceParam) {
            this.appComponentImpl = appComponentImplParam;

        }

        /**
         * Delegates to the private helper; the returned instance is discarded because the fields
         * are set on the argument itself.
         */
        @Override
        public void injectService(VehicleStatesSyncService vehicleStatesSyncService) {
            injectVehicleStatesSyncService(vehicleStatesSyncService);
        }

        /**
         * Sets the database and route repository fields on the service through
         * ServiceFieldInjector; both come from DoubleCheck caches, so the service shares them with
         * the view models.
         */
        private VehicleStatesSyncService injectVehicleStatesSyncService(VehicleStatesSyncService instance) {
            // Running this first creates the database if needed, so the repository get() on the
            // next line finds it already cached.
            ServiceFieldInjector.injectDatabase(instance, appComponentImpl.databaseProvider.get());
            ServiceFieldInjector.injectRouteRepository(instance, appComponentImpl.repositoryProvider.get());
            // Returns the same object it was given, which allows chaining; no copy is made.
            return instance;
        }
    }

    /**
     * Component made for view model creation; it carries one SavedStateHandle, and every view
     * model built through it that takes a handle receives that handle.
     */
    private static final class ViewModelComponentImpl extends com.welviria.public_transport.ViewModelLifecycleComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Read by the cases for ids 6, 12, 15, 16, 19, 20 and 21, the view models whose
         * constructors take a SavedStateHandle.
         */
        private final SavedStateHandle savedStateHandle;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * This field and the 22 after it get ids 0 to 22 in initialize(), in the same order as the
         * cases in ViewModelSwitchingProvider.get().
         */
        private Provider<AboutViewModel> aboutViewModelProvider;

        private Provider<FeedbackDialogViewModel> feedbackDialogViewModelProvider;

        private Provider<LanguageViewModel> languageViewModelProvider;

        private Provider<MainViewModel> mainViewModelProvider;

        private Provider<MapViewModel> mapViewModelProvider;

        private Provider<MoreViewModel> moreViewModelProvider;

        private Provider<NewsDetailsViewModel> newsDetailsViewModelProvider;

        private Provider<NewsViewModel> newsViewModelProvider;

        private Provider<OnboardingViewModel> onboardingViewModelProvider;

        private Provider<PermissionDialogViewModel> permissionDialogViewModelProvider;

        private Provider<RateAppDialogViewModel> rateAppDialogViewModelProvider;

        private Provider<RouteListViewModel> routeListViewModelProvider;

        private Provider<RouteViewModel> routeViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        private Provider<SplashViewModel> splashViewModelProvider;

        private Provider<StopViewModel> stopViewModelProvider;

        private Provider<StopsViewModel> stopsViewModelProvider;

        private Provider<TeamViewModel> teamViewModelProvider;

        private Provider<VehicleInfoViewModel> vehicleInfoViewModelProvider;

        private Provider<VehiclePhotoListViewModel> vehiclePhotoListViewModelProvider;

        private Provider<VehiclePhotoRoutesViewModel> vehiclePhotoRoutesViewModelProvider;

        private Provider<VehiclePhotoSubmitViewModel> vehiclePhotoSubmitViewModelProvider;

        private Provider<VehiclePhotosViewModel> vehiclePhotosViewModelProvider;

        /**
         * The handle is stored before initialize() runs, although the providers read it only
         * later, when get() is called.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponentImplParam,
                                       ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                       SavedStateHandle savedStateHandleParam,
                                       ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.savedStateHandle = savedStateHandleParam;

            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * None of these providers is wrapped in DoubleCheck, so every get() builds a new view
         * model; ids follow the alphabetical order of the class names. Changing an id here means
         * changing the matching case, or get() will build a different class and the unchecked cast
         * will fail later.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                                final ViewModelLifecycle viewModelLifecycleParam) {
            this.aboutViewModelProvider = new ViewModelSwitchingProvider<AboutViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.feedbackDialogViewModelProvider = new ViewModelSwitchingProvider<FeedbackDialogViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.languageViewModelProvider = new ViewModelSwitchingProvider<LanguageViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.mainViewModelProvider = new ViewModelSwitchingProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.mapViewModelProvider = new ViewModelSwitchingProvider<MapViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.moreViewModelProvider = new ViewModelSwitchingProvider<MoreViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.newsDetailsViewModelProvider = new ViewModelSwitchingProvider<NewsDetailsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.newsViewModelProvider = new ViewModelSwitchingProvider<NewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.onboardingViewModelProvider = new ViewModelSwitchingProvider<OnboardingViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.permissionDialogViewModelProvider = new ViewModelSwitchingProvider<PermissionDialogViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.rateAppDialogViewModelProvider = new ViewModelSwitchingProvider<RateAppDialogViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.routeListViewModelProvider = new ViewModelSwitchingProvider<RouteListViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.routeViewModelProvider = new ViewModelSwitchingProvider<RouteViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            this.settingsViewModelProvider = new ViewModelSwitchingProvider<SettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            this.splashViewModelProvider = new ViewModelSwitchingProvider<SplashViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            this.stopViewModelProvider = new ViewModelSwitchingProvider<StopViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            this.stopsViewModelProvider = new ViewModelSwitchingProvider<StopsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
            this.teamViewModelProvider = new ViewModelSwitchingProvider<TeamViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            this.vehicleInfoViewModelProvider = new ViewModelSwitchingProvider<VehicleInfoViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            this.vehiclePhotoListViewModelProvider = new ViewModelSwitchingProvider<VehiclePhotoListViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
            this.vehiclePhotoRoutesViewModelProvider = new ViewModelSwitchingProvider<VehiclePhotoRoutesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
            this.vehiclePhotoSubmitViewModelProvider = new ViewModelSwitchingProvider<VehiclePhotoSubmitViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
            this.vehiclePhotosViewModelProvider = new ViewModelSwitchingProvider<VehiclePhotosViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
        }

        /**
         * The keys are fully qualified class-name strings. LazyClassKeyMap lets Hilt look up a
         * view model by its Class through that name, and the raw Map and Provider types let
         * differently typed providers share one map. Example: a request for StopViewModel finds
         * "com.welviria.public_transport.dialog.StopViewModel", then stopViewModelProvider, id 15,
         * and a new StopViewModel with this component's handle. ImmutableMap's build() throws on a
         * repeated key, so listing a class twice fails here.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider>builderWithExpectedSize(23).put("com.welviria.public_transport.activity.AboutViewModel", ((Provider) (aboutViewModelProvider))).put("com.welviria.public_transport.dialog.FeedbackDialogViewModel", ((Provider) (feedbackDialogViewModelProvider))).put("com.welviria.public_transport.activity.LanguageViewModel", ((Provider) (languageViewModelProvider))).put("com.welviria.public_transport.activity.MainViewModel", ((Provider) (mainViewModelProvider))).put("com.welviria.public_transport.fragment.MapViewModel", ((Provider) (mapViewModelProvider))).put("com.welviria.public_transport.fragment.MoreViewModel", ((Provider) (moreViewModelProvider))).put("com.welviria.public_transport.activity.NewsDetailsViewModel", ((Provider) (newsDetailsViewModelProvider))).put("com.welviria.public_transport.activity.NewsViewModel", ((Provider) (newsViewModelProvider))).put("com.welviria.public_transport.activity.OnboardingViewModel", ((Provider) (onboardingViewModelProvider))).put("com.welviria.public_transport.dialog.PermissionDialogViewModel", ((Provider) (permissionDialogViewModelProvider))).put("com.welviria.public_transport.dialog.RateAppDialogViewModel", ((Provider) (rateAppDialogViewModelProvider))).put("com.welviria.public_transport.fragment.RouteListViewModel", ((Provider) (routeListViewModelProvider))).put("com.welviria.public_transport.activity.RouteViewModel", ((Provider) (routeViewModelProvider))).put("com.welviria.public_transport.activity.SettingsViewModel", ((Provider) (settingsViewModelProvider))).put("com.welviria.public_transport.activity.SplashViewModel", ((Provider) (splashViewModelProvider))).put("com.welviria.public_transport.dialog.StopViewModel", ((Provider) (stopViewModelProvider))).put("com.welviria.public_transport.fragment.StopsViewModel", ((Provider) (stopsViewModelProvider))).put("com.welviria.public_transport.activity.TeamViewModel", ((Provider) (teamViewModelProvider))).put("com.welviria.public_transport.view.VehicleInfoViewModel", ((Provider) (vehicleInfoViewModelProvider))).put("com.welviria.public_transport.activity.VehiclePhotoListViewModel", ((Provider) (vehiclePhotoListViewModelProvider))).put("com.welviria.public_transport.activity.VehiclePhotoRoutesViewModel", ((Provider) (vehiclePhotoRoutesViewModelProvider))).put("com.welviria.public_transport.activity.VehiclePhotoSubmitViewModel", ((Provider) (vehiclePhotoSubmitViewModelProvider))).put("com.welviria.public_transport.activity.VehiclePhotosViewModel", ((Provider) (vehiclePhotosViewModelProvider))).build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here takes assisted arguments.
            return ImmutableMap.of();
        }

        /**
         * Builds one view model per get() by switching on id; shared dependencies come from the
         * app component's cached providers and the handle from the owning ViewModelComponentImpl.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Valid ids are 0 to 22, matching the providers created in
             * ViewModelComponentImpl.initialize().
             */
            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponentImplParam,
                                       ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                       ViewModelComponentImpl viewModelComponentImplParam,
                                       int idParam) {
                this.appComponentImpl = appComponentImplParam;
                this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
                this.viewModelComponentImpl = viewModelComponentImplParam;
                this.id = idParam;
            }

            // The id selects which view model this provider creates; a new instance on every call.
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: {
                        // Takes no constructor arguments, so the provider just constructs it.
                        return (T) new AboutViewModel();
                    }

                    case 1: {
                        // Receives the shared ApiService, created on first use.
                        return (T) new FeedbackDialogViewModel(appComponentImpl.apiProvider.get());
                    }

                    case 2: {
                        // Gets the application Context from the context module, not an activity.
                        return (T) new LanguageViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));
                    }

                    case 3: {
                        // Needs four singletons; if it is the first consumer, this call creates
                        // the database, the RouteRepository (which reuses that database), the
                        // ApiService and the TranspodApi.
                        return (T) new MainViewModel(appComponentImpl.databaseProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.apiProvider.get(), appComponentImpl.vehicleApiProvider.get());
                    }

                    case 4: {
                        // Receives both repositories, which share one database.
                        return (T) new MapViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.localRepositoryProvider.get());
                    }

                    case 5: {
                        // No dependencies.
                        return (T) new MoreViewModel();
                    }

                    case 6: {
                        // The handle comes first, then the shared ApiService.
                        return (T) new NewsDetailsViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.apiProvider.get());
                    }

                    case 7: {
                        // Only the ApiService is needed.
                        return (T) new NewsViewModel(appComponentImpl.apiProvider.get());
                    }

                    case 8: {
                        // No dependencies.
                        return (T) new OnboardingViewModel();
                    }

                    case 9: {
                        // No dependencies.
                        return (T) new PermissionDialogViewModel();
                    }

                    case 10: {
                        // No dependencies.
                        return (T) new RateAppDialogViewModel();
                    }

                    case 11: {
                        // Gets the cached RouteRepository.
                        return (T) new RouteListViewModel(appComponentImpl.repositoryProvider.get());
                    }

                    case 12: {
                        // Gets the handle plus the cached RouteRepository.
                        return (T) new RouteViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.repositoryProvider.get());
                    }

                    case 13: {
                        // No dependencies.
                        return (T) new SettingsViewModel();
                    }

                    case 14: {
                        // Takes the application Context, the ApiService and both repositories, all
                        // app-wide except the Context lookup, which goes through the context
                        // module each time.
                        return (T) new SplashViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule), appComponentImpl.apiProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.localRepositoryProvider.get());
                    }

                    case 15: {
                        // Argument order is handle, RouteRepository, StopRepository, ApiService,
                        // matching the constructor this case calls.
                        return (T) new StopViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.repositoryProvider.get(), appComponentImpl.localRepositoryProvider.get(), appComponentImpl.apiProvider.get());
                    }

                    case 16: {
                        // Same as case 15 but without the ApiService.
                        return (T) new StopsViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.repositoryProvider.get(), appComponentImpl.localRepositoryProvider.get());
                    }

                    case 17: {
                        // Only the ApiService.
                        return (T) new TeamViewModel(appComponentImpl.apiProvider.get());
                    }

                    case 18: {
                        // The RouteRepository and the ApiService.
                        return (T) new VehicleInfoViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.apiProvider.get());
                    }

                    case 19: {
                        // The handle and the ApiService; cases 20 and 21 take the same pair.
                        return (T) new VehiclePhotoListViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.apiProvider.get());
                    }

                    case 20: {
                        // The handle and the ApiService, as in case 19.
                        return (T) new VehiclePhotoRoutesViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.apiProvider.get());
                    }

                    case 21: {
                        // The handle and the ApiService, as in case 19.
                        return (T) new VehiclePhotoSubmitViewModel(viewModelComponentImpl.savedStateHandle, appComponentImpl.apiProvider.get());
                    }

                    case 22: {
                        // Id 22, the last valid id; no dependencies.
                        return (T) new VehiclePhotosViewModel();
                    }

                    default: {
                        // Reached for any id outside 0 to 22.
                        throw new AssertionError(id);
                    }
                }
            }
        }
    }

    /**
     * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a new
     * ViewModelComponentImpl under the given app and retained components; ActivityComponentImpl
     * creates one of these for each factory it makes.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Null until savedStateHandle() is called; build() refuses to run without it.
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Null until viewModelLifecycle() is called; build() requires it too.
         */
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                                              ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }

        /**
         * Rejects null at once; calling again replaces the stored handle.
         */
        @Override
        public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Rejects null at once and returns the builder for chaining.
         */
        @Override
        public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Both inputs must have been set, or checkBuilderRequirement throws; each call returns a
         * new component, so handles are not shared between builds.
         */
        @Override
        public com.welviria.public_transport.ViewModelLifecycleComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Component for one activity; it holds its parents, gives each activity no injected fields,
     * and supplies the view model factory and the fragment and view builders.
     */
    private static final class ActivityComponentImpl extends com.welviria.public_transport.ActivityComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * The activity argument is accepted but not stored in any field.
         */
        private ActivityComponentImpl(AppComponentImpl appComponentImplParam,
                                      ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                      Activity activityParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;

        }

        /**
         * Empty body, like every inject overload in this class: calling it sets no fields on the
         * activity. Overloads are chosen by parameter type.
         */
        @Override
        public void inject(LanguageActivity languageActivity) {
        }

        @Override
        public void inject(MainActivity mainActivity) {
        }

        @Override
        public void inject(NewsActivity newsActivity) {
        }

        @Override
        public void inject(NewsDetailsActivity newsDetailsActivity) {
        }

        @Override
        public void inject(NewsPhotosActivity newsPhotosActivity) {
        }

        @Override
        public void inject(OnBoardingActivity onBoardingActivity) {
        }

        @Override
        public void inject(RouteActivity routeActivity) {
        }

        @Override
        public void inject(SplashActivity splashActivity) {
        }

        @Override
        public void inject(TeamActivity teamActivity) {
        }

        @Override
        public void inject(VehiclePhotoDetailsActivity vehiclePhotoDetailsActivity) {
        }

        @Override
        public void inject(VehiclePhotoListActivity vehiclePhotoListActivity) {
        }

        @Override
        public void inject(VehiclePhotoSubmitActivity vehiclePhotoSubmitActivity) {
        }

        @Override
        public void inject(VehiclePhotosActivity vehiclePhotosActivity) {
        }

        /**
         * Empty as well; where this overload sits among the others changes nothing.
         */
        @Override
        public void inject(AboutActivity aboutActivity) {
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
        }

        /**
         * Builds a new factory on each call from two parts. One is a LazyClassKeyMap that maps
         * every key from getViewModelKeys() to true, marking which classes are view models from
         * this graph. The other is a fresh ViewModelComponentBuilderImpl for this activity's
         * parents. Maps.asMap gives a view that answers true for each key in the set. To create a
         * view model, the factory uses the builder to make a ViewModelComponentImpl and looks the
         * class up in getHiltViewModelMap().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
                ) {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(Maps.asMap(getViewModelKeys(), key -> true)), new ViewModelComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl));
        }

        /**
         * New builder per call, carrying this activity component so fragments can reach its
         * factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        /**
         * New builder per call for views attached directly to the activity.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
        }

        // Class names of the Hilt view models that can be created in this activity.
        public Set<String> getViewModelKeys() {
            // Gathers 23 class-name strings from the key provider classes. A class is both
            // recognised and creatable only if its name appears here and also as a key in
            // getHiltViewModelMap(). ImmutableSet.of drops duplicate strings without an error, so
            // two providers returning one name would leave fewer than 23 keys.
            return ImmutableSet.<String>of(com.welviria.public_transport.activity.AboutViewModelKeyProvider.getKey()
                    , com.welviria.public_transport.dialog.FeedbackViewModelKey_Factory.getKey()
                    , LanguageViewModelKeyProvider.getKey()
                    , MainViewModelKeyProvider.getKey()
                    , com.welviria.public_transport.fragment.MapViewModelClassProvider.resolveMapViewModelClass()
                    , MoreViewModelKeyProvider.key()
                    , com.welviria.public_transport.activity.NewsDetailsViewModelKeyProvider.getClassName()
                    , NewsViewModelKeyProvider.getClassName()
                    , OnboardingViewModelKeyProvider.getKey()
                    , com.welviria.public_transport.dialog.PermissionDialogViewModelKeyProvider.key()
                    , com.welviria.public_transport.dialog.RateAppViewModelKey_Factory.getKey()
                    , RouteListViewModelKeyProvider.key()
                    , RouteViewModelKeyProvider.getKey()
                    , SettingsViewModelKeyProvider.getClassName()
                    , SplashViewModelKeyProvider.getKey()
                    , StopViewModelKeyProvider.key()
                    , StopsViewModelClassProvider.resolveStopsViewModelClass()
                    , TeamViewModelKeyProvider.getKey()
                    , com.welviria.public_transport.view.VehicleInfoKeys.getKey()
                    , VehiclePhotoListViewModelKeyProvider.getKey()
                    , VehiclePhotoRoutesViewModelKeyProvider.getClassName()
                    , VehiclePhotoSubmitViewModelKeyProvider.getClassName()
                    , VehiclePhotosViewModelKeyProvider.getKey());
        }
    }

    /**
     * Needs one Activity before build(); the resulting component shares the app and retained
     * components given here.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Null until activity() is called; build() checks it.
         */
        private android.app.Activity activity;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                                             ActivityRetainedComponentImpl activityRetainedComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
        }

        /**
         * Rejects null at once; returns this so build() can be chained.
         */
        @Override
        public ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Throws if no activity was set; each call returns a new ActivityComponentImpl.
         */
        @Override
        public com.welviria.public_transport.ActivityComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
            return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Builds a view component under a given activity; a View must be supplied first.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Null until view() is called; build() checks it.
         */
        private View view;

        private ViewComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                                         ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                         ActivityComponentImpl activityComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
        }

        /**
         * Rejects null at once and returns the builder.
         */
        @Override
        public ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws if no view was set, otherwise returns a new ViewComponentImpl bound to this
         * builder's parents.
         */
        @Override
        public com.welviria.public_transport.ViewComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
        }
    }

    /**
     * Component for one fragment; its inject methods set no fields, and it borrows the view model
     * factory from its activity component.
     */
    private static final class FragmentComponentImpl extends com.welviria.public_transport.FragmentComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        /**
         * The fragment argument is not kept; only the three parent references are stored.
         */
        private FragmentComponentImpl(AppComponentImpl appComponentImplParam,
                                      ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                      ActivityComponentImpl activityComponentImplParam,
                                      Fragment fragmentParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;


        }

        /**
         * Empty body: a FavoritesFragment gets no fields set here.
         */
        @Override
        public void inject(FavoritesFragment favoritesFragment) {
        }

        /**
         * Takes a RouteTabsFragment and leaves it unchanged.
         */
        @Override
        public void injectMapFragment(RouteTabsFragment routeTabsFragment) {
        }

        /**
         * Empty body for PhotoRoutesFragment.
         */
        @Override
        public void injectPhotoRoutesFragment(PhotoRoutesFragment photoRoutesFragment) {
        }

        @Override
        public void inject(MoreFragment moreFragment) {
        }

        @Override
        public void inject(RouteListFragment routeListFragment) {
        }

        /**
         * Takes a MapFragment; the body is empty.
         */
        @Override
        public void injectStopsFragment(MapFragment mapFragment) {
        }

        /**
         * Takes a StopsFragment; the body is empty.
         */
        @Override
        public void injectVehicleFragment(StopsFragment stopsFragment) {
        }

        /**
         * Dialog overloads follow; like the fragment ones, each has an empty body.
         */
        @Override
        public void inject(FeedbackDialog feedbackDialog) {
        }

        @Override
        public void inject(InfoDialog infoDialog) {
        }

        @Override
        public void inject(PermissionDialog permissionDialog) {
        }

        @Override
        public void inject(RateAppDialog rateAppDialog) {
        }

        @Override
        public void inject(StopDialog stopDialog) {
        }

        /**
         * Fragments get the factory of their activity component, so they see the same key set and
         * the same retained parent; each call still builds a new factory through the activity
         * method.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
                ) {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }

        /**
         * New builder per call, carrying all three parent components so a view inside this
         * fragment can reach them.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
                ) {
            return new ViewWithFragmentComponentBuilderImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
        }
    }

    /**
     * Needs a Fragment before build(); the component it makes hangs under the given activity
     * component.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Null until fragment() is called; build() checks it.
         */
        private Fragment fragment;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                                             ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                             ActivityComponentImpl activityComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
        }

        /**
         * Rejects null at once; calling again keeps the last fragment.
         */
        @Override
        public FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        /**
         * Throws if no fragment was set; every call returns a new FragmentComponentImpl.
         */
        @Override
        public com.welviria.public_transport.FragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }
    }

    /**
     * Builds a view component nested under a fragment, carrying four levels of parents.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl;

        /**
         * Null until view() is called; build() checks it.
         */
        private View view;

        private ViewWithFragmentComponentBuilderImpl(AppComponentImpl appComponentImplParam,
                                                     ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                                     ActivityComponentImpl activityComponentImplParam,
                                                     FragmentComponentImpl fragmentComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
            this.fragmentComponentImpl = fragmentComponentImplParam;
        }

        /**
         * Rejects null at once and returns the builder.
         */
        @Override
        public ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws if no view was set; each call returns a new component.
         */
        @Override
        public com.welviria.public_transport.ViewWithFragmentComponentBase build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl, view);
        }
    }

    /**
     * Component for a view attached to an activity; the view argument is not kept, and its one
     * inject method sets no fields.
     */
    private static final class ViewComponentImpl extends com.welviria.public_transport.ViewComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final ViewComponentImpl viewComponentImpl = this;

        private ViewComponentImpl(AppComponentImpl appComponentImplParam,
                                  ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                  ActivityComponentImpl activityComponentImplParam,
                                  View viewParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;


        }

        /**
         * Empty body: the bottom sheet gets no fields from this graph.
         */
        @Override
        public void injectSheet(VehicleInfoBottomSheet vehicleInfoBottomSheet) {
        }
    }

    /**
     * Nested view component under a fragment; it defines no methods of its own and only holds its
     * four parent references.
     */
    private static final class ViewWithFragmentComponentImpl extends com.welviria.public_transport.ViewWithFragmentComponentBase {
        private final AppComponentImpl appComponentImpl;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl;

        private final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

        private ViewWithFragmentComponentImpl(AppComponentImpl appComponentImplParam,
                                              ActivityRetainedComponentImpl activityRetainedComponentImplParam,
                                              ActivityComponentImpl activityComponentImplParam,
                                              FragmentComponentImpl fragmentComponentImplParam,
                                              View viewParam) {
            this.appComponentImpl = appComponentImplParam;
            this.activityRetainedComponentImpl = activityRetainedComponentImplParam;
            this.activityComponentImpl = activityComponentImplParam;
            this.fragmentComponentImpl = fragmentComponentImplParam;


        }
    }

    /**
     * Needs a Service before build(); the resulting component reads singletons from the app
     * component given here.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        /**
         * Null until service() is called; build() checks it.
         */
        private Service service;

        private ServiceComponentBuilderImpl(AppComponentImpl appComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
        }

        /**
         * Rejects null at once and returns the builder for chaining.
         */
        @Override
        public ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * Throws if no service was set; each call returns a new ServiceComponentImpl.
         */
        @Override
        public com.welviria.public_transport.ServiceComponentBase build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceComponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Builds retained components under one app component; no setter is required before build().
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImplParam) {
            this.appComponentImpl = appComponentImplParam;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Nothing in the retained component injects a SavedStateHandle, so the holder is
            // only checked, not kept.
            Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * Has no required inputs, so it succeeds even if savedStateHandleHolder() was never
         * called; each call returns a new retained component with its own lifecycle cache.
         */
        @Override
        public com.welviria.public_transport.ActivityRetainedComponentBase build() {
            return new ActivityRetainedComponentImpl(appComponentImpl);
        }
    }
}
