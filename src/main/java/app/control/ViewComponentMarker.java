/*
 * Abstract marker that combines the drawer service injector, SolbeTorComponent and the component
 * marker.
 */
package app.control;

import app.drawer.DrawerServiceInjector;

import injection.api.ComponentMarker;

import solbetor.SolbeTorComponent;

public abstract class ViewComponentMarker implements DrawerServiceInjector, SolbeTorComponent, ComponentMarker { }
