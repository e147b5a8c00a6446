/*
 * Displays read-only, wrapping text in an editor pane backed by a custom HTML document, with
 * optional clickable links. setText wraps plain text in a FONT tag and records whether the input
 * was already markup. The document then answers font and color requests from the label's font,
 * foreground and enabled state, which setFont, setForeground and setEnabled push into it. Links
 * respond only after setListeners(true) registers the label as its own mouse, motion and key
 * listener. Tab and Shift-Tab then move focusIndex, paintFocus outlines that link or hands focus
 * away at either end, and a click or Space calls activateLink.
 */
package com.ibm.jsdt.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.accessibility.AccessibleRelation;
import javax.swing.FocusManager;
import javax.swing.JEditorPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.plaf.TextUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.Keymap;
import javax.swing.text.StyleContext;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

/**
 * A label that allows multi-line text.
 * It allows HTML input but only limited HTML.
 * It allows links.
 */
public class MultiLineLabel extends javax.swing.JEditorPane implements MouseListener, MouseMotionListener, KeyListener
{
    private static final String copyright = "(C) Copyright IBM Corporation 2000, 2005. ";

    /**
     * Anchor attribute set under the pointer at the last press; a release activates a link only
     * when it hits this same object, and the field is reset to null after each release.
     */
    AttributeSet mouseDownInAnchor = null;
    /**
     * True while this label is registered as its own listener; it governs focusability, focus
     * cycle root, focus painting and Tab/Space handling.
     */
    boolean listening = false;
    /**
     * Focus flag kept by this class and returned by hasFocus(); set by focus requests and focus
     * events, cleared when paintFocus passes focus on.
     */
    boolean hasFocus = false;
    /**
     * Last value accepted by setEnabled; it starts true, so setEnabled(true) on a fresh label does
     * nothing.
     */
    boolean enabled = true;
    /**
     * Zero-based position of the focused link among the document's A tags; it may step to -1 or
     * past the last link, which paintFocus treats as leaving the label.
     */
    int focusIndex = 0;
    /**
     * Attributes of the link outlined by the last paintFocus; Space activates these, and null
     * means no link is outlined.
     */
    AttributeSet attrs = null;
    Color foreground = Color.black;
    Color linkColor = Color.blue;
    int baseFontSize = 12;
    /**
     * False only when setText wrapped plain text; MyDocument.getFont reads it to choose between
     * the exact label font and the label's family with per-run style and size.
     */
    private boolean isHtml = false;
    /**
     * Created on the first non-null setLabelFor and retargeted afterwards, so one relation object
     * serves every target.
     */
    private AccessibleRelation multiLineLabelAr = null;
    private Component targetComponent = null;
    /**
     * Lower bound for the preferred width, set by setPreferredWidth; 0 leaves the UI minimum width
     * in charge.
     */
    private int prefWidth = 0;
    /**
     * Both borders are one pixel thick, so paint can swap them to show focus without changing the
     * text layout.
     */
    private Border focusBorder = new LineBorder(Color.lightGray);
    private Border noBorder = new EmptyBorder(1,1,1,1);

    /**
     * Keymap built once by the static block; it stays null when the look and feel supplies no
     * editor-pane key bindings.
     */
    static private Keymap map = null;

    // Static initialiser for keymap.
    static
    {
        Object value = UIManager.get("EditorPane.keyBindings");
        // Only a KeyBinding array is usable here; any other value, or none, leaves map null.
        if (value != null && value instanceof JTextComponent.KeyBinding[])
        {
            JEditorPane jep = new JEditorPane();
            // The new named keymap resolves unbound keys through the default keymap, and
            // loadKeymap binds the look and feel's editor-pane keystrokes to the actions a plain
            // JEditorPane provides.
            map = JTextComponent.addKeymap("MultiLineLabel", JTextComponent.getKeymap("default"));
            JTextComponent.KeyBinding[] bindings = (JTextComponent.KeyBinding[])value;
            JTextComponent.loadKeymap(map, bindings, jep.getActions());
        }
    }

