package EP.EP_chapter21.Doppler_v3_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class Doppler_v3 extends Model {

  public static String _getEjsModel() { return "/EP/EP_chapter21/Doppler_v3.xml"; }

  public static String _getModelDirectory() { return "EP/EP_chapter21/"; }

  public static Dimension _getEjsAppletDimension() { return new Dimension(773, 494); }

  public static Set<String> _getEjsResources() { return new HashSet<>(); }

  public static void main(String[] args) {
    if(!_common_initialization(args)) {
      // In launcher mode it returns instead of exiting, so the hosting process keeps running.
      if(OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new Doppler_v3(args);
  }

  public static JComponent getModelPane(String[] args, JFrame frame) {
    // Returns null when initialisation refuses to run.
    if(!_common_initialization(args)) return null;
    Doppler_v3 theDoppler_v3 = new Doppler_v3("MainWindow", frame, /* codeBase = */null ,  /* launcher = */null, args, true);
    return (JComponent) theDoppler_v3._getView().getComponent("MainWindow");
  }

  public static boolean _common_initialization(final String[] args) { // true if model should run
    boolean decorateFrames = true;
    String laf = null;
    if(args!=null) {
      for (int i = 0; i < args.length; i++) {
        // The flag takes the following argument as its value and skips over it; a flag with no
        // value after it is ignored.
        if (args[i].equals("-_lookAndFeel")) { if (i+1<args.length) laf = args[++i]; }
        else
        if (args[i].equals("-_decorateWindows")) decorateFrames = true;
        else
        if (args[i].equals("-_doNotDecorateWindows")) decorateFrames = false;
      }
    }
    if (laf!=null) OSPRuntime.setLookAndFeel(decorateFrames, laf);

    // Search paths
    ResourceLoader.addSearchPath("EP/EP_chapter21/");

    boolean libraryOK = false;

    // Check if running inside EJS
    try {
       if (null != System.getProperty("osp_ejs")) {
          Simulation.setPathToLibrary("C:/Documents and Settings/sampleuser/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
          libraryOK = true;
      }
    } catch (Exception exc) { libraryOK = false; }


    // Set the screen if necessary
    try {
      // A missing or non-numeric property throws, and the exception is ignored, so the default
      // screen stays unchanged.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); // If the property is not set ---> Exception ---> No screen setting
    } catch (Exception exc) { }

    // Set the path manually otherwise
    if (!libraryOK) {
      Simulation.setPathToLibrary("C:/Documents and Settings/sampleuser/Desktop/Desktop Docs/EJS_4.2.7/bin/config/");
    }

    return true; // Typically: everything is OK, run the model
  }

   public Doppler_v3Simulation _simulation = null;
   public Doppler_v3View _view = null;

   public Doppler_v3 _model = this;

   private ExternalAppsHandler _external = new ExternalAppsHandler(this);

   public Doppler_v3() { this(null, null, null, null,null, false);  }
   public Doppler_v3(String[] args) { this(null, null, null, null,args, true); }
   public Doppler_v3(String replaceName, Frame frame, URL codeBase, LauncherApplet launcher, String[] args, boolean runSim) {
     // Stored before the simulation is built, because constructing the simulation resets the
     // model.
     __theArguments = args;
     __theApplet = launcher;
     // Set the decimal separator to point
     NumberFormat format = NumberFormat.getInstance();
     if(format instanceof DecimalFormat) {
         DecimalFormat decFormat = (DecimalFormat) format;
         DecimalFormatSymbols syms = decFormat.getDecimalFormatSymbols();
         syms.setDecimalSeparator('.');
         decFormat.setDecimalFormatSymbols(syms);
     }
         // The simulation constructor assigns _simulation and _view on this model; the cast below
         // reads the same view back.
         _simulation = new Doppler_v3Simulation(this, replaceName, frame, codeBase, runSim);
     _view = (Doppler_v3View) _simulation.getView();
     // Arguments are applied only after the view exists.
     _simulation.processArguments(args);
   }

   // Access to the interface and simulation objects
   public View _getView() { return _view; }

   public Simulation _getSimulation() { return _simulation; }

   public int _getPreferredStepsPerDisplay() { return 1; }

   public String _externalInitCommand(final String cmd) {
     return null;
   }

   public void _externalSetValues(final boolean optional, final ExternalApp ap) {
   }

   public void _externalGetValues(final boolean optional, final ExternalApp ap) {
   }

    public void _initializeSolvers() { // called by _initializeModel()
    }

    public void _initializeModel() {
      // The init page calls restart, which replaces xsource 4.0 and xobserver -2 with the initial
      // values 0 and 3.
      if(_isEnabled_initialization1) _initialization1();

      _initializeSolvers();
    }

    public void _resetSolvers() { // called by _resetModel()
      // Resets the initial conditions of any external apps.
      _external.resetIC();
    }

    public void _stepModel() {
      if(_isEnabled_evolution1) _evolution1();
    }

    public void _updateModel() {

    }

    public void _freeMemory() {
        // After this, stepping or restart fails until _resetModel allocates the arrays again.
        xrings = null;
        ringdiameter = null;
        vrings = null;

        // Execute a garbage Collection
        System.gc();
    }
    public void _resetModel() {
     // WARNING: variables with constant values will be reseted too
     // Initialize all the model variables and constants

        _isEnabled_initialization1 = true;
        _isEnabled_evolution1 = true;

        wavespeed = 1.0;   // wave speed, m/s
        xsource = 4.0;   //  m
        xsourceinit = 0; //  m
        xobserver = -2;  //  m
        xobserverinit = 3;  //  m
        f = 1; //frequency,Hz
        // f is a double, so 1/f is a floating-point division; f = 1 gives 1 s.
        delta = 1/f; // time between wavefronts
        vsource = -0.5; //  source velocity
        vsourceinit = 0.0; //  initial velocity
        vobserver = 0.0;  //  observer velocity
        vobserverinit = 0.0;  //  initial velocity
        t = 0; // time
        dt = 0.05; // time step
        helpFlag = false;
        helpLabel = "Show Help";
        // Steps between wavefronts, truncated toward zero. With f = 1 and dt = 0.05 this is
        // nominally 20 steps, one ring per simulated second. It is computed only here and in the
        // field initializer, so later changes to f or dt do not affect it.
        spacing = (int) (delta / dt);
        count = 0;
        number = 40;
        i = 0;
        xrings = new double[number];
        for(int i= 0; i<number; i=i+1) {
        xrings[i] = 0.0;
        }
        ringdiameter = new double[number];
        for(int i= 0; i<number; i=i+1) {
        ringdiameter[i] = 0.0;
        }
        track = 1;
        vrings = new double[number];
        for(int i= 0; i<number; i=i+1) {
        vrings[i] = 0.0;
        }
        mediumflag = true;
        observerflag = false;
        sourceflag = false;
        _resetSolvers();
     }
     static {
       ToolForData.setTool(new ToolForDataFull());
     }
     /** Code for the pages */
     // Variables for dealing with the pages (enabled vs disabled)
     private boolean _isEnabled_initialization1 = true;
     private boolean _isEnabled_evolution1 = true;

     public void _setPageEnabled(final String name, final boolean enabled) {
       boolean notfound = true;
       if("Init Page".equals(name)) {_isEnabled_initialization1 = enabled; notfound = false;}
       if("Evol Page".equals(name)) {_isEnabled_evolution1 = enabled; notfound = false;}
       // An unknown name only prints a warning; no page flag changes.
       if(notfound) System.out.println("_setPageEnabled() warning. Page not found: "+name);
     }


 /** Code for the 'Init Page' action group */

     public void _initialization1() {
       restart();
     } /** End of 'Init Page' action group */


 /** Code for the 'Evol Page' action group */

     public void _evolution1() {
         t = t+dt; // value of t increases as time passes
         xsource = xsource+vsource * dt;
         xobserver = xobserver+vobserver * dt;
         count = count+1; // value of count increases by 1 each iteration
         // Rings 0..track-1 are live. Each diameter grows by 2*wavespeed*dt, so the radius grows
         // by wavespeed*dt. Each centre drifts with vrings, which is nonzero only in a moving
         // frame. The loop uses the field i, not a local.
         for(i = 0; i<track; i = i+1) {
         ringdiameter[i] = ringdiameter[i]+2*wavespeed * dt;
         xrings[i] = xrings[i]+vrings[i] * dt;
         } // end of for(var i = 0; i<track; i = i+1) {
         // A new ring is emitted at the source every spacing steps. The track<number-1 cap stops
         // at 39 live rings, so index number-1 is never emitted; once the cap is reached, count
         // keeps growing and no more rings appear. If spacing is 0, count is already 1 here and no
         // ring is ever emitted.
         if(count == spacing&&track<number-1) {
         xrings[track] = xsource; // value of xrings@track set to value of xsource
         count = 0; // value of count set to 0
         track = track+1; // value of track increases by 1
         } // end of if(count == spacing&&track<number-1) {
     } /** End of 'Evol Page' action group */


 /** Variables */
   public double wavespeed = 1.0;   // wave speed, m/s
   public double xsource = 4.0;   //  m
   public double xsourceinit = 0; //  m
   public double xobserver = -2;  //  m
   public double xobserverinit = 3;  //  m
   public double f = 1; //frequency,Hz
   public double delta = 1/f; // time between wavefronts
   public double vsource = -0.5; //  source velocity
   public double vsourceinit = 0.0; //  initial velocity
   public double vobserver = 0.0;  //  observer velocity
   public double vobserverinit = 0.0;  //  initial velocity
   public double t = 0; // time
   public double dt = 0.05; // time step
   public boolean helpFlag = false;
   public String helpLabel = "Show Help";
   public int spacing = (int) (delta / dt);
   public int count = 0;
   public int number = 40;
   public int i = 0;
   public double[] xrings;
   public double[] ringdiameter;
   public int track = 1;
   public double[] vrings;
   public boolean mediumflag = true;
   public boolean observerflag = false;
   public boolean sourceflag = false;



 /** Code for the 'MainWindow' action group */

     public void _method_for_mediumframe_actionon() {
       restart();
     }

     public void _method_for_observerframe_actionon() {
       restart();
     }

     public void _method_for_sourceframe_actionon() {
       restart();
     }

     public void _method_for_restart_action() {
       restart();
     }

     public void _method_for_xsource_dragaction() {
       // Only at time zero is the dragged position replaced by the stored initial value; once time
       // has advanced, the drag stands.
       if (t== 0) {xsource= xsourceinit;}
     }

     public void _method_for_xsource_action() {
       restart();
     }

     public void _method_for_vsource_action() {
       restart();
     }

     public void _method_for_xobserver_dragaction() {
       // Same rule as the source drag: the position snaps back to its initial value only while t
       // is exactly 0.
       if (t== 0) {xobserver= xobserverinit;}
     }

     public void _method_for_xobserver_action() {
       restart();
     }

     public void _method_for_vobserver_action() {
       restart();
     }

     public void _method_for_playpause_actionOn() {
       _play();
     }

     public void _method_for_playpause_actionOff() {
       _pause();
     }

     public void _method_for_reset_action() {
       _reset();
     }

     public void _method_for_instructions_action() {
       // The flag and the button label are toggled together; closing the help window restores both
       // to the hidden state.
       if (helpFlag) {
       helpFlag = false;
       helpLabel = "Show Help";
       } else {
       helpFlag = true;
       helpLabel = "Hide Help";
       }
     }

     public void _method_for_helpBox_onClosing() {
       helpFlag = false;
       helpLabel = "Show Help";
     } /** End of 'MainWindow' action group */

// Other methods

          public void restart() {
          // Time, ring counters and positions go back to their initial values, then the velocities
          // are rewritten for the chosen reference frame. track starts at 1, so ring 0 restarts at
          // the source.
          t = 0;
          // value of t set to 0
          track = 1;
          // value of track set to 1
          count = 0;
          // value of count set to 0
          xsource = xsourceinit;
          // value of xsource set to value of xsourceinit
          xobserver = xobserverinit;
          // value of xobserver set to value of xobserverinit
          vsource = vsourceinit;
          // value of vsource set to value of vsourceinit
          vobserver = vobserverinit;
          // value of vobserver set to value of vobserverinit
          for(i = 0;i<number;i = i+1) {
          // Every slot is placed at the source with zero diameter, including slots not yet
          // emitted. A ring emitted later therefore starts at diameter 0 with the frame velocity
          // set below. This needs the arrays allocated by _resetModel.
          xrings[i] = xsource;
          // value of xrings@ set to value of xsource
          ringdiameter[i] = 0;
          // value of ringdiameter@ set to 0
          vrings[i] = 0;
          // value of vrings@ set to 0
          } // end of for(var i = 0;i<number;i = i+1) {
          if(observerflag) {
          // Switches to the observer's frame. The observer's velocity is subtracted from the
          // source and from every ring, so the observer is left at rest. For example, vsource -0.5
          // and vobserver 0.3 give a source at -0.8 and rings at -0.3.
          vsource = vsource-vobserver;
          // value of vsource decreases by value of vobserver
          for(i = 0;i<number;i = i+1) {
          vrings[i] = vrings[i]-vobserver;
          // value of vrings@ decreases by value of vobserver
          } // end of for(var i = 0;i<number;i = i+1) {
          vobserver = 0;
          // value of vobserver set to 0
          }if(sourceflag) {
          vobserver = vobserver-vsource;
          // value of vobserver decreases by value of vsource
          for(i = 0;i<number;i = i+1) {
          // Switches to the source's frame. If both flags are set, this runs after the observer
          // branch and subtracts the already shifted source velocity.
          vrings[i] = vrings[i]-vsource;
          // value of vrings@ decreases by value of vsource
          } // end of for(var i = 0;i<number;i = i+1) {
          vsource = 0;
          // value of vsource set to 0
          }

        }
   // End of additional methods

 } // End of class Doppler_v3
