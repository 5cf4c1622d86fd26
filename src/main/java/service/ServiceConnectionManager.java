/*
 * Shares one ConnectionRecord per ConnectionKey among many ServiceConnection callers, and every
 * lookup and change to the records map happens under a lock on that map. The first bind for a key
 * creates a record, adds the connection, binds it with the config and stores it. Later binds for
 * the same key join that record. If the record is in state 1, the new connection gets its
 * component name and binder at once; if it is in state 2, the record binds again. Pending handler
 * messages with what 0 for that key are removed whenever a caller joins.
 */
package service;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;

import java.util.HashMap;

public final class ServiceConnectionManager extends ConnectionHelper {
    public final Context appContext;
    public final Handler handler;
    /**
     * Every read and write in bind() happens while synchronized on this map.
     */
    public final HashMap<ConnectionKey, ConnectionRecord> records = new HashMap<>();
    public final g5.a_2 connectionTracker;
    public final long bindTimeout;
    public final long idleTimeout;

    public ServiceConnectionManager(Context context) {
        this.appContext = context.getApplicationContext();
        // The handler runs on the context's main looper and its callback wraps this manager.
        this.handler = new p5.d_2(context.getMainLooper(), new HandlerCallback(this));
        this.connectionTracker = g5.a_2.a();
        this.bindTimeout = 5000L;
        this.idleTimeout = 300000L;
    }

    @Override
    public final boolean bind(ConnectionKey serviceId, ServiceConnection connection, String config) {
        boolean bound;
        synchronized (this.records) {
            ConnectionRecord record = this.records.get(serviceId);

            // First caller for this key: the record is created and bound before it is stored in
            // the map.
            if (record == null) {
                record = new ConnectionRecord(this, serviceId);
                record.connections.put(connection, connection);
                record.bindService(config);
                this.records.put(serviceId, record);
            } else {
                // Removes any queued message with what 0 and this key as its object before the new
                // connection joins.
                this.handler.removeMessages(0, serviceId);
                // Adding the same connection object to one key twice throws IllegalStateException
                // instead of registering it again.
                if (record.connections.containsKey(connection)) {
                    String valueOf4 = String.valueOf(serviceId);
                    throw new IllegalStateException(new StringBuilder(valueOf4.length() + 81).append("Trying to bind a GmsServiceConnection that was already connected before.  config=").append(valueOf4).toString());
                }
                record.connections.put(connection, connection);
                // In any state other than 1 or 2, the connection is only added to the record.
                switch (record.state) {
                    case 1:
                        ((ClientServiceConnection) connection).onServiceConnected(record.componentName, record.binder);
                        break;
                    case 2:
                        record.bindService(config);
                        break;
                }
            }

            // The bound flag is read while the lock is still held, so it matches the record state
            // set above.
            bound = record.bound;
        }
        return bound;
    }
}
