/*
 * Drives the Doppler simulation through its Swing window as a user would. Each test starts the
 * model as main does, clicks or drags controls on the event dispatch thread, and then checks the
 * model's variables and the view's slider titles, particles and rings. Timed behaviour is checked
 * by polling the model from the test thread until a condition holds, then pausing so that the
 * values stop changing. After each test the clock is paused and every window disposed, so no
 * running timer or open frame carries into the next test.
 */
package EP.EP_chapter21.Doppler_v3_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.LookAndFeel;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The simulation's jobs, driven through its window as a user would. */
class Doppler_v3Test {
  /**
   * The model started by the current test; it stays null when a test never calls start, which
   * close checks.
   */
  private Doppler_v3 model;

  /** What main() does, without the exit. */
  private Doppler_v3 start(String... args) throws Exception {
    // Common initialization must succeed before the constructor runs; the empty task after it
    // waits until the events that construction queued on the event thread have run.
    assertTrue(Doppler_v3._common_initialization(args));
    model = new Doppler_v3(args);
    onEdt(() -> { });
    return model;
  }

  /**
   * invokeAndWait blocks until the task has run on the event thread and rethrows its failure
   * wrapped, so an assertion inside a task still fails the test.
   */
  private static void onEdt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  private static void waitUntil(BooleanSupplier condition) throws Exception {
    // Polls at most 100 times, 50 ms apart, so a condition gets about five seconds; the final
    // assertion fails the test if it still does not hold.
    for (int tries = 0; tries < 100 && !condition.getAsBoolean(); tries++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  /**
   * Slider labels are the titles of their TitledBorders; the cast throws for a slider with any
   * other border.
   */
  private static String title(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @AfterEach
  void close() throws Exception {
    // Stops the Swing timer so that it does not keep stepping this model after its windows are
    // gone.
    if (model != null) onEdt(model._simulation::pause);
    for (Window window : Window.getWindows()) window.dispose();
  }

  @Test
  void startShowsTheWindowWithItsControlsAndThePlot() throws Exception {
    Doppler_v3View view = start()._view;
    JFrame frame = (JFrame) view.MainWindow;
    assertTrue(frame.isShowing());
    assertEquals("Doppler effect", frame.getTitle());
    assertTrue(view.mediumframe.isSelected());
    assertEquals("Restart", view.restart.getText());
    assertEquals("source position (m) = 0", title(view.xsource));
    assertEquals("source velocity = 0", title(view.vsource));
    assertEquals("observer position (m) = 3", title(view.xobserver));
    assertEquals("observer velocity = 0", title(view.vobserver));
    assertEquals("Play", view.playpause.getText());
    assertEquals("Reset Simulation", view.reset.getText());
    assertEquals("Show Help", view.instructions.getText());
    assertEquals("x-coordinate (m)", view.photograph.titleX);
    assertEquals("y-coordinate (m)", view.photograph.titleY);
    assertEquals(-5, view.photograph.minimumY);
    assertEquals(5, view.photograph.maximumX);
    assertEquals(0, view.source.x);
    assertEquals(3, view.observer.x);
  }

  @Test
  void playStepsTheModelAndEmitsAWavefrontEachSecondUntilPaused() throws Exception {
    Doppler_v3View view = start()._view;
    onEdt(() -> view.vsource.setValue(25)); // source velocity 0.5, released
    onEdt(view.playpause::doClick);
    assertTrue(model._simulation.isPlaying());
    assertEquals("Pause", view.playpause.getText());
    waitUntil(() -> model.t > 1.2);
    onEdt(view.playpause::doClick);
    assertEquals("Play", view.playpause.getText());
    double t = model.t;
    // No tick runs while paused, so after the sleep t must be exactly equal, not just close.
    Thread.sleep(200);
    assertEquals(t, model.t);
    // Steps are 0.05 s apart, so 20 make a second: at t = 1.25 there are 25 steps and 1 + 25 / 20
    // = 2 wavefronts, by integer division.
    long steps = Math.round(t / 0.05);
    assertEquals(1 + steps / 20, model.track);
    assertEquals(0.5 * t, model.xsource, 1e-9);
    assertEquals(0.5 * t, view.source.x, 1e-9);
    // Ring 0 starts at t = 0 and ring 1 at t = 1, each diameter growing by 2 per second; ring 1 is
    // centred where the source was at t = 1, 0.5 × 1 = 0.5.
    assertEquals(2 * t, model.ringdiameter[0], 1e-9);
    assertEquals(2 * (t - 1), model.ringdiameter[1], 1e-9);
    assertEquals(0.5, model.xrings[1], 1e-9);
    assertEquals(2 * t, view.rings.elements[0].sizeX, 1e-9);
  }

  @Test
  void restartTakesTimeAndWavefrontsBackButKeepsPlaying() throws Exception {
    Doppler_v3View view = start()._view;
    onEdt(() -> view.xobserver.setValue(20)); // observer at -3, released
    onEdt(view.playpause::doClick);
    waitUntil(() -> model.track > 1);
    // Clicking and checking in one event-thread task means no timer tick can step the model
    // between them.
    onEdt(() -> {
      view.restart.doClick();
      assertEquals(0, model.t);
      assertEquals(1, model.track);
      assertEquals(-3, model.xobserver, 1e-9);
      assertEquals(0, model.ringdiameter[0]);
      assertEquals(0, view.rings.elements[1].sizeX);
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test
  void resetPausesAndPutsEveryVariableBack() throws Exception {
    Doppler_v3View view = start()._view;
    onEdt(() -> view.vobserver.setValue(30));
    // Choosing the source frame here lets the test show that reset brings the medium frame back.
    onEdt(view.sourceframe::doClick);
    onEdt(view.playpause::doClick);
    waitUntil(() -> model.t > 0.2);
    onEdt(view.reset::doClick);
    assertFalse(model._simulation.isPlaying());
    assertEquals("Play", view.playpause.getText());
    assertEquals(0, model.t);
    assertEquals(0, model.vobserverinit);
    assertEquals("observer velocity = 0", title(view.vobserver));
    assertEquals(3, view.observer.x);
    assertTrue(model.mediumflag);
    assertFalse(model.sourceflag);
    assertTrue(view.mediumframe.isSelected());
    assertFalse(view.sourceframe.isSelected());
  }

  @Test
  void aDraggedPositionSliderMovesTheSourceOnlyAtTimeZeroAndRestartsOnRelease() throws Exception {
    Doppler_v3View view = start()._view;
    onEdt(() -> {
      // An adjusting value stands for a drag still in progress; slider value 10 puts the source at
      // -4 and 20 at -3.
      view.xsource.setValueIsAdjusting(true);
      view.xsource.setValue(10);
    });
    assertEquals("source position (m) = -4", title(view.xsource));
    assertEquals(-4, model.xsourceinit, 1e-9);
    assertEquals(-4, view.source.x, 1e-9);
    onEdt(view.playpause::doClick);
    waitUntil(() -> model.t > 0);
    // Once t > 0, dragging changes only the initial position and leaves xsource where it was;
    // releasing restarts at t = 0 from the new position.
    onEdt(() -> {
      view.xsource.setValue(20);
      assertEquals(-3, model.xsourceinit, 1e-9);
      assertEquals(-4, model.xsource, 1e-9);
      view.xsource.setValueIsAdjusting(false);
      assertEquals(0, model.t);
      assertEquals(-3, model.xsource, 1e-9);
    });
  }

  @Test
  void theFrameButtonsAreOneGroupAndTakeAwayTheChosenVelocity() throws Exception {
    Doppler_v3View view = start()._view;
    assertFalse(view.observerframe.isSelected());
    onEdt(() -> view.vobserver.setValue(25));
    onEdt(() -> view.vsource.setValue(23));
    assertEquals("observer velocity = 0.5", title(view.vobserver));
    assertEquals(0.5, model.vobserver, 1e-9);
    onEdt(view.observerframe::doClick);
    // Exactly one flag is true after each click, which shows that the three buttons are one group.
    assertEquals(List.of(false, true, false), List.of(model.mediumflag, model.observerflag, model.sourceflag));
    assertFalse(view.mediumframe.isSelected());
    // Slider value 23 gives a source velocity of 0.3, so in the observer's frame the source moves
    // at 0.3 − 0.5 = −0.2 and the rings at −0.5.
    assertEquals(-0.2, model.vsource, 1e-9);
    assertEquals(0, model.vobserver);
    for (double v : model.vrings) assertEquals(-0.5, v, 1e-9);
    onEdt(view.sourceframe::doClick);
    assertEquals(0, model.vsource);
    // In the source's frame the observer moves at 0.5 − 0.3 = 0.2 and the rings at −0.3.
    assertEquals(0.2, model.vobserver, 1e-9);
    assertEquals(-0.3, model.vrings[39], 1e-9);
    onEdt(view.mediumframe::doClick);
    assertFalse(model.sourceflag);
    assertEquals(0.3, model.vsource, 1e-9);
    assertEquals(0.5, model.vobserver, 1e-9);
    assertEquals(0, model.vrings[0]);
  }

  @Test
  void showHelpOpensTheHelpWindowAndClosingItResetsTheButton() throws Exception {
    Doppler_v3View view = start()._view;
    JFrame help = (JFrame) view.helpBox;
    onEdt(view.instructions::doClick);
    assertTrue(help.isShowing());
    assertEquals("Help", help.getTitle());
    assertEquals("Hide Help", view.instructions.getText());
    assertEquals(7, help.getContentPane().getComponentCount());
    assertEquals("You can completely reset the simulation, if necessary, with the Reset Simulation button.", view.line7.getText());
    onEdt(view.instructions::doClick);
    assertFalse(help.isVisible());
    assertEquals("Show Help", view.instructions.getText());
    onEdt(view.instructions::doClick);
    // Closing through a WINDOW_CLOSING event rather than the button checks that the window's own
    // listener also clears helpFlag and resets the button text.
    onEdt(() -> help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING)));
    assertFalse(help.isVisible());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
  }

  @Test
  void getModelPaneHandsTheMainWindowsContentToAnotherFrame() throws Exception {
    JFrame host = new JFrame("Host");
    // The main window's content goes into host, so no frame titled "Doppler effect" may show,
    // which the loop after it checks.
    JComponent pane = Doppler_v3.getModelPane(new String[0], host);
    onEdt(() -> {
      host.setContentPane(pane);
      host.setSize(773, 471);
      host.setVisible(true);
    });
    assertEquals(2, pane.getComponentCount());
    assertTrue(pane.isShowing());
    for (Frame frame : Frame.getFrames()) assertFalse("Doppler effect".equals(frame.getTitle()) && frame.isShowing());
  }

  @Test
  void startOptionsSetTheLookAndFeelAndABadScreenIsIgnored() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    // "nine" is no screen number, so the option must be ignored and the window still shown; the
    // finally block restores the look and feel and the property for later tests.
    System.setProperty("screen", "nine");
    try {
      start("-_lookAndFeel", "nimbus", "-_doNotDecorateWindows");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(model._view.MainWindow.isShowing());
    } finally {
      UIManager.setLookAndFeel(before);
      System.clearProperty("screen");
    }
  }

  @Test
  void disabledPagesStopTheEvolutionAndTheInitialisation() throws Exception {
    Doppler_v3View view = start()._view;
    // A page name that no page has changes nothing, so t still advances.
    model._setPageEnabled("No Page", false);
    onEdt(view.playpause::doClick);
    waitUntil(() -> model.t > 0);
    // With the evolution page off, restart puts t to 0 and later ticks leave it there.
    model._setPageEnabled("Evol Page", false);
    onEdt(view.restart::doClick);
    Thread.sleep(300);
    assertEquals(0, model.t);
    // With the initialisation page off, _initializeModel leaves xsource at the value just set.
    model._setPageEnabled("Init Page", false);
    model.xsource = 2;
    model._initializeModel();
    assertEquals(2, model.xsource);
  }

  @Test
  void aRightClickOnThePlotOffersTheDescriptionPages() throws Exception {
    Doppler_v3View view = start()._view;
    // The event is both a popup trigger and a BUTTON3 press, so the plot's mouse listener opens
    // its menu.
    onEdt(() -> view.photograph.dispatchEvent(new MouseEvent(view.photograph, MouseEvent.MOUSE_PRESSED, 0,
        InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
    // The popup that is showing is the first element of the menu selection path.
    JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    JMenuItem[] items = Arrays.stream(menu.getSubElements()).map(JMenuItem.class::cast).toArray(JMenuItem[]::new);
    assertEquals(List.of("Doppler effect", "Activities"), Arrays.stream(items).map(JMenuItem::getText).toList());
    onEdt(items[1]::doClick);
    JFrame page = (JFrame) Arrays.stream(Frame.getFrames()).filter(frame -> frame.getTitle().equals("Activities")).findFirst().get();
    assertTrue(page.isShowing());
    // The page window takes the width and height given when the description page was added.
    assertEquals(new Dimension(558, 355), page.getSize());
    JEditorPane text = (JEditorPane) ((JScrollPane) page.getContentPane().getComponent(0)).getViewport().getView();
    assertTrue(text.getDocument().getText(0, text.getDocument().getLength()).contains("reference frame of the observer"));
  }
}
