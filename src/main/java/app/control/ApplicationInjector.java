/*
 * Declares the hook for injecting dependencies into the SimpleControl application.
 */
package app.control;

import ace.jun.simplecontrol.SimpleControl;

public interface ApplicationInjector {
  void inject(SimpleControl app);
}
