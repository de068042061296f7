// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class InstallProgress extends Step {
    public void setMinTimePerBillboard(int value) {
        set("minTimePerBillboard", value);
    }

    public void setBillboardStrategy(int value) {
        set("billboardStrategy", value);
    }
}
