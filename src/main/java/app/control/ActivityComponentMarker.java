/*
 * Abstract marker that gathers the activity binder, search injector and Hilt activity-level entry
 * points into one type with no members of its own.
 */
package app.control;

import injection.api.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import search.SearchActivityInjector;

public abstract class ActivityComponentMarker implements ActivityBinder, SearchActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentMarker { }
