package app.control;

import ace.jun.simplecontrol.SimpleControl;

import application.BaseApplication;

import contextutil.ApplicationContextModule;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

import injection.api.ComponentSupplier;

/**
 * Application that owns the root component and injects itself before the base onCreate runs.
 */
public abstract class HiltApplication extends BaseApplication implements ComponentSupplier {

    @Override
    public final Object get() {
        return componentManager.e();
    }

    /** Component manager that builds the application component through the generated builder. */
    public final d_2 componentManager =
            new d_2(
                    new e_2() {
                        @Override
                        public Object a() {
                            // The component's context module is built from this application
                            // instance.
                            return DaggerApplicationComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(HiltApplication.this))
                                    .build();
                        }
                    });

   @Override
    public void onCreate() {
        // Injection happens before super.onCreate so base startup code already sees injected
        // fields; only a SimpleControl passes the cast.
        ApplicationInjector injector = (ApplicationInjector) componentManager.e();
        injector.inject((SimpleControl) this);
        super.onCreate();
    }

}
