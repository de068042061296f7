// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer.steps;

import com.zerog.ia.installer.Step;

public class LicenseAgr extends Step {
    public void setPath(String value) {
        set("path", value);
    }

    public void setAgreeWithLicenseByDefault(boolean value) {
        set("agreeWithLicenseByDefault", value);
    }

    public void setFileName(String value) {
        set("fileName", value);
    }
}
