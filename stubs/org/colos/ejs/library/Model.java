/*
 * Stand-in for the Model class of the Easy Java Simulations library, which no registry serves:
 * written from what the simulation's own files call.
 */
package org.colos.ejs.library;

/** The base of a simulation model: its variables, pages and what the simulation calls on it. */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }

  public void _play() { _getSimulation().play(); }

  public void _pause() { _getSimulation().pause(); }

  public void _reset() { _getSimulation().reset(); }

  /** Run when the program's main window is closed: the clock stops and the memory is freed. */
  public void _onExit() {
    _getSimulation().pause();
    _freeMemory();
  }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  public abstract void _resetModel();

  public abstract void _initializeModel();

  public abstract void _stepModel();

  public abstract void _updateModel();

  public abstract void _freeMemory();
}
