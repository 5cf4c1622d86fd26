/*
 * Abstract marker that joins the fragment and picker injectors, the dialog, host, option and
 * settings callbacks, search injection and Hilt's fragment entry point. The result is one type
 * with no members of its own.
 */
package app.control;

import app.dialog.DialogCallback;
import app.dialog.HostCallback;
import app.dialog.OptionCallback;
import app.dialog.SettingsCallback;

import app.picker.PickerInjector;

import injection.api.ComponentMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import search.SearchFragmentInjector;

public abstract class FragmentComponentMarker implements FragmentInjector, PickerInjector, SettingsCallback, HostCallback,
        DialogCallback, OptionCallback, SearchFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, ComponentMarker { }
