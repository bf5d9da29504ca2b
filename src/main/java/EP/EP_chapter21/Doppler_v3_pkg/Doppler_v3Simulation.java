/*
 * Links a Doppler_v3 model to its Doppler_v3View under the EJS Simulation framework. The
 * constructor wires model and view to each other, sets the frame rate and steps per display,
 * resets once with autoplay off and registers two description pages. getWindowsList and
 * getMainWindow name the windows the framework manages, and setViewLocale pushes translated or
 * default texts, formats and sizes into named view elements before handing on to the superclass.
 */
package EP.EP_chapter21.Doppler_v3_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * A Simulation subclass to wrap Doppler_v3
 */
@SuppressWarnings("serial")
class Doppler_v3Simulation extends Simulation {

    public Doppler_v3Simulation (Doppler_v3 _model, String replaceName, Frame frame, URL _codebase, boolean _referenced) {
        // Override translator and videoUtils
        translatorUtil= new TranslatorUtilClass(this);
        videoUtil= new VideoUtilClass();
        // System.getProperty can throw a SecurityException where property access is restricted;
        // the catch then treats the run as not being under EJS.
        try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
        catch (Exception exc) { setUnderEjs(false); }
        setCodebase(_codebase);
            setModel(_model);
            _model._simulation = this;
            // The model's _view field is assigned inside this call, so the model holds its view
            // here, before its own constructor sets it again from getView().
            setView(_model._view = new Doppler_v3View(this,replaceName,frame));
        if (_model._isApplet()) _model._getApplet().captureWindow(_model,"MainWindow");
            setFPS(25);
            // The model's preferred value is 1, so each displayed frame advances one model step;
            // at 25 FPS and dt = 0.05 s this aims at 1.25 s of model time per second of wall time.
            setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
        // Both branches reset and leave autoplay off; only the order differs, with a referenced
        // simulation turning autoplay off before the reset.
        if(_referenced) { setAutoplay(false); reset(); }
        else            { reset(); setAutoplay(false); }
		// Add description pages
		addDescriptionPage("Doppler effect","./Doppler_v3_Intro 1.html",558,355);
		addDescriptionPage("Activities","./Doppler_v3_Intro 2.html",558,355);
	}
        /**
         * These are the view's two windows; closing helpBox is what makes the model set helpFlag
         * back to false.
         */
        public List<String> getWindowsList() {
            List<String> windows = new ArrayList<String>();
            windows.add("MainWindow");
            windows.add("helpBox");
            return windows;
        }
        public String getMainWindow() { return "MainWindow"; }
    protected void setViewLocale() {
    // Each translateString looks up its key and falls back to the given default; sizes are passed
    // as "width,height" strings.
    getView().getElement("MainWindow").setProperty("title",translateString("View.MainWindow.title","Doppler effect")).setProperty("size",translateString("View.MainWindow.size","\"773,471\""));
    // Elements fetched without a setProperty call have no translatable property set here.
    getView().getElement("RightPanel");
    getView().getElement("ButtonsPanel").setProperty("size",translateString("View.ButtonsPanel.size","\"200,440\""));
    getView().getElement("mediumframe").setProperty("text",translateString("View.mediumframe.text","Reference frame of medium"));
    getView().getElement("observerframe").setProperty("text",translateString("View.observerframe.text","Reference frame of observer"));
    getView().getElement("sourceframe").setProperty("text",translateString("View.sourceframe.text","Reference frame of source"));
    getView().getElement("restart").setProperty("text",translateString("View.restart.text","Restart"));
    // The pattern keeps its text as a prefix and shows at most one decimal, so 2.5 shows as
    // "source position (m) = 2.5" and 3 as "source position (m) = 3".
    getView().getElement("xsource").setProperty("format",translateString("View.xsource.format","source position (m) = 0.#"));
    getView().getElement("vsource").setProperty("format",translateString("View.vsource.format","source velocity = 0.#"));
    getView().getElement("xobserver").setProperty("format",translateString("View.xobserver.format","observer position (m) = 0.#"));
    getView().getElement("vobserver").setProperty("format",translateString("View.vobserver.format","observer velocity = 0.#"));
    getView().getElement("playpause").setProperty("textOn",translateString("View.playpause.textOn","Play")).setProperty("textOff",translateString("View.playpause.textOff","Pause"));
    getView().getElement("reset").setProperty("text",translateString("View.reset.text","Reset Simulation"));
    getView().getElement("instructions");
    getView().getElement("Graphs").setProperty("size",translateString("View.Graphs.size","300,600"));
    getView().getElement("photograph").setProperty("titleX",translateString("View.photograph.titleX","x-coordinate (m)")).setProperty("titleY",translateString("View.photograph.titleY","y-coordinate (m)"));
    getView().getElement("rings");
    getView().getElement("source");
    getView().getElement("observer");
    getView().getElement("helpBox").setProperty("title",translateString("View.helpBox.title","Help")).setProperty("size",translateString("View.helpBox.size","\"731,229\""));
    getView().getElement("line1").setProperty("value",translateString("View.line1.value","Note that the sliders set only the initial values of the positions and velocities."));
    getView().getElement("line2").setProperty("value",translateString("View.line2.value","If you use a slider while the simulation is playing, the simulation re-starts with the new value."));
    // The model's wavespeed is 1.0, so a speed ratio equals the velocity in m/s used by the model.
    getView().getElement("line3").setProperty("value",translateString("View.line3.value","Speeds are specified as a ratio of the object's speed to the wave speed."));
    getView().getElement("line4").setProperty("value",translateString("View.line4.value","The positive direction is to the right. A speed of 1 means the object travels at the wave speed."));
    getView().getElement("line5").setProperty("value",translateString("View.line5.value","Using the buttons at the top right, you can switch between reference frames."));
    getView().getElement("line6").setProperty("value",translateString("View.line6.value","Re-start the simulation at any time with the Restart button."));
    getView().getElement("line7").setProperty("value",translateString("View.line7.value","\"You can completely reset the simulation, if necessary, with the Reset Simulation button.\""));
    super.setViewLocale();
    }

}
