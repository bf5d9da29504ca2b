/*
 * Plain stand-in for the translator of the Easy Java Simulations library: no translations ship
 * with the simulation, so every text keeps its default.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/** Gives the text of a key in the current language. */
public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }

  public String translateString(String key, String defaultText) { return defaultText; }
}
