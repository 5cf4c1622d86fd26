/*
 * Adapts connection callbacks to delegate: onConnectionSuspended passes the cause to T, and
 * onConnected calls j0.
 */
package service;

import android.os.Bundle;

public final class ConnectionCallbacksAdapter implements ServiceClient.ConnectionListener {
  public final c5.d_2 delegate;

  public ConnectionCallbacksAdapter(c5.d_2 delegate) { this.delegate = delegate; }

  @Override
  public final void onConnectionSuspended(int cause) { delegate.T(cause); }

  // The connection hint is not passed on.
  @Override
  public final void onConnected(Bundle connectionHint) { delegate.j0(null); }
}
