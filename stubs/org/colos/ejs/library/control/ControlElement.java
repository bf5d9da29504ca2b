/*
 * Stand-in for the ControlElement class of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One element of a view: a window, a control or a drawing, set up through named properties. The
 * properties that all Swing elements share are applied here.
 */
public abstract class ControlElement {
  EjsControl group;
  String name;
  final Map<String, Object> properties = new HashMap<>();
  final Map<String, String> variables = new HashMap<>();
  private boolean pushing;

  /** The value binds the property to a variable it names, or else is a constant, less its quotes. */
  public ControlElement setProperty(String property, String value) {
    if (!group.bind(this, property, value)) {
      boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
      set(property, quoted ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** The Swing component or the drawing that this element makes. */
  public abstract Object getObject();

  /** Gives the property a value; this runs no action and is not reported back. */
  void set(String property, Object value) {
    properties.put(property, value);
    pushing = true;
    try {
      if (property.equals("parent")) group.getElement((String) value).add(this);
      else apply(property, value);
    } finally {
      pushing = false;
    }
  }

  protected void apply(String property, Object value) {
    Component component = (Component) getObject();
    switch (property) {
      case "layout": ((Container) component).setLayout(layout((String) value)); break;
      case "background": component.setBackground(color(value)); break;
      case "foreground": component.setForeground(color(value)); break;
      case "font": component.setFont(Font.decode(((String) value).replace(',', '-'))); break;
      case "size": component.setPreferredSize(dimension(value)); break;
      default:
    }
  }

  /** Takes a child element in, at the border position that the child names. */
  protected void add(ControlElement child) {
    Container container = (Container) getObject();
    String position = (String) child.properties.get("position");
    container.add((Component) child.getObject(), position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1));
    container.revalidate();
  }

  /** True while a value is being given to the element, when its own listeners keep quiet. */
  protected boolean isPushing() { return pushing; }

  protected Object getProperty(String property) { return properties.get(property); }

  /** The user changed the element: see EjsControl. */
  protected void changed(Object value, String action) { group.changed(this, value, action); }

  /** Runs the action that the property holds. */
  protected void run(String property) { group.invoke((String) properties.get(property)); }

  /** True for the window whose content another program's frame shows instead. */
  protected boolean isReplaced() { return group.isReplaced(this); }

  /** The elements that have the same parent as this one, this one too. */
  protected List<ControlElement> getSiblings() {
    return group.elements.values().stream().filter(element -> Objects.equals(element.properties.get("parent"), properties.get("parent"))).toList();
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  /** "x,y" */
  protected static Dimension dimension(Object value) {
    String[] parts = ((String) value).split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** "x,y" on the default screen. */
  protected static Point location(Object value) {
    Dimension point = dimension(value);
    Rectangle screen = EjsControl.screen;
    return screen == null ? new Point(point.width, point.height) : new Point(screen.x + point.width, screen.y + point.height);
  }

  /** A java.awt.Color constant's name, case and '_' ignored, or "r,g,b[,a]". */
  protected static Color color(Object value) {
    String text = (String) value;
    if (text == null) return null;
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = {0, 0, 0, 255};
      for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text.replace("_", ""))) return (Color) field.get(null);
      }
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
    throw new IllegalArgumentException("Unknown color: " + text);
  }

  /** "border", "border:h,v" or "grid:rows,columns,h,v". */
  private static LayoutManager layout(String value) {
    String[] kind = value.split(":");
    int[] numbers = kind.length < 2 ? new int[0] : Arrays.stream(kind[1].split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
    if (kind[0].equals("grid")) return new GridLayout(numbers[0], numbers[1], numbers[2], numbers[3]);
    return numbers.length == 0 ? new BorderLayout() : new BorderLayout(numbers[0], numbers[1]);
  }
}
