/*
 * Finds machines on the network by multicast and lets the user tick which ones to add to a group.
 * getWizard builds the dialog once, then start joins the multicast group, launches a listener
 * thread and casts a BECON message. The thread receives cast objects, skips any whose message
 * starts with BECON, and queues hosts whose OS fits the group onto the tree through the event
 * thread. Mouse releases and space-key releases toggle leaf check boxes, and Finish gathers the
 * checked rows into the list getMachines returns. stop uses the socket and thread that start
 * created, so it must come after start.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.CheckTreeCellInterface;
import com.ibm.jsdt.common.CheckTreeCellRenderer;
import com.ibm.jsdt.common.CheckTreeModel;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.JWizard;
import com.ibm.jsdt.common.JWizardEvent;
import com.ibm.jsdt.common.JWizardListener;
import com.ibm.jsdt.datagrams.DatagramInputStream;
import com.ibm.jsdt.datagrams.DatagramOutputStream;
import com.ibm.jsdt.datagrams.MachineCastObject;
import com.ibm.jsdt.main.JSDTFocusManager;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.Group;
import com.ibm.jsdt.splitpane.Machine;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class SeekWizard extends JComponent implements JWizardListener, MouseListener, KeyListener {

	// Main copyright statement
	private final static String copyright = "(C) Copyright IBM Corporation 2000, 2004. ";
	/**
	 * Package-visible because FindPanel reads mgr and tree from this object.
	 */
	MainManager mgr = MainManager.getMainManager();

	private Group group;

	private static final String BECON = "BECON";
	private static final String RETURNBECON = "RETURNBECON";
	/**
	 * Joined by netStart and used as the destination address in netSend.
	 */
	private static final String poolNumber = "225.10.10.10";
	/**
	 * The same port binds the socket and addresses outgoing casts, so instances listen where
	 * others send.
	 */
	private static final int port = 1;
	private static final int ttl = 63;

	/**
	 * Stays empty until Finish replaces it; Cancel leaves the earlier value in place.
	 */
	private Vector machines = new Vector();

	private MulticastSocket socket;
	/**
	 * netReceive loops only while this field still refers to its own thread, so netStop clearing
	 * it ends the loop.
	 */
	private Thread listener;

	private JWizard wizard;

	private InetAddress pool = null;

	// tree data model
	private DefaultTreeModel treeModel;

	// JTree to display checkboxes
	JTree tree;

	public SeekWizard(Group g) {
		try {
			pool = InetAddress.getByName(poolNumber);
		} catch (Exception e) {
		}

		this.group = g;
	}

	public Vector getMachines() {
		return machines;
	}
	
	public JWizard getWizard() {
		// The dialog is built once, but start runs on every call, opening a new socket and
		// listener each time; a failure there is ignored and the dialog is still returned.
		if (wizard == null) {
			wizard = new JWizard(mgr.getFrame());
			wizard.getButton1().setText(mgr.getResourceString("< Back"));
			wizard.getButton1().setEnabled(false);
			wizard.getButton2().setText(mgr.getResourceString("Finish"));
			wizard.getButton3().setText(mgr.getResourceString("Cancel"));

			wizard.setTitle(mgr.getResourceString("Add Computers to a Group", group.getGroupName()));
			wizard.setHeader(mgr.getResourceString("Step 1 of 1"));
			wizard.getContentPane().add(buildTree());
			wizard.addJWizardListener(this);
		}
		try {
			start();
		} catch (Exception e) {
		}
		return wizard;
	}

	public void wizardPerformed(JWizardEvent event) {
		// variables for dynamic runtime checking of buttons
		Object source = event.getSource();

		// Only Finish refreshes machines; any other button just hides the dialog.
		if (source == wizard.getButton2()) {
			// grab machines selected
			machines = buildVectorOfMachines();
		}

		wizard.setVisible(false);
	}

	private Vector buildVectorOfMachines() {
		Vector mcs = new Vector();
		// Only rows now on screen are scanned, so children of a collapsed root are missed; the
		// root is also a MachineCheckTreeNode, so the cast holds for row 0.
		for (int i = 0; i < tree.getRowCount(); i++) {
			TreePath tp = tree.getPathForRow(i);
			if (tp != null) {
				MachineCheckTreeNode current = (MachineCheckTreeNode) tp.getLastPathComponent();
				CheckTreeCellInterface cti = (CheckTreeCellInterface) current.getUserObject();
				if (cti.isSelected()) {
					// The node's label serves as both machine name and host name, while locale and
					// OS come from the group.
					Machine mc = new Machine(cti.getText());
					mc.setHostName(cti.getText());
					mc.setMachineDescription("");
					mc.setLocale(group.getLocale());
					mc.setOS(group.getOS());
					mcs.addElement(mc);
				}
			}
		}
		return mcs;
	}

	private JPanel buildTree() {
		MachineCheckTreeNode top = createNode(mgr.getResourceString("TopNode"), false);
		treeModel = new CheckTreeModel(top);
		tree = new JTree(treeModel);
		tree.setCellRenderer(new CheckTreeCellRenderer());
		// A non-positive row height lets the renderer size each row.
		tree.setRowHeight(-1);
		tree.setSelectionRow(0);
		JLabel temp = new JLabel();
		tree.setBackground(temp.getBackground());

		tree.addMouseListener(this);
		tree.addKeyListener(this);

		// FindPanel reads tree during construction, so tree must already be assigned here.
		return new FindPanel(this);
	}

	private MachineCheckTreeNode createNode(String text, boolean selected) {
		return new MachineCheckTreeNode(new CheckTreeCellInterface(text), selected);
	}
	
	protected DefaultMutableTreeNode getSelectedNode() {
		TreePath tp = tree.getSelectionPath();
		if (tp != null)
			return (DefaultMutableTreeNode) tp.getLastPathComponent();
		else
			return null;
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
		try {

			// Location of the user's click
			int x = e.getX();
			int y = e.getY();

			// Row index of what the user selected
			int rowIndex = tree.getRowForLocation(x, y);

			// The toggle applies to the current selection path, not to the row under the pointer.
			if (rowIndex != -1)
				checkAction(getSelectedNode());
		} catch (Exception e1) {
		}
	}

	// JSDTFocusManager context sensitive help methods
	public void mouseEntered(MouseEvent e) {
		JSDTFocusManager.setFocusComponent(tree);
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	// KeyListener methods
	public void keyPressed(KeyEvent e) {
		// SPACE = 32
		try {
			// Pressing space does nothing; toggling happens on release, so each press and release
			// flips the box once.
			if (e.getKeyCode() == KeyEvent.VK_SPACE)
				selectAction(getSelectedNode());
		} catch (Exception e1) {
		}
	}

	public void keyReleased(KeyEvent e) {
		try {
			if (e.getKeyCode() == KeyEvent.VK_SPACE)
				checkAction(getSelectedNode());
		} catch (Exception e1) {
		}
	}

	public void keyTyped(KeyEvent e) {
	}

	// No action on selection
	private void selectAction(DefaultMutableTreeNode n) {
	}

	private void checkAction(DefaultMutableTreeNode n) {
		if (n == null)
			return;

		// Only leaves toggle; a root with no children is also a leaf and can be toggled.
		if (n.isLeaf()) {
			MachineCheckTreeNode aNode = (MachineCheckTreeNode) n;

			CheckTreeCellInterface cti = (CheckTreeCellInterface) n.getUserObject();

			if (cti.isSelected())
				cti.setSelected(false);
			else
				cti.setSelected(true);

			// Reloading the node makes the tree repaint its new check state.
			treeModel.reload(n);
		}
	}

	/**
	 * Accepts a machine whose OS name equals the group's; a Windows 98 group also accepts Windows
	 * 95. For a Windows 98 group, a Windows 95 machine is accepted and a Linux machine is
	 * rejected.
	 */
	private boolean matchsWithGroup(MachineCastObject mco) {
		String version = mco.getOSVersion();
		String OS = mco.getOS();
		String gpOS = group.getOS().getName();
		String gpOSV = group.getOS().getMinimumVersion().toString();
		boolean OSisWin98 = false;

		// A null OS is rejected before compareTo would throw on it.
		if (OS == null)
			return false;

		// a Windows 98 group also accepts machines reporting Windows 95
		if (OS.compareTo(gpOS) != 0 && gpOS.compareTo("Windows 98") == 0 && OS.compareTo("Windows 95") == 0)
			OSisWin98 = true;
		else
			OSisWin98 = false;

		if (OS.compareTo(gpOS) != 0 && OSisWin98 == false) {
			return false;
		}
		return true;
	}

	private synchronized void addToTree(MachineCastObject mco) {
		try {
			if (matchsWithGroup(mco)) {
				// Discovered hosts start out checked.
				final MachineCheckTreeNode newNode = createNode(mco.getHostName(), true);
				// The listener thread hands the node to the event thread, which owns the tree.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						// Each reply goes in at index 0, so the newest is listed first, and a host
						// that answers twice appears twice.
						treeModel.insertNodeInto(newNode, (DefaultMutableTreeNode) treeModel.getRoot(), 0);
					}
				});
			}
		} catch (Exception e) {
		}
	}

	public void start() throws IOException {
		netStart();
		// The socket must exist before netSend uses it, and the listener is already running when
		// the cast goes out.
		netSend(BECON);
	}

	public void stop() throws IOException {
		netStop();
	}

	private void netStart() throws IOException {

		socket = new MulticastSocket(port);
		socket.setTimeToLive(ttl);
		socket.joinGroup(pool);

		listener = new Thread() {
			public void run() {
				try {
					netReceive();
				} catch (Exception e) {
					// Receive errors end the thread and are only logged.
					JSDTMessageLogger.logMessage("", e);
				}
			}
		};

		listener.start();
	}

	private void netStop() throws IOException {

		// The listener loop sees the cleared field the next time it checks its condition.
		listener.interrupt();
		listener = null;

		socket.leaveGroup(pool);

		socket.close();
	}

	private void netSend(String message) {
		// Strips one trailing newline before the message is wrapped.
		if (message.endsWith("\n"))
			message = message.substring(0, message.length() - 1);

		Object sendObj = null;
		String OS = null;
		try {
			InetAddress IA = InetAddress.getLocalHost();
			// Despite its name, OS holds the local host name, or null if the lookup fails; it is
			// sent with the message and this JVM's os.name and os.version.
			OS = IA.getHostName();
		} catch (Exception e) {
		}

		sendObj = new MachineCastObject(OS, message, System.getProperty("os.name"), System.getProperty("os.version"));
		DatagramOutputStream.sendObject(sendObj, pool.getHostAddress(), port, socket);
	}

	/**
	 * Holds this object's monitor while the loop runs; the synchronized addToTree call re-enters
	 * it on the same thread.
	 */
	synchronized final void netReceive() {
		try {
			Thread thisThread = Thread.currentThread();
			MachineCastObject mco;
			while (listener == thisThread) {
				mco = (MachineCastObject) DatagramInputStream.recieveObject(socket);

				// Skips every BECON message, including this instance's own cast; a RETURNBECON
				// reply does not start with BECON, so it reaches addToTree.
				if (!mco.getMessage().startsWith(BECON))
					addToTree(mco);
			}
		} catch (Exception e) {
		}
	}
}
