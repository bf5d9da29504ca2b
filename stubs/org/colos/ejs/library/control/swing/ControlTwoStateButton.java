/*
 * Stand-in for the two-state button element of the Easy Java Simulations library, which no
 * registry serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button with two faces: textOn, foreground and background while its "variable" is true,
 * textOff, foregroundOff and backgroundOff while it is false. A click runs actionOn or actionOff.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;

  public ControlTwoStateButton() {
    button.addActionListener(event -> changed(!on, on ? "actionOn" : "actionOff"));
  }

  public Object getObject() { return button; }

  protected void apply(String property, Object value) {
    if (property.equals("variable")) on = toBoolean(value);
    else super.apply(property, value);
    String face = on ? "" : "Off";
    button.setText((String) getProperty(on ? "textOn" : "textOff"));
    button.setForeground(color(getProperty("foreground" + face)));
    button.setBackground(color(getProperty("background" + face)));
  }
}
