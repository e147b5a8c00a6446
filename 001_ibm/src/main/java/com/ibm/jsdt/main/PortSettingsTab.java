package com.ibm.jsdt.main;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSpinButton;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.webserver.WebServer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.accessibility.AccessibleRelation;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;

/**
 * Settings tab with four spin buttons: data port, data connections, communication port and
 * communication connections. The port and change checks compare against the values read in
 * initializeConnectionData, not against each spinner's own initial value.
 */
public class PortSettingsTab extends JPanel
{
  private static final String copyright = "(C) Copyright Example Vendor 2002, 2005. ";
  /**
   * Zero gets special handling below: a current port of zero never needs a rebind, never counts as
   * a changed communication port, and skips the port-open check.
   */
  public static final int DEFAULT_DATA_PORT = 0;
  public static final int DEFAULT_DATA_CONNECTIONS = 5;
  public static final int DEFAULT_COMMUNICATION_PORT = 0;
  public static final int DEFAULT_MAX_CONNECTIONS = 25;
  private MainManager mgr;//This is init on the contructor

  //Spin buttons
  private JSpinButton dataPortSpinButton = null;
  private JSpinButton dataConnectionsSpinButton = null;
  private JSpinButton communicationPortSpinButton = null;
  private JSpinButton communicationConnectionsSpinButton = null;

  //labels
  private JLabel dataPortLabel = null;
  private JLabel dataConnectionsLabel = null;
  private JLabel communicationPortLabel = null;
  private JLabel communicationConnectionsLabel = null;

  //The parent frame of this tab
  private JFrame parentFrame = null;

  //The keys from the .ini file
  private static final String dataPortKey = "Port Configuration Root";
  private static final String dataConnectionsKey = "MaxConnections";
  private static final String communicationPortKey = "Communication Port Number";
  private static final String communicationConnectionsKey = "MaxTargets";

  //The initial connection values from the .ini file, or the defaults if they could not be read
  private int iniDataPort;
  private int iniDataConnections;
  private int iniCommunicationPort;
  private int iniCommunicationConnections;



  private int preferredWidth = 350;
  private int preferredHeight = 300;

  /**
   * Create a new instance of this tab
   * @param manager The MainManager
   * @param parentFrame The parent frame of this tab
   */
  public PortSettingsTab(MainManager manager, JFrame parentFrame)
  {
    // Both setters must run first, because initializeConnectionData, the labels and the spin
    // buttons all read the manager and the parent frame.
    setMainManager(manager);
    setParentFrame(parentFrame);

    setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

    //gather connection data
    initializeConnectionData();

    //Initialize our spin buttons
    dataPortSpinButton = new JSpinButton(0, 65535, iniDataPort, 0, getParentFrame());
    // The connection spinners start from the configuration manager's getters rather than the ini
    // fields. Integer.parseInt throws NumberFormatException here on a null or non-numeric value,
    // with no fallback to the defaults. The range is 1 to Group.TIVOLI_LIMIT.
    dataConnectionsSpinButton = new JSpinButton(1, Group.TIVOLI_LIMIT, Integer.parseInt(getMainManager().getConfigurationManager().getMaxConnections()), getParentFrame());
    // Ports are limited to 0..65535, the full TCP/UDP port range.
    communicationPortSpinButton = new JSpinButton(0, 65535, iniCommunicationPort, 0, getParentFrame());
    communicationConnectionsSpinButton = new JSpinButton(1, Group.TIVOLI_LIMIT, Integer.parseInt(getMainManager().getConfigurationManager().getMaxTargets()), getParentFrame());

    //Initialize our labels
    dataPortLabel = new JLabel(getMainManager().getResourceString("Port Configuration Prompt"));
    dataPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    dataConnectionsLabel = new JLabel(getMainManager().getResourceString("Maximum Data Connections"));
    dataConnectionsLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    communicationPortLabel = new JLabel(getMainManager().getResourceString("Communication Port Prompt"));
    communicationPortLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    communicationConnectionsLabel = new JLabel(getMainManager().getResourceString("Maximum Communication Connections"));
    communicationConnectionsLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);

    // Accessibility names and relations are only wired when the spin button exposes a JSpinner.
    if (null != dataPortSpinButton.getJSpinner())
      setAccessibilityOnJSpinner(dataPortSpinButton.getJSpinner(), dataPortLabel);
    if (null != dataConnectionsSpinButton.getJSpinner())
      setAccessibilityOnJSpinner(dataConnectionsSpinButton.getJSpinner(), dataConnectionsLabel);
    if (null != communicationPortSpinButton.getJSpinner())
      setAccessibilityOnJSpinner(communicationPortSpinButton.getJSpinner(), communicationPortLabel);
    if (null != communicationConnectionsSpinButton.getJSpinner())
      setAccessibilityOnJSpinner(communicationConnectionsSpinButton.getJSpinner(), communicationConnectionsLabel);

