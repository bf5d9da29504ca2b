/*
 * Stand-in for the text field element of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** A text field showing its "value". */
public class ControlTextField extends ControlElement {
  private final JTextField field = new JTextField();

  public Object getObject() { return field; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "value": field.setText(String.valueOf(value)); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}
