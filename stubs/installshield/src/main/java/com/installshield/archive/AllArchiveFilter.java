/*
 * Stand-in for the ISMP runtime class of the same name (ISMP is a host program no registry serves).
 */
package com.installshield.archive;

/** Takes every entry of an archive put into an installer. */
public class AllArchiveFilter {
}
