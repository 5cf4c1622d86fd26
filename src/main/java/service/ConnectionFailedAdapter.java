/*
 * Passes each connection-failure result unchanged to the delegate's D method.
 */
package service;

public final class ConnectionFailedAdapter implements ServiceClient.FailureListener {
  public final c5.k_2 delegate;

  public ConnectionFailedAdapter(c5.k_2 delegate) { this.delegate = delegate; }

  @Override
  public final void onConnectionFailed(a5.b_2 result) { delegate.D(result); }
}
