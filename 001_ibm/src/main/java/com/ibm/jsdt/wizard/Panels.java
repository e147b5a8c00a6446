package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.FlowDownLayout;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.common.ResourceStringManager;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.osaccess.OSDescription;
import com.ibm.jsdt.productdef.InstallFileSet;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductModel;
import com.ibm.jsdt.productdef.Suite;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;
import com.ibm.jsdt.splitpane.MessagePanel;
import com.ibm.jsdt.splitpane.SoftwareObject;
import com.ibm.jsdt.splitpane.SoftwarePanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleRelation;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * This class creates various panels for the Wizards
 *
 */
public class Panels {

    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2004. ";

    private static ResourceBundle rb;
    
    private static JComboBox comboBox1 = new JComboBox();
    private static JComboBox comboBox2 = new JComboBox();
    private static JTextField groupName = new JTextField(null, 15);

    private static Vector os;
    private static Vector locale;

    //does the inverse mapping of comboBox2, makes is quicker
    private static HashMap languageLocalePair = null;

    private static JTextField machineHostName = new JTextField(null, 15);
    private static JTextField machineID = new JTextField(null, 15);
    
    private static JCheckBox continueCheckBox = new JCheckBox();
    private static JCheckBox installCheckBox = new JCheckBox();
    private static boolean ableToInstall;
    private static JLabel tipLabel = new JLabel();
    
    private static JLabel tipIcon = new JLabel(MainManager.getMainManager().getImageIcon("Tip.gif",MainManager.getMainManager().getResourceString("acc12"),MainManager.getMainManager().getResourceString("acc13")));

   //sets up the desciptive fields for reuse
    private static JTextArea groupDescriptionArea = new JTextArea(null, 4, 38);
    private static JTextArea machineDescriptionArea = new JTextArea(null, 4, 38);

    
    private static SaveAndAddButton button = new SaveAndAddButton();
    private static SeekAndAddButton seekButton = new SeekAndAddButton();

    private static String text;
    private static GroupWizard groupWizard;
    private static Machine machineName;
    private static Group group;
    private static Machine machine;
    private static MachineWizard wizard;
    /**
     * This HashMap maps the country codes BR, CN and TW
     * to the resource keys of their language display names.
     */
    private static HashMap languageResourceMap = null;
    private static SuiteCheckTree tree;
    private static MessagePanel mPanel;

    /**
     * These button allow the adding and editing of apps to selected
     */
    private static AddApplicationButton addApp = new AddApplicationButton();
    private static RemoveApplicationButton removeApp = new RemoveApplicationButton();
    private static EditApplicationButton editApp = new EditApplicationButton();

    /**
     * The beginning of the add product panel stuff
     */
    private static JTextField appName = new JTextField("", 15);

    private static JComboBox appOS = new JComboBox();
    private static JComboBox appLanguage = new JComboBox();

    private static JTextArea appDescriptionArea = new JTextArea("", 4, 38);

    private static JTextField appVendor = new JTextField("", 15);
    private static JTextField appVersion = new JTextField("", 15);

    private static JTextField appSize = new JTextField("", 15);

    private static JTextField appRoot = new JTextField("", 15);

    private static JTextField appJar = new JTextField("", 15);

    private static JTextArea appPrompt = new JTextArea("", 4, 38);
    private static BrowseButton browseRootButton = new BrowseButton(true);

    private static JFileChooser dc;
    private static JWizard addwizard;

    private static JTextField appResponseFile = new JTextField("", 15);
    private static BrowseButton browseResponseButton = new BrowseButton(false);

    private static JFileChooser fc;

    private static JTextField appCommand = new JTextField("", 15);
    private static JTextField appArguments = new JTextField("", 15);

    private static ResponseMethodComboBox responseMethod = new ResponseMethodComboBox();
    private static JTextField appLogFile = new JTextField("", 15);
    private static JTextField appLogSuccess = new JTextField("", 15);
    private static JTextField appLogFailure = new JTextField("", 15);

    private static JLabel logLabel = new JLabel();
    private static JLabel logSuccessLabel = new JLabel();
    private static JLabel logFailureLabel = new JLabel();
    
    private static JCheckBox appendPathToCommandName;

