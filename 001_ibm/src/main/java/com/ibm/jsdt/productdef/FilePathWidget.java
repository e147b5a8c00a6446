package com.ibm.jsdt.productdef;

import com.ibm.jsdt.common.JSDTDialogs;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.deployer.DeployerWizardDialog;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.LocalFileAccessor;
import com.ibm.jsdt.fileaccess.RemoteFileAccessor;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.task.InstallTask;
import com.ibm.tivoli.remoteaccess.RemoteAccess;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *
 * Custom GUI added to the JSDT wizard for picking file paths.
 * 
 * It consists of a JTextField and a Browse button.
 * 
 * This class is also responsible for validating the seed install path (i.e. offering to create the seed path which was
 * typed in, if it doesn't already exist). It does this by calling JSDTDialogs.createDirectory().
 * 
 */

public class FilePathWidget
extends JPanel {

  private static final String copyright = "(C) Copyright Sample Vendor 2007. ";

  //JSDT GUI components.
  JButton browseButton;
  private VariablePresentation variablePresentation;
  private JTextField textField;

  private String computerName;

  //Reference to the main deployer task
  private InstallTask task;

  //Used to load the confirmation dialog.
  private JSDTDialogs jsdtDialogs;

  //Model of the file path variable edited by this widget.
  private FilePathVariableModel variableModel;

  /**
   * This field denotes which entries the GUI should allow selecting, e.g.
   * DIRECTORIES_ONLY or FILES_AND_DIRECTORIES.
   */
  private String fileSelectionMode;

  public FilePathWidget (FilePathVariableModel fpvm, JTextField jtf, VariablePresentation vp) {

    //Set up the GUI
    super();

    //Set the parameters passed in.
    setVariableModel(fpvm);
    setTextField(jtf);
    setVariablePresentation(vp);

    //Set the layout of this GUI.
    setLayout(new BorderLayout());

    //Add the TextField, then the Browse button.
    add(jtf, BorderLayout.CENTER);
    add(getBrowseButton(), BorderLayout.EAST);
  }

  //Default constructor; selects directories only.
  public FilePathWidget(){
    super();
    // This constructor adds no components and leaves the text field and model unset.
    setFileSelectionMode("DIRECTORIES_ONLY");
  }

  public JButton getBrowseButton() {
    if (browseButton == null) {
      browseButton = new JButton(MainManager.getMainManager().getResourceString("Browse"));
      browseButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      browseButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
      browseButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      browseButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent actionEvent){

          //Keep the wizard buttons disabled while the typed path is checked and the browser is open.
          enableButtons(false);
          try {
            FilePathVariableModel model = getVariableModel();
            // May show the create-directory prompt before the browser opens, and the returned path
            // becomes the browser's starting point.
            String seedPath = verifySeedPath(model.getRemoteAccess());
            String selected = model.browse(seedPath, getFileSelectionMode());

            //Don't do anything if the browse was cancelled.
            if (selected != null){
              setText(selected);
            }
          } catch (ConnectException e) {
            JSDTMessageLogger.logMessage(e.toString());
          } finally {
            // Runs even on unchecked exceptions, so the wizard is never left with Next and Back
            // disabled.
            enableButtons(true);
          }
        }
      });

      //While the Browse button has focus it is the default button;
      //when it loses focus the Next button becomes the default again.
      browseButton.addFocusListener(new FocusAdapter() {
        public void focusGained(FocusEvent e) {
          // Pressing Enter while Browse has focus activates Browse instead of Next.
          getDeployerDialog().getRootPane().setDefaultButton(browseButton);
        };
        public void focusLost(FocusEvent e) {
          getDeployerDialog().getRootPane().setDefaultButton(getDeployerDialog().getNextButton());
        };
      });
    }
    return browseButton;
  }

  protected VariablePresentation getVariablePresentation() {
    return variablePresentation;
  }

  protected void setVariablePresentation(VariablePresentation variablePresentation) {
    this.variablePresentation = variablePresentation;
  }

  /**
   * Sets the background color for the TextField part of this grouping,
   * or for this panel if there is no TextField.
   */
  public void setBackground(Color color) {
    // The no-argument constructor never sets a text field, so colours then apply to the panel
    // itself.
    if (getTextField() == null) super.setBackground(color);
    else getTextField().setBackground(color);
  }

  /**
   * Sets the foreground color for the TextField part of this grouping,
   * or for this panel if there is no TextField.
   */
  public void setForeground(Color color) {
    if (getTextField() == null) super.setForeground(color);
    else getTextField().setForeground(color);
  }

  /**
   * Enable or disable the text field and the Browse button.
   */
  public void setEnabled(boolean enable){
    getTextField().setEnabled(enable);
    getBrowseButton().setEnabled(enable);
  }

  /**
   * Show or hide the Browse button, resizing the text field to match.
   */
  public void setButtonEnabled(boolean enable){
    getBrowseButton().setVisible(enable);

    //If we're hiding the button, expand the Textfield...
    if (enable){
      // The field is narrower while the button is visible and wider once it is hidden.
      getTextField().setColumns(14);
    }else{
      getTextField().setColumns(21);
    }
    revalidate();
  }

  protected void setFileSelectionMode(String selection) {
    this.fileSelectionMode = selection;
  }

  final String getFileSelectionMode() {
    // A null or empty mode means files and directories. This is the case for the three-argument
    // constructor, since only the no-argument one sets a mode.
    if (fileSelectionMode == null || fileSelectionMode.equals(""))  return "FILES_AND_DIRECTORIES";
    return fileSelectionMode;
  }

  //Set this widget's string into its text field.
  public void setText(String txt) {
    getTextField().setText(txt);
  }

  //Get this widget's string.
  public String getText() {
    return getTextField().getText();
  }

  protected JTextField getTextField() {
    return textField;
  }

  public void setTextField(JTextField jtf){
    textField = jtf;
  }

  protected String getComputerName() {
    return computerName;
  }

  public void setComputerName(String computerName) {
    this.computerName = computerName;
  }

  public InstallTask getTask() {
    return task;
  }

  public void setTask(InstallTask task) {
    this.task = task;
  }

  /**
   * Show or clear the wait cursor on the main JSDT frame.
   */
  public void setWaitCursor(final boolean wait) {
    // The cursor change is queued on the event dispatch thread, so this can be called from any
    // thread.
    SwingUtilities.invokeLater(new Runnable(){
      public void run(){
        if (wait){
          MainManager.getMainManager().getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }else{
          MainManager.getMainManager().getFrame().setCursor(Cursor.getDefaultCursor());
        }
      }
    });
  }

  /**
   * Check the input seed or payload path is valid; if not, prompt the user to create it.
   * @throws ConnectException
   */
  final String verifySeedPath(RemoteAccess ra) throws ConnectException {

    //Parse the path the user entered into a list.
    String originalPath = getTextField().getText();
    String seedPath = originalPath;

    //Treat a null text as an empty path.
    if (seedPath == null) seedPath = "";
    // This normalises Windows separators so the split below sees one separator. Pattern.quote is
    // needed because replaceAll treats its first argument as a regex.
    seedPath = seedPath.replaceAll(Pattern.quote("\\"), "/");
    // Arrays.asList is fixed-size but supports in-place reversal. split drops trailing empty
    // pieces, so a trailing slash adds no segment.
    List<String> pieces = Arrays.asList(seedPath.split("/"));

    //Reverse the list; we'll then search for each progressively smaller directory of our install path.
    Collections.reverse(pieces);

    //seedPath consists of the full path we enter. While it doesn't exist, we strip away its last segment e.g.
    //...C:/Program Files/path/to/foo -> C:/Program Files/path/to/ -> C:/Program Files/path/ -> ...
    String lastPiece = "";
    // The loop stops once the shortened path exists or every segment is used up. For example,
    // "C:\Program Files\app\bin" becomes "C:/Program Files/app/bin", whose reversed pieces are
    // bin, app, Program Files, C:. If only "C:/Program Files" exists, two passes leave "C:/Program
    // Files/" with lastPiece "app".
    for (Iterator<String> itr = pieces.iterator(); itr.hasNext() && !fileExists(ra, seedPath);) {
      lastPiece = itr.next();
      // Cuts at the last occurrence of the piece, which also drops any separator that followed it.
      seedPath = seedPath.substring(0, seedPath.lastIndexOf(lastPiece));
    }

    FileAccessor fileAccessor;
    // The accessor is only used to ask whether the target host runs Windows.
    if (ra == null) {
        fileAccessor = new LocalFileAccessor();
    } else {
        fileAccessor = new RemoteFileAccessor(ra);
    }

    //If a segment had to be stripped AND
    //!(we're working with *WINDOWS* and no existing part of the path was found)
    //AND we're only selecting DIRECTORIES, we display a confirmation to the user. If they select 'Yes', then we create the directory
    //and return the original path; otherwise we return the existing part of the path we found.
    if (!lastPiece.equals("") && (!(fileAccessor.isWindows() && seedPath.equals(""))) && getFileSelectionMode().equals("DIRECTORIES_ONLY")){
      boolean create = showCreateDirectoryDialog(originalPath, ra);
      // Returns the original text if it was created, otherwise the deepest existing ancestor,
      // so the browser opens there.
      seedPath =  create ? originalPath : seedPath;
    }

    return seedPath;
  }

  /**
   * Show the create directory confirmation dialog for the user to click Yes/No on.
   * If they select No, then do nothing.
   * If they select Yes, then create the directory.
   */
  private boolean showCreateDirectoryDialog(String path, RemoteAccess ra) throws ConnectException {

    //Show the create directory confirmation to the user.
    boolean create = getJsdtDialogs().createDirectory(path);

    //Do nothing if the user clicks No.
    if (create){
      // A directory that could not be created is not returned, so the caller falls back to the
      // deepest existing part of the path.
      createDirectory(ra, path);
      create = fileExists(ra, path);
    }

    return create;
  }

  /**
   * Check whether the path exists, locally when no RemoteAccess is given,
   * otherwise on the remote host.
   */
  private boolean fileExists(RemoteAccess ra, String path) throws ConnectException {

    boolean fileExists;

    //Local scenario; we can use JavaIO to check the paths.
    if (ra == null){
      fileExists = new File(path).exists();
      //Otherwise we're deploying to remote hosts.
    }else {
      fileExists = ra.exists(path);
    }
    return fileExists;
  }

  /**
   * Create the directory, locally when no RemoteAccess is given,
   * otherwise via the remote connection.
   */
  private void createDirectory(RemoteAccess ra, String path) throws ConnectException {

    //Local scenario; just use JavaIO to create the new directory.
    if (ra == null){
      // mkdirs also creates any missing parent directories.
      if (!new File(path).mkdirs()) {
        JSDTMessageLogger.logMessage("Could not create directory: " + path);
      }
      //Remote directory (RemoteAccess required).
    }else {
      try{
        ra.mkDirs(path);
      }catch (FileNotFoundException e) {
        JSDTMessageLogger.logMessage(e.toString());
      }catch (IOException e) {
        JSDTMessageLogger.logMessage(e.toString());
      }
    }
  }

  public JSDTDialogs getJsdtDialogs(){
    // Created lazily and parented to the main frame so dialogs centre on it.
    if (jsdtDialogs == null) jsdtDialogs = new JSDTDialogs(MainManager.getMainManager().getFrame());
    return jsdtDialogs;
  }

  final FilePathVariableModel getVariableModel() {
    return variableModel;
  }

  private void setVariableModel(FilePathVariableModel variableModel) {
    this.variableModel = variableModel;
  }

  /**
   * Enable or disable the Browse button and the wizard's Next/Back buttons.
   */
  final void enableButtons(boolean enable){
    getBrowseButton().setEnabled(enable);
    getDeployerDialog().getNextButton().setEnabled(enable);
    getDeployerDialog().getBackButton().setEnabled(enable);
  }

  //Shortcut to get the main deployer dialog.
  private DeployerWizardDialog getDeployerDialog(){
    return MainManager.getMainManager().getDeployerManager().getDeployerWizardController().getDialog();
  }

}
