/*
 * Plain stand-in for the applet host of the Easy Java Simulations library: no browser hosts the
 * program here, so no model is ever given one.
 */
package org.colos.ejs.library;

/** The applet that would host a model inside a web page. */
public class LauncherApplet {
  /** A browser page would take the named window in; there is none here. */
  public void captureWindow(Model model, String window) { }
}
