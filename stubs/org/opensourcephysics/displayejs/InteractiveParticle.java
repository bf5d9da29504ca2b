/*
 * Stand-in for the particle drawing of the Open Source Physics library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * An ellipse or a rectangle centred at x, y, sizeX wide and sizeY high in the plot's units,
 * filled with color and outlined with secondaryColor.
 */
public class InteractiveParticle implements PlottingPanel2D.Drawable {
  public double x, y, sizeX = 0.1, sizeY = 0.1;
  public boolean ellipse = true;
  public Color color = Color.BLUE, secondaryColor;
  public float stroke = 1;

  public void draw(PlottingPanel2D panel, Graphics2D g) {
    double left = panel.xToPix(x - sizeX / 2), top = panel.yToPix(y + sizeY / 2);
    double width = panel.xToPix(x + sizeX / 2) - left, height = panel.yToPix(y - sizeY / 2) - top;
    Shape shape = ellipse ? new Ellipse2D.Double(left, top, width, height) : new Rectangle2D.Double(left, top, width, height);
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.setStroke(new BasicStroke(stroke));
      g.draw(shape);
    }
  }
}
