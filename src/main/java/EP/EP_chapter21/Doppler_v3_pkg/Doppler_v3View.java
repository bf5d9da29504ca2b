/*
 * Builds the Swing window of a one-dimensional Doppler-effect simulation with the EJS control
 * library and keeps its widgets in step with the fields of the Doppler_v3 model. The constructor
 * links the view, model and simulation, builds the elements in createControl, then registers a
 * listener for each model variable name. Values move both ways by name: read(String) copies a
 * named view value into the matching model field, and propagateValues writes model fields back
 * into the view. A per-variable flag decides whether propagateValues may overwrite a view value.
 * blockVariable clears that flag, and read(String) or reset sets it again.
 */
package EP.EP_chapter21.Doppler_v3_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Every widget gets a public field so other code can reach the Swing or drawing object directly.
 * Each field is filled from getObject() in createControl and stays null, the Java default, until
 * createControl has run.
 */
class Doppler_v3View extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * Set once in the constructor and used to ask for the playing and paused state and to translate
   * every label string.
   */
  private Doppler_v3Simulation _simulation;
  /**
   * Obtained by casting simulation.getModel(), so the simulation must carry a Doppler_v3 instance
   * or the constructor fails with a ClassCastException.
   */
  private Doppler_v3 _model;

  public Component MainWindow;
  public javax.swing.JPanel RightPanel;
  public javax.swing.JPanel ButtonsPanel;
  public javax.swing.JRadioButton mediumframe;
  public javax.swing.JRadioButton observerframe;
  public javax.swing.JRadioButton sourceframe;
  public javax.swing.JButton restart;
  /**
   * This field holds the slider widget. The slider is bound to the model variable xsourceinit, not
   * to the model field xsource that the drawn source particle follows. The same split applies to
   * vsource, xobserver and vobserver, which are bound to their ...init variables.
   */
  public org.colos.ejs.library.control.swing.JSliderDouble xsource;
  public org.colos.ejs.library.control.swing.JSliderDouble vsource;
  public org.colos.ejs.library.control.swing.JSliderDouble xobserver;
  public org.colos.ejs.library.control.swing.JSliderDouble vobserver;
  public javax.swing.JButton playpause;
  public javax.swing.JButton reset;
  public javax.swing.JButton instructions;
  public javax.swing.JPanel Graphs;
  /**
   * The plotting panel that draws rings, source and observer; each of those three names photograph
   * as its parent.
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D photograph;
  public org.opensourcephysics.displayejs.ElementSet rings;
  public org.opensourcephysics.displayejs.InteractiveParticle source;
  public org.opensourcephysics.displayejs.InteractiveParticle observer;
  /**
   * A second top-level frame, separate from MainWindow, that holds the seven read-only help lines.
   */
  public Component helpBox;
  public javax.swing.JTextField line1;
  public javax.swing.JTextField line2;
  public javax.swing.JTextField line3;
  public javax.swing.JTextField line4;
  public javax.swing.JTextField line5;
  public javax.swing.JTextField line6;
  public javax.swing.JTextField line7;

  /**
   * Each flag gates one model variable in propagateValues. While the flag is true the model value
   * is written into the view, and blockVariable sets it false. read(String) and reset set it true
   * again. All flags start true, so at first nothing is held back.
   */
  private boolean __wavespeed_canBeChanged__ = true;
  private boolean __xsource_canBeChanged__ = true;
  private boolean __xsourceinit_canBeChanged__ = true;
  private boolean __xobserver_canBeChanged__ = true;
  private boolean __xobserverinit_canBeChanged__ = true;
  private boolean __f_canBeChanged__ = true;
  private boolean __delta_canBeChanged__ = true;
  private boolean __vsource_canBeChanged__ = true;
  private boolean __vsourceinit_canBeChanged__ = true;
  private boolean __vobserver_canBeChanged__ = true;
  private boolean __vobserverinit_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __helpFlag_canBeChanged__ = true;
  private boolean __helpLabel_canBeChanged__ = true;
  private boolean __spacing_canBeChanged__ = true;
  private boolean __count_canBeChanged__ = true;
  private boolean __number_canBeChanged__ = true;
  private boolean __i_canBeChanged__ = true;
  private boolean __xrings_canBeChanged__ = true;
  private boolean __ringdiameter_canBeChanged__ = true;
  private boolean __track_canBeChanged__ = true;
  private boolean __vrings_canBeChanged__ = true;
  private boolean __mediumflag_canBeChanged__ = true;
  private boolean __observerflag_canBeChanged__ = true;
  private boolean __sourceflag_canBeChanged__ = true;

  /**
   * The order of steps matters. The model is reset before the widgets exist, the widgets are
   * built, and only then are the listeners added and simulation updates turned back on.
   */
  public Doppler_v3View(Doppler_v3Simulation simulation, String  replaceName,  Frame _frame) {
    super(simulation, replaceName,  _frame);
    _simulation = simulation;
    _model = (Doppler_v3) simulation.getModel();
    // The model gets its back-reference to this view before _resetModel runs, so model code run
    // during that reset can already reach the view.
    _model._view = this;
    // The names "_simulation" and "_model" are the prefixes used in the action strings that
    // createControl sets, for example "_model._method_for_restart_action()".
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and the first update, so the values first written into
    // the widgets are the model's reset values.
    _model._resetModel();
    initialize();
    // Turned off while the view is being built and turned back on near the end of the constructor,
    // after both update calls.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase system property is not set or is not a valid URL, the URL constructor
      // throws. The empty catch drops that exception, so this call then sets no codebase.
      setUserCodebase( new URL( System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { }
    update();
    // Swing components must be built on the event dispatch thread. SwingUtilities.invokeAndWait
    // throws an Error when it is called from that thread, so this branch calls createControl
    // directly when already there.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        // invokeAndWait blocks until createControl finishes, so the widgets exist before the menu
        // entries and the second update below.
        SwingUtilities.invokeAndWait( new Runnable() { public void run() { createControl(); } } );
      } catch(InvocationTargetException e) {
        // Both exceptions are only printed and construction goes on, so a failure inside
        // createControl can leave some widget fields null.
        e.printStackTrace();
      } catch(InterruptedException e) {
        e.printStackTrace();
      }
    }
    // Menu entries are added only now, when every element is registered. The update that follows
    // reaches the built widgets with the model's current values.
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener pairs a variable name with the expression apply("name") for the same name.
    // These 26 names match the 26 flags above, the branches of read(String), propagateValues and
    // blockVariable. Adding a model variable to the view therefore means touching all five places.
    addListener("wavespeed","apply(\"wavespeed\")");
    addListener("xsource","apply(\"xsource\")");
    addListener("xsourceinit","apply(\"xsourceinit\")");
    addListener("xobserver","apply(\"xobserver\")");
    addListener("xobserverinit","apply(\"xobserverinit\")");
    addListener("f","apply(\"f\")");
    addListener("delta","apply(\"delta\")");
    addListener("vsource","apply(\"vsource\")");
    addListener("vsourceinit","apply(\"vsourceinit\")");
    addListener("vobserver","apply(\"vobserver\")");
    addListener("vobserverinit","apply(\"vobserverinit\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("helpFlag","apply(\"helpFlag\")");
    addListener("helpLabel","apply(\"helpLabel\")");
    addListener("spacing","apply(\"spacing\")");
    addListener("count","apply(\"count\")");
    addListener("number","apply(\"number\")");
    addListener("i","apply(\"i\")");
    addListener("xrings","apply(\"xrings\")");
    addListener("ringdiameter","apply(\"ringdiameter\")");
    addListener("track","apply(\"track\")");
    addListener("vrings","apply(\"vrings\")");
    addListener("mediumflag","apply(\"mediumflag\")");
    addListener("observerflag","apply(\"observerflag\")");
    addListener("sourceflag","apply(\"sourceflag\")");
 }

  /**
   * Does nothing: values move into the model only through read(String), one named variable at a
   * time.
   */
  public void read() { }

  /**
   * Compares _vName against each known name in separate if blocks. The names are distinct, so at
   * most one block runs. An unknown name changes nothing, and so does null, because
   * "x".equals(null) is false. Each block reads the view value with the getter that matches the
   * model field type (getDouble, getInt, getBoolean or getString), stores it, and sets the flag
   * back to true, which undoes an earlier blockVariable for that name.
   */
  public void read(String _vName) {
    if("wavespeed".equals(_vName))
      {
        _model.wavespeed = getDouble("wavespeed");
        __wavespeed_canBeChanged__ = true;
      }
      if("xsource".equals(_vName))
      {
        _model.xsource = getDouble("xsource");
        __xsource_canBeChanged__ = true;
      }
      if("xsourceinit".equals(_vName))
      {
        _model.xsourceinit = getDouble("xsourceinit");
        __xsourceinit_canBeChanged__ = true;
      }
      if("xobserver".equals(_vName))
      {
        _model.xobserver = getDouble("xobserver");
        __xobserver_canBeChanged__ = true;
      }
      if("xobserverinit".equals(_vName))
      {
        _model.xobserverinit = getDouble("xobserverinit");
        __xobserverinit_canBeChanged__ = true;
      }
      if("f".equals(_vName))
      {
        _model.f = getDouble("f");
        __f_canBeChanged__ = true;
      }
      if("delta".equals(_vName))
      {
        _model.delta = getDouble("delta");
        __delta_canBeChanged__ = true;
      }
      if("vsource".equals(_vName))
      {
        _model.vsource = getDouble("vsource");
        __vsource_canBeChanged__ = true;
      }
      if("vsourceinit".equals(_vName))
      {
        _model.vsourceinit = getDouble("vsourceinit");
        __vsourceinit_canBeChanged__ = true;
      }
      if("vobserver".equals(_vName))
      {
        _model.vobserver = getDouble("vobserver");
        __vobserver_canBeChanged__ = true;
      }
      if("vobserverinit".equals(_vName))
      {
        _model.vobserverinit = getDouble("vobserverinit");
        __vobserverinit_canBeChanged__ = true;
      }
      if("t".equals(_vName))
      {
        _model.t = getDouble("t");
        __t_canBeChanged__ = true;
      }
      if("dt".equals(_vName))
      {
        _model.dt = getDouble("dt");
        __dt_canBeChanged__ = true;
      }
      if("helpFlag".equals(_vName))
      {
        _model.helpFlag = getBoolean("helpFlag");
        __helpFlag_canBeChanged__ = true;
      }
      if("helpLabel".equals(_vName))
      {
        _model.helpLabel = getString("helpLabel");
        __helpLabel_canBeChanged__ = true;
      }
      if("spacing".equals(_vName))
      {
        _model.spacing = getInt("spacing");
        __spacing_canBeChanged__ = true;
      }
      if("count".equals(_vName))
      {
        _model.count = getInt("count");
        __count_canBeChanged__ = true;
      }
      if("number".equals(_vName))
      {
        _model.number = getInt("number");
        __number_canBeChanged__ = true;
      }
      if("i".equals(_vName))
      {
        _model.i = getInt("i");
        __i_canBeChanged__ = true;
      }
      if("xrings".equals(_vName))
      {
        // Arrays are copied element by element into the model's existing array rather than
        // replaced, so the model keeps its own array object. The copy length is capped at the
        // model's length. For example, a view array of 5 into a model array of 3 copies 3 values
        // and ignores the last 2. A view array of 2 copies 2 values and leaves model xrings[2]
        // unchanged. The cast needs the value to be a double[].
        double[] valueXrings = (double[]) getValue("xrings").getObject();
        int sizeXrings = valueXrings.length;
        if(sizeXrings>_model.xrings.length) sizeXrings = _model.xrings.length;
        for(int i=0;i<sizeXrings;i++) _model.xrings[i]=valueXrings[i];
        __xrings_canBeChanged__ = true;
      }
      if("ringdiameter".equals(_vName))
      {
        // Same capped element-by-element copy as for xrings, so the ring sizes keep the model's
        // array object and length.
        double[] valueRingdiameter = (double[]) getValue("ringdiameter").getObject();
        int sizeRingdiameter = valueRingdiameter.length;
        if(sizeRingdiameter>_model.ringdiameter.length) sizeRingdiameter = _model.ringdiameter.length;
        for(int i=0;i<sizeRingdiameter;i++) _model.ringdiameter[i]=valueRingdiameter[i];
        __ringdiameter_canBeChanged__ = true;
      }
      if("track".equals(_vName))
      {
        _model.track = getInt("track");
        __track_canBeChanged__ = true;
      }
      if("vrings".equals(_vName))
      {
        // Same capped copy again; vrings has no drawing property in createControl and reaches the
        // view only through propagateValues.
        double[] valueVrings = (double[]) getValue("vrings").getObject();
        int sizeVrings = valueVrings.length;
        if(sizeVrings>_model.vrings.length) sizeVrings = _model.vrings.length;
        for(int i=0;i<sizeVrings;i++) _model.vrings[i]=valueVrings[i];
        __vrings_canBeChanged__ = true;
      }
      if("mediumflag".equals(_vName))
      {
        _model.mediumflag = getBoolean("mediumflag");
        __mediumflag_canBeChanged__ = true;
      }
      if("observerflag".equals(_vName))
      {
        _model.observerflag = getBoolean("observerflag");
        __observerflag_canBeChanged__ = true;
      }
      if("sourceflag".equals(_vName))
      {
        _model.sourceflag = getBoolean("sourceflag");
        __sourceflag_canBeChanged__ = true;
      }
}

  /**
   * The playing and paused states are written on every call, with no flag. The model variables
   * that follow are written only while their flag is true, so a blocked variable keeps whatever
   * value the view last held.
   */
  public void propagateValues() {
    // The playpause button is bound to _isPaused, so these two writes are what keep its Play or
    // Pause face in step with the simulation.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each line pairs a flag with its variable. A name left out here would never reach the view
    // again after the constructor.
    if(__wavespeed_canBeChanged__)  setValue("wavespeed",_model.wavespeed);
    if(__xsource_canBeChanged__)  setValue("xsource",_model.xsource);
    if(__xsourceinit_canBeChanged__)  setValue("xsourceinit",_model.xsourceinit);
    if(__xobserver_canBeChanged__)  setValue("xobserver",_model.xobserver);
    if(__xobserverinit_canBeChanged__)  setValue("xobserverinit",_model.xobserverinit);
    if(__f_canBeChanged__)  setValue("f",_model.f);
    if(__delta_canBeChanged__)  setValue("delta",_model.delta);
    if(__vsource_canBeChanged__)  setValue("vsource",_model.vsource);
    if(__vsourceinit_canBeChanged__)  setValue("vsourceinit",_model.vsourceinit);
    if(__vobserver_canBeChanged__)  setValue("vobserver",_model.vobserver);
    if(__vobserverinit_canBeChanged__)  setValue("vobserverinit",_model.vobserverinit);
    if(__t_canBeChanged__)  setValue("t",_model.t);
    if(__dt_canBeChanged__)  setValue("dt",_model.dt);
    if(__helpFlag_canBeChanged__)  setValue("helpFlag",_model.helpFlag);
    if(__helpLabel_canBeChanged__)  setValue("helpLabel",_model.helpLabel);
    if(__spacing_canBeChanged__)  setValue("spacing",_model.spacing);
    if(__count_canBeChanged__)  setValue("count",_model.count);
    if(__number_canBeChanged__)  setValue("number",_model.number);
    if(__i_canBeChanged__)  setValue("i",_model.i);
    // The rings set reads its x positions from xrings and its sizes from ringdiameter, so these
    // two writes are what move and resize the drawn circles.
    if(__xrings_canBeChanged__)  setValue("xrings",_model.xrings);
    if(__ringdiameter_canBeChanged__)  setValue("ringdiameter",_model.ringdiameter);
    if(__track_canBeChanged__)  setValue("track",_model.track);
    if(__vrings_canBeChanged__)  setValue("vrings",_model.vrings);
    if(__mediumflag_canBeChanged__)  setValue("mediumflag",_model.mediumflag);
    if(__observerflag_canBeChanged__)  setValue("observerflag",_model.observerflag);
    if(__sourceflag_canBeChanged__)  setValue("sourceflag",_model.sourceflag);
  }

  /**
   * Clears the flag for the matching name, and an unknown name is ignored. The variable stays
   * blocked until read(String) is called with the same name or reset runs. For example, after
   * blockVariable("t"), propagateValues leaves the view's t at its last value even though the
   * model's t keeps changing.
   */
  public void blockVariable(String _vName) {
    if("wavespeed".equals(_vName)) __wavespeed_canBeChanged__ = false;
    if("xsource".equals(_vName)) __xsource_canBeChanged__ = false;
    if("xsourceinit".equals(_vName)) __xsourceinit_canBeChanged__ = false;
    if("xobserver".equals(_vName)) __xobserver_canBeChanged__ = false;
    if("xobserverinit".equals(_vName)) __xobserverinit_canBeChanged__ = false;
    if("f".equals(_vName)) __f_canBeChanged__ = false;
    if("delta".equals(_vName)) __delta_canBeChanged__ = false;
    if("vsource".equals(_vName)) __vsource_canBeChanged__ = false;
    if("vsourceinit".equals(_vName)) __vsourceinit_canBeChanged__ = false;
    if("vobserver".equals(_vName)) __vobserver_canBeChanged__ = false;
    if("vobserverinit".equals(_vName)) __vobserverinit_canBeChanged__ = false;
    if("t".equals(_vName)) __t_canBeChanged__ = false;
    if("dt".equals(_vName)) __dt_canBeChanged__ = false;
    if("helpFlag".equals(_vName)) __helpFlag_canBeChanged__ = false;
    if("helpLabel".equals(_vName)) __helpLabel_canBeChanged__ = false;
    if("spacing".equals(_vName)) __spacing_canBeChanged__ = false;
    if("count".equals(_vName)) __count_canBeChanged__ = false;
    if("number".equals(_vName)) __number_canBeChanged__ = false;
    if("i".equals(_vName)) __i_canBeChanged__ = false;
    if("xrings".equals(_vName)) __xrings_canBeChanged__ = false;
    if("ringdiameter".equals(_vName)) __ringdiameter_canBeChanged__ = false;
    if("track".equals(_vName)) __track_canBeChanged__ = false;
    if("vrings".equals(_vName)) __vrings_canBeChanged__ = false;
    if("mediumflag".equals(_vName)) __mediumflag_canBeChanged__ = false;
    if("observerflag".equals(_vName)) __observerflag_canBeChanged__ = false;
    if("sourceflag".equals(_vName)) __sourceflag_canBeChanged__ = false;
  }

  /**
   * Each addElement registers a control under a name. The setProperty chain configures it, and
   * getObject returns the underlying Swing or drawing object stored in the public field. A
   * "parent" value names an element added earlier, and each parent here appears above its
   * children. A property value that is a model variable name, such as "mediumflag" or "helpFlag",
   * is bound to that variable, while other values are fixed. Every element except the first runs
   * updateAfterModelAction() as its second action.
   */
  private void createControl() {
    // Kept invisible at 100 by 100 pixels; no other element names it as parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
      // Closing the main window exits and first runs the model's _onExit(). Its border layout puts
      // RightPanel at east and Graphs at center. translateString returns the given default text
      // when no translation is found.
      MainWindow = (Component) addElement(new ControlFrame(),"MainWindow")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("exit","true")
          .setProperty("onExit","_model._onExit()")
          .setProperty("waitForReset","true")
          .setProperty("title",_simulation.translateString("View.MainWindow.title","Doppler effect"))
          .setProperty("layout","border")
          .setProperty("visible","true")
          .setProperty("location","53,133")
          .setProperty("size",_simulation.translateString("View.MainWindow.size","\"773,471\""))
          .getObject();
      // The east column of the main window; it holds ButtonsPanel at its north position.
      RightPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"RightPanel")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","east")
          .setProperty("parent","MainWindow")
          .setProperty("layout","border")
          .getObject();
      // The grid layout with 0 rows and 1 column stacks the controls vertically in the order they
      // are added below.
      ButtonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"ButtonsPanel")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","north")
          .setProperty("parent","RightPanel")
          .setProperty("layout","grid:0,1,0,0")
          .setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"200,440\""))
          .getObject();
      // The three frame buttons are each bound to their own boolean and call their own model
      // method when switched on. Only the medium button starts selected, and reset restores that
      // choice.
      mediumframe = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"mediumframe")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","mediumflag")
          .setProperty("selected","true")
          .setProperty("text",_simulation.translateString("View.mediumframe.text","Reference frame of medium"))
          .setProperty("actionon","_model._method_for_mediumframe_actionon()")
          .getObject();
      observerframe = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"observerframe")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","observerflag")
          .setProperty("selected","false")
          .setProperty("text",_simulation.translateString("View.observerframe.text","Reference frame of observer"))
          .setProperty("actionon","_model._method_for_observerframe_actionon()")
          .getObject();
      sourceframe = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"sourceframe")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","sourceflag")
          .setProperty("selected","false")
          .setProperty("text",_simulation.translateString("View.sourceframe.text","Reference frame of source"))
          .setProperty("actionon","_model._method_for_sourceframe_actionon()")
          .getObject();
      // Calls the model's restart method, which is separate from the reset action of the Reset
      // Simulation button further down.
      restart = (javax.swing.JButton) addElement(new ControlButton(),"restart")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("text",_simulation.translateString("View.restart.text","Restart"))
          .setProperty("action","_model._method_for_restart_action()")
          .setProperty("background","ORANGE")
          .setProperty("foreground","BLUE")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      // 101 ticks spread evenly over the range -5 to 5 give 100 gaps of 0.1 m, which matches the
      // one decimal of the format pattern 0.#. This slider and the observer position slider call a
      // model method both while dragging and on action. The two velocity sliders set only action.
      xsource = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"xsource")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","xsourceinit")
          .setProperty("minimum","-5.0")
          .setProperty("maximum","5.0")
          .setProperty("format",_simulation.translateString("View.xsource.format","source position (m) = 0.#"))
          .setProperty("ticks","101")
          .setProperty("closest","true")
          .setProperty("dragaction","_model._method_for_xsource_dragaction()")
          .setProperty("action","_model._method_for_xsource_action()")
          .getObject();
      // 41 ticks spread evenly over -2 to 2 give 40 gaps of 0.1, matching the one-decimal format.
      vsource = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"vsource")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","vsourceinit")
          .setProperty("minimum","-2.0")
          .setProperty("maximum","2.0")
          .setProperty("format",_simulation.translateString("View.vsource.format","source velocity = 0.#"))
          .setProperty("ticks","41")
          .setProperty("closest","true")
          .setProperty("action","_model._method_for_vsource_action()")
          .getObject();
      // Same range, ticks and pair of actions as the source position slider, bound to
      // xobserverinit.
      xobserver = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"xobserver")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","xobserverinit")
          .setProperty("minimum","-5.0")
          .setProperty("maximum","5.0")
          .setProperty("format",_simulation.translateString("View.xobserver.format","observer position (m) = 0.#"))
          .setProperty("ticks","101")
          .setProperty("closest","true")
          .setProperty("dragaction","_model._method_for_xobserver_dragaction()")
          .setProperty("action","_model._method_for_xobserver_action()")
          .getObject();
      // Same range and ticks as the source velocity slider, bound to vobserverinit with only an
      // action.
      vobserver = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"vobserver")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","vobserverinit")
          .setProperty("minimum","-2.0")
          .setProperty("maximum","2.0")
          .setProperty("format",_simulation.translateString("View.vobserver.format","observer velocity = 0.#"))
          .setProperty("ticks","41")
          .setProperty("closest","true")
          .setProperty("action","_model._method_for_vobserver_action()")
          .getObject();
      // A two-state button bound to _isPaused, which propagateValues refreshes from
      // _simulation.isPaused(). The "on" state shows Play and runs actionOn. The "off" state shows
      // Pause and runs actionOff. Both states use the same blue-on-orange colours.
      playpause = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playpause")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("variable","_isPaused")
          .setProperty("font","Dialog,BOLD,16")
          .setProperty("textOn",_simulation.translateString("View.playpause.textOn","Play"))
          .setProperty("actionOn","_model._method_for_playpause_actionOn()")
          .setProperty("foreground","BLUE")
          .setProperty("background","ORANGE")
          .setProperty("textOff",_simulation.translateString("View.playpause.textOff","Pause"))
          .setProperty("actionOff","_model._method_for_playpause_actionOff()")
          .setProperty("foregroundOff","BLUE")
          .setProperty("backgroundOff","ORANGE")
          .getObject();
      // Calls the model's reset method, distinct from the restart button above.
      reset = (javax.swing.JButton) addElement(new ControlButton(),"reset")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation"))
          .setProperty("action","_model._method_for_reset_action()")
          .setProperty("background","BLACK")
          .setProperty("foreground","RED")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      // The text is given as %helpLabel%, the name of the model's String variable between percent
      // signs, and passed through translateString. reset() sets this button's colours and font but
      // not its text.
      instructions = (javax.swing.JButton) addElement(new ControlButton(),"instructions")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","ButtonsPanel")
          .setProperty("text",_simulation.translateString("View.instructions.text","%helpLabel%"))
          .setProperty("action","_model._method_for_instructions_action()")
          .setProperty("background","BLUE")
          .setProperty("foreground","YELLOW")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      // The center area of the main window, framed by a 50-pixel cyan matte border, with
      // photograph as its only child.
      Graphs = (javax.swing.JPanel) addElement(new ControlPanel(),"Graphs")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","center")
          .setProperty("parent","MainWindow")
          .setProperty("layout","border:3,3")
          .setProperty("size",_simulation.translateString("View.Graphs.size","300,600"))
          .setProperty("border","50")
          .setProperty("borderType","MATTE")
          .setProperty("borderColor","CYAN")
          .getObject();
      // Autoscaling is off and both axes run from -5 to 5 with square scaling. The x range
      // therefore equals the -5 to 5 range of the two position sliders, so any starting position
      // chosen there lies inside the plot.
      photograph = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"photograph")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","Graphs")
          .setProperty("autoscaleX","false")
          .setProperty("autoscaleY","false")
          .setProperty("minimumX","-5.0")
          .setProperty("maximumX","5.0")
          .setProperty("minimumY","-5.0")
          .setProperty("maximumY","5.0")
          .setProperty("square","true")
          .setProperty("titleX",_simulation.translateString("View.photograph.titleX","x-coordinate (m)"))
          .setProperty("titleY",_simulation.translateString("View.photograph.titleY","y-coordinate (m)"))
          .getObject();
      // The number of rings comes from the model's number. Each ring is centred at the matching
      // xrings entry on the line y = 0, and its width and height both come from ringdiameter, so
      // every element is drawn as a circle.
      rings = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlParticleSet(),"rings")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","photograph")
          .setProperty("elementnumber","number")
          .setProperty("x","xrings")
          .setProperty("y","0.0")
          .setProperty("sizex","ringdiameter")
          .setProperty("sizey","ringdiameter")
          .setProperty("enabled","false")
          .setProperty("secondaryColor","RED")
          .setProperty("color","255,255,255,0")
          .setProperty("stroke","2")
          .getObject();
      // The x position follows the model's running xsource, not the slider's xsourceinit, so
      // during a run the dot can drift away from the slider's starting value.
      source = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"source")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","photograph")
          .setProperty("x","xsource")
          .setProperty("y","0.0")
          .setProperty("sizex","0.1")
          .setProperty("sizey","0.1")
          .setProperty("enabled","false")
          .setProperty("style","ELLIPSE")
          .setProperty("color","BLUE")
          .getObject();
      // Follows the model's running xobserver. It is drawn as a grey rectangle 0.1 wide and 0.3
      // tall, so it stands apart from the round source dot.
      observer = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"observer")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","photograph")
          .setProperty("x","xobserver")
          .setProperty("y","0.0")
          .setProperty("sizex","0.1")
          .setProperty("sizey","0.3")
          .setProperty("enabled","false")
          .setProperty("style","RECTANGLE")
          .setProperty("color","DARKGRAY")
          .getObject();
      // Visibility is bound to helpFlag, so the model opens and hides this frame by changing that
      // boolean. Closing the frame by hand runs the model's onClosing method, and its one-column
      // grid stacks the seven lines.
      helpBox = (Component) addElement(new ControlFrame(),"helpBox")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("waitForReset","true")
          .setProperty("title",_simulation.translateString("View.helpBox.title","Help"))
          .setProperty("layout","grid:0,1,0,0")
          .setProperty("visible","helpFlag")
          .setProperty("onClosing","_model._method_for_helpBox_onClosing()")
          .setProperty("location","0,0")
          .setProperty("size",_simulation.translateString("View.helpBox.size","\"731,229\""))
          .getObject();
      // Each help line is a non-editable text field with fixed, translatable text, so the user can
      // read it but not change it.
      line1 = (javax.swing.JTextField) addElement(new ControlTextField(),"line1")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line1.value","Note that the sliders set only the initial values of the positions and velocities."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line2 = (javax.swing.JTextField) addElement(new ControlTextField(),"line2")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line2.value","If you use a slider while the simulation is playing, the simulation re-starts with the new value."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line3 = (javax.swing.JTextField) addElement(new ControlTextField(),"line3")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line3.value","Speeds are specified as a ratio of the object's speed to the wave speed."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line4 = (javax.swing.JTextField) addElement(new ControlTextField(),"line4")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line4.value","The positive direction is to the right. A speed of 1 means the object travels at the wave speed."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line5 = (javax.swing.JTextField) addElement(new ControlTextField(),"line5")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line5.value","Using the buttons at the top right, you can switch between reference frames."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line6 = (javax.swing.JTextField) addElement(new ControlTextField(),"line6")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line6.value","Re-start the simulation at any time with the Restart button."))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
      line7 = (javax.swing.JTextField) addElement(new ControlTextField(),"line7")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","helpBox")
          .setProperty("value",_simulation.translateString("View.line7.value","\"You can completely reset the simulation, if necessary, with the Reset Simulation button.\""))
          .setProperty("editable","false")
          .setProperty("font","Dialog,BOLD,16")
          .getObject();
  }

  /**
   * Reapplies the fixed properties that createControl set, such as titles, texts, colours, ranges
   * and sizes. Bindings and actions like "variable", "x", "elementnumber" and "action" are not set
   * again here. All the push flags are then re-enabled before the library reset runs.
   */
  public void reset() {
    // The main window is made visible again, whereas the help frame's visibility is left to its
    // helpFlag binding.
    getElement("MainWindow")
        .setProperty("title",_simulation.translateString("View.MainWindow.title","Doppler effect"))
        .setProperty("visible","true");
    getElement("RightPanel");
    getElement("ButtonsPanel")
        .setProperty("size",_simulation.translateString("View.ButtonsPanel.size","\"200,440\""));
    // Restores the starting selection of medium on and observer and source off, the same as in
    // createControl.
    getElement("mediumframe")
        .setProperty("selected","true")
        .setProperty("text",_simulation.translateString("View.mediumframe.text","Reference frame of medium"));
    getElement("observerframe")
        .setProperty("selected","false")
        .setProperty("text",_simulation.translateString("View.observerframe.text","Reference frame of observer"));
    getElement("sourceframe")
        .setProperty("selected","false")
        .setProperty("text",_simulation.translateString("View.sourceframe.text","Reference frame of source"));
    getElement("restart")
        .setProperty("text",_simulation.translateString("View.restart.text","Restart"))
        .setProperty("background","ORANGE")
        .setProperty("foreground","BLUE")
        .setProperty("font","Dialog,BOLD,16");
    // Only range, ticks and format are restored. The slider stays bound to xsourceinit through the
    // binding made in createControl.
    getElement("xsource")
        .setProperty("minimum","-5.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.xsource.format","source position (m) = 0.#"))
        .setProperty("ticks","101")
        .setProperty("closest","true");
    getElement("vsource")
        .setProperty("minimum","-2.0")
        .setProperty("maximum","2.0")
        .setProperty("format",_simulation.translateString("View.vsource.format","source velocity = 0.#"))
        .setProperty("ticks","41")
        .setProperty("closest","true");
    getElement("xobserver")
        .setProperty("minimum","-5.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.xobserver.format","observer position (m) = 0.#"))
        .setProperty("ticks","101")
        .setProperty("closest","true");
    getElement("vobserver")
        .setProperty("minimum","-2.0")
        .setProperty("maximum","2.0")
        .setProperty("format",_simulation.translateString("View.vobserver.format","observer velocity = 0.#"))
        .setProperty("ticks","41")
        .setProperty("closest","true");
    getElement("playpause")
        .setProperty("font","Dialog,BOLD,16")
        .setProperty("textOn",_simulation.translateString("View.playpause.textOn","Play"))
        .setProperty("foreground","BLUE")
        .setProperty("background","ORANGE")
        .setProperty("textOff",_simulation.translateString("View.playpause.textOff","Pause"))
        .setProperty("foregroundOff","BLUE")
        .setProperty("backgroundOff","ORANGE");
    getElement("reset")
        .setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation"))
        .setProperty("background","BLACK")
        .setProperty("foreground","RED")
        .setProperty("font","Dialog,BOLD,16");
    // Only colours and font are restored; the %helpLabel% text set in createControl is not set
    // again here.
    getElement("instructions")
        .setProperty("background","BLUE")
        .setProperty("foreground","YELLOW")
        .setProperty("font","Dialog,BOLD,16");
    getElement("Graphs")
        .setProperty("size",_simulation.translateString("View.Graphs.size","300,600"))
        .setProperty("border","50")
        .setProperty("borderType","MATTE")
        .setProperty("borderColor","CYAN");
    getElement("photograph")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","-5.0")
        .setProperty("maximumX","5.0")
        .setProperty("minimumY","-5.0")
        .setProperty("maximumY","5.0")
        .setProperty("square","true")
        .setProperty("titleX",_simulation.translateString("View.photograph.titleX","x-coordinate (m)"))
        .setProperty("titleY",_simulation.translateString("View.photograph.titleY","y-coordinate (m)"));
    // The number, x and size bindings to number, xrings and ringdiameter are not repeated; only
    // the fixed look of the rings is restored.
    getElement("rings")
        .setProperty("y","0.0")
        .setProperty("enabled","false")
        .setProperty("secondaryColor","RED")
        .setProperty("color","255,255,255,0")
        .setProperty("stroke","2");
    getElement("source")
        .setProperty("y","0.0")
        .setProperty("sizex","0.1")
        .setProperty("sizey","0.1")
        .setProperty("enabled","false")
        .setProperty("style","ELLIPSE")
        .setProperty("color","BLUE");
    getElement("observer")
        .setProperty("y","0.0")
        .setProperty("sizex","0.1")
        .setProperty("sizey","0.3")
        .setProperty("enabled","false")
        .setProperty("style","RECTANGLE")
        .setProperty("color","DARKGRAY");
    // Only the title is restored; the size, location and helpFlag visibility binding keep what
    // createControl gave them.
    getElement("helpBox")
        .setProperty("title",_simulation.translateString("View.helpBox.title","Help"));
    getElement("line1")
        .setProperty("value",_simulation.translateString("View.line1.value","Note that the sliders set only the initial values of the positions and velocities."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line2")
        .setProperty("value",_simulation.translateString("View.line2.value","If you use a slider while the simulation is playing, the simulation re-starts with the new value."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line3")
        .setProperty("value",_simulation.translateString("View.line3.value","Speeds are specified as a ratio of the object's speed to the wave speed."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line4")
        .setProperty("value",_simulation.translateString("View.line4.value","The positive direction is to the right. A speed of 1 means the object travels at the wave speed."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line5")
        .setProperty("value",_simulation.translateString("View.line5.value","Using the buttons at the top right, you can switch between reference frames."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line6")
        .setProperty("value",_simulation.translateString("View.line6.value","Re-start the simulation at any time with the Restart button."))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
    getElement("line7")
        .setProperty("value",_simulation.translateString("View.line7.value","\"You can completely reset the simulation, if necessary, with the Reset Simulation button.\""))
        .setProperty("editable","false")
        .setProperty("font","Dialog,BOLD,16");
      // All flags are set back to true before super.reset, so a variable blocked before the reset
      // no longer stops propagateValues from writing its model value into the view.
      __wavespeed_canBeChanged__ = true;
      __xsource_canBeChanged__ = true;
      __xsourceinit_canBeChanged__ = true;
      __xobserver_canBeChanged__ = true;
      __xobserverinit_canBeChanged__ = true;
      __f_canBeChanged__ = true;
      __delta_canBeChanged__ = true;
      __vsource_canBeChanged__ = true;
      __vsourceinit_canBeChanged__ = true;
      __vobserver_canBeChanged__ = true;
      __vobserverinit_canBeChanged__ = true;
      __t_canBeChanged__ = true;
      __dt_canBeChanged__ = true;
      __helpFlag_canBeChanged__ = true;
      __helpLabel_canBeChanged__ = true;
      __spacing_canBeChanged__ = true;
      __count_canBeChanged__ = true;
      __number_canBeChanged__ = true;
      __i_canBeChanged__ = true;
      __xrings_canBeChanged__ = true;
      __ringdiameter_canBeChanged__ = true;
      __track_canBeChanged__ = true;
      __vrings_canBeChanged__ = true;
      __mediumflag_canBeChanged__ = true;
      __observerflag_canBeChanged__ = true;
      __sourceflag_canBeChanged__ = true;
    // Called last, after every element property and every flag has been restored by this method.
    super.reset();
  }
}
