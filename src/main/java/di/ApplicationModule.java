package di;

/**
 * The app-wide module. Every app-wide binding is created in ApplicationComponent.SwitchingProvider,
 * so the module itself holds no state.
 */
public final class ApplicationModule {
}