    /**
     * Construct a label with empty text.
     */
    public MultiLineLabel()
    {
        super();

        // Starts with the one-pixel empty border and no background fill so the label blends with
        // its container; editing is off because the pane only displays text.
        setBorder(noBorder);
        setOpaque(false);
        setEditable(false);

        // The kit is installed before any text is set, so the document is a MyDocument and the
        // font and color overrides below reach it.
        HTMLEditorKit editorKit = getFactory();
        setEditorKit(editorKit);

        // Use a caret that does not scroll to keep itself visible
        setCaret(new MyCaret(this));
    }

    /**
     * Construct a label with given text.
     * @param text - the text of the label, HTML markup allowed.
     */
    public MultiLineLabel( String text )
    {
        // Text goes through the overridden setText, so plain text is wrapped and the accessible
        // name is set.
        this();
        setText(text);
    }

    public boolean supportsCutCopyPaste()
    {
        return true;
    }

    public boolean supportsCut()
    {
        return true;
    }

    public boolean supportsCopy()
    {
        return true;
    }

    public boolean supportsPaste()
    {
        return true;
    }

    /**
     * Tab and Space are consumed while links are active, since keyPressed handles them as link
     * navigation; Enter, by key char or key code, gets no handling in any state, so the superclass
     * never sees it; every other key goes to the superclass.
     */
    protected void processComponentKeyEvent(KeyEvent e)
    {
        char ch = e.getKeyChar();
        int i = e.getKeyCode();
        if (listening &&
            (ch == KeyEvent.VK_TAB ||
             i == KeyEvent.VK_TAB ||
             ch == KeyEvent.VK_SPACE ||
             i == KeyEvent.VK_SPACE)
           )
        {
            e.consume();
        }
        else if ((ch == '\r' || e.getKeyCode() == KeyEvent.VK_ENTER))
        {
            // do nothing
        }
        else
        {
            super.processComponentKeyEvent(e);
        }
    }

    /**
     * Returning false keeps a scroll pane from forcing the label to the viewport width, so the
     * width comes from getPreferredSize.
     */
    public boolean getScrollableTracksViewportWidth()
    {
        return false;
    }

    /**
     * Call this when done with this object
     * to release the attributes and borders it holds.
     */
    public void destroy()
    {
        // With attrs gone, Space has no outlined link to activate.
        attrs = null;
        // Switching to plain text replaces the HTML document. After this, setEnabled, setFont,
        // setForeground and setLinkColor no longer reach a document.
        setContentType("text/plain");
        noBorder = null;
        focusBorder = null;
    }

    // set accessible name of component
    private void setAccessibleName(String text)
    {
        // The name goes on this label first and is then copied to the target, if any, through
        // setLabelFor, which also rebuilds the LABEL_FOR relation.
        super.getAccessibleContext().setAccessibleName(text); // accessible name of label
        if (getTargetComponent() != null)
        {
            setLabelFor(getTargetComponent());
        }
    }

    private Component getTargetComponent()
    {
        return targetComponent;
    }

    private void setTargetComponent(Component targetComponent)
    {
        this.targetComponent = targetComponent;
    }

    // set the component this label is the label for
    public void setLabelFor(Component targetComponent)
    {
        // A null target is stored but leaves any existing relation and the old target's name as
        // they are.
        setTargetComponent(targetComponent);
        if (targetComponent != null)
        {
            if (multiLineLabelAr == null)
            {
                multiLineLabelAr = new AccessibleRelation(AccessibleRelation.LABEL_FOR,
                                                              getTargetComponent());
            }
            else
            {
                // Clearing removes every relation in this label's set, not only this one, before
                // the retargeted relation is added back.
                multiLineLabelAr.setTarget(getTargetComponent());
                // clear old relation target(s)
                this.getAccessibleContext().getAccessibleRelationSet().clear();
            }
            this.getAccessibleContext().getAccessibleRelationSet().add(multiLineLabelAr);
            // The target takes this label's accessible name, so changing the text later renames
            // the target too.
            getTargetComponent().getAccessibleContext().setAccessibleName(this.getAccessibleContext().getAccessibleName());
        }
    }

