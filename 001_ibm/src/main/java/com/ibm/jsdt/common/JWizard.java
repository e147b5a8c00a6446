/*
 * Builds a step-by-step dialog shell around one swappable content panel: a header with wrapped
 * text and an icon, a scrolling center that holds the caller's current step panel, and a row of
 * four generic buttons. The shell is a modal JDialog when the parent is a JFrame or a
 * JInternalFrame when it is a JDesktopPane. With any other parent, getFrame returns null. Button
 * clicks and the dialog's close box become JWizardEvents passed to every registered listener.
 * Focus then goes to the content pane, so ContentPanel can pick the component to focus.
 */
package com.ibm.jsdt.common;

import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.JSDTFocusManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class JWizard 
implements java.awt.event.ActionListener, java.awt.event.WindowListener 
{
    private static final String copyright = "(C) Copyright Example Corporation 1999, 2004. ";
    private Component           parent;
    private JInternalFrame      iframe;
    private JDialog             dframe;
    private JPanel              skeleton;
    private JButton             backButton;
    private JButton             nextButton;
    private JButton             cancelButton;
    private JButton             helpButton;
    private MultiLineLabel      headerLabel = new MultiLineLabel("Header");
    private JLabel              iconLabel;
    JPanel                      contentPane;
    /**
     * Holds the components passed to addJWizardListener; each must implement JWizardListener,
     * since both event loops cast every element to it.
     */
    private Vector              listenerVector = new Vector();
    /**
     * Starts at -1; nothing in this class reads or changes it besides getStep and setStep.
     */
    private int                 step = -1;
    /**
     * Static, so every wizard shares one current icon: setIcon on any instance replaces what
     * getIcon returns for all of them, though each wizard keeps its own iconLabel.
     */
    private static ImageIcon    icon;
    private static ImageIcon    defaultIcon;
    private boolean             helpShowing = false;
    private JPanel              helpPanel;

    /**
     * ContentPanel.focusGained focuses this component once and then sets the field back to null.
     */
    Component component; //Keeps track of the component to change focus to.


    static 
    {
        //Disable the the "Enter" key for all text fields on all wizards.
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0);

        // The two components are made only to reach their keymaps and are never kept or shown.
        JTextField textField = new JTextField();
        JTextArea  textArea = new JTextArea();

        //Disable the Enter key for JTextFields and JTextAreas.
        textField.getKeymap().removeKeyStrokeBinding(enter);
        textArea.getKeymap().removeKeyStrokeBinding(enter);
    }


    //*******************************************************************
    //Constructor.
    //*******************************************************************
    public JWizard(Component p)
    {
        this(p,null);
    }

    //*******************************************************************
    //Secondary constructor.
    //*******************************************************************
    public JWizard(Component p, ImageIcon icon)
    {
        try 
        {
            // Runs on every construction. Any exception here is swallowed and leaves the static
            // defaultIcon as it was, which is null if it never loaded.
            defaultIcon = new ImageIcon(getImagePath("wizard_icon.jpg"));
            defaultIcon.getAccessibleContext().setAccessibleName(
                ResourceStringManager.getResourceString("acc1",ResourceStringManager.mainManagerNLS()));
            defaultIcon.getAccessibleContext().setAccessibleDescription(
                ResourceStringManager.getResourceString("acc2",ResourceStringManager.mainManagerNLS()));
            defaultIcon.setDescription(defaultIcon.getAccessibleContext().getAccessibleDescription());
        } 
        catch (Exception e) 
        {
            //Do nothing.
        }
        parent = p;
        // setIcon must run before the buttons are fetched. Creating Button2 makes it the default
        // button, which builds the frame and the header panel, and the header panel adds
        // iconLabel, which only setIcon creates.
        setIcon((icon!=null)?icon:defaultIcon);
        getButton1().addActionListener(this);
        getButton2().addActionListener(this);
        getButton3().addActionListener(this);
        getButton4().addActionListener(this);
    }

    //*******************************************************************
    //Set the visibility of the Frame.
    //*******************************************************************
    public void setVisible(boolean b) 
    {
        if (b) 
        {
            // Centers the frame over the parent: a parent at (0,0) sized 800x600 with a 500x450
            // frame gives (150,75). A frame larger than its parent gets a negative offset. Both
            // lines need getFrame to be non-null.
            Rectangle r = getParentComponent().getBounds();
            Rectangle f = getFrame().getBounds();

            getFrame().setLocation(r.x+(r.width-f.width)/2, 
                                   r.y+(r.height-f.height)/2);

            getFrame().setVisible(true);
        } 
        else 
        {
            getFrame().setVisible(false);
        }
    }

    //*******************************************************************
    //Draw the whole dialog, except for the content pane.
    //*******************************************************************
    private JPanel getSkeleton() 
    {
        // Built once; the first getFrame call for a JFrame or JDesktopPane parent triggers it, and
        // the same panel is reused for the frame's whole life.
        if (skeleton == null) 
        {
            JScrollPane scrollPane=new JScrollPane();
            DesktopUtilities.updateScrollBarSizes(scrollPane);
            // getContentPane also empties the content panel's first slot here, so the scroll pane
            // starts out wrapping an empty panel.
            scrollPane.getViewport().add(getContentPane());

            skeleton = new JPanel();
            skeleton.setLayout(new BorderLayout(3,3));
            skeleton.add("North",getHeaderPanel());
            skeleton.add("Center",scrollPane);
            skeleton.add("South",getButtonPanel());
        }
        return skeleton;
    }

    //*******************************************************************
    //Draw the top header panel for the wizard.
    //*******************************************************************
    private JPanel getHeaderPanel() 
    {
        headerLabel.setPreferredWidth(420);

        JPanel p1 = new JPanel();
        p1.setLayout(new FlowLayout(FlowLayout.LEFT,20,20));
        p1.add(headerLabel);
        p1.setBackground(SystemColor.window);

        JPanel p2 = new JPanel();
        p2.setLayout(new BorderLayout(0,8));
        p2.add("Center",p1);
        // iconLabel is added as it is at this moment; later setIcon calls change its icon in place
        // rather than replacing the label.
        p2.add("East",iconLabel);
        p2.setBackground(SystemColor.window);
        return p2;
    }

    //*******************************************************************
    //Draw the button panel for the wizard.
    //*******************************************************************
    private JPanel getButtonPanel() 
    {
        // helpPanel exists only after this runs, so showHelpButton must not be called before the
        // frame has been built.
        helpPanel = new JPanel();
        helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2,4));

        if (isHelpShowing())
            helpPanel.add(getButton4());

        JPanel p1 = new JPanel();
        p1.setLayout(new FlowLayout(FlowLayout.RIGHT, 2,4));
        p1.add(getButton1());
        p1.add(getButton2());
        // The blank label only spaces the third button away from the first two.
        p1.add(new JLabel("           "));
        p1.add(getButton3());

        JPanel p2 = new JPanel();
        p2.setLayout(new BorderLayout(0,0));
        p2.add("Center",helpPanel);
        p2.add("East",p1);
        return p2;
    }

    //*******************************************************************
    //Get the parent component.
    //*******************************************************************
    private Component getParentComponent() 
    {
        return parent;
    }

    //*******************************************************************
    //Get the frame component (the property which ever type its parent is)
    //*******************************************************************
    public Component getFrame() 
    {
        // A JFrame parent gets a modal, non-resizable dialog that disposes on close and reports
        // its window events to this object. A JDesktopPane parent gets an internal frame, and any
        // other parent, null included, yields null. Either frame is created once and sized from
        // getPreferredSize, 500x450.
        if (getParentComponent() instanceof JFrame) 
        {
            if (dframe==null) 
            {
                dframe = new JDialog((JFrame)getParentComponent(),true);
                dframe.setResizable(false);
                dframe.getContentPane().add("Center",getSkeleton());
                dframe.setSize(getPreferredSize());
                dframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

                dframe.addWindowListener(this);
            }
            return dframe;
        } 
        else if (getParentComponent() instanceof JDesktopPane) 
        {
            if (iframe==null) 
            {
                iframe = new JInternalFrame();
                iframe.getContentPane().add("Center",getSkeleton());
                iframe.setSize(getPreferredSize());
            }
            return iframe;
        }
        return null;
    }

    //*******************************************************************
    //Get the path to an image.
    //*******************************************************************
    public URL getImagePath(String name)
    {
        // Class.getResource resolves a relative name against the package of the runtime class. For
        // JWizard itself, "wizard_icon.jpg" means com/ibm/jsdt/common/images/wizard_icon.jpg,
        // while a subclass in another package looks in its own package. A missing image gives
        // null.
        return this.getClass().getResource(new StringBuffer().append("images/").append(name).toString());
    }

    public String getTitle() 
    {
        // Returns null when there is no frame.
        if (getFrame() instanceof JDialog) 
        {
            return ((JDialog)getFrame()).getTitle();
        } 
        else if (getFrame() instanceof JInternalFrame) 
        {
            return ((JInternalFrame)getFrame()).getTitle();
        }
        return null;
    }

    public void setTitle(String t) 
    {
        if (getFrame() instanceof JDialog) 
        {
            ((JDialog)getFrame()).setTitle(t);
        } 
        else if (getFrame() instanceof JInternalFrame) 
        {
            ((JInternalFrame)getFrame()).setTitle(t);
        }
        // The title also becomes the skeleton's accessible name, even when no frame exists to show
        // it.
        getSkeleton().getAccessibleContext().setAccessibleName(t);
    }

    public void setHelp(String file) 
    {
        //does nothing now
    }

    //*******************************************************************
    //Set the wizard icon.
    //*******************************************************************
    public void setIcon(ImageIcon newIcon) 
    {
        setIcon(newIcon, null, null);
    }

    //*******************************************************************
    //Set the wizard icon.
    //*******************************************************************
    public void setIcon(ImageIcon newIcon, String name, String description) 
    {
        // A null newIcon is accepted, but passing a non-null name or description with it throws,
        // because they are set on the icon itself.
        icon = newIcon;

        if (name!=null)
        {
            icon.getAccessibleContext().setAccessibleName(name);
        }

        if (description!=null)
        {
            icon.getAccessibleContext().setAccessibleDescription(description);
            icon.setDescription(description);
        }

        // Reusing the existing label lets a header panel that is already built show the new icon.
        if (iconLabel==null) 
        {
            iconLabel = new JLabel(icon);
        } 
        else 
        {
            iconLabel.setIcon(icon);
        }
    }

    public ImageIcon getIcon() 
    {
        return icon;
    }

    public JPanel getContentPane() 
    {
        // Created once; ContentPanel keeps this wizard so it can read the pending focus component
        // and this pane's first child.
        if (contentPane==null) 
        {
            contentPane = new ContentPanel(this);
        }

        try 
        {
            // Every call clears the slot the caller fills: the first child is removed so the next
            // step's panel can be added. On an empty pane, getComponent(0) throws, and that
            // exception is ignored. ContentPanel.focusGained later casts that first child to
            // JPanel.
            contentPane.remove(contentPane.getComponent(0));
        } 
        catch (Exception e) 
        {
            //Do nothing.
        }
        return contentPane;
    }

    public void setDefaultButton(JButton b) 
    {
        // Does nothing when there is no frame.
        if (getFrame() instanceof JDialog) 
        {
            ((JDialog)getFrame()).getRootPane().setDefaultButton(b);
        } 
        else if (getFrame() instanceof JInternalFrame) 
        {
            ((JInternalFrame)getFrame()).getRootPane().setDefaultButton(b);
        }
    }

    public int getStep() 
    {
        return step;
    }

    public void setStep(int i) 
    {
        step = i;
    }

    //*******************************************************************
    //Get the wizard's header.
    //*******************************************************************
    public String getHeader() 
    {
        return headerLabel.getText();
    }

    //*******************************************************************
    //Set the wizard's header to text.
    //*******************************************************************
    public void setHeader(String text) 
    {
        headerLabel.setText(text);
    }

    public JButton getButton1() 
    {
        if (backButton==null) 
        {
            // The four buttons are created lazily with placeholder text.
            backButton = new JButton("Button1");
        }
        return backButton;
    }

    public JButton getButton2() 
    {
        if (nextButton==null) 
        {
            nextButton = new JButton("Button2");
            // The first fetch makes Button2 the default button, which calls getFrame and, for a
            // JFrame or JDesktopPane parent, builds the whole frame. nextButton is already
            // assigned, so the inner getButton2 call returns it instead of recursing.
            setDefaultButton(getButton2());
        }
        return nextButton;
    }

    public JButton getButton3() 
    {
        if (cancelButton==null) 
        {
            cancelButton = new JButton("Button3");
        }
        return cancelButton;
    }

    public JButton getButton4() 
    {
        if (helpButton==null) 
        {
            helpButton= new JButton("Button4");
        }
        return helpButton;
    }

    public void showHelpButton(boolean b) 
    {
        if (b)
            helpPanel.add(getButton4());
        else
            helpPanel.remove(getButton4());

        helpShowing = b;
    }

    public boolean isHelpShowing() 
    {
        return helpShowing;
    }

    public void setFocusComponent(Component c)
    {
        // Only records the target and focuses the content pane; ContentPanel.focusGained then
        // moves focus to this component and clears the field. A second call before focus arrives
        // replaces the first target.
        this.component = c;

        //Now focus on the content pane...
        JSDTFocusManager.setFocusComponent(this.contentPane); 
    }

    //*******************************************************************
    //Handle any ActionPerformed events that happen for this wizard.
    //*******************************************************************
    public void actionPerformed(java.awt.event.ActionEvent evt) 
    {
        //Send an event to the JWizardListeners that is recieving events for this wizard.
        JWizardEvent e = new JWizardEvent((Component)evt.getSource(), evt.getID(), evt.getActionCommand(), evt.getModifiers());

        // The action event's id, ActionEvent.ACTION_PERFORMED (1001), is passed through unchanged
        // and equals JWizardEvent.WIZARD_PERFORMED; listeners tell the buttons apart by the event
        // source. Listeners run in registration order, and one that throws stops the rest and
        // skips the focus reset.
        for (int i=0;i<listenerVector.size();i++) 
        {
            ((JWizardListener)listenerVector.elementAt(i)).wizardPerformed(e);
        }

        //Set the focus on the content pane.
        JSDTFocusManager.setFocusComponent(this.contentPane);
    }

    //*******************************************************************
    //Add a JWizardListener to this wizard.
    //*******************************************************************
    public synchronized void addJWizardListener(Component comp) 
    {
        // Duplicates are allowed, so a component added twice is called twice per event and needs
        // two removals.
        listenerVector.addElement(comp);
    }

    //*******************************************************************
    //Remove a JWizardListener to this wizard.
    //*******************************************************************
    public synchronized void removeJWizardListener(Component comp) 
    {
        // Matches by identity and removes only the first occurrence; a component that is not
        // registered is ignored.
        for (int i=0;i<listenerVector.size();i++) 
        {
            if (listenerVector.elementAt(i)==comp) 
            {
                listenerVector.removeElementAt(i);
                return;
            }
        }
    }

    //*******************************************************************
    //Get the minimum size of this wizard.
    //*******************************************************************
    public Dimension getMinimumSize() 
    {
        return getPreferredSize();
    }

    //*******************************************************************
    //Get the preferred size of this wizard.
    //*******************************************************************
    public Dimension getPreferredSize() 
    {
        // Returns a new, fixed 500x450 on each call; getFrame sizes the frame with it, and it also
        // serves as the minimum size.
        return new Dimension(500,450);
    }

    public void windowClosed(java.awt.event.WindowEvent windowEvent) { }
    /**
     * Only the JDialog registers this listener, so closing an internal frame sends nothing. The
     * event carries the cancel button as its source, id 0 and a null command, so listeners can
     * treat the close box like Button3, though its paramString reads "unknown type".
     */
    public void windowClosing(java.awt.event.WindowEvent windowEvent) 
    {
        //Send an event to the JWizardListeners that the "X" has been clicked for this wizard.
        JWizardEvent e = new JWizardEvent(cancelButton, 0, null);

        for (int i=0;i<listenerVector.size();i++) 
        {
            ((JWizardListener)listenerVector.elementAt(i)).wizardPerformed(e);
        }
    }

    public void windowOpened(java.awt.event.WindowEvent windowEvent)
    {
        // When a component is pending, setFocusComponent has already sent focus to the content
        // pane, so this leaves that request alone.
        if (component==null)
        {
            //Give focus to the content pane
            JSDTFocusManager.setFocusComponent(this.contentPane);
        }
    }

    public void windowActivated(java.awt.event.WindowEvent windowEvent) { }
    public void windowDeactivated(java.awt.event.WindowEvent windowEvent) { }
    public void windowDeiconified(java.awt.event.WindowEvent windowEvent) { }
    public void windowIconified(java.awt.event.WindowEvent windowEvent) { }
}
