/*
 * Abstract marker that combines the Hilt view model factories entry point with the component
 * marker.
 */
package app.control;

import injection.api.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class ContentComponentMarker implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ComponentMarker { }
