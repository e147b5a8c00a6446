package com.ibm.jsdt.deployer;
import com.ibm.jsdt.common.JSDTPositiveIntField;
import com.ibm.jsdt.common.JSpinButton;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.FilePathWidget;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.aspectj.lang.JoinPoint;

/**
 * Dialog for the target settings: the target computer, support framework,
 * solution enabler, trace and port settings.
 */
public class TargetSettingsDialog extends JDialog {

	public static final String copyright = "(C) Copyright Sample Vendor 2005, 2009. ";

	// Controller
	private TargetSettingsController controller;

	// Formatting constants
	private static final int DEFAULT_WIDTH = 550;
	private static final int DEFAULT_HEIGHT = 585;

	private static final int DEFAULT_SUBPANEL_HEIGHT = 100;

	/**
	 * The description is kept 75 narrower than DEFAULT_WIDTH (550 - 475 = 75).
	 */
	private static final int DESCRIPTION_SIZE = 475;

	private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_TRACE_SETTINGS_KEY";

	// Panels
	private JPanel hostComboPanel;

	// Target Selection
	private JLabel targetComputerLabel;

	// Support framework settings
	private JPanel supportFrameworkPanel;
	private JPanel supportFrameworkSubPanel;
	private JSDTPositiveIntField supportFrameworkFileSizeTextField;
	private JLabel supportFrameworkFileSizeLabel;
	private JTextField supportFrameworkFileNameTextField;
	private JLabel supportFrameworkFileNameLabel;
	private JCheckBox supportFrameworkCheckBox;

	// Solution enabler settings
	private JPanel solutionEnablerPanel;
	private JPanel solutionEnablerSubPanel;
	private JSDTPositiveIntField solutionEnablerFileSizeTextField;
	private JLabel solutionEnablerFileSizeLabel;
	private JTextField solutionEnablerFileNameTextField;
	private JLabel solutionEnablerFileNameLabel;
	private JCheckBox solutionEnablerCheckBox;

	// Description frame
	private MultiLineLabel descriptionLabel;

	// Button Panel
	private JPanel buttonPanel;
	private JButton cancelButton;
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
	private FilePathWidget filePathWidget;

	//the id for the currently selected host
	private String hostId;

	//Fields for target settings
	private JComboBox targetComboBox;
	private JCheckBox leaveFilesCheckBox;
	private JCheckBox skipTargetCheckBox;
	private JTextField setupFilesTextField;
	private JTextField diskSpaceAvailableTextField;
	private JSpinButton communicationPortSpinButton;
	private JSpinButton rmiPortSpinButton;
	/**
	 * The chosen trace levels are held as strings, one per component, apart from the Fine, Finer
	 * and Finest radio buttons declared above.
	 */
	private String solutionEnablerTraceLevel;
	private String supportFrameworkTraceLevel;

	private MainManager mainManager;
	/**
	 * Each JoinPoint.StaticPart holds the fixed part of a join point, such as its signature and
	 * source location, so one instance can be shared by every call through that point; there are
	 * 101 here, numbered 0 through 100.
	 */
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

}
