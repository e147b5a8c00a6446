/*
 * Builds and runs a modal Swing dialog that edits deployment settings for one target host at a
 * time: communication and RMI ports, the setup files location, the leave-files and
 * skip-target-check flags, and the support framework and solution enabler trace options. Controls
 * are created lazily by getters and cached in fields. The panels that arrange them are rebuilt
 * each time show() assembles the content pane. Starting values come from the TargetSettingsModel
 * reached through the TargetSettingsController, which also listens to the buttons and the two
 * trace check boxes. Choosing another host in the combo box first passes the current host to the
 * controller, then switches hostId and reloads every control from the model.
 */
package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTPositiveIntField;
import com.ibm.jsdt.common.JSpinButton;
import com.ibm.jsdt.common.LocalHostChecker;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.TraceLogger;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.FilePathWidget;
import com.ibm.jsdt.rxa.RxaHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.BorderUIResource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Dialog for the target settings: the target computer, support framework,
 * solution enabler, trace and port settings.
 */
@SuppressWarnings({"serial", "deprecation"})
public class TargetSettingsDialog extends JDialog {

	public static final String copyright = "(C) Copyright Sample Vendor 2005, 2009. ";

	// Controller
	private TargetSettingsController controller;

	// Formatting constants
	private static final int DEFAULT_WIDTH = 550;
	// The constructor passes the same numbers, 550 by 585, to setSize as literals rather than
	// reading these constants, so the two must be kept in step by hand.
	private static final int DEFAULT_HEIGHT = 585;

	// Same value as the literal preferred height that createSubPanel gives each trace sub panel
	// (475 by 100).
	private static final int DEFAULT_SUBPANEL_HEIGHT = 100;

	// 475 also appears as a literal: it is the preferred width of both trace sub panels and of
	// every MultiLineLabel description in this dialog.
	private static final int DESCRIPTION_SIZE = 475;

	// Same text as the key getMainScrollPane puts into both the input map (for F1) and the action
	// map. The key press reaches the help action only while those two strings match.
	private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY";

	// Panels
	private JPanel hostComboPanel;

	// Target Selection
	private JLabel targetComputerLabel;

	// Support framework settings
	private JPanel supportFrameworkPanel;
	// Built once by getSupportFrameworkSubPanel. enableSupportTrace then enables or disables it,
	// with everything inside it, through enablePanelAndComponents.
	private JPanel supportFrameworkSubPanel;
	// Accepts integers from 1 to Integer.MAX_VALUE. getMaxSupportTraceFileSize and
	// setMaxSupportTraceFileSize read and write its value.
	private JSDTPositiveIntField supportFrameworkFileSizeTextField;
	private JLabel supportFrameworkFileSizeLabel;
	private JTextField supportFrameworkFileNameTextField;
	private JLabel supportFrameworkFileNameLabel;
	// The controller is registered as its ItemListener, and its selected state is what
	// isSupportTraceEnabled reports.
	private JCheckBox supportFrameworkCheckBox;

	// Solution enabler settings
	private JPanel solutionEnablerPanel;
	// Solution enabler counterpart of supportFrameworkSubPanel, toggled as a whole by
	// enableSolutionEnablerTrace.
	private JPanel solutionEnablerSubPanel;
	// Accepts integers from 1 to Integer.MAX_VALUE, read and written by the max solution enabler
	// trace file size accessors.
	private JSDTPositiveIntField solutionEnablerFileSizeTextField;
	private JLabel solutionEnablerFileSizeLabel;
	private JTextField solutionEnablerFileNameTextField;
	private JLabel solutionEnablerFileNameLabel;
	// Its selected state is what isSolutionEnablerTraceEnabled reports, and the controller hears
	// its item events.
	private JCheckBox solutionEnablerCheckBox;

	// Description frame
	private MultiLineLabel descriptionLabel;

	// Button Panel
	private JPanel buttonPanel;
	private JButton cancelButton;
	// OK, Cancel and Help all use the controller as their ActionListener.
	private JButton okButton;
	
	private JButton helpButton;

	// Labels and setting controls
	private JLabel comPortPanelLabel;
	private JLabel rmiPortPanelLabel;
	private JLabel traceLabel;
	private JLabel communicationPortLabel;
	private JLabel rmiPortLabel;
	private JLabel leaveFilesLabel;
	private JLabel skipTargetCheckLabel;
	private JLabel setupFilesLabel;
	private JButton checkDiskSpaceButton;
	// System and user setup-location radio buttons. getSetupFilesPanel puts this pair into a new
	// ButtonGroup each time it builds the panel, and that group keeps them mutually exclusive.
	private JRadioButton systemSpecifiedSetupLocationButton;
	private JRadioButton userSpecifiedSetupLocationButton;
	private JLabel solutionEnablerTraceLevelLabel;
	private JLabel supportFrameworkTraceLevelLabel;
	private JRadioButton solutionEnablerTraceLevelFine;
	private JRadioButton solutionEnablerTraceLevelFiner;
	private JRadioButton solutionEnablerTraceLevelFinest;
	private JRadioButton supportFrameworkTraceLevelFine;
	private JRadioButton supportFrameworkTraceLevelFiner;
	private JRadioButton supportFrameworkTraceLevelFinest;
	// Provides the browse button next to the setup files field. getSetupFilesPanel and
	// processHostIdChange tell it the current host and the field it fills.
	private FilePathWidget filePathWidget;

	//the id for the currently selected host
	private String hostId;

	//Fields for target settings
	private JComboBox targetComboBox;
	// The four controls below are lazily built and seeded from the model for the host current at
	// creation. processHostIdChange reloads them on each host change.
	private JCheckBox leaveFilesCheckBox;
	private JCheckBox skipTargetCheckBox;
	private JTextField setupFilesTextField;
	// Display-only field. The only write in this class is processHostIdChange clearing it to an
	// empty string.
	private JTextField diskSpaceAvailableTextField;
	// Spin buttons bounded to 0..65535. getHostId and processHostIdChange disable both spin
	// buttons for the local machine.
	private JSpinButton communicationPortSpinButton;
	private JSpinButton rmiPortSpinButton;
	// Starts at the TraceLogger default. It is overwritten when a solution enabler radio button is
	// clicked, and by enableSolutionEnablerTraceLevel. getSolutionEnablerTraceLevel returns it.
	private String solutionEnablerTraceLevel = TraceLogger.DEFAULT_TRACELEVEL;
	// Support framework counterpart of solutionEnablerTraceLevel, kept in step by its own radio
	// buttons and by enableSupportFrameworkTraceLevel.
	private String supportFrameworkTraceLevel = TraceLogger.DEFAULT_TRACELEVEL;

	// Cached on first use by getMainManager, which every resource string lookup in this class goes
	// through.
	private MainManager mainManager;
	// One hundred and one final static JoinPoint.StaticPart descriptors, ajc$tjp_0 through
	// ajc$tjp_100. Being final and static, each must be assigned exactly once in the static
	// initializer below.
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
	private static final JoinPoint.StaticPart ajc$tjp_67;
	private static final JoinPoint.StaticPart ajc$tjp_68;
	private static final JoinPoint.StaticPart ajc$tjp_69;
	private static final JoinPoint.StaticPart ajc$tjp_70;
	private static final JoinPoint.StaticPart ajc$tjp_71;
	private static final JoinPoint.StaticPart ajc$tjp_72;
	private static final JoinPoint.StaticPart ajc$tjp_73;
	private static final JoinPoint.StaticPart ajc$tjp_74;
	private static final JoinPoint.StaticPart ajc$tjp_75;
	private static final JoinPoint.StaticPart ajc$tjp_76;
	private static final JoinPoint.StaticPart ajc$tjp_77;
	private static final JoinPoint.StaticPart ajc$tjp_78;
	private static final JoinPoint.StaticPart ajc$tjp_79;
	private static final JoinPoint.StaticPart ajc$tjp_80;
	private static final JoinPoint.StaticPart ajc$tjp_81;
	private static final JoinPoint.StaticPart ajc$tjp_82;
	private static final JoinPoint.StaticPart ajc$tjp_83;
	private static final JoinPoint.StaticPart ajc$tjp_84;
	private static final JoinPoint.StaticPart ajc$tjp_85;
	private static final JoinPoint.StaticPart ajc$tjp_86;
	private static final JoinPoint.StaticPart ajc$tjp_87;
	private static final JoinPoint.StaticPart ajc$tjp_88;
	private static final JoinPoint.StaticPart ajc$tjp_89;
	private static final JoinPoint.StaticPart ajc$tjp_90;
	private static final JoinPoint.StaticPart ajc$tjp_91;
	private static final JoinPoint.StaticPart ajc$tjp_92;
	private static final JoinPoint.StaticPart ajc$tjp_93;
	private static final JoinPoint.StaticPart ajc$tjp_94;
	private static final JoinPoint.StaticPart ajc$tjp_95;
	private static final JoinPoint.StaticPart ajc$tjp_96;
	private static final JoinPoint.StaticPart ajc$tjp_97;
	private static final JoinPoint.StaticPart ajc$tjp_98;
	private static final JoinPoint.StaticPart ajc$tjp_99;
	private static final JoinPoint.StaticPart ajc$tjp_100;

