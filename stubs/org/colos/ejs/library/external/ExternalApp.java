/*
 * Plain stand-in for the external application type of the Easy Java Simulations library: no
 * external application can connect here.
 */
package org.colos.ejs.library.external;

/** An outside program that a model could exchange values with. */
public interface ExternalApp { }
