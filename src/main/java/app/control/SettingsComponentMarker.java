/*
 * Abstract marker that combines the application injector with Hilt's activity-retained and service
 * component builder entry points. It has no members.
 */
package app.control;

import injection.api.ComponentMarker;

public abstract class SettingsComponentMarker implements ApplicationInjector, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, ComponentMarker { }
