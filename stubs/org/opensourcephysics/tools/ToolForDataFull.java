/*
 * Plain stand-in for the full data tool of the Open Source Physics library: no data tool is
 * offered here.
 */
package org.opensourcephysics.tools;

/** The full data tool. */
public class ToolForDataFull extends ToolForData { }
