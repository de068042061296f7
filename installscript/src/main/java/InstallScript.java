/*
 * Builds, in one static call, the in-memory object model of a single-set installer and returns its
 * root Installer. loadScript first tells ProgressMonitor how many increments to expect, creates
 * every installer object up front, and then sets their properties. It then links them into two
 * separate trees: a visual tree under the installer and two ghost directories, and an install tree
 * that runs from installer to install set to bundle to actions. After linking, it restores the
 * contents of the seven directory actions one by one and reports a progress increment around each,
 * then stamps authorization and build information. The only shared state is the public static
 * version and increment fields, which are read at the start and end of the call, and any Throwable
 * along the way turns the result into null.
 */
import com.zerog.ia.installer.Billboard;
import com.zerog.ia.installer.GhostDirectory;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.CreateShortcut;
import com.zerog.ia.installer.actions.InstallDirectory;
import com.zerog.ia.installer.actions.MakeExecutable;
import com.zerog.ia.installer.steps.ChooseInstallSet;
import com.zerog.ia.installer.steps.ChooseJavaVM;
import com.zerog.ia.installer.steps.ImportantNote;
import com.zerog.ia.installer.steps.InstallComplete;
import com.zerog.ia.installer.steps.InstallDir;
import com.zerog.ia.installer.steps.InstallProgress;
import com.zerog.ia.installer.steps.Intro;
import com.zerog.ia.installer.steps.LicenseAgr;
import com.zerog.ia.installer.steps.ShortcutLoc;
import com.zerog.ia.installer.util.BindingWin32;
import com.zerog.ia.installer.util.ProgressMonitor;
import com.zerog.ia.installer.util.PropertyData;

import java.util.Vector;

/**
 * Holds no instance state; everything is static, so the class is used through loadScript and its
 * public static fields.
 */
