// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class ChooseJavaVM extends Step {
    public void setUserHasVMChoice(boolean value) {
        set("userHasVMChoice", value);
    }

    public void setCanUseJRE(boolean value) {
        set("canUseJRE", value);
    }

    public void setCanUseMicrosoft(boolean value) {
        set("canUseMicrosoft", value);
    }

    public void setCanUseJDK(boolean value) {
        set("canUseJDK", value);
    }
}
