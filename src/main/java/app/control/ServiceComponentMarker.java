/*
 * Abstract marker that combines a component entry point with Hilt's activity component builder and
 * activity-retained lifecycle entry points. It has no members of its own.
 */
package app.control;

import entrypoints.ComponentEntryPoint;

import injection.api.ComponentMarker;

public abstract class ServiceComponentMarker implements ComponentEntryPoint, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentMarker { }
