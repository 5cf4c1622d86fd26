package app.control;

import entrypoints.ComponentEntryPoint;

import injection.api.ComponentMarker;

/**
 * Marker type collecting the service-level entry-point interfaces.
 */
public abstract class ServiceComponentMarker implements ComponentEntryPoint, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker { }
