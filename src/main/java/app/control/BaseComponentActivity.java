package app.control;

public abstract class BaseComponentActivity extends v.i_2
    implements
        k7.b_2
{
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseComponentActivity() {
        super();
        // Registered in the constructor so that the listener is in place before any context
        // callback can fire.
        n(new ActivityContextListener(this));
    }

    /* creates the component manager once, on first use */
    @Override
    public final Object e() {
        // The second null check under the lock stops two threads from each creating a manager.
        // Because the field is volatile, the unlocked read sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.e();
    }

    /* wraps the default view model factory */
    @Override
    public androidx.lifecycle.n0_2.b_2 i() {
        androidx.lifecycle.n0_2.b_2 base = super.i();
        return i7.a_2.a(this, base);
    }

}
