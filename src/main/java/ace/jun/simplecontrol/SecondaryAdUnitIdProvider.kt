/*
 * Supplies the secondary ad unit ID as a function object for lazy.
 */
package ace.jun.simplecontrol

object SecondaryAdUnitIdProvider : () -> String {
    override fun invoke(): String = "YOUR_SECONDARY_AD_UNIT_ID"
}