    public void setText(String text)
    {
        // null counts as empty text, which is handled as HTML and so is not wrapped.
        if (text == null)
        {
            text = "";
        }
        // The accessible name is the text as given, before any FONT wrapping.
        setAccessibleName(text); // accessible name of label

        // A leading '<' marks markup that is passed through as is; for example "Hello" becomes
        // "<FONT>Hello</FONT>" with isHtml false, while "<b>Hi</b>" is kept and sets isHtml true.
        if (text.length() <= 0 || text.charAt(0) == '<')
        {
            isHtml = true;
        }
        else
        {
            text = "<FONT>" + text + "</FONT>";
            isHtml = false;
        }

        super.setText(text);
    }

    protected void setListeners(boolean activate)
    {
        // Registration happens only on a real change, so repeated calls never add this label twice
        // as its own listener.
        if (activate != listening)
        {
            if (activate)
            {
                MultiLineLabel.this.addMouseListener(MultiLineLabel.this);
                MultiLineLabel.this.addMouseMotionListener(MultiLineLabel.this);
                MultiLineLabel.this.addKeyListener(MultiLineLabel.this);
            }
            else
            {
                MultiLineLabel.this.removeMouseListener(MultiLineLabel.this);
                MultiLineLabel.this.removeMouseMotionListener(MultiLineLabel.this);
                MultiLineLabel.this.removeKeyListener(MultiLineLabel.this);
            }
            listening = activate;
        }
    }

    public boolean isFocusable()
    {
        // Only an enabled label with active links takes keyboard focus; plain labels are skipped
        // by focus traversal.
        return listening && isEnabled();
    }

    public void setEnabled(boolean b)
    {
        // Compares against the enabled field rather than isEnabled(), so the document and focus
        // are touched only on an actual change.
        if (b != enabled)
        {
            super.setEnabled(b);
            if (getDocument() instanceof MyDocument myDocument)
            {
                // The document switches to its disabled color and fires a change so the views
                // repaint.
                myDocument.setEnabled(b);
            }

            // Remove focus if we're in it and we're getting disabled.
            if (!b && hasFocus)
            {
                FocusManager.getCurrentManager().focusNextComponent(this);
            }

            enabled = b;
        }
    }

    public void setFont(Font font)
    {
        // Holding the component tree lock makes the component update and the document update one
        // step for code that also synchronizes on that lock.
        synchronized(getTreeLock())
        {
            super.setFont(font);
            baseFontSize = font.getSize();
            if (getDocument() instanceof MyDocument myDocument)
            {
                // Style, size and the font itself are copied into the document; its getFont uses
                // the font, and setBaseFontSize turns the size into an offset from 12.
                myDocument.setStyle(font.getStyle());
                myDocument.setBaseFontSize(font.getSize());
                myDocument.setFont(font);
            }
        }
    }

    public void setForeground(Color c)
    {
        synchronized(getTreeLock())
        {
            super.setForeground(c);
            foreground = c;
            if (getDocument() instanceof MyDocument myDocument)
            {
                // The document fires a change event so the text is redrawn in the new color; while
                // disabled, the disabled color is still shown.
                myDocument.setForeground(c);
            }
        }
    }

    public Color getForeground()
    {
        // The color is read back from the document, so a disabled label reports the look and
        // feel's disabled color; black is returned only when the document is not a MyDocument, as
        // after destroy.
        Color c = Color.BLACK;
        if (getDocument() instanceof MyDocument myDocument)
        {
            c = myDocument.getForeground(null);
        }
        return c;
    }

    public void setLinkColor(Color c)
    {
        synchronized(getTreeLock())
        {
            // The color is kept here and in the document; no repaint is triggered.
            linkColor = c;
            if (getDocument() instanceof MyDocument myDocument)
            {
                myDocument.setLinkColor(c);
            }
        }
    }

