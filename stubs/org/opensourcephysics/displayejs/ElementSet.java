/*
 * Stand-in for the set of drawings of the Open Source Physics library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** A number of particles drawn together. */
public class ElementSet implements PlottingPanel2D.Drawable {
  public InteractiveParticle[] elements = new InteractiveParticle[0];

  public void setNumber(int number) {
    if (number == elements.length) return;
    elements = new InteractiveParticle[number];
    for (int i = 0; i < number; i++) elements[i] = new InteractiveParticle();
  }

  public void draw(PlottingPanel2D panel, Graphics2D g) {
    for (InteractiveParticle particle : elements) particle.draw(panel, g);
  }
}