    /**
    * Returns the group panel with the name, OS, language and description fields.
    */
    public static JPanel getGroupPanel1(String text, GroupWizard groupWizard) {
        Panels.text = text;
        Panels.groupWizard = groupWizard;
        
        //set focus to the groupname;
        JSDTFocusManager.setFocusComponent(groupName);
        
        class groupPanel extends JPanel {
            groupPanel() {

                initializeArrays(true);
                
                MainManager mainManager = MainManager.getMainManager();
                
                JScrollPane scrollPane = new JScrollPane(groupDescriptionArea);
                adjustScrollBarSizes(scrollPane);
                groupDescriptionArea.setFont(groupName.getFont());
                groupDescriptionArea.setWrapStyleWord(true);
                groupDescriptionArea.setLineWrap(true);

                MultiLineLabel title = new MultiLineLabel(Panels.text);
                title.setPreferredWidth(400);

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
                JPanel fields = new JPanel(new GridLayout(3, 1, 0, 15));
                JPanel labels = new JPanel(new GridLayout(3, 1, 0, 15));

                JLabel label = new JLabel(mainManager.getResourceString("Label3"));
                label.setLabelFor(groupName);
                if ((groupName.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    groupName.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                labels.add(Panels.getFlowPanel(label));
                fields.add(groupName);

                label = new JLabel(mainManager.getResourceString("Label1"));
                label.setLabelFor(comboBox1);
                if ((comboBox1.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    comboBox1.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                labels.add(Panels.getFlowPanel(label));
                fields.add(comboBox1);

                label = new JLabel(mainManager.getResourceString("Label2"));
                label.setLabelFor(comboBox2);
                if ((comboBox2.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    comboBox2.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                labels.add(Panels.getFlowPanel(label));
                fields.add(comboBox2);

                p1.add(labels, BorderLayout.WEST);
                p1.add(fields, BorderLayout.EAST);

                JPanel groupDDPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 10, 5)); // Vertical
                label = new JLabel(mainManager.getResourceString("Label5"));
                scrollPane.getViewport().getView().getAccessibleContext().setAccessibleName(label.getText());
                label.setLabelFor(scrollPane);
                
                if ((scrollPane.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                	scrollPane.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                	scrollPane.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }

                
                groupDDPanel.add(label);
                groupDDPanel.add(scrollPane);

                JPanel centerPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 0, 10));
                centerPanel.add(p1);
                centerPanel.add(groupDDPanel);

                setLayout(new BorderLayout(10, 10));
                add(title, BorderLayout.NORTH);
                add(centerPanel, BorderLayout.CENTER);
            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }

        }

        return new groupPanel();
    }
    
    private static JPanel getFlowPanel(Component comp){
        return getFlowPanel(comp,0,0);
    }
    
    private static JPanel getFlowPanel(Component comp, int hgap, int vgap){
        JPanel panel = new JPanel();
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, hgap, vgap);
        panel.setLayout(flowLayout);
        panel.add(comp);
        return panel;
    }
    
    /**
     * Returns the selected OS Software Platform on the panel.
     * @return OSDescription 
     */
    public static OSDescription getSelectedOS() {
        return (OSDescription) os.elementAt(comboBox1.getSelectedIndex());
    }

    /**
     * Returns the selected Locale Language on the panel as determined by the language display name
     * @return Locale 
     */
    public static Locale getSelectedLocale() {
        return (Locale) getLanguageLocalePair().get(comboBox2.getSelectedItem());
    }

    /**
     * Returns the group Name text field
     * @return JTextField
     */
    public static JTextField getGroupNameField() {
        return groupName;
    }

     /**
      * Returns the Group description text area.
      * @return JTextArea
      */
    public static JTextArea getGroupDescriptionArea() {
        return groupDescriptionArea;
    }
     
    /**
     * Returns the Machine host name text field
     * @return JTextField
     */
    public static JTextField getMachineHostNameField() {
        return machineHostName;
    }
    
    /**
     * Returns the ID field
     * @return JTextField
     */
    public static JTextField getMachineIDField() {
        return machineID;
    }
     
     /**
      * Returns the Machine description text area.
      * @return JTextArea
      */
    public static JTextArea getMachineDescriptionArea() {
        return machineDescriptionArea;
    }  
     
    /**
     * Returns the group name trimmed whithout white space on either side
     */
    public static String getGroupName() {
        if (groupName.getText().trim().length()==0 ) {
            return null;
        } else{
            return groupName.getText().trim();
        }
    }

    /**
     * Changes the decision of the selected item on the OS Software Platform
     */
    public static void setSelectedOS(OSDescription desc) {
        String os = ResourceStringManager.getResourceString(desc.toString(), "com.ibm.jsdt.main.MainManagerNLS");
        comboBox1.setSelectedItem(os);
    }

    /**
     * Changes the decision of the selected item on the Locale Language
     */
    public static void setSelectedLocale(Locale loc) {
        String language = getLocaleDisplayName(loc);
        comboBox2.setSelectedItem(language);
    }

    /**
     * Fills the group name text field with the group name.
     */
    public static void setGroupName(String str) {
        groupName.setText(str);
    }
    
    public static void enableGroupName(boolean state){
        groupName.setEnabled(state);
    }
    
    public static void setStateComboBox1(boolean go){
        comboBox1.setEnabled(go);
    }
    
    public static void setStateComboBox2(boolean go){
        comboBox2.setEnabled(go);
    }  

    /**
     * Sets the software panel to display either the 
     * add applications button or no button
     */
    public static JPanel getSoftwarePanel() {

        tree = new SuiteCheckTree();

        JPanel panel = new JPanel(new BorderLayout(0, 0));

        class northPanel extends JPanel {
            public northPanel() {
                MainManager mainManager = MainManager.getMainManager();

                final MultiLineLabel title = new MultiLineLabel(mainManager.getResourceString(mainManager.getSuite().isSBSSuite()
                    ? "Software Selection Tree"
                    : "Software Selection TreeTK"));
                title.setPreferredWidth(400);

                setLayout(new BorderLayout(0, 0));
                add("Center", title);
            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }

        }

        panel.add("North", new northPanel());

        class centerPanel extends JPanel {
            public centerPanel() {

                final MainManager mainManager = MainManager.getMainManager();

                setLayout(new BorderLayout(0, 3));

                JPanel centerPress = new JPanel(new FlowLayout(FlowLayout.CENTER));

                if (mainManager.getSuite().isSBSSuite()) {
                    JPanel addAndRemove = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 0));

                    TitledBorder workBorder = BorderFactory.createTitledBorder(mainManager.getResourceString("Work title"));
                    workBorder.setTitleJustification(TitledBorder.CENTER);

                    // put the button on the south panel
                    addAndRemove.setBorder(workBorder);
                    addAndRemove.add(addApp.getButton());
                    addAndRemove.add(removeApp.getButton());
                    addAndRemove.add(editApp.getButton());

                    try {
                        //Enables remove and edit only if there are any Custom Applications
                        if (!isAnyCustomApps()) {
                            removeApp.getButton().setEnabled(false);
                            editApp.getButton().setEnabled(false);
                        } else {
                            removeApp.getButton().setEnabled(true);
                            editApp.getButton().setEnabled(true);
                        }

                    } catch (Exception e) {
                        removeApp.getButton().setEnabled(false);
                        editApp.getButton().setEnabled(false);
                    }
                    centerPress.add(addAndRemove);
                }
                add("Center", Panels.tree.getCheckTree());
                add("South", centerPress);

            }

            public Insets getInsets() {
                return new Insets(0, 0, 0, 0);

            }

        }

        panel.add("Center", new centerPanel());

        return panel;
    }

    /**
     * Clears the group name field.
     */
    public static void setDefaults() {
        setGroupName(null);
    }

