/*
 * Plain stand-in for the video capture helper of the Easy Java Simulations library: no video is
 * captured here.
 */
package org.colos.ejs.library.utils;

/** Would record the simulation's windows to a video file. */
public class VideoUtilClass { }
