/*
 * Stand-in for the plotting panel of the Open Source Physics library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A plot of fixed ranges with numbered edges and axis titles, which draws its drawables in world
 * units. When square, both axes have one scale.
 */
public class PlottingPanel2D extends JPanel {
  private static final int MARGIN = 40;
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  public String titleX = "", titleY = "";
  private final List<Drawable> drawables = new ArrayList<>();
  private double left, top, scaleX, scaleY;

  /** What a plotting panel draws. */
  public interface Drawable {
    void draw(PlottingPanel2D panel, Graphics2D g);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public double xToPix(double x) { return left + (x - minimumX) * scaleX; }

  public double yToPix(double y) { return top + (maximumY - y) * scaleY; }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scaleX = (getWidth() - 2 * MARGIN) / (maximumX - minimumX);
    scaleY = (getHeight() - 2 * MARGIN) / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = (getWidth() - scaleX * (maximumX - minimumX)) / 2;
    top = (getHeight() - scaleY * (maximumY - minimumY)) / 2;
    Rectangle2D box = new Rectangle2D.Double(left, top, scaleX * (maximumX - minimumX), scaleY * (maximumY - minimumY));
    g.setColor(Color.WHITE);
    g.fill(box);
    g.setColor(Color.BLACK);
    g.draw(box);
    DecimalFormat format = new DecimalFormat("0.##");
    int ascent = g.getFontMetrics().getAscent();
    double step = Math.pow(10, Math.floor(Math.log10((maximumX - minimumX) / 2)));
    for (long k = (long) Math.ceil(minimumX / step); k * step <= maximumX; k++) {
      int x = (int) xToPix(k * step), bottom = (int) (top + box.getHeight());
      g.drawLine(x, bottom, x, bottom + 4);
      String label = format.format(k * step);
      g.drawString(label, x - g.getFontMetrics().stringWidth(label) / 2, bottom + 6 + ascent);
    }
    step = Math.pow(10, Math.floor(Math.log10((maximumY - minimumY) / 2)));
    for (long k = (long) Math.ceil(minimumY / step); k * step <= maximumY; k++) {
      int y = (int) yToPix(k * step);
      g.drawLine((int) left - 4, y, (int) left, y);
      String label = format.format(k * step);
      g.drawString(label, (int) left - 6 - g.getFontMetrics().stringWidth(label), y + ascent / 2);
    }
    g.drawString(titleX, (int) (box.getCenterX() - g.getFontMetrics().stringWidth(titleX) / 2), (int) box.getMaxY() + 10 + 2 * ascent);
    Graphics2D vertical = (Graphics2D) g.create();
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(titleY, (int) (-box.getCenterY() - g.getFontMetrics().stringWidth(titleY) / 2), (int) left - 30);
    vertical.dispose();
    g.clip(box);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
  }
}
