/*
 * Stand-in for the Simulation class of the Easy Java Simulations library, which no registry
 * serves: written from what the simulation's own files call.
 */
package org.colos.ejs.library;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/** Runs a model: the clock that steps it, and the link between the model and its view. */
public class Simulation {
  protected TranslatorUtilClass translatorUtil;
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private int fps = 10;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private Timer timer;
  private final List<Action> descriptionPages = new ArrayList<>();

  /** The folder of the library's own files: none is needed here. */
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  public void setCodebase(URL codebase) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** Start options other than those read before the model is built: none here. */
  public void processArguments(String[] args) { }

  protected void setViewLocale() { }

  public String translateString(String key, String defaultText) {
    return translatorUtil.translateString(key, defaultText);
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  /** Starts the clock: each tick runs the steps of one display, then shows the result. */
  public void play() {
    if (timer == null) {
      timer = new Timer(1000 / fps, e -> {
        for (int step = 0; step < stepsPerDisplay; step++) model._stepModel();
        updateAfterModelAction();
      });
    }
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  /** Every model variable back to its start, drawn as such, and playing only with autoplay. */
  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    if (autoplay) play();
  }

  /** Copies a variable that the user changed in the view into the model. */
  public void apply(String variable) { view.read(variable); }

  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Keeps an HTML page about the simulation, which the view offers to open in a window. */
  public void addDescriptionPage(String title, String url, int width, int height) {
    descriptionPages.add(new AbstractAction(title) {
      public void actionPerformed(ActionEvent event) {
        try (InputStream in = ResourceLoader.getResource(url).openStream()) {
          JFrame window = new JFrame(title);
          JEditorPane page = new JEditorPane("text/html", new String(in.readAllBytes(), StandardCharsets.UTF_8));
          page.setEditable(false);
          window.add(new JScrollPane(page));
          window.setSize(width, height);
          window.setVisible(true);
        } catch (IOException exc) {
          exc.printStackTrace();
        }
      }
    });
  }

  public List<Action> getDescriptionPages() { return descriptionPages; }
}
