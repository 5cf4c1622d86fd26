package app.control;

import injection.api.ComponentMarker;

import lifecycle.ViewModelFactories;

import search.SearchActivityInjector;

/**
 * Groups the activity-level injector and entry-point interfaces under one marker type.
 */
public abstract class ActivityComponentMarker implements ActivityBinder, SearchActivityInjector, ViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.f_2.a_2, ComponentMarker { }