    static {
        // A single try covers every descriptor. Any throwable, such as Class.forName not finding
        // the class, is passed on unchanged by rethrow$. A checked exception escaping a static
        // initializer surfaces as ExceptionInInitializerError, and the class cannot be used.
        try {
            // The AspectJ Factory is keyed by the source file name and by this class, loaded by
            // its fully qualified name.
            Factory factory = new Factory("TargetSettingsDialog.java", Class.forName("com.ibm.jsdt.deployer.TargetSettingsDialog"));
            // Each makeSJP call pairs a join point kind (here constructor execution) with a
            // signature described by strings: a modifier string, the name, the declaring type,
            // colon-separated parameter types and names, and the return type.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.deployer.TargetSettingsDialog", "javax.swing.JDialog:com.ibm.jsdt.deployer.TargetSettingsController:", "_parent:_controller:", ""), 182);
            // Method-execution descriptors follow the same pattern; empty strings mean no
            // parameters or no declared exceptions.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "show", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 131);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSupportFrameworkFileSizeTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSDTPositiveIntField"), 357);
            ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1100", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkFileSizeLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 378);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkFileNameTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 399);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkFileNameLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 419);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 440);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 461);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerSubPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 484);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerSubPanelForLocalTarget", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 512);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createSubPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "javax.swing.JLabel:javax.swing.JTextField:javax.swing.JLabel:javax.swing.JTextField:javax.swing.JLabel:javax.swing.JPanel:", "fileNameLabel:fileNameTextField:fileSizeLabel:fileSizeTextField:traceLevelLabel:traceLevelPanel:", "", "javax.swing.JPanel"), 522);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSolutionEnablerFileSizeTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSDTPositiveIntField"), 573);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDialogPanelWithButtons", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 149);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerFileSizeLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 594);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerFileNameTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 615);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerFileNameLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 635);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 656);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDescriptionLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.MultiLineLabel"), 677);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getButtonPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 696);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCancelButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JButton"), 730);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOkButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JButton"), 748);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHelpButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JButton"), 766);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDefaultConstraints", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.awt.GridBagConstraints"), 782);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDialogContentPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 172);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enablePanelAndComponents", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.awt.Container:boolean:", "c:enabled:", "", "void"), 800);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getComPortPanelLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 821);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRmiPortPanelLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 840);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getTraceLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 859);
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCommunicationPortLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 878);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRmiPortLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 901);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getCommunicationPortPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 922);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRmiPortPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 956);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getTraceTextPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 985);
            ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLeaveFilesLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 1004);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getHostComboPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 191);
            ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSkipTargetCheckLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 1023);
            ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSetupFilesLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 1042);
            ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getLeaveFilesPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 1059);
            ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSetupFilesPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 1082);
            ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getTargetCheckPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 1162);
            ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getCheckDiskSpaceButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JButton"), 1186);
            ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSystemSpecifiedSetupLocationButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1204);
            ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getUserSpecifiedSetupLocationButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1235);
            ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerTraceLevelPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 1266);
            ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkTraceLevelPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 1305);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getTargetComputerLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 212);
            ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerTraceLevelLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 1346);
            ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkTraceLevelLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 1364);
            ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSolutionEnablerTraceLevelFineButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1382);
            ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSolutionEnablerTraceLevelFinerButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1417);
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSolutionEnablerTraceLevelFinestButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1452);
            ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSupportFrameworkTraceLevelFineButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1487);
            ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSupportFrameworkTraceLevelFinerButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1522);
            ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSupportFrameworkTraceLevelFinestButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JRadioButton"), 1557);
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getFilePathWidget", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.productdef.FilePathWidget"), 1592);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHostId", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1606);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainScrollPane", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JScrollPane"), 231);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHostId", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_hostId:", "", "void"), 1630);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetComboBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JComboBox"), 1647);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLeaveFilesCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 1684);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSkipTargetCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 1705);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSetupFilesTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 1726);
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDiskSpaceAvailableTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 1749);
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getOperatingSystem", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "hostId:", "", "java.lang.String"), 1766);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getCommunicationPortSpinButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSpinButton"), 1777);
            ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getRmiPortSpinButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSpinButton"), 1797);
            ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSupportTraceEnabled", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "boolean"), 1822);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 291);
            ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSupportTrace", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1831);
            ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSupportFrameworkTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "traceLevel:", "", "void"), 1841);
            ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSolutionEnablerTraceEnabled", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "boolean"), 1867);
            ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerTrace", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1876);
            ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "traceLevel:", "", "void"), 1886);
            ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSetupLocationRadioButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1912);
            ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1924);
            ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSupportTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_supportTraceFile:", "", "void"), 1933);
            ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1942);
            ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSolutionEnablerTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_solutionEnablerTraceFile:", "", "void"), 1951);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkSubPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 314);
            ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxSupportTraceFileSize", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "int"), 1960);
            ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMaxSupportTraceFileSize", "com.ibm.jsdt.deployer.TargetSettingsDialog", "int:", "_maxFileSize:", "", "void"), 1969);
            ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxSolutionEnablerTraceFileSize", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "int"), 1978);
            ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMaxSolutionEnablerTraceFileSize", "com.ibm.jsdt.deployer.TargetSettingsDialog", "int:", "_maxFileSize:", "", "void"), 1987);
            ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1998);
            ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 2009);
            ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "processHostIdChange", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 2017);
            ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetSettingsModel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.deployer.TargetSettingsModel"), 2060);
            ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getMainManager", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.main.MainManager"), 2071);
            ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "com.ibm.jsdt.deployer.TargetSettingsController"), 102);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSupportFrameworkSubPanelForLocalTarget", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 342);
            ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$100", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "com.ibm.jsdt.productdef.FilePathWidget"), 102);
            ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$502", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:java.lang.String:", "x0:x1:", "", "java.lang.String"), 102);
            ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$700", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$800", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$902", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:java.lang.String:", "x0:x1:", "", "java.lang.String"), 102);
            ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1000", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
        } catch (Throwable ex) {
            // rethrow$ is typed to return RuntimeException, so putting throw in front makes the
            // catch block end abruptly. That lets the final fields count as definitely assigned
            // after the try statement.
            throw rethrow$(ex);
        }
    }

    /**
     * Constructor
     */
    public TargetSettingsDialog(JDialog parentDialog, TargetSettingsController controller) {
        // Modal dialog owned by parentDialog with an empty title, replaced a few lines below.
        // Because it is modal, super.show() in show() blocks the caller until the dialog is
        // closed.
        super(parentDialog, "", true);
        // Stored first because every control getter reads the model through the controller and
        // registers it as a listener. Calling any getter before this assignment would fail.
        this.controller = controller;

        // set the size of the dialog
        setSize(550, 585);
        // First call of getMainManager, so it also caches the MainManager. The title text comes
        // from its resource lookup.
        setTitle(getMainManager().getResourceString("Troubleshooting"));
        // Fixed size. The descriptions and sub panels use fixed 475-pixel widths inside the
        // 550-pixel dialog; anything taller scrolls inside the main scroll pane.
        setResizable(false);
    }

    // The content pane is rebuilt on every show. The panels are therefore new each time, while the
    // cached controls inside them keep their values between showings.
    @Override
    public void show() {
        // A Swing component has only one parent. Adding a cached control to a freshly built panel
        // moves it out of whatever panel held it before.
        setContentPane(getDialogPanelWithButtons());
        // The dialog is centred using its fixed size, which the constructor set before show is
        // ever called.
        setLocation(LookAndFeelUtils.getCenterPoint(getSize()));

        // Registers this window as a popup with the wizard's component registry before it becomes
        // visible. Every link from MainManager down to the registry must exist, or the call chain
        // fails before the dialog opens.
        getMainManager().getDeployerManager().getDeployerWizardController().getDialog().getWizardComponentRegistry().registerPopupWindow(this);

        // Dialog.show is deprecated but still overridden and called here. For this modal dialog it
        // returns only when the dialog is hidden.
        super.show();
    }

    /**
     * Generates a panel containing all the components of this dialog
     *
     * @return the panel containing all of the components of this dialog
     */
    private JPanel getDialogPanelWithButtons() {
        // Outer panel layout: 5-pixel strut on top, 10-pixel struts left and right, content in the
        // centre and the button row at the bottom.
        JPanel allPanel = new JPanel(new BorderLayout());
        allPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // add struts around the outer edge for padding
        allPanel.add(Box.createVerticalStrut(5),BorderLayout.NORTH);
        allPanel.add(Box.createHorizontalStrut(10),BorderLayout.WEST);
        allPanel.add(Box.createHorizontalStrut(10),BorderLayout.EAST);
        allPanel.add(getDialogContentPanel(), BorderLayout.CENTER);

        ((BorderLayout) allPanel.getLayout()).setVgap(8);
        // The 8-pixel vertical gap set above separates the content from this button row.
        // BorderLayout reads its gaps when it lays out, so setting the gap after the earlier adds
        // still takes effect.
        allPanel.add(getButtonPanel(), BorderLayout.SOUTH);

        return allPanel;
    }

    /**
     *
     * Generates a panel containing all of the components of this dialog
     * except for the buttons.
     *
     * @return the panel containing all of the components of this dialog
     * except for the buttons
     */
    private JPanel getDialogContentPanel() {
        // Vertical gap of 10 pixels between the host chooser on top and the scrolling settings
        // area below.
        BorderLayout bl = new BorderLayout();
        bl.setVgap(10);
        JPanel wholePanel = new JPanel(bl);
        wholePanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        wholePanel.add(getHostComboPanel(),BorderLayout.NORTH);
        // Each getMainScrollPane call builds a separate scroll pane. The one added on the next
        // line is a new instance, which already carries its own black line border from
        // construction.
        getMainScrollPane().setBorder(BorderUIResource.getBlackLineBorderUIResource());
        wholePanel.add(getMainScrollPane(), BorderLayout.CENTER);

        return wholePanel;
    }

    /**
     * This method initializes hostComboPanel
     *
     * @return JPanel
     */
    private JPanel getHostComboPanel() {
        // Built once: the "Target" label on the left, with a 10-pixel horizontal gap before the
        // host combo box that fills the rest.
        if (hostComboPanel == null) {
            BorderLayout bl = new BorderLayout();
            bl.setHgap(10);
            hostComboPanel = new JPanel(bl);
            hostComboPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            hostComboPanel.add(getTargetComputerLabel(), BorderLayout.WEST);
            hostComboPanel.add(getTargetComboBox(), BorderLayout.CENTER);
        }

        return hostComboPanel;
    }

    /**
     * This method initializes targetComputerLabel
     *
     * @return JLabel
     */
    private JLabel getTargetComputerLabel() {
        if (targetComputerLabel == null) {
            // The same resource string is used for the combo box's accessible name in
            // getTargetComboBox.
            String text = getMainManager().getResourceString("Target");
            targetComputerLabel = new JLabel(text);
            AccessibleContext cntxt = targetComputerLabel.getAccessibleContext();
            cntxt.setAccessibleName(text);
            // The field is assigned before getTargetComboBox runs. When the combo box, while being
            // built, calls back into this getter, it gets this same label. The two relations then
            // point at each other: LABEL_FOR here, LABELED_BY there.
            cntxt.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getTargetComboBox()));

            targetComputerLabel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            targetComputerLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return targetComputerLabel;
    }

    /**
     * Builds the scroll pane holding the settings panels
     *
     * @return JScrollPane
     */
    public JScrollPane getMainScrollPane() {
        // Builds a new panel and scroll pane on every call. The eight section panels are added in
        // this order: ports, setup files, leave files, target check, trace text, then the two
        // trace sections.
        JPanel mainPanel = new JPanel(new FlowDownLayout(0, 5, 5));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // Each section builder makes fresh panels but reuses the cached controls, which leave any
        // earlier panel when added here.
        mainPanel.add(getCommunicationPortPanel());
        mainPanel.add(getRmiPortPanel());
        mainPanel.add(getSetupFilesPanel());
        mainPanel.add(getLeaveFilesPanel());
        mainPanel.add(getTargetCheckPanel());
        mainPanel.add(getTraceTextPanel());
        mainPanel.add(getSupportFrameworkPanel());
        mainPanel.add(getSolutionEnablerPanel());

        JScrollPane contentPanel;

        // Scroll bars appear only when the sections outgrow the viewport; at a fixed 550 by 585
        // the vertical one is the one normally needed.
        contentPanel = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        contentPanel.setBorder(BorderUIResource.getBlackLineBorderUIResource());
        contentPanel.setViewportView(mainPanel);
        // WHEN_IN_FOCUSED_WINDOW fires the binding wherever the focus sits inside the dialog, not
        // only when the scroll pane itself has focus.
        contentPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY");
        // stateless help action: always enabled, keeps no values or listeners
        contentPanel.getActionMap().put("DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY", (new Action(){
            // F1 triggers the same controller handling as the Help button path, via
            // handleHelpPressed.
            public void actionPerformed(ActionEvent event) {
                controller.handleHelpPressed();
            }

            // Swing checks isEnabled before dispatching a bound action. Returning true means F1
            // always reaches the controller.
            public boolean isEnabled() {
                return true;
            }

            public void addPropertyChangeListener(PropertyChangeListener listener) {
            }

            public Object getValue(String s) {
                return null;
            }

            public void putValue(String s, Object o) {
            }

            public void removePropertyChangeListener(PropertyChangeListener listener) {
            }

            public void setEnabled(boolean z) {
            }
        }));

        return contentPanel;
    }


    /**
     * This method initializes supportFrameworkPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSupportFrameworkPanel() {
        // Built once: a GridBagLayout panel holding an inner panel with the check box above the
        // support trace sub panel.
        if (supportFrameworkPanel == null) {
            supportFrameworkPanel = new JPanel(new GridBagLayout());
            supportFrameworkPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            GridBagConstraints gbc_int = getDefaultConstraints();

            JPanel int1 = new JPanel(new FlowDownLayout(0, 15, 2));
            // The check box is fetched first. Creating it calls enableSupportTrace, which already
            // builds the sub panel, so the next line returns that same cached sub panel.
            int1.add(getSupportFrameworkCheckBox());
            int1.add(getSupportFrameworkSubPanel());
            int1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkPanel.add(int1, gbc_int);
        }

        return supportFrameworkPanel;
    }

    // Returns the support trace sub panel. On the first call it builds the panel and loads the
    // trace file name and maximum size for the current host from the model. On every call, if the
    // trace check box is selected and the current host is the local display text, it also reruns
    // enableSupportFrameworkSubPanelForLocalTarget. Within enableSupportTrace this getter is
    // evaluated as an argument, so that local adjustment runs before enablePanelAndComponents sets
    // every child to the check box state.
    public JPanel getSupportFrameworkSubPanel() {
        // getHostId may pick the default host here, which for a local first host also disables the
        // port controls.
        String hostName = getHostId();

        if (supportFrameworkSubPanel == null) {
            supportFrameworkSubPanel = createSubPanel(getSupportFrameworkFileNameLabel(), getSupportFrameworkFileNameTextField(), getSupportFrameworkFileSizeLabel(), getSupportFrameworkFileSizeTextField(), getSupportFrameworkTraceLevelLabel(),
                    getSupportFrameworkTraceLevelPanel());
            
            // Model values are loaded only when the panel is first built. Later host changes
            // reload them in processHostIdChange instead.
            TargetSettingsModel tsm = getTargetSettingsModel();
            getSupportFrameworkFileNameTextField().setText(tsm.getSupportFrameworkTraceFile(hostName));
            getSupportFrameworkFileSizeTextField().setValue(tsm.getMaxSupportFrameworkTraceFileSize(hostName));
        }
        
        // Compared with the local host display text because getHostId and setHostId store that
        // text, not the machine name, whenever the host is local.
        if (isSupportTraceEnabled() && hostName.equals(LocalHostChecker.getLocalhostDisplayText())) {
            enableSupportFrameworkSubPanelForLocalTarget();
        }
        
        return supportFrameworkSubPanel;
    }
    
    /**
     * This method may be called if the local target's support trace should be
     * enabled.  It will enable the panel except for items which were already
     * initialized in the trace logger.
     */
    public void enableSupportFrameworkSubPanelForLocalTarget() {
        // Only enable the items if the trace has not been initialized.
        boolean enableItems = !TraceLogger.getInstance().isSupportTraceLoggerInitialized();

        // If the trace logger reports the support trace already initialized, enableItems is false.
        // The name and size controls are then disabled even while the trace check box is selected;
        // otherwise all four are enabled.
        getSupportFrameworkFileNameLabel().setEnabled(enableItems);
        getSupportFrameworkFileNameTextField().setEnabled(enableItems);
        getSupportFrameworkFileSizeLabel().setEnabled(enableItems);
        getSupportFrameworkFileSizeTextField().setEnabled(enableItems);
    }

    /**
     * This method initializes supportFrameworkFileSizeTextField
     * 
     * @return javax.swing.JTextField
     */
    protected JSDTPositiveIntField getSupportFrameworkFileSizeTextField() {
        if (supportFrameworkFileSizeTextField == null) {
            JLabel label = getSupportFrameworkFileSizeLabel();
            // The range 1..Integer.MAX_VALUE is passed to JSDTPositiveIntField, so a size of zero
            // is outside what the field is built to accept.
            supportFrameworkFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            supportFrameworkFileSizeTextField.setColumns(10);
            AccessibleContext accessibleContext = supportFrameworkFileSizeTextField.getAccessibleContext();
            // The label is obtained first so its text can serve as this field's accessible name.
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            supportFrameworkFileSizeTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return supportFrameworkFileSizeTextField;
    }

    /**
     * This method initializes supportFrameworkFileSizeLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSupportFrameworkFileSizeLabel() {
        if (supportFrameworkFileSizeLabel == null) {
            // The same "Max File Size" resource string labels the solution enabler size field too.
            // Each section has its own JLabel instance because a component can sit in only one
            // panel.
            String labelText = getMainManager().getResourceString("Max File Size");
            supportFrameworkFileSizeLabel = new JLabel(labelText);
            AccessibleContext accessibleContext = supportFrameworkFileSizeLabel.getAccessibleContext();
            accessibleContext.setAccessibleName(labelText);
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSupportFrameworkFileSizeTextField()));
            supportFrameworkFileSizeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return supportFrameworkFileSizeLabel;
    }

    /**
     * This method initializes supportFrameworkFileNameTextField
     * 
     * @return javax.swing.JTextField
     */
    public JTextField getSupportFrameworkFileNameTextField() {
        if (supportFrameworkFileNameTextField == null) {
            JLabel label = getSupportFrameworkFileNameLabel();
            // 20 columns sets the preferred width; createSubPanel lets the field stretch
            // horizontally across two grid columns.
            supportFrameworkFileNameTextField = new JTextField(20);
            AccessibleContext accessibleContext = supportFrameworkFileNameTextField.getAccessibleContext();
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            supportFrameworkFileNameTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return supportFrameworkFileNameTextField;
    }

    /**
     * This method initializes supportFrameworkFileNameLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSupportFrameworkFileNameLabel() {
        if (supportFrameworkFileNameLabel == null) {
            String labelText = getMainManager().getResourceString("File Name");
            supportFrameworkFileNameLabel = new JLabel(labelText);
            AccessibleContext accessibleContext = supportFrameworkFileNameLabel.getAccessibleContext();
            accessibleContext.setAccessibleName(labelText);
            // Pairs with the LABELED_BY relation that getSupportFrameworkFileNameTextField adds,
            // giving assistive technology a link in both directions.
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSupportFrameworkFileNameTextField()));
            supportFrameworkFileNameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }

        return supportFrameworkFileNameLabel;
    }

    /**
     * This method initializes supportFrameworkCheckBox
     * 
     * @return javax.swing.JCheckBox
     */
    public JCheckBox getSupportFrameworkCheckBox() {
        if (supportFrameworkCheckBox == null) {
            // The visible text is also used as the accessible name.
            String labelText = getMainManager().getResourceString("Enable Support Trace");
            supportFrameworkCheckBox = new JCheckBox(labelText);
            supportFrameworkCheckBox.getAccessibleContext().setAccessibleName(labelText);
            // The controller hears every change of this check box. That includes programmatic
            // ones, since JCheckBox.setSelected notifies item listeners when the state actually
            // changes.
            supportFrameworkCheckBox.addItemListener(controller);
            supportFrameworkCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // Applies the model's choice for the current host. The field is already assigned, so
            // the getter calls made inside enableSupportTrace return this box instead of creating
            // another. This call also builds the sub panel as a side effect.
            enableSupportTrace(getTargetSettingsModel().shouldEnableSupportFrameworkTrace(getHostId()));
        }

        return supportFrameworkCheckBox;
    }

    /**
     * This method initializes solutionEnablerPanel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getSolutionEnablerPanel() {
        // Built once, mirroring getSupportFrameworkPanel: check box above the solution enabler sub
        // panel.
        if (solutionEnablerPanel == null) {
            solutionEnablerPanel = new JPanel(new GridBagLayout());
            solutionEnablerPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            GridBagConstraints gbc_int = getDefaultConstraints();

            JPanel int1 = new JPanel(new FlowDownLayout(0, 15, 2));
            // As with the support section, creating the check box builds the sub panel through
            // enableSolutionEnablerTrace, so the next line reuses it.
            int1.add(getSolutionEnablerCheckBox());
            int1.add(getSolutionEnablerSubPanel());
            int1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            solutionEnablerPanel.add(int1, gbc_int);
        }

        return solutionEnablerPanel;
    }

    // Returns the solution enabler sub panel. On the first call it builds the panel and fills its
    // file name and maximum size from the model's SolutionDeployer values for the current host. On
    // every call, when the solution enabler check box is selected and the host is the local
    // display text, it reruns enableSolutionEnablerSubPanelForLocalTarget.
    public JPanel getSolutionEnablerSubPanel() {
        String hostName = getHostId();

        if (solutionEnablerSubPanel == null) {
            solutionEnablerSubPanel = createSubPanel(getSolutionEnablerFileNameLabel(), getSolutionEnablerFileNameTextField(), getSolutionEnablerFileSizeLabel(), getSolutionEnablerFileSizeTextField(), getSolutionEnablerTraceLevelLabel(),
                    getSolutionEnablerTraceLevelPanel());
            
            // Loaded only at creation; processHostIdChange reloads these two values when the host
            // changes.
            TargetSettingsModel tsm = getTargetSettingsModel();
            getSolutionEnablerFileNameTextField().setText(tsm.getSolutionDeployerTraceFile(hostName));
            getSolutionEnablerFileSizeTextField().setValue(tsm.getMaxSolutionDeployerTraceFileSize(hostName));
        }
        
        // The same local-host test as the support section: it relies on hostId holding the local
        // display text for the local machine.
        if (isSolutionEnablerTraceEnabled() && hostName.equals(LocalHostChecker.getLocalhostDisplayText())) {
            enableSolutionEnablerSubPanelForLocalTarget();
        }

        return solutionEnablerSubPanel;
    }
    
    /**
     * This method may be called if the local target's solution enabler trace
     * should be enabled.  It will enable the panel except for items which were
     * already initialized in the trace logger.
     */
    public void enableSolutionEnablerSubPanelForLocalTarget() {
        // Only enable the items if the trace has not been initialized.
        boolean enableItems = !TraceLogger.getInstance().isSolutionEnablerTraceLoggerInitialized();

        // All four controls follow enableItems, which is false once the trace logger reports the
        // solution enabler trace initialized.
        getSolutionEnablerFileNameLabel().setEnabled(enableItems);
        getSolutionEnablerFileNameTextField().setEnabled(enableItems);
        getSolutionEnablerFileSizeLabel().setEnabled(enableItems);
        getSolutionEnablerFileSizeTextField().setEnabled(enableItems);
    }

    /**
     * Create a sub panel with the specified labels and components for the given
     * tracing component (ex: support framework or solution enabler trace).
     * 
     * @param fileNameLabel Label on the text field for the file name.
     * @param fileNameTextField Component for entering a file name.
     * @param fileSizeLabel Label for the file size field.
     * @param fileSizeTextField Component for entering a file size.
     * @param traceLevelLabel Label for the trace level field.
     * @param traceLevelPanel Components for selecting the trace level for the
     *        given tracing component.
     * 
     * @return JPanel Sub panel with all the components
     */
    private JPanel createSubPanel(JLabel fileNameLabel, JTextField fileNameTextField, JLabel fileSizeLabel, JTextField fileSizeTextField, JLabel traceLevelLabel, JPanel traceLevelPanel) {
        // Grid layout: row 0 has the file name label in column 0 and the name field across columns
        // 1–2. Row 1 has the size label and the size field in column 1. Row 2 has the trace level
        // label and the level panel across columns 1–3. Labels keep their natural size; fields and
        // the level panel fill horizontally.
        JPanel subPanel = new JPanel(new GridBagLayout());
        subPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        subPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        // Fixed preferred size of 475 by 100, the same literals as the DESCRIPTION_SIZE and
        // DEFAULT_SUBPANEL_HEIGHT constants.
        subPanel.setPreferredSize(new Dimension(475, 100));

        GridBagConstraints gbc = getDefaultConstraints();
        // A 5-pixel inset on every side of each cell, applied to all six components since the
        // constraints object is reused.
        gbc.insets = new Insets(5, 5, 5, 5);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(fileNameLabel, gbc);

        gbc.gridx = 1;
        // The file name field spans two columns, so it can grow wider than the size field below
        // it.
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(fileNameTextField, gbc);

        gbc.gridx = 0;
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(fileSizeLabel, gbc);

        // gridwidth is still 1 from the label step above, so the size field occupies column 1
        // only.
        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(fileSizeTextField, gbc);

        gbc.gridx = 0;
        gbc.gridy++;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        subPanel.add(traceLevelLabel, gbc);

        gbc.gridx = 1;
        // The trace level panel spans three columns, giving its three radio buttons room to sit in
        // one row.
        gbc.gridwidth = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(traceLevelPanel, gbc);

        return subPanel;
    }

    /**
     * This method initializes solutionEnablerFileSizeTextField
     * 
     * @return javax.swing.JTextField
     */
    protected JSDTPositiveIntField getSolutionEnablerFileSizeTextField() {
        if (solutionEnablerFileSizeTextField == null) {
            JLabel label = getSolutionEnablerFileSizeLabel();
            // Same 1..Integer.MAX_VALUE bounds as the support framework size field.
            solutionEnablerFileSizeTextField = new JSDTPositiveIntField(1, Integer.MAX_VALUE);
            solutionEnablerFileSizeTextField.setColumns(10);
            AccessibleContext accessibleContext = solutionEnablerFileSizeTextField.getAccessibleContext();
            // The label is fetched first so its text becomes this field's accessible name, and the
            // two are linked by a LABELED_BY relation.
            accessibleContext.setAccessibleName(label.getText());
            accessibleContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
            solutionEnablerFileSizeTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return solutionEnablerFileSizeTextField;
    }


    /**
     * This method initializes solutionEnablerFileSizeLabel
     *
     * @return JLabel
     */
    private JLabel getSolutionEnablerFileSizeLabel() {
        if (solutionEnablerFileSizeLabel == null) {
            String fileSizeLabelText = getMainManager().getResourceString("Max File Size");
            solutionEnablerFileSizeLabel = new JLabel(fileSizeLabelText);

            AccessibleContext ac = solutionEnablerFileSizeLabel.getAccessibleContext();
            ac.setAccessibleName(fileSizeLabelText);
            // Pairs with the LABELED_BY relation added in getSolutionEnablerFileSizeTextField.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSolutionEnablerFileSizeTextField()));
            solutionEnablerFileSizeLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return solutionEnablerFileSizeLabel;
    }

    /**
     * This method initializes solutionEnablerFileNameTextField
     *
     * @return JTextField
     */
    public JTextField getSolutionEnablerFileNameTextField() {
        if (solutionEnablerFileNameTextField == null) {
            final JLabel label = getSolutionEnablerFileNameLabel();
            solutionEnablerFileNameTextField = new JTextField(20);

            AccessibleContext ac = solutionEnablerFileNameTextField.getAccessibleContext();
            ac.setAccessibleName(label.getText());
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerFileNameTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }
        return solutionEnablerFileNameTextField;
    }

    /**
     * This method initializes solutionEnablerFileNameLabel
     *
     * @return JLabel
     */
    private JLabel getSolutionEnablerFileNameLabel() {
        if (solutionEnablerFileNameLabel == null) {
            String solutionEnablerTraceFileNameLabel = getMainManager().getResourceString("File Name");
            solutionEnablerFileNameLabel = new JLabel(solutionEnablerTraceFileNameLabel);

            AccessibleContext ac = solutionEnablerFileNameLabel.getAccessibleContext();
            ac.setAccessibleName(solutionEnablerTraceFileNameLabel);
            // Pairs with the LABELED_BY relation that getSolutionEnablerFileNameTextField sets on
            // the field.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getSolutionEnablerFileNameTextField()));
            solutionEnablerFileNameLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return solutionEnablerFileNameLabel;
    }

    /**
     * Get the checkbox used to enable/disable trace support in the Solution Enabler library.
     */
    public JCheckBox getSolutionEnablerCheckBox() {
        if (solutionEnablerCheckBox == null) {
            String checkboxLabel = getMainManager().getResourceString("Enable SE Trace");
            solutionEnablerCheckBox = new JCheckBox(checkboxLabel);
            solutionEnablerCheckBox.getAccessibleContext().setAccessibleName(checkboxLabel);
            solutionEnablerCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            // Like the support check box, this reports every state change to the controller as an
            // item event.
            solutionEnablerCheckBox.addItemListener(controller);
            solutionEnablerCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            // The field is assigned before this call, so getSolutionEnablerCheckBox returns this
            // same box inside enableSolutionEnablerTrace. That call also builds the solution
            // enabler sub panel.
            enableSolutionEnablerTrace(getTargetSettingsModel().shouldEnableSolutionEnablerTrace(getHostId()));
        }
        return solutionEnablerCheckBox;
    }

    /**
     * This method initializes descriptionLabel
     *
     * @return com.ibm.jsdt.common.MultiLineLabel
     */
    private MultiLineLabel getDescriptionLabel() {
        if (descriptionLabel == null) {
            String descriptionLabelText = getMainManager().getResourceString("Trace Description");
            descriptionLabel = new MultiLineLabel(descriptionLabelText);
            descriptionLabel.getAccessibleContext().setAccessibleName(descriptionLabelText);
            // Wraps the trace description at 475 pixels, the same width as the other section
            // descriptions.
            descriptionLabel.setPreferredWidth(475);
            descriptionLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        }
        return descriptionLabel;
    }

    /**
     * This method initializes buttonPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            // 450 + 90 gives a preferred width of 540 pixels, 10 less than the dialog's width,
            // with a row height of 30.
            int buttonPanelWidth = 450 + 90;
            int buttonPanelHeight = 30;
            buttonPanel = new JPanel();
            buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            buttonPanel.setPreferredSize(new Dimension(buttonPanelWidth, buttonPanelHeight));

            buttonPanel.setLayout(new BorderLayout());

            JPanel panel1 = new JPanel();
            panel1.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            // Right-aligned FlowLayout keeps add order, so OK appears left of Cancel at the right
            // edge. Help sits alone in the left-aligned panel at the west edge.
            panel1.setLayout(new FlowLayout(FlowLayout.RIGHT));
            panel1.add(getOkButton());
            panel1.add(getCancelButton());

            JPanel panel2 = new JPanel();
            panel2.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT));
            panel2.add(getHelpButton());

            buttonPanel.add(panel2, BorderLayout.WEST);
            buttonPanel.add(panel1, BorderLayout.EAST);
        }
        return buttonPanel;
    }

    /**
     * Gets the cancel button that corresponds to cancelling changes made to the target settings.
     *
     * @return the cancel button
     */
    public JButton getCancelButton() {
        if (cancelButton == null) {
            String cancel = getMainManager().getResourceString("Cancel");
            cancelButton = new JButton(cancel);
            cancelButton.getAccessibleContext().setAccessibleName(cancel);
            // The controller is the single ActionListener for OK, Cancel, Help and the check disk
            // space button. It has to tell them apart by the event source.
            cancelButton.addActionListener(controller);
        }
        return cancelButton;
    }

    /**
     * Gets the ok button that corresponds to saving changes made to the target settings.
     *
     * @return the ok button
     */
    public JButton getOkButton() {
        if (okButton == null) {
            // The text comes from the "Ok" resource and doubles as the accessible name; the local
            // variable name does not reflect this.
            String helpText = getMainManager().getResourceString("Ok");
            okButton = new JButton(helpText);
            okButton.getAccessibleContext().setAccessibleName(helpText);
            okButton.addActionListener(controller);
        }
        return okButton;
    }

    /**
     * Gets the help button that gives the user relevant assistance while viewing the target settings dialog.
     *
     * @return the help button
     */
    public JButton getHelpButton() {
        if (helpButton == null) {
            String helpText = getMainManager().getResourceString("Help");
            helpButton = new JButton(helpText);
            helpButton.getAccessibleContext().setAccessibleName(helpText);
            helpButton.addActionListener(controller);
        }
        return helpButton;
    }

    /**
     * Gets default constraints to use when displaying fields within the target settings dialog.
     *
     * @return the default constraints
     */
    private GridBagConstraints getDefaultConstraints() {
        // A new instance on every call, so callers can change insets, grid position and fill
        // without affecting one another. Defaults: full weight in both directions, column and row
        // 0, spanning the rest of the row, anchored to the west.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridx = 0;
        gbc.gridy = 0;
        // REMAINDER makes a component added with these defaults the last cell in its row. Callers
        // that place several cells per row reset gridwidth to 1.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.anchor = GridBagConstraints.WEST;
        return gbc;
    }

    /**
     * Enables/Disables the target settings panel and all of the components that lie within it.
     *
     * @param componentToProcess the component to be enabled/disabled.
     * @param shouldBeEnabled whether or not the component should be enabled.
     */
    public void enablePanelAndComponents(Container componentToProcess, boolean shouldBeEnabled) {
        // Sets the container itself first, then walks its direct children. Example: for a sub
        // panel holding a trace level panel with three radio buttons, the sub panel is set, the
        // level panel is recursed into (setting itself and each button), and then the level panel
        // is set once more by the loop.
        Component [] components = componentToProcess.getComponents();
        componentToProcess.setEnabled(shouldBeEnabled);
        for (int i=0; i<components.length; i++) {
            // Every Swing JComponent is also a Container. The recursion therefore reaches every
            // nested component, including the inner parts of composite widgets such as spin
            // buttons or text fields. An empty container just has its own state set.
            if (components[i] instanceof Container) {
                // If this component is a container itself it may have sub-components contained within. We should enable/disable them as well
                enablePanelAndComponents((Container)components[i], shouldBeEnabled);
            }
            components[i].setEnabled(shouldBeEnabled);
        }
    }

    /**
     * Gets the label that corresponds to the comm ports panel
     *
     * @return the label component
     */
    private JLabel getComPortPanelLabel() {
        if (comPortPanelLabel == null) {
            // Section heading in the large bold font, shared by the port, trace, leave-files,
            // skip-check and setup-files sections.
            String traceString = getMainManager().getResourceString("Target settings com port");
            comPortPanelLabel = new JLabel(traceString);
            comPortPanelLabel.getAccessibleContext().setAccessibleName(traceString);
            comPortPanelLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return comPortPanelLabel;
    }

    /**
     * Gets the label that corresponds to the RMI port panel
     *
     * @return the label component
     */
    private JLabel getRmiPortPanelLabel() {
        if (rmiPortPanelLabel == null) {
            String traceString = getMainManager().getResourceString("Target settings rmi port");
            rmiPortPanelLabel = new JLabel(traceString);
            rmiPortPanelLabel.getAccessibleContext().setAccessibleName(traceString);
            rmiPortPanelLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return rmiPortPanelLabel;
    }

    /**
     * Gets the label that corresponds to the trace panel
     *
     * @return the label component
     */
    private JLabel getTraceLabel() {
        if (traceLabel == null) {
            String traceString = getMainManager().getResourceString("Diagnostic Trace");
            traceLabel = new JLabel(traceString);
            traceLabel.getAccessibleContext().setAccessibleName(traceString);
            traceLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);
        }
        return traceLabel;
    }

    /**
     * Gets the label that corresponds to the communication port field
     *
     * @return the label component
     */
    private JLabel getCommunicationPortLabel() {
        if (communicationPortLabel == null) {
            String communicationPortString = getMainManager().getResourceString("Communication Port Prompt");
            communicationPortLabel = new JLabel(communicationPortString);
            AccessibleContext ac = communicationPortLabel.getAccessibleContext();
            ac.setAccessibleName(communicationPortString);
            // The spin button getter is called here. If it has not been built yet, it is created
            // now, and it links back to this label through LABELED_BY.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getCommunicationPortSpinButton()));
            communicationPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            // A fixed preferred size of 180 by 12 keeps the communication and RMI prompt labels
            // the same width, so their spin buttons line up.
            communicationPortLabel.setPreferredSize(new Dimension(180, 12));
        }
        return communicationPortLabel;
    }

    /**
     * Gets the label that corresponds to the rmi port field
     *
     * @return the label component
     */
    private JLabel getRmiPortLabel() {
        if (rmiPortLabel == null) {
            String rmiPortString = getMainManager().getResourceString("RMI Port Prompt");
            rmiPortLabel = new JLabel(rmiPortString);
            AccessibleContext ac = rmiPortLabel.getAccessibleContext();
            ac.setAccessibleName(rmiPortString);
            // Building the RMI spin button from here is safe because rmiPortLabel is already
            // assigned, so the spin button's call back to getRmiPortLabel returns this label.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, getRmiPortSpinButton()));
            rmiPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            rmiPortLabel.setPreferredSize(new Dimension(180, 12));
        }
        return rmiPortLabel;
    }

    /**
     * The communication port panel contains label, description, and the communication port components.
     * 
     * @return JPanel - the filled in communication port panel.
     */
    private JPanel getCommunicationPortPanel() {

        // Built anew on each call: the heading, then an indented panel holding the description and
        // the label-and-spinner row.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getComPortPanelLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // The description's visible text and its accessible name differ on purpose of use here:
        // the accessible name is the shorter port prompt string.
        MultiLineLabel comPortDescription = new MultiLineLabel(getMainManager().getResourceString("Target settings com port description")); //$NON-NLS-1$
        comPortDescription.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("Communication Port Prompt")); //$NON-NLS-1$
        comPortDescription.setPreferredWidth(475);
        comPortDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(comPortDescription);
        JPanel leftFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        leftFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        leftFlowPanel.add(getCommunicationPortLabel());
        JPanel rightFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rightFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        rightFlowPanel.add(getCommunicationPortSpinButton());
        // A 1-by-2 GridLayout splits the row into equal halves. The label is right-aligned in the
        // left half and the spinner left-aligned in the right half, so they meet at the centre.
        JPanel labelAndSpinner = new JPanel(new GridLayout(1, 2));
        labelAndSpinner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelAndSpinner.add(leftFlowPanel);
        labelAndSpinner.add(rightFlowPanel);
        twoPanel.add(labelAndSpinner);
        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The rmi port panel contains label, description, and the rmi port components.
     * 
     * @return JPanel - the filled in rmi port panel.
     */
    private JPanel getRmiPortPanel() {

        // Same structure as the communication port panel, using the RMI prompt, description and
        // spin button.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getRmiPortPanelLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        MultiLineLabel rmiPortDescription = new MultiLineLabel(getMainManager().getResourceString("Target settings rmi port description")); //$NON-NLS-1$
        rmiPortDescription.getAccessibleContext().setAccessibleName(getMainManager().getResourceString("RMI Port Prompt")); //$NON-NLS-1$
        rmiPortDescription.setPreferredWidth(475);
        rmiPortDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(rmiPortDescription);
        JPanel leftFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        leftFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        leftFlowPanel.add(getRmiPortLabel());
        JPanel rightFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        rightFlowPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        rightFlowPanel.add(getRmiPortSpinButton());
        JPanel labelAndSpinner = new JPanel(new GridLayout(1, 2));
        labelAndSpinner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        labelAndSpinner.add(leftFlowPanel);
        labelAndSpinner.add(rightFlowPanel);
        twoPanel.add(labelAndSpinner);
        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The traceText panel contains the label and a descriptive text.
     * 
     * @return JPanel - the filled in trace text panel.
     */
    private JPanel getTraceTextPanel() {

        // Holds only the "Diagnostic Trace" heading and the cached description label; the trace
        // controls themselves come in the two sections that follow in the scroll pane.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getTraceLabel());

        JPanel traceTextPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        traceTextPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        traceTextPanel.add(getDescriptionLabel());

        mainPanel.add(traceTextPanel);

        return mainPanel;
    }

    /**
     * getter for leaveFilesLabel.
     * 
     * @return leaveFilesLabel
     */
    private JLabel getLeaveFilesLabel() {
        if (leaveFilesLabel == null) {

            // The heading text is looked up once and cached in leaveFilesLabel for later builds of
            // the panel.
            String text = getMainManager().getResourceString("Target settings leaveFiles"); //$NON-NLS-1$
            leaveFilesLabel = new JLabel(text);
            leaveFilesLabel.getAccessibleContext().setAccessibleName(text);
            leaveFilesLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return leaveFilesLabel;
    }

    /**
     * getter for skipTargetCheckLabel.
     * 
     * @return skipTargetCheckLabel
     */
    private JLabel getSkipTargetCheckLabel() {
        if (skipTargetCheckLabel == null) {

            // Heading for the skip-target-check section, used only by getTargetCheckPanel.
            String text = getMainManager().getResourceString("Target settings skip target check checkbox label"); //$NON-NLS-1$
            skipTargetCheckLabel = new JLabel(text);
            skipTargetCheckLabel.getAccessibleContext().setAccessibleName(text);
            skipTargetCheckLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return skipTargetCheckLabel;
    }

    /**
     * getter for setupFilesLabel.
     * 
     * @return setupFilesLabel
     */
    private JLabel getSetupFilesLabel() {
        if (setupFilesLabel == null) {

            String text = getMainManager().getResourceString("Target settings setupFiles"); //$NON-NLS-1$
            setupFilesLabel = new JLabel(text);
            setupFilesLabel.getAccessibleContext().setAccessibleName(text);
            setupFilesLabel.setFont(LookAndFeelUtils.WIZARD_LARGE_BOLD_FONT);

        }
        return setupFilesLabel;
    }

    /**
     * The leaveFiles panel contains leaveFiles label, leaveFiles description, and the leaveFiles checkbox.
     * 
     * @return JPanel - the filled in leaveFiles panel.
     */
    private JPanel getLeaveFilesPanel() {

        // Built anew on each call. The description wraps at 475 pixels, and the cached check box
        // moves into the new panel.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getLeaveFilesLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        String text = getMainManager().getResourceString("Target settings leaveFiles description"); //$NON-NLS-1$
        MultiLineLabel leaveFilesDescription = new MultiLineLabel(text);
        leaveFilesDescription.getAccessibleContext().setAccessibleName(text);
        leaveFilesDescription.setPreferredWidth(475);
        leaveFilesDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(leaveFilesDescription);

        twoPanel.add(getLeaveFilesCheckBox());

        mainPanel.add(twoPanel);

        return mainPanel;
    }

    /**
     * The setupFiles panel contains setupFiles label, setupFiles description, a set of radio buttons to specify either the system specified location
     * or the user specified location, the setupFiles text field with its browse button, and the check disk space button with its result field.
     * 
     * @return JPanel - the filled in setupFiles panel.
     */
    private JPanel getSetupFilesPanel() {

        // main panel
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        // Built anew on each call. It has three stacked parts: the description with the system
        // location button, the user location row with the text field and browse button, and the
        // check disk space row.
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getSetupFilesLabel());

        // two panel
        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // one panel
        JPanel onePanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        onePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // setup files description
        String text = getMainManager().getResourceString("Target settings setupFiles description"); //$NON-NLS-1$
        MultiLineLabel setupFilesDescription = new MultiLineLabel(text);
        setupFilesDescription.getAccessibleContext().setAccessibleName(text);
        setupFilesDescription.setPreferredWidth(475);
        setupFilesDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        onePanel.add(setupFilesDescription);

        // system specified setup location radio button
        onePanel.add(getSystemSpecifiedSetupLocationButton());

        // onePanel goes straight into mainPanel, while the user location row is wrapped in
        // twoPanel before being added below it.
        mainPanel.add(onePanel);

        // user panel
        JPanel subPanel = new JPanel(new GridBagLayout());
        subPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        GridBagConstraints constraints = getDefaultConstraints();
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;

        // user specified setup location radio button
        constraints.insets.left = 0;
        // A zero left inset lines the user location radio button up with the system location
        // button above it.
        subPanel.add(getUserSpecifiedSetupLocationButton(), constraints);

        // setup files text field
        constraints.gridx = 1;
        // A zero right inset keeps the text field tight against the browse button in column 2.
        constraints.insets.right = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        subPanel.add(getSetupFilesTextField(), constraints);

        // setup files browse button
        constraints.gridx = 2;
        constraints.insets.right = 5;
        constraints.insets.left = 5;
        constraints.fill = GridBagConstraints.NONE;
        // The browse button belongs to the file path widget, which is cached, so every rebuild of
        // this panel reuses the same button.
        subPanel.add(getFilePathWidget().getBrowseButton(), constraints);

        // Gives the widget the current host and the field to write into, so a browse result lands
        // in the setup files field. processHostIdChange updates the host later.
        getFilePathWidget().setComputerName(getHostId());
        getFilePathWidget().setTextField(getSetupFilesTextField());

        twoPanel.add(subPanel);

        mainPanel.add(twoPanel);

        // ensure mutual-exclusivity between the user-specified and system-specified radio buttons
        ButtonGroup group = new ButtonGroup();
        // A new group on every build. Once the buttons are grouped, selecting one deselects the
        // other, which enableSetupLocationRadioButton also does explicitly.
        group.add(getSystemSpecifiedSetupLocationButton());
        group.add(getUserSpecifiedSetupLocationButton());

        // check disk space panel
        JPanel subPanel2 = new JPanel(new GridBagLayout());
        subPanel2.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // Fresh default constraints rather than the ones changed above, so the user location row's
        // settings do not leak into this row.
        constraints = getDefaultConstraints();

        constraints.insets = new Insets(5, 5, 5, 5);
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;

        subPanel2.add(getCheckDiskSpaceButton(), constraints);
        constraints.insets.right = 0;
        constraints.gridx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // The disabled result field fills the rest of the row beside the button. Its text is
        // cleared on each host change.
        subPanel2.add(getDiskSpaceAvailableTextField(), constraints);

        JPanel threePanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        threePanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // add subPanel2 to threePanel
        threePanel.add(subPanel2);
        // add threePanel to main panel.
        mainPanel.add(threePanel);

        return mainPanel;
    }

    /**
     * The skipTargetCheck panel contains skipTargetCheck label, skipTargetCheck description, and the skipTargetCheck checkbox.
     * 
     * @return JPanel - the filled in skipTargetCheck panel.
     */
    private JPanel getTargetCheckPanel() {

        // Built anew on each call: the heading, the description wrapped at 475 pixels and the
        // cached skip check box.
        JPanel mainPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 5, 1));
        mainPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        mainPanel.add(getSkipTargetCheckLabel());

        JPanel twoPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 15, 2));
        twoPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        String text = getMainManager().getResourceString("Target settings skip target check checkbox description"); //$NON-NLS-1$
        MultiLineLabel targetCheckDescription = new MultiLineLabel(text);
        targetCheckDescription.getAccessibleContext().setAccessibleName(text);
        targetCheckDescription.setPreferredWidth(475);
        targetCheckDescription.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        twoPanel.add(targetCheckDescription);

        twoPanel.add(getSkipTargetCheckBox());

        mainPanel.add(twoPanel);
        return mainPanel;
    }

    // **** getters

    /**
     * getter for checkDiskSpaceButton.
     * 
     * @return checkDiskSpaceButton
     */
    protected JButton getCheckDiskSpaceButton() {
        if (checkDiskSpaceButton == null) {

            String text = getMainManager().getResourceString("Target settings check disk space button"); //$NON-NLS-1$
            checkDiskSpaceButton = new JButton(text);
            checkDiskSpaceButton.getAccessibleContext().setAccessibleName(text);
            // Clicks go to the controller; no other listener is registered here.
            checkDiskSpaceButton.addActionListener(controller);

        }

        return checkDiskSpaceButton;
    }

    /**
     * Returns the system specified setup location radio button. Lazy creates.
     * @return JRadioButton returns the system specified setup location radio button.
     *
     */
    protected JRadioButton getSystemSpecifiedSetupLocationButton(){

        // The button is assigned before enableSetupLocationRadioButton runs below. Its call back
        // into this getter therefore returns this instance, and the user location button, file
        // path widget and setup files field are built on the way.
        if(systemSpecifiedSetupLocationButton == null){            
            String labelText = getMainManager().getResourceString("Target settings system setupFiles radiobutton");            
            systemSpecifiedSetupLocationButton = new JRadioButton(labelText);
            systemSpecifiedSetupLocationButton.getAccessibleContext().setAccessibleName(labelText);            
            systemSpecifiedSetupLocationButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            systemSpecifiedSetupLocationButton.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);    
            
            //let's set the initial state of the radio buttons.
            boolean shouldBeSelected = getTargetSettingsModel().shouldEnableSystemSpecificSetupLocation(this.getHostId());
            
            // JRadioButton.setSelected fires no ActionEvent, so the listener below would not react
            // to this. enableSetupLocationRadioButton sets the field and browse button states
            // directly instead.
            enableSetupLocationRadioButton(shouldBeSelected);
            
            systemSpecifiedSetupLocationButton.addActionListener(new ActionListener(){
                
                public void actionPerformed(ActionEvent e) {
                    
                    // Acts only on selection. Being deselected by the group fires no action on
                    // this button; the user location button's own listener re-enables the
                    // controls.
                    if(systemSpecifiedSetupLocationButton.isSelected()){
                        
                        /*This disables the setup folder and the browse button, if the button is selected*/
                        getSetupFilesTextField().setEnabled(false);                
                        // The text field and browse button are disabled together, so the path
                        // cannot be typed or browsed while the system location is chosen.
                        getFilePathWidget().getBrowseButton().setEnabled(false);
                        
                    } 
                }                
            });
                
        }

        return  systemSpecifiedSetupLocationButton;
        
    }
    
    /**
     * Returns the user specified setup location radio button. Lazy creates.
     * @return JRadioButton returns the user specified setup location radio button.
     *
     */
    private JRadioButton getUserSpecifiedSetupLocationButton(){
        
        if(userSpecifiedSetupLocationButton == null){            
            String labelText = getMainManager().getResourceString("Target settings setupFiles textbox");            
            userSpecifiedSetupLocationButton = new JRadioButton(labelText);
            AccessibleContext ac = userSpecifiedSetupLocationButton.getAccessibleContext();
            ac.setAccessibleName(labelText);
            // The radio button serves as the label for the setup files text field, whose path it
            // governs.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,getSetupFilesTextField()));
            userSpecifiedSetupLocationButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            userSpecifiedSetupLocationButton.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            
            userSpecifiedSetupLocationButton.addActionListener(new ActionListener(){
                
                public void actionPerformed(ActionEvent e) {
                    
                    // Counterpart of the system button's listener: selecting the user location
                    // re-enables the path field and its browse button.
                    if(getUserSpecifiedSetupLocationButton().isSelected()){
                        
                        /*This enables the setup folder and the browse button, if the button is selected*/
                        getSetupFilesTextField().setEnabled(true);                
                        getFilePathWidget().getBrowseButton().setEnabled(true);
                        
                    } 
                }                
            });
            
        }

        return  userSpecifiedSetupLocationButton;
        
    }
    
    /**
     * Returns a small panel housing the three radiobuttons corresponding to the different trace levels for the solution enablers 
     */
    private JPanel getSolutionEnablerTraceLevelPanel(){
        
        // Builds a new panel and ButtonGroup each call. It is called only while the solution
        // enabler sub panel is first created, because createSubPanel's arguments are evaluated
        // inside that null check.
        JPanel traceLevelPanel = new JPanel(new GridBagLayout());
        traceLevelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        
        //common constraints for position of the inner panels
        GridBagConstraints gridBagConstraints = getDefaultConstraints();  
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5,5,5,5);
        
        //a group to make the buttons exlusive
        ButtonGroup traceLevelButtonGroup = new ButtonGroup();
        
        //******************************************************************************************************
        //first 
        //******************************************************************************************************
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth =1;
        // Insets progress across the row. Fine gets (5,0,5,5), Finer (5,0,5,0) after the right
        // inset is zeroed, and Finest (5,5,5,5) once both are restored. Because the same Insets
        // object is reused, each change carries forward.
        gridBagConstraints.insets.left = 0; //this is for the Fine button
        traceLevelPanel.add(getSolutionEnablerTraceLevelFineButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFineButton());
        
        //******************************************************************************************************
        //second
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.right = 0; //this is for the Finer button, remove the right insets so the buttons are close to one another
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; 
        traceLevelPanel.add(getSolutionEnablerTraceLevelFinerButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFinerButton());    
        
        //******************************************************************************************************
        //third
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.insets.right = 5; //this is for the Finest button
        gridBagConstraints.insets.left = 5; //this is for the Finest button, add space between it and the Finer button
        gridBagConstraints.fill = GridBagConstraints.NONE; 
        traceLevelPanel.add(getSolutionEnablerTraceLevelFinestButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSolutionEnablerTraceLevelFinestButton());        
        
        // Applied after all three buttons are in the group, so selecting the model's level leaves
        // exactly one button selected and also records the level in solutionEnablerTraceLevel.
        enableSolutionEnablerTraceLevel(getTargetSettingsModel().getSolutionDeployerTraceLevel(this.getHostId()));        
        
        return traceLevelPanel;
    }
    
    /**
     * Returns a small panel housing the three radiobuttons corresponding to the different trace levels for the support framework 
     * @return JPanel
     */
    private JPanel getSupportFrameworkTraceLevelPanel(){
        
        // Same construction as the solution enabler level panel, but for the support framework
        // buttons. It is built only inside getSupportFrameworkSubPanel's first call.
        JPanel traceLevelPanel = new JPanel(new GridBagLayout());
        traceLevelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        
        //common constraints for position of the inner panels
        GridBagConstraints gridBagConstraints = getDefaultConstraints();  
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.insets = new Insets(5,5,5,5);
        
        //a group to make the buttons exlusive
        ButtonGroup traceLevelButtonGroup = new ButtonGroup();
        
        //******************************************************************************************************
        //first 
        //******************************************************************************************************
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth =1;
        gridBagConstraints.insets.left = 0; //this is for the Fine button
        traceLevelPanel.add(getSupportFrameworkTraceLevelFineButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFineButton());
        
        //******************************************************************************************************
        //second
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets.right = 0; //this is for the Finer button, remove the right insets so the buttons are close to one another
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL; 
        traceLevelPanel.add(getSupportFrameworkTraceLevelFinerButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFinerButton());    
        
        //******************************************************************************************************
        //third
        //******************************************************************************************************
        
        gridBagConstraints.gridx = 2;
        gridBagConstraints.insets.right = 5; //this is for the Finest button
        gridBagConstraints.insets.left = 5; //this is for the Finest button, add space between it and the Finer button
        gridBagConstraints.fill = GridBagConstraints.NONE; 
        traceLevelPanel.add(getSupportFrameworkTraceLevelFinestButton(),gridBagConstraints);
        traceLevelButtonGroup.add(getSupportFrameworkTraceLevelFinestButton());        
        
        // Selects the model's support framework level for the current host and records it in
        // supportFrameworkTraceLevel.
        enableSupportFrameworkTraceLevel(getTargetSettingsModel().getSupportFrameworkTraceLevel(this.getHostId()));        
        
        return traceLevelPanel;
    }

    /**
     * Returns the label displaying the "Trace level" for the solution enablers 
     */
    private JLabel getSolutionEnablerTraceLevelLabel(){
    
        if(solutionEnablerTraceLevelLabel == null){            
            // Each section has its own "Trace Level" label instance, since the two sub panels both
            // display one.
            String labelName = getMainManager().getResourceString("Trace Level");            
            
            solutionEnablerTraceLevelLabel = new JLabel(labelName);
            solutionEnablerTraceLevelLabel.getAccessibleContext().setAccessibleName(labelName);
            
            solutionEnablerTraceLevelLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);                
        }

        return  solutionEnablerTraceLevelLabel;
        
    }
    
    /**
     * Returns the label displaying the "Trace level" for the support framework 
     */
    private JLabel getSupportFrameworkTraceLevelLabel(){
        
        if(supportFrameworkTraceLevelLabel == null){            
            String labelName = getMainManager().getResourceString("Trace Level");            
            
            supportFrameworkTraceLevelLabel = new JLabel(labelName);
            supportFrameworkTraceLevelLabel.getAccessibleContext().setAccessibleName(labelName);
            
            supportFrameworkTraceLevelLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);                
        }

        return  supportFrameworkTraceLevelLabel;
        
    }
    
    /**
     * Returns the radiobutton corresponding to the "fine" trace level for the solution enablers
     * Lazy creates
     * @return JRadioButton 
     */
    protected JRadioButton getSolutionEnablerTraceLevelFineButton(){
        
        if(solutionEnablerTraceLevelFine == null){
            
            String labelText = getMainManager().getResourceString("Target settings traceLevel fine radiobutton");
            solutionEnablerTraceLevelFine = new JRadioButton(labelText);
                            
            JLabel olutionEnablerTraceLevelLabel = getSolutionEnablerTraceLevelLabel();
            //establish relationship between the label and the RADIO BUTTON
            AccessibleContext ac = olutionEnablerTraceLevelLabel.getAccessibleContext();
            // The label gains a LABEL_FOR relation per button. After all three getters have run,
            // one label points at three radio buttons.
            ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR,solutionEnablerTraceLevelFine));
            
            AccessibleContext buttonContext = this.solutionEnablerTraceLevelFine.getAccessibleContext();
            // The accessible name joins the label's accessible name and the button text with a
            // space. If the label reads "Trace Level" and the button "Fine", the name becomes
            // "Trace Level Fine".
            buttonContext.setAccessibleName(ac.getAccessibleName() + " " + labelText);
            buttonContext.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY,olutionEnablerTraceLevelLabel));
            
            this.solutionEnablerTraceLevelFine.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            this.solutionEnablerTraceLevelFine.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            
            this.solutionEnablerTraceLevelFine.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    if(solutionEnablerTraceLevelFine.isSelected()){
                        // Records the level only on selection. Programmatic setSelected fires no
                        // ActionEvent, which is why enableSolutionEnablerTraceLevel stores the
                        // level itself.
                        solutionEnablerTraceLevel = TraceLogger.TRACELEVEL_FINE;
                    }
                }
            });
            
        }
        
        return solutionEnablerTraceLevelFine;
        
    }


    /**
     * Returns the solutionEnablerTraceLevelFinerButton.
     * @return JRadioButton solutionEnablerTraceLevelFinerButton.
     */
    protected JRadioButton getSolutionEnablerTraceLevelFinerButton()
    {

        if (solutionEnablerTraceLevelFiner == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finer radiobutton");
            solutionEnablerTraceLevelFiner = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSolutionEnablerTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, solutionEnablerTraceLevelFiner));
            AccessibleContext bac = solutionEnablerTraceLevelFiner.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerTraceLevelFiner.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            solutionEnablerTraceLevelFiner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            solutionEnablerTraceLevelFiner.addActionListener(new ActionListener()
            {
                /**
                 * Sets the level to TRACELEVEL_FINER when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (solutionEnablerTraceLevelFiner.isSelected())
                    {
                        // Only a user click that leaves this button selected updates the stored
                        // level.
                        solutionEnablerTraceLevel = TraceLogger.TRACELEVEL_FINER;
                    }
                }
            });
        }

        return solutionEnablerTraceLevelFiner;
    }

    /**
     * Returns the solutionEnablerTraceLevelFinestButton.
     * @return JRadioButton solutionEnablerTraceLevelFinestButton.
     */
    protected JRadioButton getSolutionEnablerTraceLevelFinestButton()
    {

        if (solutionEnablerTraceLevelFinest == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finest radiobutton");
            solutionEnablerTraceLevelFinest = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSolutionEnablerTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, solutionEnablerTraceLevelFinest));
            AccessibleContext bac = solutionEnablerTraceLevelFinest.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            solutionEnablerTraceLevelFinest.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            solutionEnablerTraceLevelFinest.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            solutionEnablerTraceLevelFinest.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINEST when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (solutionEnablerTraceLevelFinest.isSelected())
                    {
                        // The stored level changes only on a click that selects this button.
                        solutionEnablerTraceLevel = TraceLogger.TRACELEVEL_FINEST;
                    }
                }
            });
        }

        return solutionEnablerTraceLevelFinest;

    }

    /**
     * Returns the supportFrameworkTraceLevelFineButton.
     * @return JRadioButton supportFrameworkTraceLevelFineButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFineButton()
    {

        if (supportFrameworkTraceLevelFine == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel fine radiobutton");
            supportFrameworkTraceLevelFine = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFine));
            AccessibleContext bac = supportFrameworkTraceLevelFine.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            // Same naming scheme as the solution enabler buttons: the label's accessible name, a
            // space, then the button text.
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFine.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFine.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFine.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINE when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFine.isSelected())
                    {
                        // Only a click that leaves this button selected stores the level;
                        // programmatic selection goes through enableSupportFrameworkTraceLevel
                        // instead.
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINE;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFine;

    }

    /**
     * Returns the supportFrameworkTraceLevelFinerButton.
     * @return JRadioButton supportFrameworkTraceLevelFinerButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFinerButton()
    {

        if (supportFrameworkTraceLevelFiner == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finer radiobutton");
            supportFrameworkTraceLevelFiner = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFiner));
            AccessibleContext bac = supportFrameworkTraceLevelFiner.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFiner.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFiner.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFiner.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINER when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFiner.isSelected())
                    {
                        // Stores the support framework level on a user click that selects this
                        // button.
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINER;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFiner;

    }

    /**
     * Returns the supportFrameworkTraceLevelFinestButton.
     * @return JRadioButton supportFrameworkTraceLevelFinestButton.
     */
    protected JRadioButton getSupportFrameworkTraceLevelFinestButton()
    {

        if (supportFrameworkTraceLevelFinest == null)
        {
            String name = getMainManager().getResourceString("Target settings traceLevel finest radiobutton");
            supportFrameworkTraceLevelFinest = new JRadioButton(name);

            //Associate the button with its label.
            JLabel label = getSupportFrameworkTraceLevelLabel();
            AccessibleContext lac = label.getAccessibleContext();
            lac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, supportFrameworkTraceLevelFinest));
            AccessibleContext bac = supportFrameworkTraceLevelFinest.getAccessibleContext();
            bac.setAccessibleName(lac.getAccessibleName() + " " + name);
            bac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));

            supportFrameworkTraceLevelFinest.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            supportFrameworkTraceLevelFinest.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            supportFrameworkTraceLevelFinest.addActionListener(new ActionListener()
            {

                /**
                 * Sets the level to TRACELEVEL_FINEST when the action occurs.
                 */
                public void actionPerformed(ActionEvent ae)
                {
                    if (supportFrameworkTraceLevelFinest.isSelected())
                    {
                        // Only clicks update the stored level; programmatic selection is recorded
                        // by enableSupportFrameworkTraceLevel.
                        supportFrameworkTraceLevel = TraceLogger.TRACELEVEL_FINEST;
                    }
                }
            });
        }

        return supportFrameworkTraceLevelFinest;

    }

    // Created on first use with no host or field. getSetupFilesPanel and processHostIdChange
    // supply the computer name, and the panel supplies the target text field.
    private FilePathWidget getFilePathWidget()
    {

        if (filePathWidget == null)
        {
            filePathWidget = new FilePathWidget();
        }
        return filePathWidget;
    }

    /**
     * Gets the HostId. Defaults to the first host in the target combo box.
     * 
     * @return the HostId.
     */
    public String getHostId() {
        // Falls back to the first combo entry only while no host has been set. Because the combo
        // list is sorted, that is the alphabetically first host id.
        if ( hostId == null ) {
            // If the model lists no hosts, getItemAt(0) returns null, and that null is what gets
            // passed to LocalHostChecker.
            final String host = (String) getTargetComboBox().getItemAt(0);

            // If the host is the local machine, show the local host display
            // text instead and disable the port controls.
            if ( LocalHostChecker.isLocalMachine(host) ) {
                hostId = LocalHostChecker.getLocalhostDisplayText();

                // hostId was assigned on the line above. The port getters' own getHostId calls
                // therefore return at once instead of re-entering this branch. The communication
                // spin button checks for null only after that call, so the instance built here is
                // the one kept.
                getCommunicationPortSpinButton().setEnabled(false);
                getCommunicationPortLabel().setEnabled(false);
                getRmiPortSpinButton().setEnabled(false);
                getRmiPortLabel().setEnabled(false);
            } else {
                hostId = host;
            }
        }

        return hostId;
    }

    /**
     * Sets the HostId.
     * 
     * @param _hostId The HostId to set.
     */
    public void setHostId( final String _hostId ) {

        // If the host is the local machine, store the local host display
        // text instead.
        if ( LocalHostChecker.isLocalMachine(_hostId) ) {
            // Storing the display text rather than the machine name is what lets the sub panel
            // getters detect the local target with a plain equals.
            hostId = LocalHostChecker.getLocalhostDisplayText();
        } else {
            hostId = _hostId;
        }
    }

    /**
     * Gets the TargetComboBox.
     * Selecting an item triggers processHostIdChange().
     * 
     * @return the TargetComboBox.
     */
    public JComboBox getTargetComboBox() {

        if ( targetComboBox == null ) {
            final Vector hosts = new Vector();

            // A raw Vector sorted by natural order, so host ids appear alphabetically. Example:
            // ids "beta" and "alpha" are shown as alpha, then beta.
            hosts.addAll(getTargetSettingsModel().getHostIds());
            Collections.sort(hosts);

            targetComboBox = new JComboBox(hosts);
            // Not editable, so only host ids supplied by the model can be selected.
            targetComboBox.setEditable(false);

            final AccessibleContext boxContext = targetComboBox.getAccessibleContext();
            boxContext.setAccessibleName(getMainManager().getResourceString("Target"));
            boxContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABELED_BY, getTargetComputerLabel()));

            targetComboBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

            // Width comes from a template text field of 22 columns on Windows or 14 elsewhere. The
            // combo box takes that field's preferred size.
            int width = 14;
            if ( BeanUtils.isWindows() ) {
                width = 22;
            }
            final JTextField templateTextField = new JTextField(width);
            targetComboBox.setPreferredSize(templateTextField.getPreferredSize());

            targetComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged( final java.awt.event.ItemEvent e ) {
                    // Changing the selection fires DESELECTED for the old item and SELECTED for
                    // the new one. Filtering on SELECTED runs processHostIdChange once per change.
                    if ( e.getStateChange() == ItemEvent.SELECTED ) {
                        processHostIdChange();
                    }
                }
            });
        }

        return targetComboBox;
    }

    /**
     * Gets the LeaveFilesCheckBox.
     * 
     * @return the LeaveFilesCheckBox.
     */
    protected JCheckBox getLeaveFilesCheckBox() {
        if ( leaveFilesCheckBox == null ) {
            final String leaveFilesPrompt = getMainManager().getResourceString("Target settings leaveFiles checkbox") ;
            leaveFilesCheckBox = new JCheckBox(leaveFilesPrompt);

            final AccessibleContext checkBoxContext = leaveFilesCheckBox.getAccessibleContext();
            checkBoxContext.setAccessibleName(leaveFilesPrompt);

            leaveFilesCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            leaveFilesCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // Seeded for the host current at creation; processHostIdChange resets it on each host
            // change.
            leaveFilesCheckBox.setSelected(getTargetSettingsModel().shouldLeaveFiles(getHostId()));
        }

        return leaveFilesCheckBox;
    }

    /**
     * Gets the SkipTargetCheckBox.
     * 
     * @return the SkipTargetCheckBox.
     */
    protected JCheckBox getSkipTargetCheckBox() {
        if ( skipTargetCheckBox == null ) {
            final String skipTargetCheckPrompt = getMainManager().getResourceString("Target settings skip target check checkbox") ;
            skipTargetCheckBox = new JCheckBox(skipTargetCheckPrompt);

            final AccessibleContext checkBoxContext = skipTargetCheckBox.getAccessibleContext();
            checkBoxContext.setAccessibleName(skipTargetCheckPrompt);

            skipTargetCheckBox.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
            skipTargetCheckBox.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // Seeded from the model for the current host and reset by processHostIdChange.
            skipTargetCheckBox.setSelected(getTargetSettingsModel().shouldSkipTargetCheck(getHostId()));
        }

        return skipTargetCheckBox;
    }

    /**
     * Gets the SetupFilesTextField.
     * 
     * @return the SetupFilesTextField.
     */
    protected JTextField getSetupFilesTextField() {
        if ( setupFilesTextField == null ) {
            setupFilesTextField = new JTextField(20);
            setupFilesTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            // Read the iia.properties
            String setupFilesLocation = RxaHelper.getInstance().getIiaProperty(getHostId() + "." + "setupFilesLocation");

            // No location set for this host
            if ( setupFilesLocation == null ) {
                // An empty string stands in when no setupFilesLocation entry exists for this host,
                // so the field never receives null.
                setupFilesLocation = ""; // default value
            }

            // The key is the host id plus ".setupFilesLocation". For host "alpha" it is
            // "alpha.setupFilesLocation", and for the local machine it starts with the local
            // display text. Host changes reload the field from the model instead.
            setupFilesTextField.setText(setupFilesLocation);
        }

        return setupFilesTextField;
    }

    /**
     * Gets the DiskSpaceAvailableTextField.
     * Note: Grayed out for display only.
     * 
     * @return the DiskSpaceAvailableTextField.
     */
    protected JTextField getDiskSpaceAvailableTextField() {
        if ( diskSpaceAvailableTextField == null ) {
            diskSpaceAvailableTextField = new JTextField(10);
            diskSpaceAvailableTextField.setText("");
            // Disabled so it only displays a result. It starts empty, and processHostIdChange
            // clears it again.
            diskSpaceAvailableTextField.setEnabled(false);
            diskSpaceAvailableTextField.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        }

        return diskSpaceAvailableTextField;
    }

    /**
     * Get the operating system.
     * 
     * @param hostId the target host.
     * @return the operating system.
     */
    protected String getOperatingSystem( final String hostId ) {
        // Delegates to the configuration manager for the given host, without normalising the local
        // display text.
        return getMainManager().getConfigurationManager().getOperatingSystem(hostId);
    }

    /**
     * Gets the CommunicationPortSpinButton.
     * 
     * @return the CommunicationPortSpinButton.
     */
    protected JSpinButton getCommunicationPortSpinButton() {
        // Read before the null check on purpose. For a local first host, getHostId itself builds
        // and disables this spin button, and checking afterwards keeps that instance.
        final String portHostId = getHostId();
        if ( communicationPortSpinButton == null ) {
            // Range 0..65535, starting at the model's communication port for the current host,
            // with the main frame passed to the spin button.
            communicationPortSpinButton = new JSpinButton(0, 65535, getTargetSettingsModel().getCommunicationPort(portHostId), 0, getMainManager().getFrame());

            final AccessibleContext portContext = communicationPortSpinButton.getAccessibleContext();
            portContext.setAccessibleName(getMainManager().getResourceString("Communication Port Prompt"));
            portContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABELED_BY, getCommunicationPortLabel()));
        }

        return communicationPortSpinButton;
    }

    /**
     * Gets the RmiPortSpinButton.
     * 
     * @return the RmiPortSpinButton.
     */
    protected JSpinButton getRmiPortSpinButton() {
        if ( rmiPortSpinButton == null ) {
            // Same 0..65535 range, starting at the model's preferred RMI port for the current
            // host.
            rmiPortSpinButton = new JSpinButton(0, 65535, getTargetSettingsModel().getRmiPreferredPort(getHostId()), 0, getMainManager().getFrame());

            final AccessibleContext portContext = rmiPortSpinButton.getAccessibleContext();
            portContext.setAccessibleName(getMainManager().getResourceString("RMI Port Prompt"));
            portContext.getAccessibleRelationSet().add(new javax.accessibility.AccessibleRelation(javax.accessibility.AccessibleRelation.LABELED_BY, getRmiPortLabel()));
        }

        return rmiPortSpinButton;
    }

    //
    // SUPPORT FRAMEWORK TRACE
    //

    /**
     * Determines if the support framework trace is enabled.
     * 
     * @return true if the support framework trace is enabled, false otherwise.
     */
    public boolean isSupportTraceEnabled() {
        // Reads the check box, building it (and the support sub panel) on first use.
        return getSupportFrameworkCheckBox().isSelected();
    }

    /**
     * Enables/disables the support framework trace.
     * 
     * @param enabled true to enable the support framework trace, false otherwise.
     */
    public void enableSupportTrace( final boolean enabled ) {
        // If this changes the state, the controller receives an item event from the check box.
        getSupportFrameworkCheckBox().setSelected(enabled);
        // Evaluating the sub panel argument may run the local-target adjustment.
        // enablePanelAndComponents then sets every child to the check box's state, which is read
        // back rather than taken from the enabled parameter.
        enablePanelAndComponents(getSupportFrameworkSubPanel(), getSupportFrameworkCheckBox().isSelected());
    }

    /**
     * Sets the support framework trace level.
     * 
     * @param traceLevel Support framework trace level.
     */
    public void enableSupportFrameworkTraceLevel( String traceLevel ) {
        // Matching ignores case. A value equal to TRACELEVEL_FINER apart from case selects the
        // Finer button and is stored exactly as passed, not as the constant.
        if ( TraceLogger.TRACELEVEL_FINE.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFineButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINER.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFinerButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINEST.equalsIgnoreCase(traceLevel) ) {
            getSupportFrameworkTraceLevelFinestButton().setSelected(true);
        } else {
            // Any other value, including null (equalsIgnoreCase returns false for null), falls
            // back to Fine. In that case the constant itself is what gets stored.
            traceLevel = TraceLogger.TRACELEVEL_FINE;
            getSupportFrameworkTraceLevelFineButton().setSelected(true);
        }

        supportFrameworkTraceLevel = traceLevel; // save which
    }

    //
    // SOLUTION ENABLER TRACE
    //

    /**
     * Determines if the solution enabler trace is enabled.
     * 
     * @return true if the solution enabler trace is enabled, false otherwise.
     */
    public boolean isSolutionEnablerTraceEnabled() {
        return getSolutionEnablerCheckBox().isSelected();
    }

    /**
     * Enables/disables the solution enabler trace.
     * 
     * @param enabled true to enable the solution enabler trace, false otherwise.
     */
    public void enableSolutionEnablerTrace( final boolean enabled ) {
        getSolutionEnablerCheckBox().setSelected(enabled);
        // The sub panel and all its children are enabled or disabled to match the check box as it
        // stands after setSelected.
        enablePanelAndComponents(getSolutionEnablerSubPanel(), getSolutionEnablerCheckBox().isSelected());
    }

    /**
     * Sets the solution enabler trace level.
     * 
     * @param traceLevel Solution enabler trace level.
     */
    public void enableSolutionEnablerTraceLevel( String traceLevel ) {
        // The same case-insensitive matching as the support framework version. An unmatched or
        // null level selects Fine and stores TRACELEVEL_FINE.
        if ( TraceLogger.TRACELEVEL_FINE.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFineButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINER.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFinerButton().setSelected(true);
        } else if ( TraceLogger.TRACELEVEL_FINEST.equalsIgnoreCase(traceLevel) ) {
            getSolutionEnablerTraceLevelFinestButton().setSelected(true);
        } else {
            traceLevel = TraceLogger.TRACELEVEL_FINE;
            getSolutionEnablerTraceLevelFineButton().setSelected(true);
        }

        solutionEnablerTraceLevel = traceLevel; // save which
    }

    //
    // OTHER
    //

    /**
     * Selects the system specified setup location when true; otherwise selects
     * the user specified setup location and enables its path controls.
     * 
     * @param yes true to use the system specified setup location
     */
    public void enableSetupLocationRadioButton(boolean yes) {
       	// Selects one of the two location buttons explicitly rather than relying on a ButtonGroup,
       	// which may not exist yet when this runs during construction.
       	getSystemSpecifiedSetupLocationButton().setSelected( yes );
    	getUserSpecifiedSetupLocationButton().setSelected( !yes );
    	// Programmatic selection fires no ActionEvent, so the path controls are set here to match.
    	// They are enabled only when the user-specified location is chosen.
    	getFilePathWidget().getBrowseButton().setEnabled( !yes );
    	getSetupFilesTextField().setEnabled( !yes );
    }


	// Reads the support trace file name straight from its text field, so it reflects any unsaved
	// edit.
	public String getSupportTraceFile() {
		return getSupportFrameworkFileNameTextField().getText();
	}
	
	// Writes into the support trace file name field, creating the field if needed.
	public void setSupportTraceFile(String _supportTraceFile) {
		getSupportFrameworkFileNameTextField().setText(_supportTraceFile);
	}
	
	// Returns the solution enabler trace file name as currently typed.
	public String getSolutionEnablerTraceFile() {
		return getSolutionEnablerFileNameTextField().getText();
	}
	
	// Writes into the solution enabler trace file name field.
	public void setSolutionEnablerTraceFile(String _solutionEnablerTraceFile) {
		getSolutionEnablerFileNameTextField().setText(_solutionEnablerTraceFile);
	}
	
	// Returns the value held by the positive-int field, whose bounds are 1..Integer.MAX_VALUE.
	public int getMaxSupportTraceFileSize() {
		return getSupportFrameworkFileSizeTextField().getValue();
	}
	
	// Sets the support trace file size field to the given value.
	public void setMaxSupportTraceFileSize(final int _maxFileSize) {
		getSupportFrameworkFileSizeTextField().setValue(_maxFileSize);
	}
	
	// Returns the solution enabler size field's value.
	public int getMaxSolutionEnablerTraceFileSize() {
		return getSolutionEnablerFileSizeTextField().getValue();
	}
	
	// Sets the solution enabler size field's value.
	public void setMaxSolutionEnablerTraceFileSize(final int _maxFileSize) {		
		getSolutionEnablerFileSizeTextField().setValue(_maxFileSize);
	}
	
	// Returns the stored level, which may keep the caller's letter case if
	// enableSolutionEnablerTraceLevel received a differently cased match.
	public String getSolutionEnablerTraceLevel() {
		return solutionEnablerTraceLevel;
	}
	
	// Returns the stored support framework level, updated by clicks and by
	// enableSupportFrameworkTraceLevel.
	public String getSupportFrameworkTraceLevel() {
		return supportFrameworkTraceLevel;
	}
	
	// Runs when the combo box selects a host. The order is fixed: the controller receives the
	// outgoing host while hostId still names it. Only then does hostId switch to the selected
	// item, normalised to the local display text when local. After that, the file path widget, the
	// port enablement and every control are reloaded from the model for the new host.
	protected void processHostIdChange() {
		
	    // Pass the settings of the previous host to the controller
        controller.updateProperties(getHostId());
        
		// The selection is cast to String because the combo box was filled with the model's host
		// ids.
		setHostId((String) getTargetComboBox().getSelectedItem());
    	
    	String currentHostId = getHostId();
    	
    	// Initialize the file chooser dialog to the currently selected hostId.  
    	getFilePathWidget().setComputerName(currentHostId);
    	    	
    	// The port spin buttons and labels are disabled for the local machine and enabled for any
    	// other host. Their values are still reloaded below either way.
    	if (LocalHostChecker.isLocalMachine(currentHostId)) {
    		// For the local machine, disable the port fields.
    		getCommunicationPortSpinButton().setEnabled(false);
    		getRmiPortSpinButton().setEnabled(false);
    		getCommunicationPortLabel().setEnabled(false);
			getRmiPortLabel().setEnabled(false);
		}
    	else {
    		getCommunicationPortSpinButton().setEnabled(true);
    		getRmiPortSpinButton().setEnabled(true);
    		getCommunicationPortLabel().setEnabled(true);
			getRmiPortLabel().setEnabled(true);
		}

    	// Fetched once and used for every reload below, in section order: ports, flags, setup
    	// location, then the two trace sections.
    	TargetSettingsModel tsm = getTargetSettingsModel();

    	getCommunicationPortSpinButton().setValue(tsm.getCommunicationPort(currentHostId));
    	getRmiPortSpinButton().setValue(tsm.getRmiPreferredPort(currentHostId));
    	getLeaveFilesCheckBox().setSelected(tsm.shouldLeaveFiles(currentHostId));
    	getSkipTargetCheckBox().setSelected(tsm.shouldSkipTargetCheck(currentHostId));
    	
    	// Sets the radio buttons and path control states first. The path text then comes from the
    	// model, not from the setup files property read when the field was created.
    	enableSetupLocationRadioButton(tsm.shouldEnableSystemSpecificSetupLocation(currentHostId));
    	getSetupFilesTextField().setText(tsm.getSetupFilesLocation(currentHostId));
    	// Cleared because any disk space result shown belongs to the previous host.
    	getDiskSpaceAvailableTextField().setText("");
    	// The check box and sub panel enablement are set before the file name, size and level are
    	// reloaded. Those three only change values and leave enablement as set here.
    	enableSupportTrace(tsm.shouldEnableSupportFrameworkTrace(currentHostId));
   	
    	getSupportFrameworkFileNameTextField().setText(tsm.getSupportFrameworkTraceFile(currentHostId));
    	getSupportFrameworkFileSizeTextField().setValue(tsm.getMaxSupportFrameworkTraceFileSize(currentHostId));
        enableSupportFrameworkTraceLevel(tsm.getSupportFrameworkTraceLevel(currentHostId));
    	// Same sequence for the solution enabler: enablement first, then the SolutionDeployer
    	// name, size and level from the model.
    	enableSolutionEnablerTrace(tsm.shouldEnableSolutionEnablerTrace(currentHostId));
    	
    	getSolutionEnablerFileNameTextField().setText(tsm.getSolutionDeployerTraceFile(currentHostId));
    	getSolutionEnablerFileSizeTextField().setValue(tsm.getMaxSolutionDeployerTraceFileSize(currentHostId));
    	enableSolutionEnablerTraceLevel(tsm.getSolutionDeployerTraceLevel(currentHostId));
    }
	
	// Fetched from the controller on every call rather than cached. Any model replacement in the
	// controller is therefore seen by later reloads.
	public TargetSettingsModel getTargetSettingsModel(){
		return controller.getTargetSettingsModel();
	}
	
	// Caches the shared MainManager on first use; every resource string and frame lookup in this
	// class goes through it.
	private MainManager getMainManager() {
	
		if (mainManager == null) {
			mainManager = MainManager.getMainManager();
		}
		return mainManager;
	}

    // The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
    // clause. The RuntimeException return type exists only so callers can write throw
    // rethrow$(ex); the method never returns normally.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
