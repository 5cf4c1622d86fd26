package app.control;

import injection.api.ComponentMarker;

import lifecycle.ViewModelSupport;

/**
 * Marker type exposing the view-model entry point through the component.
 */
public abstract class ContentComponentMarker implements ViewModelSupport.ViewModelEntryPoint, ComponentMarker { }
