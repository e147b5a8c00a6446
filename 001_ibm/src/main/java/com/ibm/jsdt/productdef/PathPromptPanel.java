/*
 * A Swing panel that prompts for a directory or file path with a message, a text field and a
 * Browse button, and shows itself in a JOptionPaneWithHelp through showPrompt. Browse opens one
 * JFileChooser, starting at the typed path if it exists or at a platform root otherwise, and
 * writes the approved selection back into the text field. The last approved location is held in a
 * static field, so a later panel built with a null default path starts from it. setFileFilter and
 * setFileChooser switch the chooser between directories only and files and directories, and F1
 * opens help topic t11.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JOptionPaneWithHelp;
import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class PathPromptPanel extends JPanel {

    private static final String copyright = "(C) Copyright Example Corp 2005. ";

    /**
     * Message bundle for the default locale, loaded once with the class and used for button,
     * option and approve texts.
     */
    protected static ResourceBundle resources = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());

    JTextField pathText = new JTextField(15);

    MultiLineLabel message = new MultiLineLabel();

    /**
     * Static, so shared by every panel: the last location approved in any chooser, or the
     * chooser's current directory when the selected name did not exist.
     */
    private static File lastLocation = null;

    private JFileChooser dirBrowser;

    private String title;

    /**
     * Field initialisers run in declaration order before the constructor body; dirBrowser has no
     * initialiser, so the chooser this call stores there is kept, and dc and dirBrowser are the
     * same object from construction on.
     */
    JFileChooser dc = getDirectoryChooser();

    /**
     * Built on the first showPrompt and reused by later calls.
     */
    JOptionPaneWithHelp joph = null;

    private static final String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_PATH_PROMPT";

    private boolean isFileChooser = false;

    public PathPromptPanel() {
        super(new BorderLayout());

        setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        message.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        
        pathText.addKeyListener(new KeyAdapter(){
            public void keyPressed(KeyEvent e) {
              // Escape presses in the text field are marked consumed, so Swing does not run key
              // bindings for them from this field.
              if(e.getKeyCode() == KeyEvent.VK_ESCAPE ) { 
                e.consume();
              }
            }        
        });
        
        JButton browseButton = new JButton(resources.getString("Deployer Browse"));

        browseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This local title is the approve-button text and shadows the panel's title field.
                String title = getApproveButtonText(dc);
                dc.getAccessibleContext().setAccessibleName(title);
                pathText.setCaretPosition(pathText.getText().length());
                pathText.selectAll();
                File path = new File(pathText.getText());
                // An existing typed path becomes the start directory; otherwise Windows starts at
                // the parent of the root drive of the Windows directory as the file system view
                // reports it, Linux at /, and any other system passes null, which JFileChooser
                // treats as the user's default directory.
                if (path.exists()) {
                    dc.setCurrentDirectory(new File(pathText.getText()));
                } else {
                	File f = null;
                	if(BeanUtils.isWindows()){
                		f = new File(BeanUtils.getRootDrive(BeanUtils.getWinDir()));
                		FileSystemView fsv = FileSystemView.getFileSystemView();
                		f = fsv.getParentDirectory(f);
                	} else if (BeanUtils.isLinux()) {
                		f = new File ("/");
                	}
                    dc.setCurrentDirectory(f);
                }
                int retval = dc.showDialog(PathPromptPanel.this, title);
                if (retval == JFileChooser.APPROVE_OPTION) {
                    lastLocation = dc.getSelectedFile();
                    // A selected name that does not exist, such as one typed into the chooser,
                    // falls back to the chooser's current directory.
                    if (!lastLocation.exists()) {
                        lastLocation = dc.getCurrentDirectory();
                    }
                    pathText.setText(lastLocation.toString());
                }
            }
        });

        message.setLabelFor(pathText);
        // These relations tell assistive tools that the field is labelled by the message and
        // driven by the Browse button.
        pathText.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, message));
        pathText.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLED_BY, browseButton));
        browseButton.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.CONTROLLER_FOR, pathText));

        JPanel gridpanel = new JPanel(new GridBagLayout());
        gridpanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridy = 0;
        gbc.gridx = 0;

        // The vertical strut is added with default constraints, not gbc; the field then goes in
        // row 1 and stretches with weightx 1, while the button in column 2 keeps its size.
        gridpanel.add(Box.createVerticalStrut(30));
        gbc.gridy = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        gridpanel.add(pathText, gbc);

        gbc.gridx = 2;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weightx = 0;
        gridpanel.add(browseButton, gbc);

        JPanel filler = new JPanel();
        filler.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        filler.add(Box.createHorizontalStrut(15));
        
        JPanel filler2 = new JPanel();
        filler2.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        filler2.add(Box.createHorizontalStrut(15));
		
        // Message on top, field and button in the centre, and 15-pixel strut panels on both sides
        // as margins.
        add(message, "North");
        add(gridpanel, "Center");
        add(filler, "West");
		add(filler2, "East");
        
        // Handle F1 for context help
        InputMap inputMap = gridpanel.getInputMap(WHEN_IN_FOCUSED_WINDOW);
        // The binding on the grid panel fires whenever its window has focus, whichever component
        // holds the focus.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0), DISPLAY_CONTEXT_HELP_KEY);
        ActionMap actionMap = gridpanel.getActionMap();
        // A hand-written Action that is always enabled, stores no values and ignores listeners and
        // setEnabled; its only work is opening help topic t11.
        actionMap.put(DISPLAY_CONTEXT_HELP_KEY,new Action() {
            
            @Override
            public void actionPerformed(ActionEvent ae) {
                MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp("t11");
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void addPropertyChangeListener(PropertyChangeListener arg0) {                
            }

            @Override
            public Object getValue(String arg0) {
                return null;
            }

            @Override
            public void putValue(String arg0, Object arg1) {                
            }

            @Override
            public void removePropertyChangeListener(PropertyChangeListener arg0) {                
            }

            @Override
            public void setEnabled(boolean arg0) {                
            }
        });
    }

    public PathPromptPanel(String title, String message, String defLoc) {
        // this() builds the widgets first, so setTitle, setMessage and setPath have components to
        // update.
        this();
        setTitle(title);
        setMessage(message);
        if (defLoc == null) {
            // A null default falls back to the last approved location from any panel, or empty
            // text when none has been approved.
            defLoc = (lastLocation != null) ? lastLocation.toString() : "";
        }
        setPath(defLoc);

    }

    public int showPrompt(JFrame parent) {
        if (joph == null) {
            String[] msgs = new String[] { resources.getString("Ok"), resources.getString("Cancel") };
            Dimension dim = new Dimension(450, 250);

            // Force a width so the message text wraps
            message.setPreferredWidth(dim.width - 30);

            // The pane takes OK and Cancel, a 450 by 250 size and help topic t11; the title is
            // passed only here, so a setTitle after the first showPrompt does not reach the pane.
            joph = new JOptionPaneWithHelp(title, this, JOptionPane.DEFAULT_OPTION, null, dim, msgs, "t11");

        }

        // Returns whatever showOptionPane reports for the button the user chose.
        return joph.showOptionPane(parent);

    }

    /**
     * A tilde in the Select resource marks the mnemonic: it is removed and the character that
     * followed it becomes the approve-button mnemonic, so "~Select" gives "Select" with mnemonic
     * 'S' at index 0; text without a tilde is returned unchanged.
     */
    private String getApproveButtonText(JFileChooser fc) {
        String approveText = resources.getString("Select");

        int mnemonicIndex = approveText.indexOf("~");
        if (mnemonicIndex != -1) {
            String pre = approveText.substring(0, mnemonicIndex);
            String mnemonic = approveText.substring(mnemonicIndex + 1);
            approveText = new StringBuffer().append(pre).append(mnemonic).toString();
            fc.setApproveButtonMnemonic(approveText.charAt(mnemonicIndex));
        }

        return approveText;
    }

    /**
     * Creates the chooser once, resized through JSDTDialogs and limited to directories; later
     * calls return the same instance.
     */
    private JFileChooser getDirectoryChooser() {
        if (dirBrowser == null) {
            dirBrowser = new JFileChooser();

        JSDTDialogs.resizeFileChooser(dirBrowser);
            dirBrowser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
        return dirBrowser;
    }

    public File getSelectedFile() {
        // This is the chooser's last selection, which can differ from the text field once the user
        // edits the path by hand.
        return dirBrowser.getSelectedFile();
    }

    public boolean isFileChooser() {
        return isFileChooser;
    }

    public void setFileChooser(boolean isFileChooser) {
        this.isFileChooser = isFileChooser;
        // Files become selectable only in file-chooser mode; otherwise only directories can be
        // picked.
        if (isFileChooser) {
            getDirectoryChooser().setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        } else {
            getDirectoryChooser().setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }
    }

    public String getPath() {
        return pathText.getText();
    }

    public void setPath(String path) {
        pathText.setText(path);
    }

    public void setMessage(String message) {
        this.message.setText(message);

    }

    public void setTitle(String title) {
        this.title = title;
        // in the AccessibleRelation we want the identifier set by the creator, for the label
        getAccessibleContext().setAccessibleName(title);
    }

    /**
     * A file filter to use on the file chooser; a non-null filter also allows selecting files.
     * 
     * @param filter
     *            The file filter to use.
     */
    public void setFileFilter(FileFilter filter) {
        dirBrowser.setFileFilter(filter);
        dirBrowser.setFileSelectionMode((filter == null) ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
        // setFileChooser records the flag and sets the same selection mode again.
        setFileChooser(filter != null);
    }

}
