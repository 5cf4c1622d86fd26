/*
 * Keeps a flag's property name and default value; the factory and id arguments are not kept.
 */
package service;

public final class NamedFlag {
  public final String name;
  public final boolean value;

  public NamedFlag(String flagsFactory, String propertyName, int id, boolean defaultValue) {
    this.name = propertyName;
    this.value = defaultValue;
  }
}
