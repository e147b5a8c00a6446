package com.ibm.jsdt.deployer;

import javax.swing.JDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Declares the static join point descriptors and builds them in the static initializer.
 */
public class TargetSettingsDialog extends JDialog {
    /**
     * Each field holds the static descriptor for one constructor or method execution in this
     * class. Because every field is static final, the static block below must assign each one
     * exactly once on the normal path, or the class does not compile.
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

    static {
        // All descriptors are built inside one try block. Class.forName declares the checked
        // ClassNotFoundException, and any factory call can also fail at run time. A failure
        // therefore ends class initialization instead of leaving some descriptors unset.
        try {
            // The file name and class object are given once to the factory and shared by every
            // descriptor made from it. The string passed to Class.forName has to stay equal to
            // this class's fully qualified name, or initialization fails here with
            // ClassNotFoundException.
            Factory factory = new Factory("TargetSettingsDialog.java", Class.forName("com.ibm.jsdt.deployer.TargetSettingsDialog"));
            // This is the only constructor descriptor, and its kind string differs from the method
            // ones. Modifier "1" marks it public. The type list and name list are colon separated,
            // each with a trailing colon, and are paired by position: JDialog goes with _parent
            // and TargetSettingsController with _controller. The final number, 182, is the source
            // line recorded with the join point.
            ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "com.ibm.jsdt.deployer.TargetSettingsDialog", "javax.swing.JDialog:com.ibm.jsdt.deployer.TargetSettingsController:", "_parent:_controller:", ""), 182);
            // A method with no parameters and no declared exceptions passes empty strings for the
            // parameter types, parameter names and exception types. It does not pass null or a
            // lone colon.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "show", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 131);
            // Assignments follow the string order of the field names (0, 1, 10, 100, 11, 12 and so
            // on), not numeric order. Each makeSJP call stands alone, so the order has no effect.
            // What matters is that each index stays with its own signature.
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSupportFrameworkFileSizeTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSDTPositiveIntField"), 357);
            ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$1100", "com.ibm.jsdt.deployer.TargetSettingsDialog", "com.ibm.jsdt.deployer.TargetSettingsDialog:", "x0:", "", "javax.swing.JRadioButton"), 102);
            // The modifier string is read as hexadecimal flags matching
            // java.lang.reflect.Modifier. "1" is public, "2" private and "4" protected. So this
            // label getter is recorded as private, while the text field getter above is protected.
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkFileSizeLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 378);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkFileNameTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 399);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkFileNameLabel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JLabel"), 419);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportFrameworkCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 440);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSolutionEnablerPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 461);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerSubPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 484);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerSubPanelForLocalTarget", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "void"), 512);
            // This is the widest signature in the set. Its six types and six names must stay the
            // same length and in the same order. For example, the fourth pair is JTextField with
            // fileSizeTextField, and the sixth is JPanel with traceLevelPanel. A count mismatch
            // would misname every later parameter.
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createSubPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "javax.swing.JLabel:javax.swing.JTextField:javax.swing.JLabel:javax.swing.JTextField:javax.swing.JLabel:javax.swing.JPanel:", "fileNameLabel:fileNameTextField:fileSizeLabel:fileSizeTextField:traceLevelLabel:traceLevelPanel:", "", "javax.swing.JPanel"), 522);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSolutionEnablerFileSizeTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSDTPositiveIntField"), 573);
            // Source line numbers grow with source position, so show at 131 comes before this
            // method at 149 even though its field index is lower. If a method moves in the source,
            // its number here has to move with it to keep reported locations right.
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
            // Return types are always written fully qualified, including platform types such as
            // java.awt.GridBagConstraints and java.lang.String. They are never written by simple
            // name.
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDefaultConstraints", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.awt.GridBagConstraints"), 782);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDialogContentPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 172);
            // Primitive types are written by keyword, as "boolean" here. The parameter names "c"
            // and "enabled" pair with java.awt.Container and boolean in that order.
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
            // getHostId and setHostId below form a pair. Keep both descriptors when either method
            // changes, or the two will report different names for the same property.
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHostId", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1606);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMainScrollPane", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JScrollPane"), 231);
            // The single parameter still carries a trailing colon in both the type list and the
            // name list. Dropping it changes how the one-element list is read.
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHostId", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_hostId:", "", "void"), 1630);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTargetComboBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JComboBox"), 1647);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getLeaveFilesCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 1684);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSkipTargetCheckBox", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JCheckBox"), 1705);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getSetupFilesTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 1726);
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDiskSpaceAvailableTextField", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JTextField"), 1749);
            // This protected method takes the host id as its only argument and returns the
            // operating system name as a String. Its parameter name is hostId, not the _hostId
            // used by the public setter.
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getOperatingSystem", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "hostId:", "", "java.lang.String"), 1766);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getCommunicationPortSpinButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSpinButton"), 1777);
            ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getRmiPortSpinButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "com.ibm.jsdt.common.JSpinButton"), 1797);
            // A boolean return type is written by keyword, like primitive parameters.
            // isSupportTraceEnabled and enableSupportTrace below describe the same setting from
            // the read and write sides.
            ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSupportTraceEnabled", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "boolean"), 1822);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSupportFrameworkPanel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "javax.swing.JPanel"), 291);
            // The parameter name "enabled" repeats across several enable methods. Only the method
            // name and source line tell these descriptors apart, so each name must match its
            // method exactly.
            ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSupportTrace", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1831);
            // The trace level is passed as a String, not a numeric level. The same shape is used
            // for the support framework and solution enabler variants.
            ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSupportFrameworkTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "traceLevel:", "", "void"), 1841);
            ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSolutionEnablerTraceEnabled", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "boolean"), 1867);
            ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerTrace", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1876);
            ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSolutionEnablerTraceLevel", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "traceLevel:", "", "void"), 1886);
            ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableSetupLocationRadioButton", "com.ibm.jsdt.deployer.TargetSettingsDialog", "boolean:", "enabled:", "", "void"), 1912);
            ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSupportTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1924);
            ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSupportTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_supportTraceFile:", "", "void"), 1933);
            ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSolutionEnablerTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "", "", "", "java.lang.String"), 1942);
            ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSolutionEnablerTraceFile", "com.ibm.jsdt.deployer.TargetSettingsDialog", "java.lang.String:", "_solutionEnablerTraceFile:", "", "void"), 1951);
            // Field indices do not follow source order either. Index 8 sits at line 314, after
            // index 7 at 291 and before index 9 at 342, while index 10 sits at 357.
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
            // Local-target handling comes in two public methods: this one for the support
            // framework sub-panel and a matching one for the solution enabler sub-panel at line
            // 512.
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
            // The result of rethrow$ is thrown rather than returned or ignored. The catch path
            // therefore never falls through, which lets the compiler treat every final field as
            // definitely assigned after the try. It also means a failure here always leaves the
            // class initializer by exception.
            throw rethrow$(ex);
        }
    }
}
