/*
 * Stand-in for the plotting panel element of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A plot with fixed ranges that draws its child elements. */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D();

  public Object getObject() { return panel; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "titleX": panel.titleX = (String) value; break;
      case "titleY": panel.titleY = (String) value; break;
      default: super.apply(property, value);
    }
    panel.repaint();
  }

  protected void add(ControlElement child) {
    panel.addDrawable((PlottingPanel2D.Drawable) child.getObject());
  }
}