    setLayout(new BorderLayout(0, 10));
    add(getMainPanel(), BorderLayout.CENTER);
  }

  /**
   * Create a new instance of this tab with a preferred size
   * @param manager The MainManager
   * @param parentFrame The parent frame of this tab
   * @param preferredWidth The preferred width
   * @param preferredHeight The preferred height
   */
  public PortSettingsTab(MainManager manager, JFrame parentFrame, int preferredWidth, int preferredHeight) {
    // The size is set after this(...) returns, so getMainPanel has already sized the description
    // with the default width of 350. The new values only affect getPreferredSize.
    this(manager, parentFrame);
    setPreferredWidth(preferredWidth);
    setPreferredHeight(preferredHeight);
  }

  /**
   * The preferred size of this component
   * @return The preferred dimension of this component
   */
  public Dimension getPreferredSize()
  {
    // Returns a fixed size whatever the contents need; content that does not fit is left to the
    // scroll pane in getMainPanel.
    return new Dimension(getPreferredWidth(), getPreferredHeight());
  }

  /**
   * Insets of this component
   * @return The insets for this compnent. 5,10,5,10 (top, left bottom, right)
   */
  public Insets getInsets()
  {
    // Returns a new Insets on every call, so a caller that modifies the result does not change
    // later layouts.
    return new Insets(5, 10, 5, 10);
  }

  /**
   * Method getInitialDataPortValue.
   * @return int
   */
  private int getInitialDataPortValue()
  {
    return getDataPortSpinButton().getInitialValue();
  }

  /**
   * Return the current data port value
   * @return the current data port value
   */
  public int getCurrentDataPortValue()
  {
    return getDataPortSpinButton().getValue();
  }

  /**
   * The original data connections value before the dialog was opened
   * @return The data connections value
   */
  private int getInitialDataConnectionsValue()
  {
    return getDataConnectionsSpinButton().getInitialValue();
  }

  /**
   * The current data connections value
   * @return The data connections value
   */
  public int getCurrentDataConnectionsValue()
  {
    return getDataConnectionsSpinButton().getValue();
  }

  /**
   * Method getInitialCommunicationPortValue.
   * @return int
   */
  private int getInitialCommunicationPortValue()
  {
    return getCommunicationPortSpinButton().getInitialValue();
  }

  /**
   * Return the current com port
   * @return the current comport value
   */
  public int getCurrentCommunicationPortValue()
  {
    return getCommunicationPortSpinButton().getValue();
  }

  /**
   * Method getInitialCommunicationConnectionsValue.
   * @return int
   */
  private int getInitialCommunicationConnectionsValue()
  {
    return getCommunicationConnectionsSpinButton().getInitialValue();
  }

  /**
   * return the current com port connections value
   * @return int
   */
  public int getCurrentCommunicationConnectionsValue()
  {
    return getCommunicationConnectionsSpinButton().getValue();
  }

  /**
   * Method getParentFrame.
   * @return JFrame
   */
  private JFrame getParentFrame()
  {
    return this.parentFrame;
  }

  /**
   * Method setParentFrame.
   * @param parentFrame The parent frame of this tab
   */
  private void setParentFrame(JFrame parentFrame)
  {
    this.parentFrame = parentFrame;
  }

  /**
   * Return true if the user has changed the port numbers
   * @return true if changed
   */
  public boolean portNumbersChanges()
  {
    // True when either port differs from the value read from the ini file, even if the spinner was
    // started elsewhere.
    return iniDataPort != getCurrentDataPortValue() || iniCommunicationPort != getCurrentCommunicationPortValue();
  }


  /**
   * Return true if data port needs a new bind
   * @return true if a port is in use, it differs from the current value and the current value is not zero
   */
  public boolean doesDataPortNeedRebound()
  {
    // -1 from getPortInUse means no port is in use. True only when a port is in use, the spinner
    // holds a different port, and that port is not zero.
    int port = WebServer.getPortInUse();
    return port != -1 && port != getCurrentDataPortValue() && getCurrentDataPortValue() != 0;
  }

  /**
   * Return true if the communication port is bound and its number has been changed
   * @return true if the com port is bound and the port number changed. False
   *  if not or if the current port number is zero.
   */
  public boolean hasCommunicationPortChanged()
  {
    // Compares against the ini value, not against the port that is actually bound.
    return getMainManager().isComPortBound() && iniCommunicationPort != getCurrentCommunicationPortValue() && getCurrentCommunicationPortValue() != 0;
  }


  /**
   * return true if the user has changed the max connections values
   * @return true if max connections have changed
   */
  public boolean maxConectionsChanges()
  {
    return iniDataConnections != getCurrentDataConnectionsValue() || iniCommunicationConnections != getCurrentCommunicationConnectionsValue();
  }

  /**
   * return true if the user has a valid com port number
   * @return true if the com port nuber is valid
   */
  public boolean validateCommunicationPort()
  {
    return getCommunicationPortSpinButton().validateValue();
  }

  /**
   * return true if tht user has a valid com port connection value
   * @return true if we have a valid com port value
   */
  public boolean validateCommunicationConnections()
  {
    return getCommunicationConnectionsSpinButton().validateValue();
  }

  /**
   * return true if the user has a valid data port value
   * @return true if there is a validat edata port value
   */
  public boolean validateDataPort()
  {
    // Besides the range check, a changed nonzero port must also be open. On failure this shows the
    // bad-port message, resets the spinner and returns false, so the call has visible side
    // effects.
    boolean valid = getDataPortSpinButton().validateValue();
    int newPort = getDataPortSpinButton().getValue();
    // The port already bound is exempt, and isPortOpen is only reached once the cheaper conditions
    // hold.
    if (valid && newPort != mgr.getBoundDataPort() && newPort != 0 &&
        !BeanUtils.isPortOpen(newPort)) {
      WebServer.showBadPortMessage(newPort);
      getDataPortSpinButton().resetValue();
      valid = false;
    }
    return valid;
  }

  /**
   * return true if the user has a valid data connections valie
   * @return true if there is a vlaid dataconnections value
   */
  public boolean validateDataConnections()
  {
    return getDataConnectionsSpinButton().validateValue();
  }

  /**
   * This method puts the text of the associated label into the java
   * accessiblility context name of the JSpinner's text field.
   * @param spinner The JSpinner of a spin button
   * @param component The associated label
   */
  private void setAccessibilityOnJSpinner(JSpinner spinner, JLabel component) {

    //Now associate the spinbutton's text with its label
    JFormattedTextField pBuddy = ((JSpinner.NumberEditor)spinner.getEditor()).getTextField();
    // The editor is cast to JSpinner.NumberEditor, so a spinner with any other editor throws
    // ClassCastException before this check.
    if (null != pBuddy)
    {
      pBuddy.getAccessibleContext().setAccessibleName(component.getText());
      // The relation is added in both directions so assistive technology can get from the field to
      // the label and back.
      pBuddy.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, component));
      component.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, pBuddy));
    }
  }

  /**
   * Main panel for this dialog
   * @return The panel to display
   */
  private JPanel getMainPanel() {

    //The main Description
    MultiLineLabel description = new MultiLineLabel(getMainManager().getResourceString("Port Configuration Description"));
    // Reads the field directly; during construction it still holds the default width.
    description.setPreferredWidth (preferredWidth);
    description.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
    JPanel labelPanel = new JPanel(new GridLayout(1, 1));
    labelPanel.add(description);
    labelPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

    //The panel with the labels and spinbuttons
    JPanel labelsPanel = new JPanel(new GridLayout(4, 1, 0, 15));
    labelsPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    labelsPanel.add(dataPortLabel);
    labelsPanel.add(dataConnectionsLabel);
    labelsPanel.add(communicationPortLabel);
    labelsPanel.add(communicationConnectionsLabel);

    // Both grids are 4x1 with the same 15-pixel gap, so each label lines up with its spinner only
    // while both are added in the same order.
    JPanel spinButtonsPanel = new JPanel(new GridLayout(4, 1, 0, 15));
    spinButtonsPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    spinButtonsPanel.add(dataPortSpinButton);
    spinButtonsPanel.add(dataConnectionsSpinButton);
    spinButtonsPanel.add(communicationPortSpinButton);
    spinButtonsPanel.add(communicationConnectionsSpinButton);

    GridBagLayout labelButtonLayout = new GridBagLayout(); //seperates labels and buttons
    GridBagConstraints labelConstraints = new GridBagConstraints();
    GridBagConstraints buttonConstraints = new GridBagConstraints();

    // RELATIVE places the labels next to last in the row, and REMAINDER ends the row with the
    // spinners, so the two columns sit side by side.
    labelConstraints.gridwidth = GridBagConstraints.RELATIVE;
    labelConstraints.fill = GridBagConstraints.BOTH;
    labelConstraints.anchor = GridBagConstraints.WEST;

    buttonConstraints.gridwidth = GridBagConstraints.REMAINDER;
    buttonConstraints.fill = GridBagConstraints.BOTH;
    buttonConstraints.anchor = GridBagConstraints.EAST;
    // A 15-pixel left inset separates the spinner column from the labels.
    buttonConstraints.insets = new Insets(0,15,0,0);

    labelButtonLayout.setConstraints(labelsPanel, labelConstraints);
    labelButtonLayout.setConstraints(spinButtonsPanel, buttonConstraints);

    //The panel with the label and spinbuttons in them
    JPanel valuesPanel = new JPanel(labelButtonLayout);
    valuesPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    valuesPanel.add(labelsPanel);
    valuesPanel.add(spinButtonsPanel);

    //leaves space on right to resize panel
    JPanel resize = new JPanel();
    resize.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    resize.setSize(new Dimension(200, 200));

    // the scroll pane

    JPanel scrollContent = new JPanel(new FlowLayout(FlowLayout.LEFT));
    scrollContent.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    scrollContent.add(valuesPanel);
    scrollContent.add(resize);
    JScrollPane scroll = new JScrollPane();
    scroll.getViewport().add(scrollContent);

    //Arrange our contents
    JPanel workingPanel = new JPanel(new BorderLayout(0, 15));
    workingPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
    workingPanel.add(labelPanel, BorderLayout.NORTH);
    workingPanel.add(scroll, BorderLayout.CENTER);
    return workingPanel;
  }

  /**
   * Get and set our initial connection data values
   */
  private void initializeConnectionData()
  {
    //Data Port Number
    try
    {
      // Any failure falls back to the default, including a missing key, because
      // Integer.parseInt(null) throws NumberFormatException.
      this.iniDataPort = Integer.parseInt(getIniValue(dataPortKey));
    }
    catch (Exception e)
    {
      this.iniDataPort = DEFAULT_DATA_PORT;
    }

    //Data Connections
    try
    {
      this.iniDataConnections = Integer.parseInt(getIniValue(dataConnectionsKey));
    }
    catch (Exception e)
    {
      this.iniDataConnections = DEFAULT_DATA_CONNECTIONS;
    }

    //Communications Port Number
    try
    {
      this.iniCommunicationPort = Integer.parseInt(getIniValue(communicationPortKey));
    }
    catch (Exception e)
    {
      this.iniCommunicationPort = DEFAULT_COMMUNICATION_PORT;
    }

    //Communications Connections Number
    try
    {
      this.iniCommunicationConnections = Integer.parseInt(getIniValue(communicationConnectionsKey));
    }
    catch (Exception e)
    {
      this.iniCommunicationConnections = DEFAULT_MAX_CONNECTIONS;
    }
  }

  /**
   * Get a value from the INI file
   * @param key The key to search for
   * @return The value of the key of null if not found
   */
  private String getIniValue(String key)
  {
    // The key is read as a property from the configuration manager.
    return getMainManager().getConfigurationManager().getProperty(key);
  }

  /**
   * Method getDataPortSpinButton.
   * @return JSpinButton
   */
  private JSpinButton getDataPortSpinButton()
  {
    return this.dataPortSpinButton;
  }

  /**
   * Method getDataConnectionsSpinButton.
   * @return JSpinButton
   */
  private JSpinButton getDataConnectionsSpinButton()
  {
    return this.dataConnectionsSpinButton;
  }

  /**
   * Method getCommunicationPortSpinButton.
   * @return JSpinButton
   */
  private JSpinButton getCommunicationPortSpinButton()
  {
    return this.communicationPortSpinButton;
  }

  /**
   * Method getCommunicationConnectionsSpinButton.
   * @return JSpinButton
   */
  private JSpinButton getCommunicationConnectionsSpinButton()
  {
    return this.communicationConnectionsSpinButton;
  }

  /**
  * The Preferred width of this component
  * @return The preferred width of the component
  */
 private int getPreferredWidth()
 {
   return this.preferredWidth;
 }

 /**
  * Method setPreferredWidth is used to set the preferredWidth.
  * @param aPreferredWidth The preferredWidth to set
  */
 private void setPreferredWidth(int aPreferredWidth)
 {
   this.preferredWidth = aPreferredWidth;
 }

 /**
  * The Preferred height of this component
  * @return The preferred height of the component
  */
 private int getPreferredHeight()
 {
   return this.preferredHeight;
 }

 /**
  * Method setPreferredHeight is used to set the preferredHeight.
  * @param aPreferredHeight The preferredHeight to set
  */
 private void setPreferredHeight(int aPreferredHeight)
 {
   this.preferredHeight = aPreferredHeight;
 }

 /**
  * Method getMainManager is used to get the mainManager.
  * @return The mainManager
  */
 private MainManager getMainManager()
 {
   return mgr;
 }

 /**
  * Method setMainManager is used to set the mainManager.
  * @param aMainManager The mainManager to set
  */
 private void setMainManager(MainManager aMainManager)
 {
   mgr = aMainManager;
 }



}//PortSettingsTab
