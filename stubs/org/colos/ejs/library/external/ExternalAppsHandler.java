/*
 * Plain stand-in for the external applications handler of the Easy Java Simulations library: no
 * external application can connect here, so there are never initial conditions to reset.
 */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/** Keeps the outside programs connected to a model: none here. */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of every connected application: none is connected. */
  public void resetIC() { }
}
