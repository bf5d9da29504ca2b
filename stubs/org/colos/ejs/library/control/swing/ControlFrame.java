/*
 * Stand-in for the window element of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

/** A window. With "exit" true, closing it runs "onExit" and ends the program. */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (toBoolean(getProperty("exit"))) {
          run("onExit");
          System.exit(0);
        } else {
          changed(null, "onClosing");
        }
      }
    });
  }

  public Object getObject() { return frame; }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "size": frame.setSize(dimension(value)); break;
      case "location": frame.setLocation(location(value)); break;
      case "visible":
        // Applied only on a change, else the window would be raised at every update.
        boolean visible = toBoolean(value) && !isReplaced();
        if (frame.isVisible() != visible) frame.setVisible(visible);
        break;
      default: super.apply(property, value);
    }
  }
}