public class InstallScript {
	/**
	 * Callers must check for null, because the catch block returns null instead of a partly built
	 * Installer. Every object is created before any setter runs, so later setters and tree calls
	 * can refer to any of them regardless of declaration order, as setWizardME does with the not
	 * yet configured MakeExecutable.
	 */
	public static Installer loadScript()
	{
		try {
			// This reads the public static numIncrements at call time, so another class that
			// changed the field beforehand changes the expected total; as initialised it is 13.
			ProgressMonitor.setScriptNumIncrements(numIncrements);

			Installer Installer0 = new Installer();
			InstallSet InstallSet1 = new InstallSet();
			InstallBundle InstallBundle2 = new InstallBundle();
			GhostDirectory GhostDirectory3 = new GhostDirectory();
			MakeExecutable MakeExecutable4 = new MakeExecutable();
			InstallDirectory InstallDirectory5 = new InstallDirectory();
			InstallDirectory InstallDirectory6 = new InstallDirectory();
			InstallDirectory InstallDirectory7 = new InstallDirectory();
			InstallDirectory InstallDirectory8 = new InstallDirectory();
			InstallDirectory InstallDirectory9 = new InstallDirectory();
			InstallDirectory InstallDirectory10 = new InstallDirectory();
			InstallDirectory InstallDirectory11 = new InstallDirectory();
			GhostDirectory GhostDirectory12 = new GhostDirectory();
			CreateShortcut CreateShortcut13 = new CreateShortcut();
			Intro Intro14 = new Intro();
			LicenseAgr LicenseAgr15 = new LicenseAgr();
			ImportantNote ImportantNote16 = new ImportantNote();
			InstallDir InstallDir17 = new InstallDir();
			ShortcutLoc ShortcutLoc18 = new ShortcutLoc();
			ChooseJavaVM ChooseJavaVM19 = new ChooseJavaVM();
			ChooseInstallSet ChooseInstallSet20 = new ChooseInstallSet();
			InstallProgress InstallProgress21 = new InstallProgress();
			InstallComplete InstallComplete22 = new InstallComplete();
			Billboard Billboard23 = new Billboard();
			// The launcher-building action is registered by reference before its own properties
			// are set below. The same object later becomes a visual child of the first ghost
			// directory, an install child of the bundle and the target of the shortcut, so
			// replacing it in one place means updating all four.
			Installer0.setWizardME(MakeExecutable4);
			// Of the platform build flags set in this block, only Web and WindowsNoVM are true.
			Installer0.setWantWindows(false);
			Installer0.setWantCdRom(false);
			// This first list has one entry, the ghost directory that later visually parents the
			// launcher action and the seven directory actions.
			Vector VectorList24 = new Vector();
			VectorList24.addElement(GhostDirectory3);
			Installer0.setClasspath(VectorList24);
			// This is a relative path, since setInstallationDestinationAbsolute(false) turns off
			// absolute destinations. The base it is relative to comes from the code that
			// setInstallationDestinationRelativeTo sets.
			Installer0.setInstallationDestinationPath("CC21");
			Installer0.setWantSolaris(false);
			Installer0.setInstallerName("CC21install");
			Installer0.setProductName("Chronicle Creator 2.1");
			Installer0.setShortcutDestinationRelativeToSolaris(994);
			Installer0.setInstallationDestinationAbsoluteSolaris(false);
			Installer0.setWantWeb(true);
			Installer0.setShortcutDestinationRelativeToMacOS(16);
			Installer0.setInstallationDestinationAbsolute(false);
			Installer0.setShortcutDestinationRelativeToOS2(16);
			Installer0.setRulesFailedMessage("The installer has determined that it cannot run on your configuration. It will now quit.");
			Installer0.setWantPureJava(false);
			Installer0.setShortcutDestinationAbsoluteOS2(false);
			Installer0.setShortcutDestinationRelativeToWin32(2);
			Installer0.setUserSplashPath("com/zerog/ia/installer/images/");
			Installer0.setWantUnInstaller(false);
			Installer0.setShortcutDestinationAbsoluteWin32(false);
			Installer0.setDisplayProductName(false);
			Installer0.setShortcutDestinationAbsoluteMacOS(false);
			Installer0.setWantOS2NoVM(false);
			Installer0.setMungeNamesSolaris(true);
			// An empty Vector is passed for the locales rather than null, so iterating it yields
			// zero entries.
			Installer0.setLocalesToBuild(new Vector());
			Installer0.setWantMacOSNoVM(false);
			Installer0.setWantMacOS(false);
			Installer0.setUserSplashName("Splash.jpg");
			Installer0.setAllowCustomizeInstallSets(false);
			// The Win32 icon binding gets a back reference to the installer before it is attached
			// to that installer, so the two objects point at each other. Its reference name is the
			// small icon's file name with the dot replaced by an underscore and Icon appended.
			BindingWin32 BindingWin3225 = new BindingWin32();
			BindingWin3225.setInstaller(Installer0);
			BindingWin3225.setSmallIconName("installIconSmall.gif");
			BindingWin3225.setLargeIconName("installIcon.gif");
			BindingWin3225.setReferenceName("installIconSmall_gifIcon");
			BindingWin3225.setSmallIconPath("com/zerog/ia/installer/images/");
			BindingWin3225.setLargeIconPath("com/zerog/ia/installer/images/");
			Installer0.setInstallerIcon(BindingWin3225);
			Installer0.setShortcutDestinationAbsoluteSolaris(false);
			Installer0.setWantWindowsNoVM(true);
			// Index 0 selects InstallSet1, the only install set added to the install tree below;
			// the ChooseInstallSet step is disabled further down and customising install sets is
			// turned off above.
			Installer0.setDefaultInstallSetIndex(0);
			Installer0.setWantUnixNoVM(false);
			Installer0.setInstallationDestinationRelativeTo(159);
			Installer0.setInstallerWindowName("CC21");
			// An octal umask of 002 clears only the write bit for others on Unix, so a new file
			// requested as 777 ends up as 775.
			Installer0.setUnixUmask("002");
			// The external IDs in this method end in distinct numbers from 2 to 15 across fourteen
			// objects; the ghost directories, the directory actions and the progress step get
			// none.
			Installer0.setExternalID("Installer.2");
			InstallSet1.setImagePath("com/zerog/ia/installer/images/");
			InstallSet1.setDescription("This will install all the files for your application.");
			InstallSet1.setImageName("typicalIcon.gif");
			InstallSet1.setShortName("Full");
			InstallSet1.setInstallSetName("Full Install");
			InstallSet1.setExternalID("InstallSet.3");
			InstallBundle2.setBundleName("Application");
			InstallBundle2.setDescription("This installs the application");
			InstallBundle2.setShortName("Appl.");
			InstallBundle2.setDescriptionIsText(true);
			InstallBundle2.setDescriptionIsImage(false);
			InstallBundle2.setExternalID("InstallBundle.4");
			GhostDirectory3.setDestinationFolder(155);
			// 775 is the octal mode rwxrwxr-x: full access for owner and group, and read and
			// execute for others.
			GhostDirectory3.setUnixPermissions("775");
			GhostDirectory3.setOverrideUnixPermissions(false);
			GhostDirectory3.setShouldUninstall(true);
			MakeExecutable4.setUnixPermissions("777");
			MakeExecutable4.setOverrideUnixPermissions(false);
			// A new Vector is assigned instead of clearing the existing one, so the list already
			// given to setClasspath keeps its single entry while this variable collects the
			// launcher properties.
			VectorList24 = new Vector();
			// Each PropertyData pairs a lax property name with its value and a comment. Their
			// reference names number them 1 to 12 in the order they are appended, and that order
			// is the order of the list handed to setPropertyList.
			PropertyData propertyData25 = new PropertyData();
			propertyData25.setReferenceName("Chronicle_Creator_2_1data1");
			propertyData25.setPropertyValue("2750");
			propertyData25.setPropertyName("lax.nl.win32.microsoftvm.min.version");
			propertyData25.setPropertyComment("The minimum version of Microsoft's VM this launcher will run with");
			VectorList24.addElement(propertyData25);
			PropertyData propertyData26 = new PropertyData();
			propertyData26.setReferenceName("Chronicle_Creator_2_1data2");
			// Dollar-delimited values such as this one are stored here as literal text; nothing in
			// this method substitutes them.
			propertyData26.setPropertyValue("$USER_INSTALL_DIR$");
			propertyData26.setPropertyName("lax.root.install.dir");
			propertyData26.setPropertyComment("path to the installdir magic folder");
			VectorList24.addElement(propertyData26);
			PropertyData propertyData27 = new PropertyData();
			propertyData27.setReferenceName("Chronicle_Creator_2_1data3");
			propertyData27.setPropertyValue("The application either could not find a Java VM, or the Java VM on this system is too old. The application requires Java 1.1.5, Microsoft Java version 2750, or Mac OS Runtime for Java 2.0. These can be downloaded from http://java.sun.com/products/jdk/1.1/jre/ or http://www.microsoft.com/java or http://www.apple.com/java");
			propertyData27.setPropertyName("lax.nl.message.vm.not.loaded");
			propertyData27.setPropertyComment("text to show the user in a dialog if NO VM can be found.");
			VectorList24.addElement(propertyData27);
			PropertyData propertyData28 = new PropertyData();
			propertyData28.setReferenceName("Chronicle_Creator_2_1data4");
			propertyData28.setPropertyValue("$IA_CLASSPATH$");
			propertyData28.setPropertyName("lax.class.path");
			propertyData28.setPropertyComment("the Java classpath necessary to run this application\nCan be separated by colons or semicolons");
			VectorList24.addElement(propertyData28);
			PropertyData propertyData29 = new PropertyData();
			propertyData29.setReferenceName("Chronicle_Creator_2_1data5");
			propertyData29.setPropertyValue("2.5");
			propertyData29.setPropertyName("lax.version");
			propertyData29.setPropertyComment("version of LaunchAnywhere that created this properties file");
			VectorList24.addElement(propertyData29);
			PropertyData propertyData30 = new PropertyData();
			propertyData30.setReferenceName("Chronicle_Creator_2_1data6");
			propertyData30.setPropertyValue("JDK JRE MSJ MRJ");
			propertyData30.setPropertyName("lax.nl.valid.vm.list");
			propertyData30.setPropertyComment("a string containing one or more of JDK JRE MSJ MRJ delimited by spaces or commas.\nif the native launcher cannot find the current vm,\nit will search for ones in this list");
			VectorList24.addElement(propertyData30);
			PropertyData propertyData31 = new PropertyData();
			propertyData31.setReferenceName("Chronicle_Creator_2_1data7");
			// Per the property's own comment, an empty value means no stderr output; the stdout
			// property further down is empty for the same reason.
			propertyData31.setPropertyValue("");
			propertyData31.setPropertyName("lax.stderr.redirect");
			propertyData31.setPropertyComment("leave blank for no output, \"console\" to send to a console window,\nand any path to a file to save to a file");
			VectorList24.addElement(propertyData31);
			PropertyData propertyData32 = new PropertyData();
			propertyData32.setReferenceName("Chronicle_Creator_2_1data8");
			// "." is a relative path, which the property comment says is resolved against the
			// launcher rather than leaving the platform default user dir in place.
			propertyData32.setPropertyValue(".");
			propertyData32.setPropertyName("lax.user.dir");
			propertyData32.setPropertyComment("left blank, this property will cause the native launcher to not\nalter the platform default behavior for setting the user dir.\nTo override this you may set this property to a relative or absolute path.\nRelative paths are relative to the launcher.");
			VectorList24.addElement(propertyData32);
			PropertyData propertyData33 = new PropertyData();
			propertyData33.setReferenceName("Chronicle_Creator_2_1data9");
			// Together with lax.main.method, which is set to main below, this names the entry
			// point the launcher is told to invoke.
			propertyData33.setPropertyValue("SCC.ChronicleCreator");
			propertyData33.setPropertyName("lax.main.class");
			propertyData33.setPropertyComment("the class that contains the main method for the application");
			VectorList24.addElement(propertyData33);
			PropertyData propertyData34 = new PropertyData();
			propertyData34.setReferenceName("Chronicle_Creator_2_1data10");
			propertyData34.setPropertyValue("$CMD_LINE_ARGUMENTS$");
			propertyData34.setPropertyName("lax.command.line.args");
			propertyData34.setPropertyComment("what will be passed to the main method -- be sure to quote arguments with spaces in them");
			VectorList24.addElement(propertyData34);
			PropertyData propertyData35 = new PropertyData();
			propertyData35.setReferenceName("Chronicle_Creator_2_1data11");
			propertyData35.setPropertyValue("");
			propertyData35.setPropertyName("lax.stdout.redirect");
			propertyData35.setPropertyComment("leave blank for no output, \"console\" to send to a console window,\nand any any path to a file to save to a file");
			VectorList24.addElement(propertyData35);
			PropertyData propertyData36 = new PropertyData();
			propertyData36.setReferenceName("Chronicle_Creator_2_1data12");
			propertyData36.setPropertyValue("main");
			propertyData36.setPropertyName("lax.main.method");
			propertyData36.setPropertyComment("the method in the main class that will be invoked");
			VectorList24.addElement(propertyData36);
			// The Vector is handed over only after all twelve properties have been appended to it.
			MakeExecutable4.setPropertyList(VectorList24);
			MakeExecutable4.setShouldUninstall(true);
			MakeExecutable4.setDestinationName("Chronicle Creator 2.1");
			MakeExecutable4.setExternalID("MakeExecutable.14");
			// The seven InstallDirectory actions share one source parent folder and the same
			// permission and uninstall settings. Each differs only in its source name, and each
			// destination name equals its source name, so the folders keep their names when
			// installed.
			InstallDirectory5.setUnixPermissions("775");
			InstallDirectory5.setSourceName("Save");
			InstallDirectory5.setOverrideUnixPermissions(false);
			InstallDirectory5.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory5.setShouldUninstall(true);
			InstallDirectory5.setDestinationName("Save");
			InstallDirectory6.setUnixPermissions("775");
			InstallDirectory6.setSourceName("levels");
			InstallDirectory6.setOverrideUnixPermissions(false);
			InstallDirectory6.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory6.setShouldUninstall(true);
			InstallDirectory6.setDestinationName("levels");
			InstallDirectory7.setUnixPermissions("775");
			InstallDirectory7.setSourceName("misc");
			InstallDirectory7.setOverrideUnixPermissions(false);
			InstallDirectory7.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory7.setShouldUninstall(true);
			InstallDirectory7.setDestinationName("misc");
			InstallDirectory8.setUnixPermissions("775");
			InstallDirectory8.setSourceName("borland");
			InstallDirectory8.setOverrideUnixPermissions(false);
			InstallDirectory8.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory8.setShouldUninstall(true);
			InstallDirectory8.setDestinationName("borland");
			InstallDirectory9.setUnixPermissions("775");
			InstallDirectory9.setSourceName("com");
			InstallDirectory9.setOverrideUnixPermissions(false);
			InstallDirectory9.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory9.setShouldUninstall(true);
			InstallDirectory9.setDestinationName("com");
			InstallDirectory10.setUnixPermissions("775");
			InstallDirectory10.setSourceName("scenes");
			InstallDirectory10.setOverrideUnixPermissions(false);
			InstallDirectory10.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory10.setShouldUninstall(true);
			InstallDirectory10.setDestinationName("scenes");
			InstallDirectory11.setUnixPermissions("775");
			InstallDirectory11.setSourceName("SCC");
			InstallDirectory11.setOverrideUnixPermissions(false);
			InstallDirectory11.setSourcePath("D:\\Documents and Settings\\Administrator\\Desktop\\Spock\\");
			InstallDirectory11.setShouldUninstall(true);
			InstallDirectory11.setDestinationName("SCC");
			// The second ghost directory only parents the shortcut action in the visual tree, and
			// its destination folder code differs from the first one's.
			GhostDirectory12.setDestinationFolder(158);
			GhostDirectory12.setUnixPermissions("775");
			GhostDirectory12.setOverrideUnixPermissions(false);
			GhostDirectory12.setShouldUninstall(true);
			// The shortcut targets the launcher action object itself rather than a file path, and
			// empty strings are given for its working directory and arguments.
			CreateShortcut13.setTargetAction(MakeExecutable4);
			CreateShortcut13.setUnixPermissions("777");
			CreateShortcut13.setWorkingDir("");
			CreateShortcut13.setOverrideUnixPermissions(false);
			CreateShortcut13.setShouldUninstall(true);
			CreateShortcut13.setArgs("");
			CreateShortcut13.setExternalID("CreateShortcut.15");
			// Of the nine wizard steps, five are enabled (Intro, InstallDir, ChooseJavaVM,
			// InstallProgress, InstallComplete) and four are disabled. The disabled steps are
			// still fully configured and added to the visual tree.
			Intro14.setEnabled(true);
			Intro14.setTitle("Introduction");
			Intro14.setDisplayText("InstallAnywhere will guide you through the installation of your application.\n\nUse the \"Next\" button to proceed to the next screen. If you want to change something in a previous screen, click the \"Previous\" button. You may quit the installer at any time by clicking the \"Exit Install\" button.");
			Intro14.setReferenceName("intro");
			Intro14.setExternalID("Intro.5");
			LicenseAgr15.setPath("com/zerog/ia/installer/images/");
			// The step is disabled on the next line, but its license file and agree-by-default
			// setting are still filled in.
			LicenseAgr15.setAgreeWithLicenseByDefault(true);
			LicenseAgr15.setEnabled(false);
			LicenseAgr15.setTitle("License Agreement");
			LicenseAgr15.setReferenceName("license");
			LicenseAgr15.setFileName("jreLicense.txt");
			LicenseAgr15.setExternalID("LicenseAgr.6");
			ImportantNote16.setEnabled(false);
			ImportantNote16.setTitle("Important Information");
			ImportantNote16.setReferenceName("note");
			ImportantNote16.setExternalID("ImportantNote.7");
			InstallDir17.setEnabled(true);
			InstallDir17.setTitle("Choose Install Folder");
			InstallDir17.setReferenceName("setDir");
			InstallDir17.setExternalID("InstallDir.8");
			ShortcutLoc18.setOs2Title("Choose Shadow Location");
			ShortcutLoc18.setEnabled(false);
			ShortcutLoc18.setSolarisTitle("Choose Link Location");
			ShortcutLoc18.setTitle("Choose Shortcut Location");
			ShortcutLoc18.setWin32Title("Choose Shortcut Location");
			ShortcutLoc18.setReferenceName("shortcut");
			ShortcutLoc18.setMacOSTitle("Choose Alias Location");
			ShortcutLoc18.setExternalID("ShortcutLoc.9");
			ChooseJavaVM19.setEnabled(true);
			// All three VM kinds are allowed through the setCanUse calls below, but the user is
			// not offered a choice among them.
			ChooseJavaVM19.setUserHasVMChoice(false);
			ChooseJavaVM19.setTitle("Choose Java Virtual Machine");
			ChooseJavaVM19.setCanUseJRE(true);
			ChooseJavaVM19.setCanUseMicrosoft(true);
			ChooseJavaVM19.setCanUseJDK(true);
			ChooseJavaVM19.setReferenceName("vm");
			ChooseJavaVM19.setExternalID("ChooseJavaVM.10");
			ChooseInstallSet20.setEnabled(false);
			ChooseInstallSet20.setTitle("Choose Install Set");
			ChooseInstallSet20.setReferenceName("chooseSet");
			ChooseInstallSet20.setExternalID("ChooseInstallSet.11");
			InstallProgress21.setEnabled(true);
			InstallProgress21.setTitle("Chronicle Creator 2.1");
			InstallProgress21.setMinTimePerBillboard(2);
			InstallProgress21.setReferenceName("progress");
			InstallProgress21.setBillboardStrategy(0);
			InstallComplete22.setEnabled(true);
			InstallComplete22.setTitle("Install Complete");
			InstallComplete22.setDisplayText("Congratulations! The installation is\ncomplete. Press \"Done\" to quit\nthe installer.");
			InstallComplete22.setReferenceName("complete");
			InstallComplete22.setExternalID("InstallComplete.12");
			Billboard23.setImagePath("com/zerog/ia/installer/images/");
			Billboard23.setImageName("BillboardGen.jpg");
			Billboard23.setExternalID("Billboard.13");
			// visual tree shown in the installer designer
			Installer0.addVisualChild(InstallSet1);
			Installer0.addVisualChild(InstallBundle2);
			Installer0.addVisualChild(GhostDirectory3);
			Installer0.addVisualChild(GhostDirectory12);
			Installer0.addVisualChild(Intro14);
			Installer0.addVisualChild(LicenseAgr15);
			Installer0.addVisualChild(ImportantNote16);
			Installer0.addVisualChild(InstallDir17);
			Installer0.addVisualChild(ShortcutLoc18);
			Installer0.addVisualChild(ChooseJavaVM19);
			Installer0.addVisualChild(ChooseInstallSet20);
			Installer0.addVisualChild(InstallProgress21);
			Installer0.addVisualChild(InstallComplete22);
			Installer0.addVisualChild(Billboard23);
			// In the visual tree, the launcher action and the seven directory actions sit under
			// the first ghost directory, which is also the single classpath entry set earlier.
			GhostDirectory3.addVisualChild(MakeExecutable4);
			GhostDirectory3.addVisualChild(InstallDirectory5);
			GhostDirectory3.addVisualChild(InstallDirectory6);
			GhostDirectory3.addVisualChild(InstallDirectory7);
			GhostDirectory3.addVisualChild(InstallDirectory8);
			GhostDirectory3.addVisualChild(InstallDirectory9);
			GhostDirectory3.addVisualChild(InstallDirectory10);
			GhostDirectory3.addVisualChild(InstallDirectory11);
			// The shortcut sits visually under the second ghost directory, but like the other
			// actions it is installed through the bundle below.
			GhostDirectory12.addVisualChild(CreateShortcut13);
			// install tree: installer -> install set -> bundle -> actions
			Installer0.addInstallChild(InstallSet1);
			InstallSet1.addInstallChild(InstallBundle2);
			// Children are added to the bundle in this order: billboard, launcher action,
			// shortcut, then the seven directories in the order they were declared.
			InstallBundle2.addInstallChild(Billboard23);
			InstallBundle2.addInstallChild(MakeExecutable4);
			InstallBundle2.addInstallChild(CreateShortcut13);
			InstallBundle2.addInstallChild(InstallDirectory5);
			InstallBundle2.addInstallChild(InstallDirectory6);
			InstallBundle2.addInstallChild(InstallDirectory7);
			InstallBundle2.addInstallChild(InstallDirectory8);
			InstallBundle2.addInstallChild(InstallDirectory9);
			InstallBundle2.addInstallChild(InstallDirectory10);
			InstallBundle2.addInstallChild(InstallDirectory11);
			// Progress is reported once before each of the seven restoreContents calls and once
			// after the last, so the directory restores advance the monitor eight times in total.
			ProgressMonitor.updateScriptIncrement();
			// restoreContents runs only after every tree link is in place, so each directory
			// action is already an install child of the bundle when it is called.
			InstallDirectory5.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory6.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory7.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory8.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory9.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory10.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			InstallDirectory11.restoreContents();
			ProgressMonitor.updateScriptIncrement();
			Installer0.setAuthorization(new byte[] {0, });
			// scriptVersion is read here, at the very end, and joined to a fixed build suffix;
			// with the initial value the stored text is "2.5.3 Now! Build 412". This setter is
			// called on the Installer class, not on the instance.
			Installer.setScriptBuildInfo(scriptVersion+" Build 412");
			// The loader returned here is used at once, so a null return would throw and send
			// control to the catch block.
			Installer0.getExternalPropertyLoader().setID(15L);
			return Installer0;
		}
		catch (Throwable t)
		{
			// Catching Throwable covers Errors as well as exceptions. The heading goes to standard
			// output while printStackTrace writes the trace to standard error, so the two can
			// appear in different streams.
			System.out.println("Error or exception in the Script: ");
			t.printStackTrace();
			// Null is the only failure signal, and the failure is not rethrown.
			return null;
		}
	}

	/**
	 * This field is public, static and non-final, so any class can reassign it before loadScript
	 * runs; the build info reflects its value at the moment setScriptBuildInfo is called.
	 */
	public static String scriptVersion = "2.5.3 Now!";
	/**
	 * The three numeric fields hold 2, 5 and 3, the same numbers that lead scriptVersion, but
	 * nothing ties them together, so changing one does not update the others.
	 */
	public static int majorVersion = 2;
	public static int minorVersion = 5;
	public static int revisionVersion = 3;
	/**
	 * loadScript reads this once at its start and passes it to ProgressMonitor as the expected
	 * number of script increments; because it is non-final, other code can change it before that
	 * call.
	 */
	public static int numIncrements = 13;
}
