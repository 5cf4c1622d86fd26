/*
 * Keeps the class name LegacyTouchHandler as a deprecated subclass that adds nothing to i6.c_2.
 */
package compat;

@Deprecated
public class LegacyTouchHandler extends i6.c_2 {}
