package gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.MatteBorder;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

/**
 * Scrolling credit roll component to use in the About dialog.
 *
 *
 */
 final class AboutPanel extends JComponent {

    /** Logo image painted at the top left of the panel. */
    private ImageIcon icon;

    /** List of credits lines. Each element is a line of text in the dialog. */
    Vector lines;

    /**
     * The scroll offset of the text, in pixels.
     */
    int scrollY;

    /** Animation thread to scroll list. */
    private ScrollThread scrollThread;

    /**
     * The width of the longest line of credits text in the About dialog. 
     * Used keep text within text panel bounds.
     */
    int  textWidth;

    /** The font metrics used to center the text. */
    private FontMetrics metrics;

    /** The top margin for scrolling about text. */
    public static int topMargin = 10;

    /** The bottom margin for scrolling about text. */
    public static int bottomMargin = 20;

//-----------------------------------------------------------------------------

    /** The one and only constructor. */
    AboutPanel() {
        // metrics comes from this font and is used to measure textWidth below.
        setFont(UIManager.getFont("Label.font"));
        metrics = getFontMetrics(getFont());
        setForeground(new Color(96, 96, 96));

        // Loaded from the classpath. The image size decides the preferred size of the panel.
        java.net.URL url = getClass().getResource("/images/about.png");
        icon = new ImageIcon(url);
        setBorder(new MatteBorder(1, 1, 1, 1, Color.gray));
        // The browser link is only added when the program is not web-started.
        if(!Theme.isWebStart())
            addMouseListener(new BrowserLinkListener(this));

        // Stash the lines of credit in a list and compute a bounding width.
        lines = new Vector(50);
        StringTokenizer st = new StringTokenizer(
                Localizer.getAboutText(), "\n");
        while (st.hasMoreTokens()) {
            String line = st.nextToken();
            lines.addElement(line);
            // textWidth holds the widest line plus 10 pixels. For example, lines measuring 120 and
            // 150 pixels give a textWidth of 160.
            textWidth = Math.max(textWidth,
                  10 + metrics.stringWidth(line));
        }

        // Start the scroll position at -60.
        scrollY = -60;
         
        // Create the scrolling thread (starting and stopping is done in addNotify and removeNotify).
        scrollThread = new ScrollThread(this);
    }
 
//-----------------------------------------------------------------------------

    /** Paints a frame of the animation. */
    @Override
    public final void paintComponent(final Graphics g) {
        g.setColor(new Color(50, 50, 50));

        // Paint the logo.
        icon.paintIcon(this, g, 1, 1);

        // Paint the version label.
        FontMetrics ftm = g.getFontMetrics();
        String version = Localizer.getVersionLabel(); 
        g.drawString(version, (getWidth() - ftm.stringWidth(version)) / 2,
                    getHeight() - 5);

        // Paint the scrolling credit text.
        Graphics gTextBounds =
            g.create((getWidth() - textWidth) / 2,
                            AboutPanel.topMargin, textWidth,
                                getHeight() - AboutPanel.topMargin - AboutPanel.bottomMargin);
        int lineHeight = ftm.getHeight();
        // Integer division. For example, scrollY 32 with lineHeight 15 gives firstLine 2 and a
        // first baseline at 15 - 2 = 13.
        int firstLine = scrollY / lineHeight;
        int line = lineHeight - (scrollY % lineHeight);
        for (int i = firstLine;
            i <= firstLine + (getHeight() - topMargin - bottomMargin) / lineHeight;
            ++i) {
            // Indexes outside the list are skipped, so negative offsets and the space after the
            // last line stay blank.
            if (i >= 0 && i < lines.size()) {
                String creditLine = (String)lines.get(i);
                int x = (textWidth - ftm.stringWidth(creditLine)) / 2;
                gTextBounds.drawString(creditLine, x, line);
            }
            line += ftm.getHeight();
        }
        gTextBounds.dispose();
    }

//-------------------------------------------------------------------------
 
    /** Calculates a preferred dimension including space for icon and text. */
    @Override
    public final Dimension getPreferredSize() {
        // The size only covers the icon. The text is drawn inside this area.
        return new Dimension(1 + icon.getIconWidth(),
                                1 + icon.getIconHeight());
    }

//-------------------------------------------------------------------------
 
    /** Starts the scrolling thread when added to the parent. */
    @Override
    public final void addNotify() {
        super.addNotify();
        // This runs on every addNotify. A second call on the same thread throws
        // IllegalThreadStateException.
        scrollThread.start();
    }

//-------------------------------------------------------------------------
 
    /** Flags the scrolling thread to stop when removed from the parent. */
    @Override
    public final void removeNotify() {
        super.removeNotify();
        // This only sets a flag. The thread finishes its current frame before it stops.
        scrollThread.stopScrolling();
    }
 
} // class AboutPanel
