/*
 * Plain stand-in for the data tool of the Open Source Physics library: the tool is kept, but no
 * data tool is offered here.
 */
package org.opensourcephysics.tools;

/** The tool that would analyse the data of a simulation. */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
