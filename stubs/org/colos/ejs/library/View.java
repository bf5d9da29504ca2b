/*
 * Stand-in for the View interface of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/** The controls and drawings of a simulation, as the simulation drives them. */
public interface View {
  Component getComponent(String name);

  ControlElement getElement(String name);

  /** Pushes the model's values to the controls. */
  void update();

  /** Puts every control back in its starting state and pushes the model's values again. */
  void reset();

  /** Copies one variable from the controls into the model. */
  void read(String variable);
}
