/*
 * Stand-in for the slider element of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider that edits its "variable" from "minimum" to "maximum" in "ticks" - 1 equal steps, and
 * shows it with "format": the text before the number pattern, then the value. While dragged, it
 * runs "dragaction"; when released, "action".
 */
public class ControlSlider extends ControlElement {
  private static final Pattern FORMAT = Pattern.compile("(.*?)([0#][0#.,]*)");
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (isPushing()) return;
      slider.value = slider.getDoubleValue();
      slider.showValue();
      changed(slider.value, slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  public Object getObject() { return slider; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": slider.value = toDouble(value); break;
      case "minimum": slider.minimum = toDouble(value); break;
      case "maximum": slider.maximum = toDouble(value); break;
      case "ticks": slider.setMaximum(Integer.parseInt((String) value) - 1); break;
      case "format":
        Matcher matcher = FORMAT.matcher((String) value);
        matcher.matches();
        slider.prefix = matcher.group(1);
        slider.format = new DecimalFormat(matcher.group(2));
        break;
      default:
        super.apply(property, value);
        return;
    }
    slider.setDoubleValue(slider.value);
  }
}
