/*
 * Keeps the class name LegacyBottomSheetBehavior as a deprecated subclass that adds nothing to
 * j6.a_2.
 */
package compat;

@Deprecated
public class LegacyBottomSheetBehavior extends j6.a_2 {}
