/*
 * Process-wide singleton that wraps Context.bindService and unbindService, recording each
 * ServiceConnection in a concurrent map so unbinding can find the stored instance. Binding is
 * refused up front when an explicit target package is in the stopped state. Connections of type
 * v0_2 never enter the map and are bound and unbound directly. Unbinding swallows the
 * illegal-argument, illegal-state and no-such-element exceptions the platform call may raise.
 */
package connection;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import service.m_2;
import service.v0_2;

import i5.c_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionTracker {
   public static final Object lock = new Object();
   public static volatile ConnectionTracker instance;
   @RecentlyNonNull
   public ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

   @RecentlyNonNull
   public static ConnectionTracker getInstance() {
      // Double-checked locking on the volatile field ensures one tracker even when several threads
      // ask at once.
      if (instance == null) {
         synchronized(lock) {
            if (instance == null) {
               instance = new ConnectionTracker();
            }
         }
      }

      ConnectionTracker tracker = instance;
      m_2.f(tracker);
      return tracker;
   }

   @SuppressLint({"UntrackedBindService"})
   public final boolean bind(Context context, String tag, Intent intent, ServiceConnection connection, int flags, boolean flag) {
      ComponentName component = intent.getComponent();
      // An intent with no explicit component skips the stopped-package check entirely.
      if (component != null) {
         String packageName = component.getPackageName();
         "com.google.android.gms".equals(packageName);

         boolean stopped;
         try {
            // 0x200000: the target package is in the stopped state
            stopped = (c_2.a(context).a(packageName, 0).flags & 2097152) != 0;
         } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found counts as not stopped, and binding goes ahead.
            stopped = false;
         }

         if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
            return false;
         }
      }

      boolean bound;
      if (!(connection instanceof v0_2)) {
         // putIfAbsent keeps the first entry, so binding the same object twice still leaves one
         // mapping.
         ServiceConnection previous = this.connections.putIfAbsent(connection, connection);
         // Warns only when an equal but distinct connection already holds the key; the earlier
         // instance stays as the stored value.
         if (previous != null && connection != previous) {
            Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, tag, intent.getAction()));
         }

         try {
            bound = context.bindService(intent, connection, flags);
         } catch (Throwable e) {
            // The entry is removed before rethrowing, so a failed bind leaves nothing in the map.
            this.connections.remove(connection, connection);
            throw e;
         }

         if (!bound) {
            // A false result from bindService likewise removes the entry so it does not linger.
            this.connections.remove(connection, connection);
            return false;
         }
      } else {
         bound = context.bindService(intent, connection, flags);
      }

      return bound;
   }

   @SuppressLint({"UntrackedBindService"})
   public void unbind(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection connection) {
      // Untracked connections, and any v0_2, fall through to a plain unbind.
      if (!(connection instanceof v0_2) && this.connections.containsKey(connection)) {
         try {
            ServiceConnection tracked = this.connections.get(connection);

            try {
               // Unbinds the stored instance, which may be a different object from the equal one
               // passed in.
               context.unbindService(tracked);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
               ;
            }
         } finally {
            // Removal sits in finally, so the entry goes even if unbinding throws something not
            // caught.
            this.connections.remove(connection);
         }

         return;
      }

      try {
         context.unbindService(connection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
         ;
      }
   }
}