    /**
     * Sets the values in the Comboboxes.
     */
    public static void initializeArrays(boolean group) {

        try {
            MainManager mainManager = MainManager.getMainManager();
            Suite suite = mainManager.getSuite();

            if (!(comboBox1.getItemCount() != 0 && comboBox2.getItemCount() != 0) && group) {

                comboBox1 = new JComboBox();
                comboBox2 = new JComboBox();
            } else {
                if (!(appOS.getItemCount() != 0 && appLanguage.getItemCount() != 0) && !group) {

                    appOS = new JComboBox();
                    appLanguage = new JComboBox();

                } else {
                    return;
                }

            }

            os = new Vector();
            locale = new Vector();

            Iterator iter1 = suite.getSortedOss().iterator();

            while (iter1.hasNext()) {
                os.addElement(iter1.next());
            }

            Iterator iter2 = suite.getLocales().iterator();

            while (iter2.hasNext()) {
                locale.addElement(iter2.next());
            }

            for (int i = 0; i < os.size(); i++) {
                String tempOS = mainManager.getResourceString(((OSDescription) os.elementAt(i)).toString());
                if (group)
                    comboBox1.addItem(tempOS);
                else
                    appOS.addItem(tempOS);
            }
            for (int i = 0; i < locale.size(); i++) {
                Locale myLocale = (Locale) locale.elementAt(i);

                if (group)
                    getLanguageLocalePair().put(getLocaleDisplayName(myLocale), myLocale);
                else
                    appLanguage.addItem(getLocaleDisplayName(myLocale));

            }

            //add the sorted language display names to comboBox2
            Object[] toBeSorted = getLanguageLocalePair().keySet().toArray();
            Arrays.sort(toBeSorted);
            for (int i = 0; i < toBeSorted.length && group; i++) {
                comboBox2.addItem(toBeSorted[i]);
            }

        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    /**
     * Returns the Display name for a Locale
     * @param loc is the locale being examined
     * @return name of the locale being examined
     */
    public static String getLocaleDisplayName(Locale loc) {

        String temp = (String) getLanguageResourceMap().get(loc.getCountry());

        return (temp == null ? loc.getDisplayName() : MainManager.getMainManager().getResourceString(temp));

    }

    /**
     * Returns a HashMap that sets the Display name and locale for the language ComboBox
     */
    public static HashMap getLanguageLocalePair() {

        if (languageLocalePair == null) {

            languageLocalePair = new HashMap();

        }

        return languageLocalePair;

    }

    /**
     * Returns the Language resource map for empacting the name equivalent of selected Locale
     */
    public static HashMap getLanguageResourceMap() {

        if (languageResourceMap == null) {

            languageResourceMap = new HashMap();
            languageResourceMap.put("BR", "Brazilian_Portuguese");
            languageResourceMap.put("CN", "Simplified_Chinese");
            languageResourceMap.put("TW", "Traditional_Chinese");

        }

        return languageResourceMap;
    }

    /**
     * returns the machine host name panel
     * @param String text the main text of the panel
     * @param MachineWizard the wizard to create a button
     */
    public static JPanel getMachinePanel(String text, MachineWizard wiz) {

        Panels.text = text;
        Panels.wizard = wiz;

        //set focus to the machineHostName;
        JSDTFocusManager.setFocusComponent(machineHostName);
    
        class machinePanel extends JPanel {
            machinePanel() {

                final MainManager mainManager = MainManager.getMainManager();

                MultiLineLabel title = new MultiLineLabel(Panels.text);

                title.setPreferredWidth(400);

                machineDescriptionArea.setFont(machineHostName.getFont());
                machineDescriptionArea.setWrapStyleWord(true);
                machineDescriptionArea.setLineWrap(true);               
                                
                JScrollPane p2 = new JScrollPane(machineDescriptionArea);
                adjustScrollBarSizes(p2);
   
                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
                JPanel fields = new JPanel(new GridLayout(2, 1, 0, 15));
                JPanel labels = new JPanel(new GridLayout(2, 1, 0, 15));

                JLabel label = new JLabel(mainManager.getResourceString("Machine Host Name : "));
                label.setLabelFor(machineHostName);
                if ((machineHostName.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    machineHostName.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                labels.add(Panels.getFlowPanel(label));
                fields.add(machineHostName);

                label = new JLabel(mainManager.getResourceString("Machine ID : "));
                label.setLabelFor(machineID);
                if ((machineID.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    machineID.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                labels.add(Panels.getFlowPanel(label));
                fields.add(machineID);                

                p1.add(labels, BorderLayout.WEST);
                p1.add(fields, BorderLayout.EAST);

                JPanel p = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 10, 5)); // Vertical
                label = new JLabel(mainManager.getResourceString("Label5")); 
                label.setLabelFor(p2);               
                p2.getViewport().getView().getAccessibleContext().setAccessibleName(label.getText());
                
                if ((p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    p2.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                    p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
                }
                
                p.add(label);
                p.add(p2);

                JPanel centerPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 0, 10));
                centerPanel.add(p1);
                centerPanel.add(p);

                JPanel buttons = new JPanel(new BorderLayout());

                setLayout(new BorderLayout(5, 5));
                add(title, BorderLayout.NORTH);
                add(centerPanel, BorderLayout.CENTER);

                if (wizard != null) {
                    buttons.add(button.getButton(), BorderLayout.EAST);
                    buttons.add(seekButton.getButton(), BorderLayout.WEST);
                    add(buttons, BorderLayout.SOUTH);
                }

            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }

        return new machinePanel();
    }

    /**
     * Returns the save button used in Machine Panel
     */
    public static SaveAndAddButton getSaveAndAddButton() {
        return button;
    }

    /**
     * Returns the seek button used in Machine Panel
     */
    public static SeekAndAddButton getSeekAndAddButton() {
        return seekButton;
    }

    /**
     * Returns the Machine Software Panel
     */
    public static JPanel getMachineSoftwarePanel(Machine mach) {
        //set the machine so that we can call it when we construct
        //SoftwarePanel instance
        machine = mach;

        class MachineSoftwarePanel extends JPanel {
            MachineSoftwarePanel() {

                SoftwarePanel softPanel = new SoftwarePanel(machine, '\u0002');
                //insert a softwarePanel for the machine
                add(softPanel, "Center");
            }

            public Dimension getMinimumSize() {
                return getPreferredSize();
            }

            public Insets getInsets() {
                return new Insets(0, 0, 0, 0);
            }
        }

        return new MachineSoftwarePanel();
    }

    /**
     * Returns the Machine Status Panel
     */
    public static JPanel getMachineStatusPanel(Machine machine, Group group) {
        //set the machine so that we can call it when we construct
        //MesageArea instance
        machineName = machine;
        Panels.group = group;

        class MachineStatusPanel extends JPanel {
            MachineStatusPanel() {
                final MainManager mainManager = MainManager.getMainManager();
                //create the title of the panel
                JLabel title = new JLabel(mainManager.getResourceString("Messages for Computer", machineName.getHostName()));
                
                title.setBackground(null);

                JPanel panel = new JPanel(new BorderLayout());
                panel.add(title, BorderLayout.NORTH);

                mPanel = new MessagePanel(Panels.group, machineName);
                
                //insert a message panel
                panel.add(mPanel, BorderLayout.CENTER);

                add(panel);

            }

            public Dimension getMinimumSize() {
                return getPreferredSize();
            }
            
            public Insets getInsets(){
                return new Insets(0,0,0,0);
            }
        }

        return new MachineStatusPanel();
    }

    /**
     * Returns the MessagePanel of the last created Machine Status Panel
     */
    public static MessagePanel getMessagePanel() {
        return mPanel;
    }

    /**
     * Returns the trimmed host name, or null if it is empty
     * @return String
     */
    public static String getHostName() {
        if (machineHostName.getText().trim().length()==0){
            return null;
        } else {
            return machineHostName.getText().trim();
        }
    }
    
    public static String getMachineID() {
        if (machineID.getText().trim().length()==0){
            return null;
        } else {
            return machineID.getText().trim();
        }
    }    

    /**
     * Fills the Host name text field with the new text.
     * @param str is the Host name
     */
    public static void setHostName(String str) {
        machineHostName.setText(str);
    }

    /**
     * Returns the Host name text field
     * @return JTextField
     */
    public static JTextField getHostNameField() {
        return machineHostName;
    }
    
    /**
     * Fills the ID text field with the new ID.
     * @param id is the machine ID
     */
    public static void setMachineID(String id) {
        machineID.setText(id);
    }

    /*disable and enable the text field*/
    public static void enableHostName(boolean set) {
        machineHostName.setEnabled(set);
    }
    
    public static void enableMachineID(boolean set) {
        machineID.setEnabled(set);
    }

    /**
     * Returns the panel with the continue check box and the tip
     */
    public static JPanel getConfigurationContinuePanel() {

        class ConfigurationContinuePanel extends JPanel {
            ConfigurationContinuePanel() {
                final MainManager mainManager = MainManager.getMainManager();
                setLayout(new BorderLayout(30, 30));

                tipLabel.setVerticalAlignment(JLabel.TOP);
                tipLabel.setPreferredSize(new Dimension(400, 100));

                JPanel myPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT)); // Vertical
                myPanel.add(tipIcon);
                myPanel.add(tipLabel);
                add(continueCheckBox, BorderLayout.NORTH);
                add(myPanel, BorderLayout.CENTER);
                validate();
            }

            public Dimension getPreferredSize() {
                return new Dimension(400, 300);
            }

            public Dimension getMinimumSize() {
                return getPreferredSize();
            }

            public Insets getInsets() {
                return new Insets(20, 20, 100, 20);
            }
        }

        return new ConfigurationContinuePanel();
    }

    /**
     * Sets the text for the check box in the Configuration Panel
     * @param String str
     */
    public static void setContinueText(String str) {
        continueCheckBox.setText(str);
    }

    /**
     * Sets the value to the check box in the Configuration Panel
     * @param val is the value of the checkbox
     */
    public static void setContinueValue(boolean val) {
        continueCheckBox.setSelected(val);
    }

    /**
     * Returns the value of the check box in the Configuration Panel
     * @return boolean
     */
    public static boolean getContinueValue() {
        return continueCheckBox.isSelected();
    }

    /**
     * Changes the text of the tip label
     * @param str is the contents of the tip label
     */
    public static void setContinueTip(String str) {

        tipLabel.setText(str);
    }

    /**
     * Sets and returns the Configuration Successful Completion Panel
     */
    public static JPanel getConfigurationSuccessfulCompletePanel() {
        class ConfigurationSuccessfulCompletePanel extends JPanel {
            ConfigurationSuccessfulCompletePanel() {
                final MainManager mainManager = MainManager.getMainManager();

                setLayout(new FlowDownLayout());

                Group grp = mainManager.getMainInterface().getGroupContainer().getLastSelectedGroup();
                Panels.ableToInstall = true;

                if (!(grp.getSoftwareSize() != 0 && mainManager.getMainInterface().getGroups().findGroupInstalling() == null && grp.getNumMachines() != 0)) {
                    ableToInstall = false;
                } else {
                    for (int y = 0; y < grp.getSoftwareSize(); y++) {
                        SoftwareObject current = grp.getSoftwareObject(y);

                        if (!(current.isBuilt() && current.isConfigured())) {
                            ableToInstall = false;
                        }
                    }
                }
                MultiLineLabel title1 = new MultiLineLabel(mainManager.getResourceString(ableToInstall ? "Finish msg 1" : "Finish msg 3"));
                title1.setPreferredWidth(400);
                title1.setBackground(null);

                installCheckBox.setEnabled(ableToInstall);
                installCheckBox.setText(mainManager.getResourceString("Install Software Now"));

                JPanel checkboxPanel = new JPanel();
                JPanel bottomPanel = new JPanel();

                JPanel heading = new JPanel(new FlowDownLayout(FlowLayout.LEFT));

                heading.add(tipIcon);

                if (ableToInstall) {

                    MultiLineLabel title2 = new MultiLineLabel(mainManager.getResourceString("Finish msg 2"));
                    title2.setPreferredWidth(400);

                    MultiLineLabel title25 = new MultiLineLabel(mainManager.getResourceString("Finish msg 2a"));
                    title25.setPreferredWidth(400);

                    checkboxPanel.setLayout(new GridLayout(2, 1));
                    checkboxPanel.add(title1);
                    checkboxPanel.add(installCheckBox);

                    bottomPanel.setLayout(new GridLayout(3, 1));
                    bottomPanel.add(heading);
                    bottomPanel.add(title2);
                    bottomPanel.add(title25);
                } else {
                    MultiLineLabel title3 = new MultiLineLabel(mainManager.getResourceString("Finish msg 4"));
                    title3.setPreferredWidth(400);

                    checkboxPanel.setLayout(new BorderLayout());
                    checkboxPanel.add(title1, BorderLayout.NORTH);
                    checkboxPanel.add(installCheckBox, BorderLayout.CENTER);

                    bottomPanel.setLayout(new GridLayout(3, 1));
                    bottomPanel.add(new JPanel());
                    bottomPanel.add(heading);
                    bottomPanel.add(title3);
                }

                add(checkboxPanel);
                add(bottomPanel);
            }

            public Insets getInsets() {
                return new Insets(20, 20, 80, 20);
            }
        }

        return new ConfigurationSuccessfulCompletePanel();
    }

    /**
     * Returns the decision of the check box for install.
     */
    public static boolean getInstallValue() {
        return installCheckBox.isSelected();
    }

    /**
     * Returns whether the selected group was found ready to install.
     */
    public static boolean getBuiltValue() {
        return ableToInstall;
    }

    /**
     * Returns the group description, or null if it is empty
     * @return 
     */
    public static String getGroupDescription() {
        if (groupDescriptionArea.getText().length()==0)
            return null;
        else
            return groupDescriptionArea.getText() ;
    }
    
    /**
     * Returns the machine description, or null if it is empty
     * @return 
     */
    public static String getMachineDescription() {
        if (machineDescriptionArea.getText().length()==0)
            return null;
        else
            return machineDescriptionArea.getText();
    }    

    /**
     * Sets the text for the group description.
     * @param String str
     */
    public static void setGroupDescription(String str) {
        groupDescriptionArea.setText(str);
        //set caret position to zero to display from top (not bottom)
        groupDescriptionArea.setCaretPosition(0);
    }

    /**
     * Sets the text for the machine description.
     * @param String str
     */
    public static void setMachineDescription(String str) {
        machineDescriptionArea.setText(str);
        //set caret position to zero to display from top (not bottom)
        machineDescriptionArea.setCaretPosition(0);
    }
    
    /**
     * Returns the SuiteCheckTree object
     * @return SuiteCheckTree
     */
    public static SuiteCheckTree getSuiteCheckTree(){
        return tree;
    }


    /**
     * Returns the String path for desired ImageIcons
     * @return String
     */
    public static String getImagePath(String imageFileName) {
        return new StringBuffer().append("com.ibm.jsdt.main.images.".replace('.', System.getProperty("file.separator").toCharArray()[0])).append(imageFileName).toString();
    }

    /**
     * Creates the panel for step 1 in Add Software panel
     * @return JPanel
     * Step 1 panel
     */
    public static JPanel getAddAppPanelOne() {
 
        class appPanelOne extends JPanel {
            appPanelOne() {
                
                final MainManager mainManager = MainManager.getMainManager();

                MultiLineLabel step1 = new MultiLineLabel(mainManager.getResourceString("AddAppStep1"));
                step1.setPreferredWidth(400);

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
                JPanel fields1 = new JPanel(new GridLayout(3, 1, 0, 15));
                JPanel labels1 = new JPanel(new GridLayout(3, 1, 0, 15));

                JLabel label1 = new JLabel(mainManager.getResourceString("Application Name"));
                JLabel label2 = new JLabel(mainManager.getResourceString("Application OS"));
                JLabel label3 = new JLabel(mainManager.getResourceString("Application Language"));

                label1.setLabelFor(appName);
                label2.setLabelFor(appOS);
                label3.setLabelFor(appLanguage);

                // If the Accessible relations are not set right now, do it
                if ((appName.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appName.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
                }

                if ((appOS.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appOS.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label2));
                }

                if ((appLanguage.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appLanguage.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label3));
                }

                labels1.add(Panels.getFlowPanel(label1));
                labels1.add(Panels.getFlowPanel(label2));
                labels1.add(Panels.getFlowPanel(label3));

                fields1.add(appName);
                fields1.add(appOS);
                fields1.add(appLanguage);
                p1.add(labels1, BorderLayout.WEST);
                p1.add(fields1, BorderLayout.EAST);

                JScrollPane p2 = new JScrollPane(appDescriptionArea);
                adjustScrollBarSizes(p2);

                appDescriptionArea.setFont(appName.getFont());
                appDescriptionArea.setWrapStyleWord(true);
                appDescriptionArea.setLineWrap(true);

                JLabel appDescriptionLabel = new JLabel(mainManager.getResourceString("Application Description"));

                p2.getViewport().getView().getAccessibleContext().setAccessibleName(appDescriptionLabel.getText());
                appDescriptionLabel.setLabelFor(p2);

                if ((p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    p2.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, appDescriptionLabel));
                    p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, appDescriptionLabel));
                }

                JPanel groupDDPanel = new JPanel();
                groupDDPanel.setLayout(new FlowDownLayout(FlowLayout.LEFT, 10, 5));
                groupDDPanel.add(appDescriptionLabel);
                groupDDPanel.add(p2);

                JPanel centerPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 0, 10));
                centerPanel.add(p1);
                centerPanel.add(groupDDPanel);

                setLayout(new BorderLayout(10, 10));
                add(step1, BorderLayout.NORTH);
                add(centerPanel, BorderLayout.CENTER);
                
            }
            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }
        return new appPanelOne();
    }

    /**
     * Gets the text in the Application name field
     * @return String representing application name
     */
    public static String getApplicationName() {
        if (appName.getText().length()==0){
            return null;
        }else{
            return appName.getText();
        }
    }

    /**
     * Makes the appName field read-only.
     */
    public static void disableAppNameField() {
        appName.setEditable(false);
    }

    /**
     * Enables appName field
     */
    public static void enableAppNameField() {
        appName.setEditable(true);
    }

    /**
     * Returns whether the app is editable
     * @return boolean for editable
     */
    public static boolean isAppNameEditable() {
        return appName.isEditable();
    }

    /**
     * Sets text for the Application Name field
     * @param appNameString is the text for the field
     */
    public static void setApplicationName(String appNameString) {
        appName.setText(appNameString);
    }

    /**
     * Returns the Application OS chosen from the Combo Box
     * @return OSDescription
     */
    public static OSDescription getApplicationOS() {
        return (OSDescription) os.elementAt(appOS.getSelectedIndex());
    }

    /**
     * Returns the Application Language chosen from the Combo Box
     * @return Locale
     */
    public static Locale getApplicationLanguage() {
        return (Locale) locale.elementAt(appLanguage.getSelectedIndex());
    }

    /**
     * Sets the Application OS chosen from the Combo Box
     */
    public static void setApplicationOS(OSDescription appOSDescription) {
        String os = ResourceStringManager.getResourceString(appOSDescription.toString(), "com.ibm.jsdt.main.MainManagerNLS");
        appOS.setSelectedItem(os);
    }
    
    /**
     * Sets the Application OS chosen from the Combo Box with a String
     */
    public static void setApplicationOS(String name) {
        String os = ResourceStringManager.getResourceString(name, "com.ibm.jsdt.main.MainManagerNLS");       
        appOS.setSelectedItem(os);
    }

    /**
     * Sets the Application Language chosen from the Combo Box
     */
    public static void setApplicationLanguage(Locale appLocale) {
        String language = getLocaleDisplayName(appLocale);
        appLanguage.setSelectedItem(language);
    }

    /**
     * Gets the text in the Application description field
     * @return String representing application description
     */
    public static String getApplicationDescription() {
        if (appDescriptionArea.getText().length() == 0){
            return null;
        }else{
            return appDescriptionArea.getText();
        }
     }

    /**
     * Sets text for the Application Description field
     * @param appDescription is the text for the field
     */
    public static void setApplicationDescription(String appDescription) {
        appDescriptionArea.setText(appDescription);
    }

    /**
     * Enables or disables the combo boxes for OS and Language
     */
    public static void enableComboBoxes(boolean enabled) {
        appOS.setEnabled(enabled);
        appLanguage.setEnabled(enabled);
    }

    /**
     * Creates the panel for step 2 in Add Software panel
     * @return JPanel
     * Step 2 panel
     */
    public static JPanel getAddAppPanelTwo() {
        
        class appPanelTwo extends JPanel {
            appPanelTwo() {
                
                final MainManager mainManager = MainManager.getMainManager();

                MultiLineLabel title2 = new MultiLineLabel(mainManager.getResourceString("AddAppStep2"));
                title2.setPreferredWidth(400);

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
                JPanel fields2 = new JPanel(new GridLayout(3, 1, 0, 10));
                JPanel labels2 = new JPanel(new GridLayout(3, 1, 0, 15));

                JLabel label1 = new JLabel(mainManager.getResourceString("Application Vendor"));
                JLabel label2 = new JLabel(mainManager.getResourceString("Application Version"));
                JLabel label3 = new JLabel(mainManager.getResourceString("Application InstallSize"));

                label1.setLabelFor(appVendor);
                label2.setLabelFor(appVersion);
                label3.setLabelFor(appSize);

                //If the Accessible relations are not set right now, do it
                if ((appVendor.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appVendor.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
                }

                if ((appVersion.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appVersion.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label2));
                }

                if ((appSize.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appSize.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label3));
                }

                labels2.add(Panels.getFlowPanel(label1));
                labels2.add(Panels.getFlowPanel(label2));
                labels2.add(Panels.getFlowPanel(label3));

                fields2.add(appVendor);
                fields2.add(appVersion);
                fields2.add(appSize);
                p1.add(labels2, BorderLayout.WEST);
                p1.add(fields2, BorderLayout.EAST);

                setLayout(new BorderLayout(10, 20));
                add(title2, BorderLayout.NORTH);
                add(p1, BorderLayout.CENTER);
                
            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }

        return new appPanelTwo();
    }

    /**
     * Gets the text in the Application Vendor field
     * @return String representing application vendor
     */
    public static String getApplicationVendor() {
        if (appVendor.getText().length()==0){
            return null;
        }else{
            return appVendor.getText();
        }
    }

    /**
     * Sets text for the Application Vendor field
     * @param appVendor is the text for the field
     */
    public static void setApplicationVendor(String appVendor) {
        Panels.appVendor.setText(appVendor);
    }

    /**
     * Sets text for the Application Version field
     * @param appVersion is the text for the field
     */
    public static void setApplicationVersion(String appVersion) {
        Panels.appVersion.setText(appVersion);
    }

    /**
     * Gets the text in the Application Version field
     * @return String representing application version
     */
    public static String getApplicationVersion() {
        return (appVersion.getText().length() == 0 ) ? new String() : appVersion.getText();
    }

    /**
     * Gets the text in the Application InstallSize field
     * @return String representing application InstallSize
     */
    public static String getApplicationSize() {
        if (appSize.getText().length() == 0 ){
            return null;
        }else{
            return appSize.getText();
        }
    }

    /**
     * Sets text for the Application InstallSize field
     * @param appSize is the text for the field
     */
    public static void setApplicationSize(String appSize) {
        Panels.appSize.setText(appSize);
    }

     /**
     * Creates the panel for step 3 in Add Software panel
     * @return JPanel
     * Step 3 panel
     */
    public static JPanel getAddAppPanelThree(JWizard wizard) {
                
        addwizard = wizard;
        
        class appPanelThree extends JPanel {
            appPanelThree() {
                
                final MainManager mainManager = MainManager.getMainManager();

                appPrompt.setFont(appJar.getFont());
                
                MultiLineLabel title2 = new MultiLineLabel(mainManager.getResourceString("AddAppStep3"));
                title2.setPreferredWidth(400);

                JScrollPane p2 = new JScrollPane(appPrompt);
                adjustScrollBarSizes(p2);

                appPrompt.setFont(appRoot.getFont());
                appPrompt.setWrapStyleWord(true);
                appPrompt.setLineWrap(true);

                JLabel label1 = new JLabel(mainManager.getResourceString("Application Root"));

                //If the Accessible relations are not set right now, do it
                label1.setLabelFor(appRoot);

                if ((appRoot.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appRoot.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
                    appRoot.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLED_BY, browseRootButton.getButton()));
                }

                if ((browseRootButton.getButton().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    browseRootButton.getButton().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLER_FOR, appRoot));
                }

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
                p1.setBorder(BorderFactory.createEtchedBorder());
                p1.add(label1);
                p1.add(appRoot);
                p1.add(browseRootButton.getButton());

                JLabel label2 = new JLabel(mainManager.getResourceString("Application Jar")); 
                label2.setLabelFor(appJar);

                //If the Accessible relations are not set right now, do it
                if ((appJar.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appJar.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label2));
                }

                JPanel jar = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
                jar.add(label2);
                jar.add(appJar);

                JLabel label3 = new JLabel(mainManager.getResourceString("Application Prompt")); 
                p2.getViewport().getView().getAccessibleContext().setAccessibleName(label3.getText());
                label3.setLabelFor(p2);

                //If the Accessible relations are not set right now, do it
                if ((p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    p2.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label3));
                    p2.getViewport().getView().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label3));
                }

                JPanel p = new JPanel();
                p.setLayout(new FlowDownLayout(FlowLayout.LEFT, 10, 5));
                p.add(label3);
                p.add(p2);

                JPanel centerPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 0, 10));
                centerPanel.add(p1);
                centerPanel.add(jar);
                centerPanel.add(p);

                setLayout(new BorderLayout(10, 10));
                add(title2, BorderLayout.NORTH);
                add(centerPanel, BorderLayout.CENTER);
            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }

        return new appPanelThree();
    }

    /**
     * Returns the shared JFileChooser for choosing directories
     * @return JFileChooser
     */
    public static JFileChooser getDirectoryChooser() {
        if(dc == null) {
            //Makes an object if there has never been one before
            dc = new JFileChooser();
            JSDTDialogs.resizeFileChooser(dc);
            dc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }

        return dc;
    }

    /**
     * Gets the text in the Application Root field
     * @return String representing application root
     */
    public static String getApplicationRoot() {
        if (appRoot.getText().length() == 0 ){
            return null;
        }else{
            return appRoot.getText();
        }
    }

    /**
     * Sets text for the Application Root field
     * @param root is the text for the field
     */
    public static void setApplicationRoot(String root) {
        appRoot.setText(root);
        if (addwizard != null)
            addwizard.setFocusComponent(addwizard.getButton2());
    }

     /**
     * Gets the text in the Application Jar field
     * @return String representing application jar
     */
    public static String getApplicationJar() {
        if (appJar.getText().length()==0){
            return null;
        }else{
            return appJar.getText();
        }
    }

    /**
     * Sets text for the Application Jar field
     * @param jar is the text for the field
     */
    public static void setApplicationJar(String jar) {
        appJar.setText(jar);
    }

    /**
     * Gets the text in the Application Prompt field
     * @return String representing application prompt
     */
    public static String getApplicationPrompt() {
        if (appPrompt.getText().length() == 0 ){
            return null;
        }else{
            return appPrompt.getText();
        }
    }

    /**
     * Sets text for the Application Prompt field
     * @param prompt is the text for the field
     */
    public static void setApplicationPrompt(String prompt) {
        appPrompt.setText(prompt);
        appPrompt.setCaretPosition(0);
    }

    /**
     * Creates the panel for step 4 in Add Software panel
     * @return JPanel
     * Step 4 panel
     */
    public static JPanel getAddAppPanelFour(JWizard wizard) {
        
        addwizard = wizard;
        class appPanelFour extends JPanel {
            appPanelFour() {
                
                final MainManager mainManager = MainManager.getMainManager();
                MultiLineLabel title2 = new MultiLineLabel(mainManager.getResourceString("AddAppStep4"));
                title2.setPreferredWidth(400);

                JPanel tipBox = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 10, 0));
                tipBox.add(tipIcon);
                MultiLineLabel title25 = new MultiLineLabel(mainManager.getResourceString("AddAppStep4b"));
                title25.setPreferredWidth(400);
                tipBox.add(title25);

                JLabel label1 = new JLabel(mainManager.getResourceString("Application ResponseFile"));

                //If the Accessible relations are not set right now, do it
                label1.setLabelFor(appResponseFile);

                if ((appResponseFile.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appResponseFile.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
                    appResponseFile.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLED_BY, browseResponseButton.getButton()));
                }

                if ((browseResponseButton.getButton().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    browseResponseButton.getButton().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLER_FOR, appResponseFile));
                }

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
                p1.setBorder(BorderFactory.createEtchedBorder());
                p1.add(label1);
                p1.add(appResponseFile);
                p1.add(browseResponseButton.getButton());

                JPanel p2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
                p2.setBorder(BorderFactory.createEtchedBorder());
                
                // By default appending the path to the command name is only checked on Linux
                boolean appendPathCheckedAtStartup = false;
                if (Panels.getApplicationOS().getName().equals("Linux"))
                        appendPathCheckedAtStartup = true;
                        
                appendPathToCommandName = new JCheckBox(mainManager.getResourceString("Command Checkbox"), appendPathCheckedAtStartup);
                p2.add(appendPathToCommandName);

                JLabel label2 = new JLabel(mainManager.getResourceString("Application Command"));
                JLabel label3 = new JLabel(mainManager.getResourceString("Application Arguments"));
                label2.setLabelFor(appCommand);
                label3.setLabelFor(appArguments);

                //If the Accessible relations are not set right now, do it
                if ((appCommand.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appCommand.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label2));
                }
                if ((appArguments.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appArguments.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label3));
                }

                JPanel p3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 0));
                JPanel labels = new JPanel(new GridLayout(2, 1, 0, 15));
                JPanel fields = new JPanel(new GridLayout(2, 1, 0, 15));

                labels.add(Panels.getFlowPanel(label2));
                labels.add(Panels.getFlowPanel(label3));

                fields.add(appCommand);
                fields.add(appArguments);

                p3.add(labels, BorderLayout.WEST);
                p3.add(fields, BorderLayout.EAST);

                JPanel centerPanel = new JPanel(new FlowDownLayout(FlowLayout.LEFT, 0, 10));
                centerPanel.add(tipBox);
                centerPanel.add(p3);
                centerPanel.add(p2);
                centerPanel.add(p1);

                setLayout(new BorderLayout(0, 10));
                add(title2, BorderLayout.NORTH);
                add(centerPanel, BorderLayout.CENTER);
            }

            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }

        return new appPanelFour();
    }

    /**
     * Returns the shared JFileChooser for choosing files
     * @return JFileChooser
     */
    public static JFileChooser getFileChooser() {
        if(fc == null) {
            //Make an object if there has never been one before
            fc = new JFileChooser();
            JSDTDialogs.resizeFileChooser(fc);
        }
        return fc;
    }
    
    /**
     * Returns if the Root Directory needs to be Appended to the Command Name starting the executable
     * @return appendPathToCommandName
     */
    public static boolean getAppendCommandNameValue() {
        return appendPathToCommandName.isSelected();
    }    
    
    /**
     * Gets the text from the Application Command field
     * @return String representing application Command
     */
    public static String getApplicationCommand() {
        if (appCommand.getText().length() == 0 ){
            return null;
        }else{
            return appCommand.getText();
        }    
    }

    /**
     * Sets the text from the Application Command field
     * @param command is the String that is set to the field
     */
    public static void setApplicationCommand(String command) {
        appCommand.setText(command);
    }

    /**
     * Gets the text from the Application Arguments field
     * @return String representing application Arguments
     */
    public static String getApplicationArguments() {
        if (appArguments.getText().length() == 0 ){
            return null;
        }else{
            return appArguments.getText();
        }
    }
    /**
     * Sets text for the Application Arguments field
     * @param arguments is the String that is set to the field
     */
    public static void setApplicationArguments(String arguments) {
        appArguments.setText(arguments);
    }

    /**
     * Gets the text from the Application Response File field
     * @return String representing application Response File
     */
    public static String getApplicationResponseFile() {
        if (appResponseFile.getText().length() == 0 ){
            return null;
        }else{
            return appResponseFile.getText();
        }
    }
    
    /**
     * Sets text for the Application Response File field
     * @param responseFile is the String that is set to the field
     */
    public static void setApplicationResponseFile(String responseFile) {
        appResponseFile.setText(responseFile);
        if (addwizard != null)        
            addwizard.setFocusComponent(addwizard.getButton2());
    }

    /**
     * Creates the panel for step 5 in Add Software panel
     * @return JPanel
     * Step 5 panel
     */
    public static JPanel getAddAppPanelFive() {
        
        class appPanelFive extends JPanel {
            appPanelFive() {
                
                final MainManager mainManager = MainManager.getMainManager();

                MultiLineLabel title2 = new MultiLineLabel(mainManager.getResourceString("AddAppStep5"));
                title2.setPreferredWidth(400);

                JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
                JPanel fields = new JPanel(new GridLayout(4, 1, 0, 10));
                JPanel labels = new JPanel(new GridLayout(4, 1, 0, 15));

                JLabel label1 = new JLabel(mainManager.getResourceString("Response Method"));
                label1.setLabelFor(responseMethod.getComboBox());

                //If the Accessible relations are not set right now, do it
                if ((logLabel.getAccessibleContext().getAccessibleRelationSet().size() < 1) )
                    logLabel.setLabelFor(appLogFile);
                if ((logSuccessLabel.getAccessibleContext().getAccessibleRelationSet().size() < 1) )
                    logSuccessLabel.setLabelFor(appLogSuccess);
                if ((logFailureLabel.getAccessibleContext().getAccessibleRelationSet().size() < 1) )
                    logFailureLabel.setLabelFor(appLogFailure);

                if ((appLogFile.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) {
                    appLogFile.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, logLabel));
                }
                if ((appLogSuccess.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appLogSuccess.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, logSuccessLabel));
                }
                if ((appLogFailure.getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    appLogFailure.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, logFailureLabel));
                }

                if ((responseMethod.getComboBox().getAccessibleContext().getAccessibleRelationSet().size() < 1) ) { 
                    responseMethod.getComboBox().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
                }

                labels.add(Panels.getFlowPanel(label1));
                labels.add(Panels.getFlowPanel(logLabel));
                labels.add(Panels.getFlowPanel(logSuccessLabel));
                labels.add(Panels.getFlowPanel(logFailureLabel));
                
                fields.add(Panels.getFlowPanel(responseMethod.getComboBox()));
                fields.add(appLogFile);
                fields.add(appLogSuccess);
                fields.add(appLogFailure);

                p1.add(labels, BorderLayout.WEST);
                p1.add(fields, BorderLayout.EAST);

                // The log success and failure fields are only used with the Log File response method
                if (getResponseMethodComboBox().getSelectedItem().compareTo(mainManager.getResourceString("Log File")) != 0)
                    disableLogFields();
                else
                    enableLogFields();

                setLayout(new BorderLayout(10, 10));
                add(title2, BorderLayout.NORTH);
                add(p1, BorderLayout.CENTER);
       
            }
            public Insets getInsets() {
                return new Insets(10, 10, 10, 10);
            }
        }

        return new appPanelFive();
    }

    /**
     * Returns the Response Method ComboBox
     * @return ResponseMethodComboBox
     */
    public static ResponseMethodComboBox getResponseMethodComboBox() {
        return responseMethod;
    }

    /**
     * Sets the text in the Response Method ComboBox
     * @param responseMethod string to be set to the combobox
     */
    public static void setResponseMethod(String responseMethod) {
        getResponseMethodComboBox().getComboBox().setSelectedItem(responseMethod);        
    }

    /**
     * Gets the text in Log File field
     * @return String representing application LogFile
     */
    public static String getApplicationLogFile() {
        if (appLogFile.getText().length() == 0 ){
            return null;
        }else{
            return appLogFile.getText();
        }
    }
    
    /**
     * Sets text for the Application Log File field
     * @param logFile is the String that is set to the field
     */
    public static void setApplicationLogFile(String logFile) {
        appLogFile.setText(logFile);
    }

    /**
     * Gets the text in Log Success field
     * @return String representing application Log Success
     */
    public static String getApplicationLogSuccess() {
        if (appLogSuccess.getText().length() == 0 ){
            return null;
        }else{
            return appLogSuccess.getText();
        }
    }
    
    /**
     * Sets text for the Application Log Success field
     * @param logSuccess is the String that is set to the field
     */
    public static void setApplicationLogSuccess(String logSuccess) {
        appLogSuccess.setText(logSuccess);
    }

    /**
     * Gets the text in Log Failure field
     * @return String representing application LogFailure
     */
    public static String getApplicationLogFailure() {
        if (appLogFailure.getText().length() == 0 ){
            return null;
        }else{
            return appLogFailure.getText();
        }
    }
    
    /**
     * Sets text for the Application Log Failure field
     * @param logFailure is the String that is set to the field
     */
    public static void setApplicationLogFailure(String logFailure) {
        appLogFailure.setText(logFailure);
    }
    
    /**
     * Enables all fields for return values
     */
    
    public static void enableLogFields () {
        final MainManager mainManager = MainManager.getMainManager();
        logLabel.setText(mainManager.getResourceString("Application LogFile_RA"));

        logSuccessLabel.setText(mainManager.getResourceString("Application LogSuccess_RA"));
        logFailureLabel.setText(mainManager.getResourceString("Application LogFailure_RA"));

        appLogSuccess.setEnabled(true);
        appLogFailure.setEnabled(true);

        logSuccessLabel.setEnabled(true);
        logFailureLabel.setEnabled(true);
    }

    /**
     * Disables all fields for return values
     */
    public static void disableLogFields () {
        final MainManager mainManager = MainManager.getMainManager();
        logLabel.setText(mainManager.getResourceString("Application LogFile"));

        logSuccessLabel.setText(mainManager.getResourceString("Application LogSuccess"));
        logFailureLabel.setText(mainManager.getResourceString("Application LogFailure"));

        appLogSuccess.setText("");
        appLogSuccess.setEnabled(false);

        appLogFailure.setText("");
        appLogFailure.setEnabled(false);

        logSuccessLabel.setEnabled(false);
        logFailureLabel.setEnabled(false);
    }

    /**
     * Empties all fields on the add custom application window
     */
    public static void emptyAddAppFields() {
        setApplicationName("");
        setApplicationDescription("");
        setApplicationVendor("");
        setApplicationVersion("");
        setApplicationSize("");
        setApplicationRoot("");
        setApplicationJar("");
        setApplicationPrompt("");
        setApplicationCommand("");
        setApplicationArguments("");
        setApplicationResponseFile("");
        setApplicationLogFile("");
        setApplicationLogSuccess("");
        setApplicationLogFailure("");
    }

    /**
     * Fills the custom application window fields from the local
     * .properties file if one exists, otherwise from the product's
     * resource bundle and definition
     * @param product for the application
     */
    public static void fillInAddAppFields(ProductDescription product) {
        final MainManager mainManager = MainManager.getMainManager();
        
        // Use the local .properties file if one exists
        File destLocation = new File(BeanUtils.getJsdtParentDir()+ "localApps", product.getName());
        File[] entries;
        try {
            entries = destLocation.listFiles();

            for (int i = 0; i < entries.length; i++) {
                if (entries[i].getName().endsWith(".properties")) {
                    refreshAddAppFields(entries[i], product);
                    return;
                }
            }
        } catch (Exception e) {
            //.properties could not be found, so continue here
        }

        //No local properties file, so use the product's resource bundle and definition
        setApplicationName(product.getName());

        //construct the product locale bundle 
        ResourceBundle productLocale = ResourceBundle.getBundle(new String(BeanUtils.getJsdtParentDir()+ "localApps." + getApplicationName() + "." + getApplicationName()).replace('/', '.').replace('\\', '.'), Locale.getDefault());

        //full language code
        String lang = productLocale.getString("product_locale");

        //language code with just two characters
        String langShort = lang.substring(0, 2);
        String country = "";

        //language code 4 characters long
        if (lang.length() > 2) {
            country = lang.substring(2);
        } 
        Locale finalProductLocale = new Locale(langShort, country);

        setApplicationLanguage(finalProductLocale);

        setApplicationOS(product.getOs());
        setApplicationDescription(product.getHelpText());
        setApplicationVendor(product.getVendor());
        String vStr = product.getVersion().getVersion();

        Long iSize = new Long(product.getInstalledSizeKBytes());

        setApplicationVersion(vStr);
        setApplicationSize(iSize.toString());

        setPathNames(product);
        setApplicationJar(productLocale.getString("jar_name"));

        //set the main prompt, falling back to the Default Prompt
        String mainPrompt = ((InstallFileSet) mainManager.getSuite().getProduct(product).getFileSets(finalProductLocale).iterator().next()).getPromptString();
        if (mainPrompt == null) {
            mainPrompt = ResourceStringManager.getResourceString("Default Prompt", "com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
        }
        setApplicationPrompt(mainPrompt);

        try {
            setApplicationCommand(productLocale.getString("install_main_command_name"));
        } catch (Exception e) {
            //not an executable file, so leave it blank, or it was blank to begin with
            setApplicationCommand(null);
        }

        //setting arguments
        String arguments = null;
        int i = 0;

        //make a long, space delimited list of arguments seperated a space
        try {
            arguments = productLocale.getString("install_main_arguments0");
            i++;
            while (productLocale.getString("install_main_arguments" + i) != null) {
                arguments += " " + productLocale.getString("install_main_arguments" + i);
                i++;
            }
        } catch (Exception e) {
            //exception after no more arguments to get from properties file, end getting arguments
        }

        setApplicationArguments(arguments);

        //setting response method
        responseMethod.getComboBox().setSelectedIndex(mainManager.getSuite().getProduct(product).getInstallMain().getSuccessType());

        //checking for LogFileName, LogError and LogSuccess information
        if (mainManager.getSuite().getProduct(product).getInstallMain().getSuccessType() == 1) {
            setApplicationLogFile(mainManager.getSuite().getProduct(product).getInstallMain().getLogFileName());

            setApplicationLogSuccess((String)mainManager.getSuite().getProduct(product).getInstallMain().getLogSuccess().iterator().next());

            setApplicationLogFailure((String)mainManager.getSuite().getProduct(product).getInstallMain().getLogError().iterator().next());
        } else {
            //setting return values
            try {
                setApplicationLogFile(mainManager.getSuite().getProduct(product).getInstallMain().getLogFileName());
            } catch (Exception e) {
                //not log file, so leave everything blank
                return;
            }

        }

    }

     /**
     * Returns the EditApplication button
     */
    public static EditApplicationButton getEditApplicationButton() {
        return editApp;
    }

    /**
     * Returns the RemoveApplication button
     */
    public static RemoveApplicationButton getRemoveApplicationButton() {
        return removeApp;
    }

    private static void setPathNames(ProductDescription product){
    	
    	//Sets the Application Root and response file field
    	
        try{
        File appPathList = new File(BeanUtils.getJsdtParentDir()+ "localApps/" + product.getName() + "/" + product.getName() + ".properties"); 
        FileInputStream pathsStream = new FileInputStream(new File(appPathList.toString()));
        ResourceBundle paths;
        try {
            paths = new PropertyResourceBundle(pathsStream);
        } finally {
            pathsStream.close();
        }

            setApplicationRoot(paths.getString("root_directory"));
            setApplicationResponseFile(paths.getString("response_file"));
        }catch(Exception  e ){
            //can't find file or value in file, leave fields blank
        }
    }

    /**
     * Returns true if at least one custom application exists for the OS of the
     * selected group, or any custom application exists when no group is selected
     * @return status is the boolean state of whether we have atleast one
      */
    public static boolean isAnyCustomApps(){
    	
        boolean status = false;
        final MainManager mainManager = MainManager.getMainManager(); 
        Group group = mainManager.getMainInterface().getGroupContainer().getLastSelectedGroup();

        Iterator iter = mainManager.getSuite().getCategory("AddAppCategory").getProducts().iterator();
        ProductModel pM;
        while(iter.hasNext() && !status ){

            pM = mainManager.getSuite().getProduct((ProductDescription)iter.next());
            
            if (mainManager.getMainInterface().getGroupContainer().getLastSelectedGroup() == null || group.getOS().getNameKey().equals(pM.getDescription().getOs().getNameKey())) {

                //if we have atleast one custom application for the OS
                //set status to true, otherwise it stays false
                status = true;
            }
        }
        return status;  
    }
    
    public static String getProperty(File f, String property) {
        Properties properties = new Properties();
        FileInputStream fis = null;
        String value = null;

        try {
            fis = new FileInputStream(f);
            properties.load(fis);
            value = properties.getProperty(property);
        } catch (Exception e) {
            value = null;
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return value;
    }

    private static void refreshAddAppFields(File localApps, ProductDescription product){
    	//refresh the AddApp fields with values from local_APPS        
    	String arguments = "";
    	String logSuccess = "";
    	String logFailure = "";
    	String newValue;

        setApplicationName(getProperty(localApps, "product_name"));
        setApplicationOS(getProperty(localApps, "product_os"));
        setApplicationDescription(getProperty(localApps, "product_description"));
        setApplicationVendor(getProperty(localApps, "product_vendor"));
        setApplicationVersion(product.getVersion().getVersion());
        setApplicationSize(Long.toString(product.getInstalledSizeKBytes()));
        setApplicationRoot(getProperty(localApps, "root_directory"));
        setApplicationJar(getProperty(localApps, "jar_name"));

        setApplicationPrompt(getProperty(localApps, "files_main_prompt_string"));

        setApplicationCommand(getProperty(localApps, "install_main_command_name"));

        int i = 0;
        newValue = getProperty(localApps, "install_main_arguments" + i);

        while ((newValue != null) && !newValue.equals("")) {
            if ((i> 0))
                arguments += " ";

            arguments += newValue;
            i++;
            newValue = getProperty(localApps, "install_main_arguments" + i);
        }

        setApplicationArguments(arguments);
        setApplicationResponseFile(getProperty(localApps, "response_file"));
        setApplicationLogFile(getProperty(localApps, "install_main_logfile_name"));

        i = 0;
        newValue = getProperty(localApps, "install_main_logfile_success" + i);
        while ((newValue != null) && !newValue.equals("")) {
            if ((i > 0))
                logSuccess += " ";

            logSuccess += newValue;
            i++;
            newValue = getProperty(localApps, "install_main_logfile_success" + i);
        }

        setApplicationLogSuccess(logSuccess);
        i = 0;
        newValue = getProperty(localApps, "install_main_logfile_error" + i);
        while ((newValue != null) && !newValue.equals("")) {
            if (i> 0)
                logFailure += " ";

            logFailure += newValue;
            i++;
            newValue = getProperty(localApps, "install_main_logfile_error" + i);
        }

        setApplicationLogFailure(logFailure);
    }
    
    /**
     * Adjusts the scroll bar sizes of the scroll pane
     * @param scrollPane JScrollPane
     */
    private static void adjustScrollBarSizes(JScrollPane scrollPane ){
        DesktopUtilities.updateScrollBarSizes(scrollPane);
    }
}
