/*
 * Stand-in for the slider over doubles of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

/**
 * A slider over doubles from minimum to maximum in getMaximum() equal steps. Its title shows the
 * value after a prefix, in a number format.
 */
public class JSliderDouble extends JSlider {
  double minimum = 0, maximum = 1, value;
  String prefix = "", title;
  DecimalFormat format;

  /** Places the knob on the step closest to the value and shows the value in the title. */
  void setDoubleValue(double newValue) {
    value = newValue;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * getMaximum()));
    showValue();
  }

  /** The value of the knob's step. */
  double getDoubleValue() { return minimum + getValue() * (maximum - minimum) / getMaximum(); }

  /** Sets the title only when its text changes, as the value is pushed at every update. */
  void showValue() {
    String text = format == null ? null : prefix + format.format(value);
    if (text == null || text.equals(title)) return;
    title = text;
    setBorder(BorderFactory.createTitledBorder(title));
  }
}
