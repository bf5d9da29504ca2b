/*
 * Stand-in for the button element of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its "action". */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> changed(null, "action"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if (property.equals("text")) button.setText((String) value);
    else super.apply(property, value);
  }
}
