// Stand-in for Play Billing (not served here): the list type's shared instance holder.
package r5;

public final class h_2 {
}
