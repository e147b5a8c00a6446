/*
 * Gathers five settings tabs (audio, build images path, ports, autosave and exit prompts) into one
 * tabbed pane for the user settings window. The constructor builds every tab with the shared
 * manager and adds them in a fixed order. Each getter and check forwards to the tab that owns the
 * value, so the window reads and validates all settings through this pane alone.
 */
package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTTabbedPane;

import java.awt.Dimension;
import java.awt.Insets;

public class UserSettingsTabbedPane extends JSDTTabbedPane {

    /** copyright statement */
    private static final String copyright = "(C) Copyright IBM Corporation 1999, 2003. ";
    
    private AudioSettings audioSettings;
    private ExitPrompts exitPrompts;
    private WebserverSettings webserverSettings;
    private PortSettingsTab portConfiguration;
    private MainManager mgr;
    private UserSettingsWindow window;
    private AutoSaveTab autoSaveTab;
    
    public UserSettingsTabbedPane(MainManager mgr, UserSettingsWindow window) {
        super();
        this.mgr = mgr;
        this.window = window;
        exitPrompts = new ExitPrompts(this.mgr);
        audioSettings = new AudioSettings(this.mgr);
        // The webserver tab keeps the window so it can move focus to the window's OK button after
        // a directory is chosen.
        webserverSettings = new WebserverSettings(this.mgr,  this.window);
        portConfiguration = new PortSettingsTab(this.mgr, this.mgr.getFrame());
        autoSaveTab = new AutoSaveTab(this.mgr);
        
        // Tab order gives Audio 0, Webserver 1, Port Configuration 2, Autosave 3 and Exit 4. The
        // window's help switch maps these indices to help topics, so reordering here breaks that
        // mapping. The window also finds the Webserver tab again by this same localized title.
        addTab(this.mgr.getResourceString("Audio"), null, audioSettings, this.mgr.getResourceString("Sound"));
        addTab(this.mgr.getResourceString("Webserver"), null, webserverSettings, this.mgr.getResourceString("Build Images Path"));
        addTab(this.mgr.getResourceString("Port Configuration"), null, portConfiguration, this.mgr.getResourceString("Data Port"));
        addTab(this.mgr.getResourceString("Autosave Tab Label"), null, autoSaveTab, this.mgr.getResourceString("Autosave Tooltip"));
        addTab(this.mgr.getResourceString("Exit"), null, exitPrompts, this.mgr.getResourceString("Exit Configuration"));
        
        // The pane always opens on the Audio tab.
        setSelectedIndex(0);
        JSDTFocusManager.setFocusComponent(this);
        
    }
    
    /**
     * Fixed at 350 by 300 whatever the tabs contain.
     */
    public Dimension getPreferredSize() {
        return new Dimension(350, 300);
    }
    
    public boolean getInstallExit() {
        return exitPrompts.getInstallExit();
        
    }

    public Insets getInsets() {
        return new Insets(5,5,5,5);
    }
    
    public boolean getAudioInfo() {
        return audioSettings.getAudioInfo();
    }
    
    public String getBuildImagesPath() {
        return webserverSettings.getBuildImagesPath();
    }
    
    public boolean hasBuildImagesPathChanged() {
        return webserverSettings.hasBuildImagesPathChanged();
    }

    public int getAutosaveFrequencyValue() {
        return autoSaveTab.getCurrentAutosaveFrequencyValue();
    }    

    /**
     * The window compares this starting value with the current one and saves the autosave
     * frequency only when they differ.
     */
    public int getInitialAutosaveFrequencyValue() {
        return autoSaveTab.getInitialAutosaveFrequencyValue();
    }    
    
    public int getDataPortValue(){
        return portConfiguration.getCurrentDataPortValue();
    }
    
    public int getDataConnectionsValue() {
        return portConfiguration.getCurrentDataConnectionsValue();
    }
    
    public int getCommunicationPortValue() {
        return portConfiguration.getCurrentCommunicationPortValue();
    }
    
    public int getCommunicationConnectionsValue() {
        return portConfiguration.getCurrentCommunicationConnectionsValue();
    }
    
    /**
     * When this is true, the window shows a restart message before it saves.
     */
    public boolean portNumberSettingsChanges() {
        return portConfiguration.portNumbersChanges();
    }
    
    public boolean maxConnectionsSettingsChanges() {
        return portConfiguration.maxConectionsChanges(); 
    }

    /**
     * Checks data port, data connections, communication port, then communication connections; the
     * first failure returns false at once, and later validators are not called.
     */
    public boolean validatePortsTabSettings() {
        if(!portConfiguration.validateDataPort()){
            return false;
        }
        if(!portConfiguration.validateDataConnections()) {
            return false;
        }
        if(!portConfiguration.validateCommunicationPort()) {
            return false;
        }
        if(!portConfiguration.validateCommunicationConnections()) {
            return false;
        }
        return true;
    }
    
    public boolean validateAutoSaveTabSettings() {
        return autoSaveTab.validateAutosaveFrequency();
    }
    
}
