/*
 * Stand-in for the EjsControl class of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A group of view elements and the table of variables that binds them to a model. A property
 * value that names a variable of the table, or holds one as %name% in a text, follows that
 * variable; any other value is a constant.
 */
public class EjsControl implements View {
  private static final Pattern TEXT_VARIABLE = Pattern.compile("%(\\w+)%");
  static Rectangle screen;

  private final Simulation simulation;
  private final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  final Map<String, ControlElement> elements = new HashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, List<Binding>> bindings = new HashMap<>();
  private boolean updateSimulation = true;

  /** The window named replaceName is never shown: its content goes into another program's frame. */
  public EjsControl(Simulation simulation, String replaceName, Frame frame) {
    this.simulation = simulation;
    this.replaceName = replaceName;
  }

  /** Windows open on this screen; a screen the machine lacks is refused. */
  public static void setDefaultScreen(int number) {
    screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[number].getDefaultConfiguration().getBounds();
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { }

  /** While false, a change that the user makes is only stored in the table. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.group = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a window, what it shows. */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** Stores the value and pushes it to every property that follows the variable. */
  public void setValue(String variable, Object value) {
    values.put(variable, new Value(value));
    for (Binding binding : bindings.getOrDefault(variable, List.of())) {
      binding.element.set(binding.property, shown(binding.text, variable, value));
    }
  }

  public Value getValue(String variable) { return values.get(variable); }

  public double getDouble(String variable) { return ((Number) values.get(variable).getObject()).doubleValue(); }

  public int getInt(String variable) { return ((Number) values.get(variable).getObject()).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) values.get(variable).getObject(); }

  public String getString(String variable) { return (String) values.get(variable).getObject(); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof PlottingPanel2D) ((Component) element.getObject()).repaint();
    }
  }

  public void reset() { update(); }

  public void propagateValues() { }

  public void blockVariable(String variable) { }

  public void read(String variable) { }

  /** A right click on a plotting panel offers the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element.getObject() instanceof PlottingPanel2D)) continue;
      ((Component) element.getObject()).addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent event) {
          if (!event.isPopupTrigger() && event.getButton() != MouseEvent.BUTTON3) return;
          JPopupMenu menu = new JPopupMenu();
          simulation.getDescriptionPages().forEach(menu::add);
          menu.show(event.getComponent(), event.getX(), event.getY());
        }
      });
    }
  }

  boolean isReplaced(ControlElement element) { return element.name.equals(replaceName); }

  /**
   * Binds the property to the variable that the value names and gives it the variable's value.
   * Returns false, binding nothing, when the value names no variable.
   */
  boolean bind(ControlElement element, String property, String value) {
    String variable = value, text = null;
    Matcher matcher = TEXT_VARIABLE.matcher(value);
    if (!values.containsKey(value) && matcher.find()) {
      variable = matcher.group(1);
      text = value;
    }
    Value current = values.get(variable);
    if (current == null) return false;
    bindings.computeIfAbsent(variable, name -> new ArrayList<>()).add(new Binding(element, property, text));
    element.variables.put(property, variable);
    element.set(property, shown(text, variable, current.getObject()));
    return true;
  }

  /** A property follows a variable, as its value or as %variable% inside a text. */
  private record Binding(ControlElement element, String property, String text) { }

  private static Object shown(String text, String variable, Object value) {
    return text == null ? value : text.replace("%" + variable + "%", String.valueOf(value));
  }

  /**
   * The user changed an element: its variable, if it has one, takes the value and goes to the
   * model, then the element's action and its second action run. Without an action, only the
   * variable changes.
   */
  void changed(ControlElement element, Object value, String action) {
    String variable = element.variables.get("variable");
    if (variable != null) values.put(variable, new Value(value));
    if (!updateSimulation) return;
    if (variable != null) {
      blockVariable(variable);
      for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
    }
    if (action == null) return;
    invoke((String) element.properties.get(action));
    invoke((String) element.properties.get("_ejs_SecondAction_"));
  }

  /** Runs "target.method()" or "method(\"argument\")"; with no target, on the simulation. */
  void invoke(String action) {
    if (action == null) return;
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open);
    String argument = action.substring(open + 1, action.lastIndexOf(')')).replace("\"", "");
    try {
      if (argument.isEmpty()) target.getClass().getMethod(method).invoke(target);
      else target.getClass().getMethod(method, String.class).invoke(target, argument);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(action, exc);
    }
  }
}
