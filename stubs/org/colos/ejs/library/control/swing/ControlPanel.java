/*
 * Stand-in for the panel element of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel; "border" is its width in pixels, drawn in "borderColor" when "borderType" is MATTE. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    if (!property.startsWith("border")) {
      super.apply(property, value);
      return;
    }
    int width = getProperty("border") == null ? 0 : Integer.parseInt((String) getProperty("border"));
    panel.setBorder("MATTE".equals(getProperty("borderType"))
        ? BorderFactory.createMatteBorder(width, width, width, width, color(getProperty("borderColor")))
        : BorderFactory.createEmptyBorder(width, width, width, width));
  }
}
