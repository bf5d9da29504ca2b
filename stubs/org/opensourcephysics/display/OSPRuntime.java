/*
 * Stand-in for the runtime settings of the Open Source Physics library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Settings of the running program. */
public class OSPRuntime {
  /** No launcher hosts the program here. */
  public static boolean isLauncherMode() { return false; }

  /**
   * Installs a look and feel, named as an installed one (any case) or by its class, and whether
   * windows are decorated by it. An unknown name keeps the current look and feel.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Unknown look and feel: " + name);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
