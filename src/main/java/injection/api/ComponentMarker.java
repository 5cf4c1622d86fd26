package injection.api;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Carried by every component: marks it as a generated component, so entry points can be read from
 * it, and as a component of each Hilt scope that the component builders return.
 */
public interface ComponentMarker extends GeneratedComponent, SingletonComponent, ActivityRetainedComponent,
        ActivityComponent, FragmentComponent, ServiceComponent, ViewModelComponent {
}
