/*
 * Wires the app's objects together by hand, using Dagger and Hilt classes. The application
 * component holds once-only providers for ad settings, Room databases and repositories. Nested
 * builders and child components hand these objects to activities, fragments, services and view
 * models. Each provider picks what to build with an integer id and pulls any dependency it needs
 * from another provider field, so objects are created along the dependency chain on the first
 * get(). Builders check that their one required argument is set before building a child that keeps
 * a back-reference to this component.
 */
package app.control;

import ace.jun.simplecontrol.MainActivity;
import ace.jun.simplecontrol.MainFragment;
import ace.jun.simplecontrol.SimpleControl;
import ace.jun.simplecontrol.app.AppsPickerDialog;
import ace.jun.simplecontrol.app.AppsPickerVM;
import ace.jun.simplecontrol.data.AppDatabase;
import ace.jun.simplecontrol.data.AppDatabase2;
import ace.jun.simplecontrol.drawer.DrawerDatabase;
import ace.jun.simplecontrol.drawer.DrawerService;
import ace.jun.simplecontrol.solbetor.SolbeTorDatabase;
import ace.jun.simplecontrol.solbetor.SolbeTorService;
import ace.jun.simplecontrol.solbetor.SolbeTorVM;
import ace.jun.simplecontrol.search.SearchActivity;
import ace.jun.simplecontrol.search.SearchDatabase;
import ace.jun.simplecontrol.search.SearchFragment;
import ace.jun.simplecontrol.search.SearchViewModel;
import ace.jun.simplecontrol.viewmodel.ActiveSettingVM;
import ace.jun.simplecontrol.viewmodel.CommandButtonVM;
import ace.jun.simplecontrol.viewmodel.MainViewModel;
import ace.jun.simplecontrol.viewmodel.OptionVM;
import ace.jun.simplecontrol.viewmodel.SimpleVM;
import ace.jun.simplecontrol.viewmodel.VibeSettingVM;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.fragment.app.Fragment;

import app.common.AdConfig;
import app.common.AppDatabase3;
import app.common.BooleanDao;
import app.common.FloatDao;
import app.common.IntDao;
import app.common.SqlRepo;
import app.common.StringDao;
import app.dialog.ActiveDialog;
import app.dialog.ActionFragment;
import app.dialog.QuitDialogFragment;
import app.dialog.RateDialog;
import app.drawer.DrawerDao;
import app.drawer.DrawerStore;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import di.ApplicationModule;
import solbetor.SolbeTorDao;
import solbetor.SolbeTorRepositoryHolder;
import search.SearchDao;
import search.SearchDataSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root scope. Every provider set in initialize is wrapped by scoped, so each yields one shared
 * object per instance of this component.
 */
public final class ApplicationComponent extends SettingsComponentMarker {
   public final ApplicationModule applicationModule;
   public final ApplicationContextModule applicationContextModule;
   /**
    * Always this object. It is passed to builders and providers so they can reach the shared
    * provider fields.
    */
   public final ApplicationComponent selfComponent;
   /**
    * Supplies AdConfig (id 0). MainActivity, QuitDialogFragment and MainViewModel all receive the
    * same instance.
    */
   public Provider<AdConfig> settingsRepositoryProvider;
   public Provider<AppDatabase> appDatabaseProvider;
   public Provider<AppDatabase2> appDatabase2Provider;
   /**
    * SqlRepo (id 1), built from the context and both scoped app databases.
    */
   public Provider<SqlRepo> appRepositoryProvider;
   /**
    * AppDatabase3 (id 4), which bundles the four typed DAOs taken from AppDatabase.
    */
   public Provider<AppDatabase3> actionDaoProvider;
   public Provider<SolbeTorDatabase> solbeTorDatabaseProvider;
   /**
    * SolbeTorRepositoryHolder (id 5), wrapping the DAO of the SolbeTor database (id 6).
    */
   public Provider<SolbeTorRepositoryHolder> solbeTorDaoProvider;
   public Provider<SearchDatabase> searchDatabaseProvider;
   /**
    * SearchDataSource (id 7), built over the search database's DAO (id 8).
    */
   public Provider<SearchDataSource> searchRepositoryProvider;
   public Provider<DrawerDatabase> drawerDatabaseProvider;
   /**
    * DrawerStore (id 9), built over the in-memory drawer database's DAO (id 10).
    */
   public Provider<DrawerStore> drawerRepositoryProvider;

