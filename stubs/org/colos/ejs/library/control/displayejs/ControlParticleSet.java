/*
 * Stand-in for the particle set element of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * "elementnumber" particles. Each of their properties is one value for all, or an array whose
 * entry i is particle i's.
 */
public class ControlParticleSet extends ControlElement {
  private final ElementSet set = new ElementSet();

  public Object getObject() { return set; }

  protected void apply(String property, Object value) {
    if (property.equals("elementnumber")) {
      set.setNumber((int) toDouble(value));
      return;
    }
    for (int i = 0; i < set.elements.length; i++) {
      ControlParticle.apply(set.elements[i], property, value instanceof double[] ? ((double[]) value)[i] : value);
    }
  }
}
