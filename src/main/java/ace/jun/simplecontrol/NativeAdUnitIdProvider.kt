/*
 * Supplies the native ad unit ID as a function object for lazy.
 */
package ace.jun.simplecontrol

object NativeAdUnitIdProvider : () -> String {
    override fun invoke(): String = "YOUR_NATIVE_AD_UNIT_ID"
}
