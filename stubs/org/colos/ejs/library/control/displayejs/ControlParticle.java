/*
 * Stand-in for the particle element of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * A particle at x, y of full size sizex by sizey in the plot's units. "enabled" false keeps it
 * from being dragged, and no particle is draggable here.
 */
public class ControlParticle extends ControlElement {
  private final InteractiveParticle particle = new InteractiveParticle();

  public Object getObject() { return particle; }

  protected void apply(String property, Object value) { apply(particle, property, value); }

  static void apply(InteractiveParticle particle, String property, Object value) {
    switch (property) {
      case "x": particle.x = toDouble(value); break;
      case "y": particle.y = toDouble(value); break;
      case "sizex": particle.sizeX = toDouble(value); break;
      case "sizey": particle.sizeY = toDouble(value); break;
      case "style": particle.ellipse = value.equals("ELLIPSE"); break;
      case "color": particle.color = color(value); break;
      case "secondaryColor": particle.secondaryColor = color(value); break;
      case "stroke": particle.stroke = (float) toDouble(value); break;
      default:
    }
  }
}
