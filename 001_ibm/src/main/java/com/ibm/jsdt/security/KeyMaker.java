/*
 * Takes a new password from a dialog or from a caller and produces the key pair files for it. One
 * shared instance holds the dialog widgets, the chosen home directory and a cached authentication
 * broker. runKeyMakerGui shows two password fields that are checked as the user types. It shows
 * the dialog again with an error message until the entry is valid, and then calls setPassword.
 * setPassword gives the password to the broker, writes a transient copy, and starts a separate
 * Java process that builds the keys. The home directory must be set before the broker is first
 * fetched, because the broker receives it only when it is created.
 */
package com.ibm.jsdt.security;

import com.ibm.jsdt.authentication.AuthenticationBroker;
import com.ibm.jsdt.authentication.DeployerAuthenticationBroker;
import com.ibm.jsdt.authentication.InstallationAgentAuthenticationBroker;
import com.ibm.jsdt.authentication.TransientPassword;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.DeployerHelpLauncher;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.KeyMakerTaskInvocationOptionsHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleRelation;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * Sets up the user's password and creates the key pair.
 */
public class KeyMaker {
	private final static String copyright = "(C) Copyright Sample Vendor 2000, 2005. ";

	/**
	 * Bare file names: the no-argument getters resolve them against the process working directory,
	 * and the String overloads resolve them inside a given directory.
	 */
	private static String privateKey = "DJT_IBM_JSDT_PRIVATE_KEY";
	private static String publicKey = "DJT_IBM_JSDT_PUBLIC_KEY";
	/**
	 * Created on the first call to getKeyMaker and returned by every later call.
	 */
	private static KeyMaker keyMaker;
	/**
	 * When true, runKeyMakerGui applies the desktop look and feel before building its panel.
	 */
	private boolean standAlone = false;
	/**
	 * False while the dialog is open; set to true when runKeyMakerGui returns, including after
	 * Cancel.
	 */
	private boolean keysCreated;
	
	private final static String ERROR_ICON_NAME = "error.gif";
	private final static String BLANK_ICON_NAME = "blank.gif";
	/**
	 * Shared by all instances and loaded from MainManager the first time getErrorIcon or
	 * getBlankIcon runs.
	 */
	private static Icon ERROR_ICON = null;
	private static Icon BLANK_ICON = null;

