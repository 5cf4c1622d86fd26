/*
 * Application base whose component manager builds the application component through the generated
 * builder, using this application for the context module. onCreate finishes injecting the app
 * before super.onCreate runs. get exposes the same component to other suppliers.
 */
package app.control;

import ace.jun.simplecontrol.SimpleControl;

import application.BaseApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;


public abstract class HiltApplication extends BaseApplication implements injection.api.ComponentSupplier {

    @Override
    public final Object get() {
        return componentManager.generatedComponent();
    }

    /** Component manager that builds the application component through the generated builder. */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return ApplicationComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(HiltApplication.this))
                                    .build();
                        }
                    });

   @Override
    public void onCreate() {
        ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
        injector.inject((SimpleControl) this);
        super.onCreate();
    }

}
