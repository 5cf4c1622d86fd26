package solbetor;

import ace.jun.simplecontrol.solbetor.SolbeTorService;

public interface SolbeTorComponent {

  /**
   * Called once per service from SolbeTorServiceBase.onCreate.
   */
  void inject(SolbeTorService solbeTorService);
}
