// Stand-in for the installer runtime, a host program that loads InstallScript and that nothing
// serves: a plain stand-in with only the classes and members InstallScript calls. Each setter keeps
// its value so the installer can be shown.
package com.zerog.ia.installer;

import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.util.BindingWin32;

import java.util.Vector;

/**
 * The root of an installer.
 */
public class Installer extends InstallPiece {
    public static String scriptBuildInfo;
    public final PropertyLoader externalPropertyLoader = new PropertyLoader();

    /** Loads the installer's properties from outside the script; only its ID is kept. */
    public static class PropertyLoader {
        public long id;

        public void setID(long value) {
            id = value;
        }
    }

    public static void setScriptBuildInfo(String value) {
        scriptBuildInfo = value;
    }

    public PropertyLoader getExternalPropertyLoader() {
        return externalPropertyLoader;
    }

    public void setAuthorization(byte[] value) {
        set("authorization", value);
    }

    public void setWizardME(MakeExecutable value) {
        set("wizardME", value);
    }

    public void setClasspath(Vector value) {
        set("classpath", value);
    }

    public void setLocalesToBuild(Vector value) {
        set("localesToBuild", value);
    }

    public void setInstallerIcon(BindingWin32 value) {
        set("installerIcon", value);
    }

    public void setInstallationDestinationPath(String value) {
        set("installationDestinationPath", value);
    }

    public void setInstallerName(String value) {
        set("installerName", value);
    }

    public void setProductName(String value) {
        set("productName", value);
    }

    public void setRulesFailedMessage(String value) {
        set("rulesFailedMessage", value);
    }

    public void setUserSplashPath(String value) {
        set("userSplashPath", value);
    }

    public void setUserSplashName(String value) {
        set("userSplashName", value);
    }

    public void setInstallerWindowName(String value) {
        set("installerWindowName", value);
    }

    public void setUnixUmask(String value) {
        set("unixUmask", value);
    }

    public void setShortcutDestinationRelativeToSolaris(int value) {
        set("shortcutDestinationRelativeToSolaris", value);
    }

    public void setShortcutDestinationRelativeToMacOS(int value) {
        set("shortcutDestinationRelativeToMacOS", value);
    }

    public void setShortcutDestinationRelativeToOS2(int value) {
        set("shortcutDestinationRelativeToOS2", value);
    }

    public void setShortcutDestinationRelativeToWin32(int value) {
        set("shortcutDestinationRelativeToWin32", value);
    }

    public void setDefaultInstallSetIndex(int value) {
        set("defaultInstallSetIndex", value);
    }

    public void setInstallationDestinationRelativeTo(int value) {
        set("installationDestinationRelativeTo", value);
    }

    public void setWantWindows(boolean value) {
        set("wantWindows", value);
    }

    public void setWantCdRom(boolean value) {
        set("wantCdRom", value);
    }

    public void setWantSolaris(boolean value) {
        set("wantSolaris", value);
    }

    public void setWantWeb(boolean value) {
        set("wantWeb", value);
    }

    public void setWantPureJava(boolean value) {
        set("wantPureJava", value);
    }

    public void setWantUnInstaller(boolean value) {
        set("wantUnInstaller", value);
    }

    public void setWantOS2NoVM(boolean value) {
        set("wantOS2NoVM", value);
    }

    public void setWantMacOSNoVM(boolean value) {
        set("wantMacOSNoVM", value);
    }

    public void setWantMacOS(boolean value) {
        set("wantMacOS", value);
    }

    public void setWantWindowsNoVM(boolean value) {
        set("wantWindowsNoVM", value);
    }

    public void setWantUnixNoVM(boolean value) {
        set("wantUnixNoVM", value);
    }

    public void setInstallationDestinationAbsoluteSolaris(boolean value) {
        set("installationDestinationAbsoluteSolaris", value);
    }

    public void setInstallationDestinationAbsolute(boolean value) {
        set("installationDestinationAbsolute", value);
    }

    public void setShortcutDestinationAbsoluteOS2(boolean value) {
        set("shortcutDestinationAbsoluteOS2", value);
    }

    public void setShortcutDestinationAbsoluteWin32(boolean value) {
        set("shortcutDestinationAbsoluteWin32", value);
    }

    public void setShortcutDestinationAbsoluteMacOS(boolean value) {
        set("shortcutDestinationAbsoluteMacOS", value);
    }

    public void setShortcutDestinationAbsoluteSolaris(boolean value) {
        set("shortcutDestinationAbsoluteSolaris", value);
    }

    public void setDisplayProductName(boolean value) {
        set("displayProductName", value);
    }

    public void setMungeNamesSolaris(boolean value) {
        set("mungeNamesSolaris", value);
    }

    public void setAllowCustomizeInstallSets(boolean value) {
        set("allowCustomizeInstallSets", value);
    }
}