	/**
	 * Looked up once, when the class loads, in the default locale at that time; later locale
	 * changes do not affect these labels.
	 */
	private static String OK_TEXT =  ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault()).getString("Ok");
	private static String CANCEL_TEXT = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault()).getString("Cancel");
    private static String HELP_TEXT = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault()).getString("Help");

	/**
	 * Action-map key that ties the F1 key stroke in the dialog to displayHelp.
	 */
	private final static String DISPLAY_CONTEXT_HELP_KEY = "DISPLAY_CONTEXT_HELP_FOR_KEY_MAKER_PANEL";
    /**
     * Built by createHelpLauncher for the first component passed to it; later components do not
     * replace it.
     */
    private DeployerHelpLauncher helpLauncher = null;    
    private JButton helpButton;

    private Component parent;

	/**
	 * Replaced each time createKeyMakerMainPanel runs, so areKeysValid always reads the fields of
	 * the dialog shown most recently.
	 */
	JPasswordField newkeyField = null;
	JPasswordField verifyField = null;

	/**
	 * validatePasswords swaps these icon labels between the error icon and the blank icon.
	 */
	JLabel labelIconNewKey = null;
	JLabel labelIconVerifyKey = null;
	MultiLineLabel messageLabel = null;

	private ResourceBundle resourceBundle = null;
    /**
     * Cached by getAuthenticationBroker and reset to null by setPassword so that it is rebuilt for
     * the new directory.
     */
    private AuthenticationBroker authenticationBroker;
    /**
     * Null means the default directory, which getHomeDirectoryPath fills in from
     * BeanUtils.getJsdtParentDir on first read.
     */
    private String homeDirectoryPath;

	/**
	 * Private, so instances come only from getKeyMaker.
	 */
	private KeyMaker() {
	}

	/**
	 * @return the singleton
	 */
	public static KeyMaker getKeyMaker() {
		if (keyMaker == null) {
			keyMaker = new KeyMaker();
		}

		return keyMaker;
	}

	private void handleCommandlineOptions(String[] arguments) {
		// The handler is given this instance and processes the argument array itself.
		KeyMakerTaskInvocationOptionsHandler keyMakerTIOH = new KeyMakerTaskInvocationOptionsHandler(this);
		keyMakerTIOH.processOptions(arguments);
	}

	private boolean getStandAlone() {
		return this.standAlone;
	}

	public void setStandAlone(boolean bool) {
		this.standAlone = bool;
	}

	public void setIsitHome(String[] args) {
        // Looks up the environment variable named by args[0] and passes its value to
        // BeanUtils.setIsitHome; args needs at least one element.
        BeanUtils.setIsitHome(BeanUtils.getSystemEnvVar(args[0]));
	}

	/**
	 * Resolved against the working directory, not against the home directory that setPassword
	 * uses.
	 */
	public File getPublicKey() {
		return new File(publicKey);
	}

	public File getPrivateKey() {
		return new File(privateKey);
	}

	public File getPublicKey(String homeDirectory) {
		return new File(homeDirectory, publicKey);
	}

	public File getPrivateKey(String homeDirectory) {
		return new File(homeDirectory, privateKey);
	}

	/**
	 * Deletes only the key file in the working directory; File.delete returns false when nothing
	 * was deleted.
	 */
	public boolean destroyPublicKey() {
		return getPublicKey().delete();
	}

	public boolean destroyPrivateKey() {
		return getPrivateKey().delete();
	}

	/**
	 * Writes the key with Java serialization and replaces any existing file; readFromFile reads it
	 * back.
	 */
	public void writeToFile(Key key, File file)
		throws IOException {

		FileOutputStream fos = new FileOutputStream(file);
		try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(key);
			oos.close();
		} finally {
			fos.close();
		}
	}

	/**
	 * Reads the one object that writeToFile stored and casts it to Key; a file holding another
	 * type fails with ClassCastException.
	 */
	public Key readFromFile(File file)
		throws ClassNotFoundException, IOException {

		FileInputStream fis = new FileInputStream(file);
		try {
			ObjectInputStream ois = new ObjectInputStream(fis);
			Key key = (Key) ois.readObject();
			ois.close();
			return key;
		} finally {
			fis.close();
		}
	}

	/**
	 * Serializes like writeToFile but leaves the stream open for the caller.
	 */
	private void writeToStream(Key key, OutputStream os)
		throws IOException {

		ObjectOutputStream oos = new ObjectOutputStream(os);
		oos.writeObject(key);
	}

	/**
	 * Reads one object and leaves the stream open for the caller.
	 */
	private Key readFromStream(InputStream is)
		throws ClassNotFoundException, IOException {

		ObjectInputStream ois = new ObjectInputStream(is);
		return (Key) ois.readObject();
	}

    /**
     * Uses the new password to create the key pair in the Jsdt parent directory.
     * @param newPassword the password to set.
     * @return true if the key creation was successful.
     */
    public boolean setPassword(String newPassword) {
        // A null directory makes getHomeDirectoryPath fall back to the Jsdt parent directory.
        return setPassword(newPassword, null);
    }

    /**
     * Uses the new password to create the key pair in the specified directory.
     * @param newPassword the password to set.
     * @param directoryPath directory to hold the key pair.
     * @return true if the key creation was successful.
     */
    public boolean setPassword(String newPassword, String directoryPath) {
        // A null password fails at once, without touching the broker or any file.
        boolean result = newPassword != null;
        
        if (result) {
            // This must come before getAuthenticationBroker. The broker takes the home path only
            // when it is built, so the cached broker is dropped here and rebuilt for this
            // directory.
            setHomeDirectoryPath(directoryPath);
            authenticationBroker = null;
            getAuthenticationBroker().setPassword(newPassword);
            // Uses the same home directory that the broker was just given, so both write under one
            // directory.
            new TransientPassword(getHomeDirectoryPath()).writePassword(newPassword);
            // The non-short-circuit & calls isPasswordSet even when the child process fails.
            // Success needs both a zero exit code and a password reported as set.
            result = createOriginalKeyPair() & getAuthenticationBroker().isPasswordSet();
        }
        
        return result;
    }
    
	/**
	 * A Gui for setting up the users password
	 */
	 public void runKeyMakerGui(String message, Component parent) {
     	// Nested calls reset this as well, so isKeysCreated reads false until the outermost call
     	// finishes.
     	setKeysCreated(false);
        this.parent = parent;
        // Only the first parent ever passed becomes the help launcher's component.
        createHelpLauncher(parent);
         
		if (getStandAlone()) {
			DesktopUtilities.setLookAndFeel();
		}

        // Building the panel also replaces the password fields and labels, so validation after
        // this reads this dialog's widgets.
        JPanel topPanel = createKeyMakerMainPanel(message);
                    
		JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setViewportBorder(new EmptyBorder(0, 0, 0, 0));          
		scrollPane.setBorder(BorderUIResource.getBlackLineBorderUIResource());

		scrollPane.setViewportView(topPanel);

        // F1 opens the key maker help while any part of the focused window has focus.
        scrollPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), DISPLAY_CONTEXT_HELP_KEY);
                        
        // Minimal Action that is always enabled and stores no values, so the input map can reach
        // displayHelp.
        scrollPane.getActionMap().put(DISPLAY_CONTEXT_HELP_KEY, new Action()
        {

            public void actionPerformed(ActionEvent e) {
                displayHelp();
            }

            public boolean isEnabled() {
                return true; //always enabled.
            }

            public void addPropertyChangeListener(PropertyChangeListener arg0) {
                //no op     
            }

            public Object getValue(String arg0) {
                return null; //do nothing.
            }

            public void putValue(String arg0, Object arg1) {
                //no op     
            }

            public void removePropertyChangeListener(PropertyChangeListener arg0) {
                //no op     
            }

            public void setEnabled(boolean arg0) {
                //no op - always enabled.
            }
        });

        // The help button is created once and reused by every dialog; OK and Cancel are plain text
        // options.
        Object[] options = { getHelpButton(), OK_TEXT, CANCEL_TEXT };
        KeyMakerJOptionPane optionPane = new KeyMakerJOptionPane(
                getResourceBundle().getString("KeyMakerTitle"), 
        		scrollPane, options);
			
        int returnVal = optionPane.showOptionPane(parent);

        // Any result other than OK_OPTION, such as Cancel, skips validation and key creation.
        if (returnVal == JOptionPane.OK_OPTION) {                 		
        	
        	String errormessage = areKeysValid();
			if (errormessage.length() > 0) {
				// The dialog is shown again as a nested call with the message. For example, an
				// empty first field shows KeyMakerMessage1 and both rows start with error icons.
				// The outer call goes on after the nested one returns.
				runKeyMakerGui(errormessage, parent);
			} else {
                // setPassword(String) passes a null directory, so the keys go under the default
                // home directory.
                String password = new String(getNewkeyField().getPassword());
                // Keys that could not be made reopen the dialog with the error, as an invalid entry
                // does. isKeysCreated reports that the dialog finished, not that keys were written.
                if (!setPassword(password)) {
                    runKeyMakerGui(getResourceBundle().getString("No security key"), parent);
                }
			}
        } 
        
        // Hides this call's panel once its dialog has closed.
        topPanel.setVisible(false);

        setKeysCreated(true);
	}

    /**
     * @param keysCreated The keysCreated to set.
     */
    private void setKeysCreated(boolean keysCreated) {
        this.keysCreated = keysCreated;
    }
    
    /**
     * Returns an empty string when the entry is acceptable, and otherwise the message text. An
     * empty first field is checked before a mismatch, so "" and "x" give KeyMakerMessage1, while
     * "a" and "b" give KeyMakerMessage2.
     */
    private String areKeysValid() {
    	String errormessage = "";
    	String key1 = new String(getNewkeyField().getPassword());
    	String key2 = new String(getVerifyField().getPassword());
		    
    	if (key1.length() == 0) {
    		errormessage = getResourceBundle().getString("KeyMakerMessage1");
    	} else if (!key1.equals(key2)) {
        	errormessage = getResourceBundle().getString("KeyMakerMessage2");
        }
    	  	
    	return errormessage;
    }
    
    /**
     * @return Returns the keysCreated.
     */
    public boolean isKeysCreated() {
        return keysCreated;
    }

    /**
     * Returns true if the authentication broker reports that a password has been set.
     * @return true if keys exist.
     */
    public boolean doKeysExist(String userHome) {
        // Answers from the cached broker, whose home directory was fixed when it was first built.
        return getAuthenticationBroker().isPasswordSet();
    }

	private Icon getErrorIcon() {
		if (ERROR_ICON == null) {
			ERROR_ICON = getMainManager().getImageIcon(ERROR_ICON_NAME);
		}

		return ERROR_ICON;
	}

	private Icon getBlankIcon() {
		if (BLANK_ICON == null) {
			BLANK_ICON = getMainManager().getImageIcon(BLANK_ICON_NAME);
		}

		return BLANK_ICON;
	}

	private MainManager getMainManager() {
		return MainManager.getMainManager();
	}

    /**
     * Returns a panel with the header at the top and a 15-pixel strut on the left. Its center is a
     * grid with three rows: the new-password row, the verify row, and a message row that spans all
     * three columns.
     */
    private JPanel createKeyMakerMainPanel(String message) {
		JPanel topPanel = new JPanel();
		MultiLineLabel headerLabel = new MultiLineLabel(getResourceBundle().getString("KeyMakerHeader"));
        headerLabel.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);       
        headerLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);        
		topPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        topPanel.setLayout(new BorderLayout(0, 0));
        topPanel.add(headerLabel);

		// A non-blank message means the dialog is shown again after an error, so both rows start
		// with the error icon.
		if (message.trim().length() > 0) {
			setLabelIconNewKey(new JLabel(getErrorIcon()));
			setLabelIconVerifyKey(new JLabel(getErrorIcon()));
		} else {
			setLabelIconNewKey(new JLabel(getBlankIcon()));
			setLabelIconVerifyKey(new JLabel(getBlankIcon()));
		}
                    
		JPanel keyPanel = new JPanel(new GridBagLayout());
		keyPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		    
		// One constraints object is reused; GridBagLayout copies it on each add, so only the
		// changed gridx and gridy values differ between rows.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		keyPanel.add(getLabelIconNewKey(), gbc);

		gbc.gridx = 1;
		MultiLineLabel label1 = new MultiLineLabel(getResourceBundle().getString("KeyMakerLabel1"));
        label1.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);        
        label1.setPreferredWidth(175);
        label1.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
        keyPanel.add(label1, gbc);

		// A new 18-column field each time, so text typed into an earlier dialog is not carried
		// over.
		setNewkeyField(new JPasswordField(18));
		gbc.gridx = 2;
		keyPanel.add(getNewkeyField(), gbc);
		label1.setLabelFor(getNewkeyField());
		// Accessibility link so assistive tools announce label1 as this field's label.
		getNewkeyField().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label1));
		    
		gbc.gridx = 0;
		gbc.gridy = 1;
		keyPanel.add(getLabelIconVerifyKey(), gbc);

		gbc.gridx = 1;
		MultiLineLabel label2 = new MultiLineLabel(getResourceBundle().getString("KeyMakerLabel2"));
		label2.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		label2.setPreferredWidth(175);
		label2.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		keyPanel.add(label2, gbc);

		setVerifyField(new JPasswordField(18));
		gbc.gridx = 2;
		keyPanel.add(getVerifyField(), gbc);
		label2.setLabelFor(getVerifyField());
		getVerifyField().getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label2));

		setMessageLabel(new MultiLineLabel(message));
		getMessageLabel().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		getMessageLabel().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
		getMessageLabel().setPreferredWidth(300);
        
		gbc.gridx = 0;
		gbc.gridy = 2;
		// These settings apply only to the message row, because it is the last component added
		// with them.
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.insets = new Insets(10, 0, 0, 0);
		gbc.gridwidth = 3;
		keyPanel.add(getMessageLabel(), gbc);
        
        JPanel strutPanel = new JPanel();
        strutPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        strutPanel.add(Box.createHorizontalStrut(15));
        
        JPanel primaryPanel = new JPanel(); 
		primaryPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		primaryPanel.setLayout(new BorderLayout(3, 9));
		primaryPanel.add(topPanel, BorderLayout.NORTH);
        primaryPanel.add(strutPanel, BorderLayout.WEST);
		primaryPanel.add(keyPanel, BorderLayout.CENTER);
              
		// Checks on key release, so the icons and the message follow each keystroke.
		getNewkeyField().addKeyListener( new KeyListener() {
			/**
			 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
			 */
			public void keyTyped(KeyEvent e) {
				//ignore
			}

			/**
			 *  @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {
				//ignore
			}

			/**
			 *  @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
			 */
			public void keyReleased(KeyEvent e) {
				validatePasswords();
			}			
		} );
		
		// Checks the verify field too, so a mismatch clears as soon as either field matches the
		// other.
		getVerifyField().addKeyListener( new KeyListener() {
			/**
			 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
			 */
			public void keyTyped(KeyEvent e) {
				//ignore
			}

			/**
			 *  @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
			 */
			public void keyPressed(KeyEvent e) {
				//ignore
			}

			/**
			 *  @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
			 */
			public void keyReleased(KeyEvent e) {
				validatePasswords();
			}			
		} );
		
		return primaryPanel;
    }

	/**
	 * Uses the same rules as the OK check. A single space clears the message while the label keeps
	 * some text.
	 */
	protected void validatePasswords() {
		String validationMessage = areKeysValid();
		boolean valid = validationMessage.length() == 0;
		
		if (valid) {
			this.getLabelIconNewKey().setIcon(getBlankIcon());
			this.getLabelIconVerifyKey().setIcon(getBlankIcon());
			this.getMessageLabel().setText(" ");
		} else {
			this.getLabelIconNewKey().setIcon(getErrorIcon());
			this.getLabelIconVerifyKey().setIcon(getErrorIcon());
			this.getMessageLabel().setText(validationMessage);
		}

	}	
	
    /**
	 * Displays the help dialog.
	 */
    public void displayHelp() {
        // Needs createHelpLauncher to have run first, as runKeyMakerGui does; before that the
        // launcher is null.
        getHelpLauncher().showKeyMakerHelp();
    }

	/**
	 * Creates the help launcher for the given component, if not created yet.
	 */
	public DeployerHelpLauncher createHelpLauncher(Component component) {
		if (helpLauncher == null) {
            helpLauncher = new DeployerHelpLauncher(component);
		}
		
		return helpLauncher;		
	}

    /**
     * Returns the help launcher or null if createHelpLauncher has not been called yet.
     */
    public DeployerHelpLauncher getHelpLauncher() {
        return helpLauncher;       
    }

	/**
	 * Returns a help button.
	 * 
	 * @return a help button.
	 */
	public JButton getHelpButton() {
		// The button and its listener are created once and serve every dialog shown afterwards.
		if (helpButton == null) {
			helpButton = new JButton(HELP_TEXT);

			helpButton.addActionListener(new ActionListener() {
				/**
				 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
				 */
				@Override
                public void actionPerformed(ActionEvent e) {
					displayHelp();
				}
			});
		}

		return helpButton;
	}
    
    /**
     * Runs KeyPairMaker as a separate Java process. Its classpath holds the two jars from the home
     * directory plus ".", and the home directory is its only argument.
     */
    private boolean createOriginalKeyPair() {
        boolean success = true;
        StringBuffer command = new StringBuffer();
        // Builds the path java.home/bin/java in the short-name form that BeanUtils returns.
        String java = new File(new File(BeanUtils.getShortNamePath(System.getProperty("java.home")), "bin"), "java").toString();
        // Appends "w" for the javaw launcher except on OS/400. For example, with home /h on a Unix
        // system the command is .../bin/javaw -classpath
        // /h/ibmjcefips11/ibmjcefips.jar:/h/DJT_ibmnsit.jar:.
        // com.ibm.jsdt.authentication.KeyPairMaker /h.
        command.append(java).append((BeanUtils.isOS400() ? "" : "w"))
            .append(" -classpath ").append(BeanUtils.ensureTrailingSlash(getHomeDirectoryPath()))
            .append("ibmjcefips11" + BeanUtils.SLASH + "ibmjcefips.jar").append(System.getProperty("path.separator"))
            .append(BeanUtils.ensureTrailingSlash(getHomeDirectoryPath()))
            .append("DJT_ibmnsit.jar").append(System.getProperty("path.separator"))
            .append(".").append(" com.ibm.jsdt.authentication.KeyPairMaker ")
            .append(getHomeDirectoryPath());
        String keyMakerCommand = command.toString();
        
        try {
            // This blocks until the child process ends. A non-zero exit code counts as failure.
            if (Runtime.getRuntime().exec(keyMakerCommand).waitFor() != 0) {
                success = false;
            }
        } catch (Exception e) {
            // A process that cannot start or a wait that is interrupted counts as failure, and the
            // full command is logged with it.
            success = false;
            JSDTMessageLogger.logMessage(keyMakerCommand, e);
        }
        
        return success;
    }

	/**
	 * @return Returns the newkeyField.
	 */
	protected JPasswordField getNewkeyField() {
		return newkeyField;
	}

	/**
	 * @param newkeyField The newkeyField to set.
	 */
	protected void setNewkeyField(JPasswordField newkeyField) {
		this.newkeyField = newkeyField;
	}

	/**
	 * @return Returns the verifyField.
	 */
	protected JPasswordField getVerifyField() {
		return verifyField;
	}

	/**
	 * @param verifyField The verifyField to set.
	 */
	protected void setVerifyField(JPasswordField verifyField) {
		this.verifyField = verifyField;
	}

	/**
	 * @return THe current NLS Resource Bundle
	 */
	protected ResourceBundle getResourceBundle() {

		// On a failed lookup the exception text is printed and null is returned; the next call
		// tries the lookup again.
		if (this.resourceBundle == null) {
			try {
				this.resourceBundle = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
			} catch (Exception e) {
				System.out.println(e.toString());
			}
		}
		return this.resourceBundle;
	}

	/**
	 * @param resourceBundle The resourceBundle to set.
	 */
	protected void setResourceBundle(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	/**
	 * @return labelIconNewKey
	 */
	protected JLabel getLabelIconNewKey() {
		return this.labelIconNewKey;
	}

	/**
	 * @param label The labelIconNewKey to set.
	 */
	protected void setLabelIconNewKey(JLabel label) {
		this.labelIconNewKey = label;
	}

	/**
	 * @return messageLabel
	 */
	protected MultiLineLabel getMessageLabel() {
		return this.messageLabel;
	}

	/**
	 * @param label The messageLabel to set.
	 */
	protected void setMessageLabel(MultiLineLabel label) {
		this.messageLabel = label;
	}

    /**
     * @return Returns the labelIconVerifyKey.
     */
    protected JLabel getLabelIconVerifyKey() {
        return labelIconVerifyKey;
    }
    /**
     * @param labelIcon2 The labelIconVerifyKey to set.
     */
    protected void setLabelIconVerifyKey(JLabel labelIcon2) {
        this.labelIconVerifyKey = labelIcon2;
    }

    private AuthenticationBroker getAuthenticationBroker() {
        if (authenticationBroker == null) {
            if (getMainManager() == null) {
                // Without a MainManager, the broker type is chosen from the home path. The result
                // is cached until setPassword sets a home path again.
                authenticationBroker = BeanUtils.isInstallationAgent(getHomeDirectoryPath())? new InstallationAgentAuthenticationBroker()
                                : new DeployerAuthenticationBroker();
            } else {
                // MainManager chooses the broker for this home directory.
                authenticationBroker = getMainManager().getAuthenticationBroker(getHomeDirectoryPath());
            }
            
            // The home path reaches the broker only here, when the broker is created.
            authenticationBroker.setHomeDirectoryPath(getHomeDirectoryPath());
        }
        
        return authenticationBroker;
    }

    /**
     * Returns the homeDirectoryPath, if set, or BeanUtils.getJsdtParentDir()
     * @return homeDirectoryPath
     */
    private String getHomeDirectoryPath() {
        // The default is stored, so it stays until setHomeDirectoryPath changes it; a null passed
        // through setPassword brings the default back.
        if (homeDirectoryPath == null) {
            homeDirectoryPath = BeanUtils.getJsdtParentDir();
        }
        
        // The stored value keeps its given form, and each read converts it with getShortNamePath.
        return BeanUtils.getShortNamePath(homeDirectoryPath);
    }
    
    /**
     * @param homeDirectoryPath The homeDirectoryPath to set.
     */
    private void setHomeDirectoryPath(String homeDirectoryPath) {
        this.homeDirectoryPath = homeDirectoryPath;
    }
}
