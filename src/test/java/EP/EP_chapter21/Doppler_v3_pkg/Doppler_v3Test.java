package EP.EP_chapter21.Doppler_v3_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The simulation's jobs, driven through its window as a user would. */
class Doppler_v3Test {
  private Doppler_v3 model;

  /** What main() does, without the exit. */
  private Doppler_v3 start(String... args) throws Exception {
    assertTrue(Doppler_v3._common_initialization(args));
    model = new Doppler_v3(args);
    onEdt(() -> { });
    return model;
  }

  private static void onEdt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  private static String title(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @AfterEach
  void close() throws Exception {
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
}
