/*
 * Declares a binder interface under the IObjectWrapper descriptor string. The stub's asInterface
 * converts an IBinder: null gives null, and a binder whose local interface is already an
 * ObjectWrapper is cast and returned directly. Any other binder is wrapped in an
 * ObjectWrapperProxy.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface ObjectWrapper extends IInterface {
  public static abstract class ObjectWrapperStub extends p5.b_2 implements ObjectWrapper {

    @RecentlyNonNull
    public static ObjectWrapper asInterface(@RecentlyNonNull IBinder obj) {
      if (obj == null) {
        return null;
      } else {
        IInterface iface =
        obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return iface instanceof ObjectWrapper ? (ObjectWrapper) iface : new ObjectWrapperProxy(obj);
      }
    }

    public ObjectWrapperStub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }
  }
}
