package app.control;

import injection.api.ComponentMarker;

/**
 * Marker type gathering the application-level injector and manager interfaces.
 */
public abstract class SettingsComponentMarker implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, ComponentMarker { }
