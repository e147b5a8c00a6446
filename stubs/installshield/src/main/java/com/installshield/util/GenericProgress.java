/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.util;

/** A Progress an action fills in itself. */
public class GenericProgress extends Progress {
}
