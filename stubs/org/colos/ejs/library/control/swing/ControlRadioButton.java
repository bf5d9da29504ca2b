/*
 * Stand-in for the radio button element of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A radio button whose "variable" tells whether it is selected. The radio buttons of one parent
 * are one group: a click reports false for the others and true for this one, then runs "actionon".
 */
public class ControlRadioButton extends ControlElement {
  private final JRadioButton radio = new JRadioButton();

  public ControlRadioButton() {
    radio.addActionListener(event -> {
      radio.setSelected(true);
      for (ControlElement element : getSiblings()) {
        if (element instanceof ControlRadioButton && element != this) {
          ControlRadioButton other = (ControlRadioButton) element;
          other.radio.setSelected(false);
          other.changed(false, null);
        }
      }
      changed(true, "actionon");
    });
  }

  public Object getObject() { return radio; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "text": radio.setText((String) value); break;
      case "selected": case "variable": radio.setSelected(toBoolean(value)); break;
      default: super.apply(property, value);
    }
  }
}
