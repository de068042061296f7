// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.util;

/**
 * Counts the increments the script reports against the total it announces.
 */
public class ProgressMonitor {
    public static int numIncrements;
    public static int increments;

    public static void setScriptNumIncrements(int value) {
        numIncrements = value;
    }

    public static void updateScriptIncrement() {
        increments++;
    }
}