   /**
    * initialize must run here so that every provider field is non-null before any child component
    * or provider calls get().
    */
   public ApplicationComponent(ApplicationContextModule applicationContextModule, ApplicationModule applicationModule) {
      this.selfComponent = this;
      this.applicationContextModule = applicationContextModule;
      this.applicationModule = applicationModule;
      this.initialize();
   }

   /**
    * Entry point: set applicationContextModule on the returned builder, then call build().
    */
   public static ApplicationComponentBuilder builder() {
      return new ApplicationComponentBuilder();
   }

   @Override
   public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(this.selfComponent);
   }

   @Override
   public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(this.selfComponent);
   }

   @Override
   public void inject(SimpleControl app) {
   }

   // Wraps a provider so that it creates its value only once.
   private static <T> Provider<T> scoped(Provider<T> delegate) {
      // Dagger's DoubleCheck locks on the first call so that concurrent callers still get one
      // value, and returns the cached value afterwards.
      return DoubleCheck.provider(delegate);
   }

   /**
    * Ids only select a case in SwitchingProvider.get, so they need not follow field order.
    * Providers call each other only inside get(), so assignment order here does not matter as long
    * as all are set before the first get().
    */
   private void initialize() {
      this.settingsRepositoryProvider = scoped(new ApplicationComponent.SwitchingProvider<AdConfig>(this.selfComponent, 0));
      this.appDatabaseProvider = scoped(new ApplicationComponent.SwitchingProvider<AppDatabase>(this.selfComponent, 2));
      this.appDatabase2Provider = scoped(new ApplicationComponent.SwitchingProvider<AppDatabase2>(this.selfComponent, 3));
      this.appRepositoryProvider = scoped(new ApplicationComponent.SwitchingProvider<SqlRepo>(this.selfComponent, 1));
      this.actionDaoProvider = scoped(new ApplicationComponent.SwitchingProvider<AppDatabase3>(this.selfComponent, 4));
      this.solbeTorDatabaseProvider = scoped(new ApplicationComponent.SwitchingProvider<SolbeTorDatabase>(this.selfComponent, 6));
      this.solbeTorDaoProvider = scoped(new ApplicationComponent.SwitchingProvider<SolbeTorRepositoryHolder>(this.selfComponent, 5));
      this.searchDatabaseProvider = scoped(new ApplicationComponent.SwitchingProvider<SearchDatabase>(this.selfComponent, 8));
      this.searchRepositoryProvider = scoped(new ApplicationComponent.SwitchingProvider<SearchDataSource>(this.selfComponent, 7));
      this.drawerDatabaseProvider = scoped(new ApplicationComponent.SwitchingProvider<DrawerDatabase>(this.selfComponent, 10));
      this.drawerRepositoryProvider = scoped(new ApplicationComponent.SwitchingProvider<DrawerStore>(this.selfComponent, 9));
   }

   /**
    * One class serves every application-level binding, and the id chooses the switch case. For
    * example, id 1 fetches the AppDatabase (id 2) and AppDatabase2 (id 3) providers, then builds
    * SqlRepo. An unknown id throws AssertionError.
    */
   public static final class SwitchingProvider<T> implements Provider<T> {
      public final ApplicationComponent component;
      public final int id;

      public SwitchingProvider(ApplicationComponent component, int id) {
         this.component = component;
         this.id = id;
      }

      @Override
      public T get() {
         switch (this.id) {
            case 0: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               return (T) new AdConfig(context);
            }
            case 1: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               // Going through the scoped providers makes SqlRepo share the same database objects
               // as every other consumer.
               AppDatabase database = this.component.appDatabaseProvider.get();
               AppDatabase2 database2 = this.component.appDatabase2Provider.get();
               return (T) new SqlRepo(context, database, database2);
            }
            case 2: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               return (T) AppDatabase.Companion.getInstance(context);
            }
            case 3: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               return (T) AppDatabase2.Companion.getInstance(context);
            }
            case 4: {
               // The scoped provider is asked once per DAO and returns the same database each
               // time. Each DAO is null-checked, and a null DAO throws NullPointerException.
               AppDatabase database = this.component.appDatabaseProvider.get();
               BooleanDao booleanDao = database.booleanDao();
               Preconditions.checkNotNullFromProvides(booleanDao);
               database = this.component.appDatabaseProvider.get();
               FloatDao floatDao = database.floatDao();
               Preconditions.checkNotNullFromProvides(floatDao);
               database = this.component.appDatabaseProvider.get();
               StringDao stringDao = database.stringDao();
               Preconditions.checkNotNullFromProvides(stringDao);
               database = this.component.appDatabaseProvider.get();
               IntDao intDao = database.intDao();
               Preconditions.checkNotNullFromProvides(intDao);
               return (T) new AppDatabase3(booleanDao, floatDao, stringDao, intDao);
            }
            case 5: {
               SolbeTorDatabase database = this.component.solbeTorDatabaseProvider.get();
               SolbeTorDao solbeTorDao = database.solbeTorDao();
               Preconditions.checkNotNullFromProvides(solbeTorDao);
               return (T) new SolbeTorRepositoryHolder(solbeTorDao);
            }
            case 6: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               // Creates the database once, under the companion's lock.
               SolbeTorDatabase.Companion lock = SolbeTorDatabase.Companion;
               // The static field is read first without the lock. It is read again inside the lock
               // so that two threads arriving together cannot both build the database.
               SolbeTorDatabase instance = SolbeTorDatabase.instance;
               if (instance == null) {
                  synchronized (lock) {
                     instance = SolbeTorDatabase.instance;
                     if (instance == null) {
                        // The database file is named noti_memo_data. Destructive fallback makes
                        // Room drop and recreate the tables when the schema version changes
                        // without a migration, so stored rows are lost. The seed callback is
                        // registered for Room's create and open events.
                        RoomDatabase.Builder<SolbeTorDatabase> builder = Room.databaseBuilder(context, SolbeTorDatabase.class, "noti_memo_data");
                        builder.fallbackToDestructiveMigration();
                        builder.addCallback(new ace.jun.simplecontrol.solbetor.MemoSeedCallback(context));
                        // Stored in the companion's static field, so instances created through
                        // other paths see the same database.
                        instance = SolbeTorDatabase.instance = builder.build();
                     }
                  }
               }
               return (T) instance;
            }
            case 7: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               SearchDatabase database = this.component.searchDatabaseProvider.get();
               SearchDao searchDao = database.searchDao();
               Preconditions.checkNotNullFromProvides(searchDao);
               return (T) new SearchDataSource(context, searchDao);
            }
            case 8: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               // Creates the database once, under the companion's lock.
               SearchDatabase.Companion lock = SearchDatabase.Companion;
               // Same double-checked pattern as id 6, for the search_data database, also with
               // destructive fallback.
               SearchDatabase instance = SearchDatabase.instance;
               if (instance == null) {
                  synchronized (lock) {
                     instance = SearchDatabase.instance;
                     if (instance == null) {
                        instance = SearchDatabase.instance = Room.databaseBuilder(context, SearchDatabase.class,
                                "search_data").fallbackToDestructiveMigration().build();
                     }
                  }
               }
               return (T) instance;
            }
            case 9: {
               DrawerDatabase database = this.component.drawerDatabaseProvider.get();
               DrawerDao drawerDao = database.drawerDao();
               Preconditions.checkNotNullFromProvides(drawerDao);
               return (T) new DrawerStore(drawerDao);
            }
            case 10: {
               Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule);
               // Creates the database once, under the companion's lock.
               DrawerDatabase.Companion lock = DrawerDatabase.Companion;
               // Same double-checked pattern, but the database lives in memory. Its rows exist
               // only while the process runs and start empty after a restart.
               DrawerDatabase instance = DrawerDatabase.instance;
               if (instance == null) {
                  synchronized (lock) {
                     instance = DrawerDatabase.instance;
                     if (instance == null) {
                        RoomDatabase.Builder<DrawerDatabase> builder = Room.inMemoryDatabaseBuilder(context, DrawerDatabase.class);
                        // TRUNCATE journal mode is requested on the builder before build().
                        builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
                        instance = DrawerDatabase.instance = builder.build();
                     }
                  }
               }
               return (T) instance;
            }
            default:
               // Reached only if an id outside 0 to 10 is passed to the constructor.
               throw new AssertionError(this.id);
         }
      }
   }

   /**
    * Per-activity child. The Activity argument is not stored. Only the application and retained
    * components are kept.
    */
   public static final class ActivityComponent extends ActivityComponentMarker {
      public final ActivityComponent selfComponent;
      public final ApplicationComponent component;
      public final ActivityRetainedComponent activityRetainedComponent;

      public ActivityComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
         this.selfComponent = this;
         this.component = component;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Resolves the Application from the stored context, and throws if it cannot be found.
         Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
         Preconditions.checkNotNullFromProvides(application);
         // These nine class names must match the keys in ViewModelComponent.getHiltViewModelMap,
         // because Hilt's factory uses this set to decide which view models it creates itself.
         SetBuilder<String> keys = SetBuilder.newSetBuilder(9);
         keys.add("ace.jun.simplecontrol.viewmodel.ActiveSettingVM");
         keys.add("ace.jun.simplecontrol.app.AppsPickerVM");
         keys.add("ace.jun.simplecontrol.viewmodel.CommandButtonVM");
         keys.add("ace.jun.simplecontrol.viewmodel.MainViewModel");
         keys.add("ace.jun.simplecontrol.solbetor.SolbeTorVM");
         keys.add("ace.jun.simplecontrol.viewmodel.OptionVM");
         keys.add("ace.jun.simplecontrol.search.SearchViewModel");
         keys.add("ace.jun.simplecontrol.viewmodel.SimpleVM");
         keys.add("ace.jun.simplecontrol.viewmodel.VibeSettingVM");
         Set<String> set = keys.build();
         // A fresh builder on each call. The factory supplies the SavedStateHandle before calling
         // build().
         ViewComponentBuilder viewModelComponentBuilder = new ViewComponentBuilder(this.component, this.activityRetainedComponent);
         // Combines the key set with the builder into the factory that BaseComponentActivity wraps
         // around the default one.
         return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
         // Each fragment gets a new builder tied to this activity component and its retained
         // component.
         return new FragmentComponentBuilder(this.component, this.activityRetainedComponent, this.selfComponent);
      }

      @Override
      public void inject(SearchActivity activity) {
      }

      @Override
      public void bindActivity(MainActivity activity) {
         // Reached from ActivityContextListener once per activity. It hands over the app-wide
         // AdConfig rather than a new one.
         activity.adsRepo = this.component.settingsRepositoryProvider.get();
      }
   }

   /**
    * Per-service injector. The Service argument is not stored.
    */
   public static final class ServiceInjector extends ViewComponentMarker {
      public final ApplicationComponent component;

      public ServiceInjector(ApplicationComponent component, Service service) {
         this.component = component;
      }

      @Override
      public void inject(SolbeTorService service) {
         // Both values come from application-scoped providers, so the service shares them with the
         // view models.
         service.simpleSqlRepo = this.component.actionDaoProvider.get();
         service.solbeTorRepository = this.component.solbeTorDaoProvider.get();
      }

      @Override
      public void inject(DrawerService service) {
         // The result is not assigned. The call only creates AppDatabase3, and with it
         // AppDatabase, on first use.
         this.component.actionDaoProvider.get();
         service.drawerRepository = this.component.drawerRepositoryProvider.get();
      }
   }

   /**
    * One of these exists per retained activity scope. Its builder provider is scoped, so getActivityRetainedLifecycle()
    * returns the same object every time within that scope.
    */
   public static final class ActivityRetainedComponent extends ServiceComponentMarker {
      public final ActivityRetainedComponent selfComponent;
      public final ApplicationComponent component;
      /**
       * Raw Provider type, so getActivityRetainedLifecycle casts the value it returns.
       */
      public Provider builderProvider;

      public ActivityRetainedComponent(ApplicationComponent component) {
         this.selfComponent = this;
         this.component = component;
         this.initialize();
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         return new ActivityComponentBuilder(this.component, this.selfComponent);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         return (ActivityRetainedLifecycle) this.builderProvider.get();
      }

      private void initialize() {
         // Scoped, so one RetainedLifecycleImpl exists per retained component.
         this.builderProvider = scoped(new ActivityRetainedBuilderProvider<RetainedLifecycleImpl>(this.component, this.selfComponent, 0));
      }

      /**
       * Ignores its constructor arguments and returns a new RetainedLifecycleImpl on every get().
       * The scoped wrapper keeps only the first.
       */
      public static final class ActivityRetainedBuilderProvider<T> implements Provider<T> {
         public ActivityRetainedBuilderProvider(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent, int id) {
         }

         @Override
         public T get() {
            return (T) (new RetainedLifecycleImpl());
         }
      }
   }

   /**
    * One is built for each view model request through ViewComponentBuilder. The SavedStateHandle
    * is not stored, and the view model providers are not scoped, so each get() makes a new view
    * model.
    */
   public static final class ViewModelComponent extends ContentComponentMarker {
      public final ViewModelComponent selfComponent;
      public final ApplicationComponent component;
      public final ActivityRetainedComponent activityRetainedComponent;
      public Provider<ActiveSettingVM> activeSettingVMProvider;
      public Provider<AppsPickerVM> appsPickerVMProvider;
      public Provider<CommandButtonVM> commandButtonVMProvider;
      public Provider<MainViewModel> mainViewModelProvider;
      public Provider<SolbeTorVM> solbeTorVMProvider;
      public Provider<OptionVM> optionVMProvider;
      public Provider<SearchViewModel> searchViewModelProvider;
      public Provider<SimpleVM> simpleVMProvider;
      public Provider<VibeSettingVM> vibeSettingVMProvider;

      public ViewModelComponent(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
         this.selfComponent = this;
         this.component = component;
         this.activityRetainedComponent = activityRetainedComponent;
         this.initialize(component, activityRetainedComponent);
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
         // Keys are fully qualified class names in the same set as ActivityComponent's key list. A
         // view model missing from here cannot be created through Hilt.
         MapBuilder mapBuilder = MapBuilder.newMapBuilder(9);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.ActiveSettingVM", this.activeSettingVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.app.AppsPickerVM", this.appsPickerVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.CommandButtonVM", this.commandButtonVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.MainViewModel", this.mainViewModelProvider);
         mapBuilder.put("ace.jun.simplecontrol.solbetor.SolbeTorVM", this.solbeTorVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.OptionVM", this.optionVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.search.SearchViewModel", this.searchViewModelProvider);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.SimpleVM", this.simpleVMProvider);
         mapBuilder.put("ace.jun.simplecontrol.viewmodel.VibeSettingVM", this.vibeSettingVMProvider);
         return mapBuilder.build();
      }

      /**
       * Ids 0 to 8 follow the alphabetical order used by the key lists.
       */
      private void initialize(final ApplicationComponent component, final ActivityRetainedComponent activityRetainedComponent) {
         this.activeSettingVMProvider = new ViewModelComponent.ViewModelProvider<ActiveSettingVM>(component, activityRetainedComponent, this.selfComponent, 0);
         this.appsPickerVMProvider = new ViewModelComponent.ViewModelProvider<AppsPickerVM>(component, activityRetainedComponent, this.selfComponent, 1);
         this.commandButtonVMProvider = new ViewModelComponent.ViewModelProvider<CommandButtonVM>(component, activityRetainedComponent, this.selfComponent, 2);
         this.mainViewModelProvider = new ViewModelComponent.ViewModelProvider<MainViewModel>(component, activityRetainedComponent, this.selfComponent, 3);
         this.solbeTorVMProvider = new ViewModelComponent.ViewModelProvider<SolbeTorVM>(component, activityRetainedComponent, this.selfComponent, 4);
         this.optionVMProvider = new ViewModelComponent.ViewModelProvider<OptionVM>(component, activityRetainedComponent, this.selfComponent, 5);
         this.searchViewModelProvider = new ViewModelComponent.ViewModelProvider<SearchViewModel>(component, activityRetainedComponent, this.selfComponent, 6);
         this.simpleVMProvider = new ViewModelComponent.ViewModelProvider<SimpleVM>(component, activityRetainedComponent, this.selfComponent, 7);
         this.vibeSettingVMProvider = new ViewModelComponent.ViewModelProvider<VibeSettingVM>(component, activityRetainedComponent, this.selfComponent, 8);
      }

      /**
       * Builds a view model by id from the application's shared scoped objects. Only the view
       * model component's back-reference is kept; the first two constructor arguments are dropped.
       */
      public static final class ViewModelProvider<T> implements Provider<T> {
         public final ViewModelComponent viewModelComponent;
         public final int id;

         public ViewModelProvider(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent, int id) {
            this.viewModelComponent = viewModelComponent;
            this.id = id;
         }

         @Override
         public T get() {
            // Every dependency comes from the application component, so view models of different
            // activities share the same repositories and databases.
            ApplicationComponent component = this.viewModelComponent.component;
            switch (this.id) {
            case 0:
               return (T) (new ActiveSettingVM(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appRepositoryProvider.get(), component.actionDaoProvider.get()));
            case 1:
               return (T) (new AppsPickerVM(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appRepositoryProvider.get(), component.actionDaoProvider.get()));
            case 2:
               return (T) (new CommandButtonVM(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appRepositoryProvider.get()));
            case 3:
               // MainViewModel needs the most inputs: the context, SqlRepo, AppDatabase3 and
               // AdConfig.
               return (T) (new MainViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appRepositoryProvider.get(), component.actionDaoProvider.get(), component.settingsRepositoryProvider.get()));
            case 4:
               return (T) (new SolbeTorVM(component.actionDaoProvider.get(), component.solbeTorDaoProvider.get()));
            case 5:
               return (T) (new OptionVM(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.appRepositoryProvider.get(), component.actionDaoProvider.get()));
            case 6:
               return (T) (new SearchViewModel(component.actionDaoProvider.get(), component.searchRepositoryProvider.get()));
            case 7:
               return (T) (new SimpleVM(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.actionDaoProvider.get()));
            case 8:
               return (T) (new VibeSettingVM(component.appRepositoryProvider.get()));
            default:
               // Reached only for an id outside 0 to 8.
               throw new AssertionError(this.id);
            }
         }
      }
   }

   /**
    * savedStateHandle must be called before build(). The field named lifecycleOwner holds that
    * handle, and viewModelLifecycle is accepted but ignored.
    */
   public static final class ViewComponentBuilder implements ViewModelComponentBuilder {
      public SavedStateHandle lifecycleOwner;
      public final ApplicationComponent component;
      public final ActivityRetainedComponent activityRetainedComponent;

      public ViewComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
         this.component = component;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ViewComponentBuilder savedStateHandle(SavedStateHandle handle) {
         // A null handle throws NullPointerException here, before build() is reached.
         this.lifecycleOwner = Preconditions.checkNotNull(handle);
         return this;
      }

      @Override
      public ViewComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
         return this;
      }

      @Override
      public ViewModelComponent build() {
         // Throws IllegalStateException if savedStateHandle was never called.
         Preconditions.checkBuilderRequirement(this.lifecycleOwner, SavedStateHandle.class);
         return new ViewModelComponent(this.component, this.activityRetainedComponent, this.lifecycleOwner);
      }
   }

   public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
      public Fragment fragment;
      public final ApplicationComponent component;
      public final ActivityRetainedComponent activityRetainedComponent;
      public final ActivityComponent activityComponent;

      public FragmentComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
         this.component = component;
         this.activityRetainedComponent = activityRetainedComponent;
         this.activityComponent = activityComponent;
      }

      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
         // A null fragment throws NullPointerException.
         this.fragment = Preconditions.checkNotNull(fragment);
         return this;
      }

      @Override
      public FragmentInjector build() {
         // Throws IllegalStateException if fragment was never called.
         Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
         return new FragmentInjector(this.component, this.activityRetainedComponent, this.activityComponent, this.fragment);
      }
   }

   /**
    * Keeps only the application and activity components; the retained component and the fragment
    * are not stored. Of its inject methods, only onHostReady sets a field; the others do nothing.
    */
   public static final class FragmentInjector extends FragmentComponentMarker {
      public final ApplicationComponent component;
      public final ActivityComponent activityComponent;

      public FragmentInjector(ApplicationComponent component,
                              ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
         this.component = component;
         this.activityComponent = activityComponent;
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Fragments reuse their activity's view model factory setup, so they resolve the same
         // nine view model keys.
         return this.activityComponent.getHiltInternalFactoryFactory();
      }

      @Override
      public void injectAppsPickerDialog(AppsPickerDialog dialog) {
      }

      @Override
      public void onSettingsReady(ActiveDialog dialog) {
      }

      @Override
      public void inject(SearchFragment fragment) {
      }

      @Override
      public void inject(MainFragment fragment) {
      }

      @Override
      public void onDialogDone(RateDialog dialog) {
      }

      @Override
      public void onOptionChanged(ActionFragment dialog) {
      }

      @Override
      public void onHostReady(QuitDialogFragment dialog) {
         // The dialog gets the same app-wide AdConfig as MainActivity.
         dialog.adsRepo = this.component.settingsRepositoryProvider.get();
      }
   }

   public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
      public Service service;
      public final ApplicationComponent component;

      public ServiceComponentBuilder(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public ServiceComponentBuilder service(Service service) {
         // A null service throws NullPointerException.
         this.service = Preconditions.checkNotNull(service);
         return this;
      }

      @Override
      public ServiceInjector build() {
         // Throws IllegalStateException if service was never called.
         Preconditions.checkBuilderRequirement(this.service, Service.class);
         return new ServiceInjector(this.component, this.service);
      }
   }

   public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      public Activity activity;
      public final ApplicationComponent component;
      public final ActivityRetainedComponent activityRetainedComponent;

      public ActivityComponentBuilder(ApplicationComponent component, ActivityRetainedComponent activityRetainedComponent) {
         this.component = component;
         this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
         // A null activity throws NullPointerException.
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public ActivityComponent build() {
         // Throws IllegalStateException if activity was never called.
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         return new ActivityComponent(this.component, this.activityRetainedComponent, this.activity);
      }
   }

   /**
    * Needs no argument. Each build() makes a new retained component with its own lifecycle object.
    */
   public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      public final ApplicationComponent component;

      public ActivityRetainedComponentBuilder(ApplicationComponent component) {
         this.component = component;
      }

      @Override
      public ActivityRetainedComponent build() {
         return new ActivityRetainedComponent(this.component);
      }
   }

   /**
    * applicationContextModule is required. applicationModule has no setter method, so it is
    * normally filled in by build().
    */
   public static final class ApplicationComponentBuilder {
      public ApplicationContextModule applicationContextModule;
      public ApplicationModule applicationModule;

      public ApplicationComponentBuilder() {
      }

      public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
         this.applicationContextModule = applicationContextModule;
         return this;
      }

      public SettingsComponentMarker build() {
         // Throws IllegalStateException when applicationContextModule was not set.
         Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
         // Creates a default module only when the field is still null.
         if (this.applicationModule == null) {
            this.applicationModule = new ApplicationModule();
         }

         // Returned as SettingsComponentMarker, so callers see the marker type rather than the
         // concrete component.
         return new ApplicationComponent(this.applicationContextModule, this.applicationModule);
      }
   }
}