    public Dimension getPreferredSize()
    {
        // 1x1 is the fallback, so the height is 1 if the superclass size computation throws.
        Dimension prefSize = new Dimension(1,1); // default return value

        try
        {
            prefSize = super.getPreferredSize();
        }
        catch (Exception e)
        {
        }

        // prevent GUI squashage, ensure widest label wins always
        prefSize.width  = Math.max(getUI().getMinimumSize(this).width, prefWidth);
        // The superclass width is discarded: the width is the larger of the UI minimum width and
        // prefWidth, so a minimum of 80 with prefWidth 400 gives 400, and prefWidth 0 gives 80.
        return prefSize;
    }

    public void setPreferredWidth(int width)
    {
        // Takes effect at the next getPreferredSize call; no revalidation is requested here.
        prefWidth = width;
    }

    /**
     * Called when a link is activated.
     * Subclasses should override this method
     * to actually do something with the link
     * besides just drawing it as activated.
     * @param a the HTML attribute set, mostly only useful if
     * the link tag contains extra stuff.
     */
    protected void activateLink(AttributeSet a)
    {
    }

    /**
     * Get an anchor for a mouse event.
     * @param e - MouseEvent that select the anchor.
     * @return the selected anchor, if null did not select anchor.
     */
    protected AttributeSet getAnchorForMouseEvent(MouseEvent e)
    {
        AttributeSet anchor = null;

        // Get model coordinate.
        // Need position in the anchor text, not button lower right corner.
        Point LocationInComponent = new Point(e.getX()-7, e.getY());
        // viewToModel maps the shifted point to the nearest document offset.
        int LocationInModel = viewToModel(LocationInComponent);

        // Only offsets above 0 are looked up; 0, and the -1 that viewToModel returns when it finds
        // no position, give no anchor.
        if (LocationInModel > 0)
        {
            // Get the character span for this coordinate.
            HTMLDocument doc = (HTMLDocument) getDocument();
            // The character element is the leaf run holding that offset; its HTML.Tag.A attribute
            // is the link's attribute set, which mousePressed compares by identity with the
            // iterator's link attributes.
            Element span = doc.getCharacterElement(LocationInModel);

            if (span != null)
            {
                // Set the AttributeSet to associated coordinate.
                AttributeSet a = span.getAttributes();

                if (a != null)
                {
                    // If this is an HTML link button then return the associated anchor.
                    anchor = (AttributeSet) a.getAttribute(HTML.Tag.A);
                }
            }
        }

        return anchor;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        try
        {
            // Exceptions from the default handling, listeners included, are passed to the thread's
            // uncaught exception handler and do not propagate further.
            super.processMouseEvent(e);
        }
        catch (Exception mine)
        {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), mine);
        }
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        try
        {
            // Unlike mouse events, exceptions from motion handling are discarded without being
            // reported.
            super.processMouseMotionEvent(e);
        }
        catch (Exception mine)
        {
        }
    }

    public void paint(Graphics g)
    {
        // Without active links, show focus with a border around the whole label.
        if (!listening)
        {
            // super.hasFocus() reads the real focus state here, not the hasFocus field this class
            // keeps.
            if (super.hasFocus())
            {
                super.setBorder(focusBorder);
            }
            else
            {
                super.setBorder(noBorder);
            }

            super.paint(g);
        }
        else
        {
            // paint the multi-line label normally
            super.paint(g);

            // Draw the focus rectangle if we need to.
            paintFocus(g);
        }
    }

    public void paintFocus(Graphics g)
    {
        // A negative index means Shift-Tab went past the first link, so the label gives focus to
        // the previous component and resets to the first link for next time.
        if (focusIndex < 0)
        {
            hasFocus = false;
            repaint();

            FocusManager.getCurrentManager().focusPreviousComponent(this);

            focusIndex = 0;
            attrs = null;

            return;
        }

        // Nothing is drawn unless this label's own flag says it has focus and links are active.
        if (hasFocus && this.listening)
        {
            TextUI textUI = this.getUI();
            HTMLDocument htmlDocument = (HTMLDocument) this.getDocument();
            HTMLDocument.Iterator iterator = htmlDocument.getIterator(HTML.Tag.A);

            int index = 0;
            // Steps the A-tag iterator focusIndex times; if the document has fewer links, the
            // iterator ends up invalid.
            for (; iterator.isValid() && index != focusIndex; index++)
            {
                iterator.next();
            }

            if (iterator.isValid())
            {
                // Stored so that Space in keyPressed activates the outlined link.
                attrs = iterator.getAttributes();

                try
                {
                    // The link's start and end offsets map to screen rectangles; the outline's
                    // shape depends on whether both lie on one line.
                    int width = super.getSize().width;
                    Rectangle rect = textUI.modelToView(this, iterator.getStartOffset());
                    Rectangle rect2 = textUI.modelToView(this, iterator.getEndOffset());
                    g.setColor(UIManager.getColor("Button.focus"));

                    // On one line there is one box from start x to end x. Otherwise there is a box
                    // from the start to the right edge, a box from the left edge to the end on the
                    // last line if the end lies past x 5, and a full-width box over any lines
                    // between. For example, start y 0 and end y 30 with line height 15 add a
                    // middle box at y 15, 15 high.
                    if (rect2.y == rect.y)
                    {
                        g.drawRect(rect.x, rect.y, rect2.x - rect.x, rect2.height);
                    }
                    else
                    {
                        g.drawRect(rect.x, rect.y, width - rect.x - 1, rect.height);

                        if (rect2.x > 5)
                        {
                            g.drawRect(0, rect2.y, rect2.x, rect2.height);
                        }

                        if (rect.y + rect.height != rect2.y)
                        {
                            g.drawRect(0, rect.y + rect.height, width - 1, rect2.y - (rect.y + rect.height));
                        }
                    }
                }
                catch (BadLocationException e)
                {
                    // just ignore
                }
            }
            else
            {
                // Tab went past the last link, so focus moves to the next component and the index
                // restarts at the first link.
                hasFocus = false;
                repaint();

                FocusManager.getCurrentManager().focusNextComponent(this);

                focusIndex = 0;
                attrs = null;
            }
        }
    }

    protected void doNextFocus()
    {
        // Only the index changes; paintFocus, on the resulting repaint, resolves it to a link or
        // hands focus away.
        focusIndex++;
        repaint();
    }

    protected void doPreviousFocus()
    {
        focusIndex--;
        repaint();
    }

    public boolean isFocusCycleRoot()
    {
        // While links are active, the label is its own focus cycle root.
        return this.listening;
    }

    public boolean hasFocus()
    {
        // Returns the field kept by this class, which can be true before the focus event arrives,
        // for example right after requestFocus.
        return hasFocus;
    }

    public void grabFocus()
    {
        // The flag is set before the superclass request so the outline is painted without waiting
        // for the focus event.
        hasFocus = true;
        repaint();

        super.grabFocus();
    }

    public void requestFocus()
    {
        // Same early flag as grabFocus.
        hasFocus = true;
        repaint();

        super.requestFocus();
    }

    protected void processFocusEvent(FocusEvent fe)
    {
        // Keeps the field in step with real focus changes before the usual focus handling runs.
        if (fe.getID() == FocusEvent.FOCUS_LOST)
        {
            hasFocus = false;
            repaint();
        }
        else if (fe.getID() == FocusEvent.FOCUS_GAINED)
        {
            hasFocus = true;
            repaint();
        }

        super.processFocusEvent(fe);
    }

    /**
     * Empty, so caret moves from clicks never notify caret listeners.
     */
    protected void fireCaretUpdate(CaretEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
        // Presses do nothing when the label is disabled or links are inactive.
        if (!this.enabled || !this.listening)
        {
            return;
        }

        mouseDownInAnchor = getAnchorForMouseEvent(e);

        // Determine the focusIndex.
        HTMLDocument.Iterator iterator = ((HTMLDocument) this.getDocument()).getIterator(HTML.Tag.A);

        int index = 0;
        // Finds the pressed link's position among all links by identity, so Tab and Space continue
        // from the clicked link; a press outside any link leaves focusIndex unchanged.
        for (; iterator.isValid(); iterator.next())
        {
            AttributeSet a = iterator.getAttributes();

            if ( a == mouseDownInAnchor )
            {
                focusIndex = index;
                repaint();
                break;
            }

            index++;
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        if (!this.enabled)
        {
            return;
        }

        AttributeSet  anchor = getAnchorForMouseEvent(e);

        // A link fires only when press and release land on the same link; releasing elsewhere
        // cancels it.
        if ((anchor == mouseDownInAnchor) && (anchor != null))
        {
            activateLink(anchor);
        }

        mouseDownInAnchor = null;
    }

    public void mouseClicked(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
        if (!this.enabled)
        {
            return;
        }

        // Restores the arrow, which mouseMoved may have changed to a hand while the pointer was
        // over a link.
        setCursor(  java.awt.Cursor.getDefaultCursor() );
    }

    public void mouseMoved(MouseEvent e)
    {
        if (this.enabled && this.listening)
        {
            // The cursor becomes a hand over a link and the default arrow elsewhere.
            if (getAnchorForMouseEvent(e) == null)
            {
                setCursor(Cursor.getDefaultCursor());
            }
            else
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }
    }

    public void mouseDragged( MouseEvent e )
    {
    }

    public void keyPressed(KeyEvent e)
    {
        if (!this.enabled || !this.listening)
        {
            return;
        }
        // Tab and Shift-Tab walk the links and Space activates the outlined one; both are consumed
        // so later handling skips them.
        if (e.getKeyCode() == KeyEvent.VK_TAB)
        {
            if (e.isShiftDown())
            {
                doPreviousFocus();
            }
            else
            {
                doNextFocus();
            }

            e.consume();
        }
        else if (e.getKeyCode() == KeyEvent.VK_SPACE)
        {
            // attrs is null until paintFocus has outlined a link, so until then Space is only
            // consumed.
            if (attrs != null)
            {
                activateLink(attrs);
            }

            e.consume();
        }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
        // The typed space is consumed too, matching the pressed event handled in keyPressed.
        if (e.getKeyChar() == ' ')
        {
            e.consume();
        }
    }

    /**
     * HTML document whose color and font lookups come from the owning label's settings rather than
     * the parsed styles alone.
     */
    static class MyDocument extends HTMLDocument
    {
        Color       defaultColor = Color.black;
        Color       linkColor = Color.blue;
        int         baseFontSize = 12;
        int         delta = 0;
        int         style = Font.PLAIN;
        Font        font = null;
        boolean     enabled = true;
        /**
         * Both colors are read from the look and feel when the document is made; getForeground
         * chooses between them by enabled.
         */
        Color       disabledColor = UIManager.getColor("Label.disabledForeground");
        Color       foregroundColor = UIManager.getColor("Label.foreground");
        private final MultiLineLabel multiLineLabel;

        public MyDocument(MultiLineLabel multiLineLabel, StyleSheet s)
        {
            super(s);
            this.multiLineLabel = multiLineLabel;
        }

        public HTMLEditorKit.ParserCallback getReader(int pos)
        {
            // Each parse uses MyReader, which changes how HEAD is handled.
            return new MyReader(this, pos);
        }

        static class MyReader extends HTMLReader
        {
            private final MyDocument document;
            public MyReader(MyDocument document, int pos)
            {
                // HTMLReader is an inner class of HTMLDocument, so its constructor is invoked on
                // the document instance.
                document.super(pos);
                this.document = document;
                // A base TagAction is registered for HEAD, replacing the reader's default action
                // for that tag.
                TagAction na = new HTMLReader.TagAction();
                registerTag(HTML.Tag.HEAD, na);
            }
        }

        public void setEnabled(boolean b)
        {
            enabled = b;

            // Fire a change event to the view
            // so that the change gets reflected onto the screen
            AbstractDocument.DefaultDocumentEvent e = new AbstractDocument.DefaultDocumentEvent(0, this.getLength(), DocumentEvent.EventType.CHANGE);
            // The change event covers the whole document so every view repaints with the new
            // color; exceptions from firing it are ignored.
            try
            {
                fireChangedUpdate(e);
            }
            catch (Exception ex)
            {}
        }

        public void setForeground(Color c)
        {
            foregroundColor = c;

            // Fire a change event to the view
            // so that the change gets reflected onto the screen
            AbstractDocument.DefaultDocumentEvent e = new AbstractDocument.DefaultDocumentEvent(0, this.getLength(), DocumentEvent.EventType.CHANGE);
            // Same whole-document change event as setEnabled.
            try
            {
                fireChangedUpdate(e);
            }
            catch (Exception ex)
            {}
        }

        public void setLinkColor(Color c)
        {
            // Only stored; unlike the other color setters, this fires no change event.
            linkColor = c;
        }

        public Color getForeground(AttributeSet a)
        {
            // The attribute set is ignored, so every run, links included, gets the same color.
            return (!enabled? disabledColor:foregroundColor);
        }

        public void setBaseFontSize(int f)
        {
            // baseFontSize here stays 12, so delta is 12 minus the new size; 14 gives -2 and 10
            // gives 2.
            delta = baseFontSize - f;
        }

        public void setStyle(int f)
        {
            style = f;
        }

        public void setFont(Font font)
        {
            this.font = font;
        }

        public Font getFont(AttributeSet a)
        {
            // Starts from the style-sheet font for the run's attributes; without a label font set,
            // that font is returned unchanged.
            Font thisFont = ((StyleContext)getAttributeContext()).getFont(a);
            if (font != null)
            {
                // Markup keeps each run's style and size but takes the label's font family, so a
                // Dialog 12 label font with a bold 14 run gives Dialog bold 14; wrapped plain text
                // uses the label font exactly.
                if (multiLineLabel.isHtml)
                {
                    thisFont = new Font(font.getName(), thisFont.getStyle(), thisFont.getSize());
                }
                else
                {
                    thisFont = font;
                }
            }

            return thisFont;
        }
    } // end of MyDocument class


    /**
     * Kit that gives each label its own MyDocument bound to that label.
     */
    static class MyEditorKit extends HTMLEditorKit
    {
        private final MultiLineLabel multiLineLabel;
        MyEditorKit(MultiLineLabel multiLineLabel)
        {
            this.multiLineLabel = multiLineLabel;
        }

        public Document createDefaultDocument()
        {
            // Each document gets a fresh style sheet that chains the shared one, so rules added to
            // a document stay local while shared rules reach every label.
            StyleSheet s = new javax.swing.text.html.StyleSheet();
            s.addStyleSheet(sharedStyles);
            HTMLDocument d = new MyDocument(multiLineLabel, s);
            d.setParser(getParser());
            // A negative load priority makes the document load synchronously, so the content is in
            // place when setText returns.
            d.setAsynchronousLoadPriority(-1);
            // The reader buffers up to 100 tokens before inserting them into the document.
            d.setTokenThreshold(100);
            return d;
        }
    }

    HTMLEditorKit getFactory()
    {
        // The shared style sheet is static and created on first use by any label; the kit is
        // created once per label.
        if (sharedStyles == null)
        {
            sharedStyles = new MyStyleSheet();
        }

        if (editorKit == null)
        {
            editorKit = new MyEditorKit(this);
        }

        return editorKit;
    }

    /**
     * Caret whose adjustVisibility does nothing, so moving the caret never scrolls an enclosing
     * viewport.
     */
    static class MyCaret extends DefaultCaret
    {
        private final MultiLineLabel multiLineLabel;
        public MyCaret(MultiLineLabel multiLineLabel)
        {
            this.multiLineLabel = multiLineLabel;
        }

        // Do not scroll to keep the caret visible
        protected void adjustVisibility(Rectangle r)
        {
        }
    }

    /**
     * Per-label kit created by getFactory from the constructor.
     */
    public HTMLEditorKit editorKit = null;

    /**
     * The style sheet that every label's document chains to.
     */
    static class MyStyleSheet extends StyleSheet
    {
    }

    /**
     * Static, so every label's document links to this same instance once getFactory has created
     * it.
     */
    static public StyleSheet sharedStyles = null;
}
