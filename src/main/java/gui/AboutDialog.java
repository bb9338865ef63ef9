/*
 * Builds a modal, fixed-size About dialog that holds the scrolling credit panel above a centered
 * OK button, for either an applet or a frame as owner. Both constructors pass the same localized
 * title to ModalDialog, lay out the contents, then center the dialog on the owner. The OK button,
 * the Enter key and the dialog's accept and close hooks all dispose it. Disposing removes
 * AboutPanel from the dialog, and its removeNotify then stops the scroll thread.
 */
package gui;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

/**
 * Displays program information including credits.
 * 
 */
public final class AboutDialog extends ModalDialog {

    /** The button that closes the dialog. */
    private JButton okButton;

    //-------------------------------------------------------------------------

    /**
     * Constructs a modal dialog. 
     */
    public AboutDialog(JApplet applet) {
        super(applet, Localizer.getMessage(26), true);
        // This must come before setLocationRelativeTo, because centering uses the size that pack
        // sets at the end of buildContents.
        buildContents();
        setLocationRelativeTo(applet);
        // The caller shows the dialog, once: a second show would start AboutPanel's scroll
        // thread again.
    }

    //-------------------------------------------------------------------------

    /**
     * Constructs a modal dialog. 
     */
    public AboutDialog(JFrame frame) {
        super(frame, Localizer.getMessage(26), true);
        buildContents();
        setLocationRelativeTo(frame);
    }

    //-------------------------------------------------------------------------

    /** Lays out the dialog's components. */
    private void buildContents() {
        JPanel mainPanel = new JPanel( new BorderLayout() );
        mainPanel.setBorder(new EmptyBorder(12, 12, 12, 12));
        setContentPane(mainPanel);

        AboutPanel aboutPanel = new AboutPanel();
        // The tool tip invites a click, so it is set under the same condition that has AboutPanel
        // add its browser link listener.
        if(!Theme.isWebStart())
            aboutPanel.setToolTipText(Localizer.getMessage(37));
        mainPanel.add("Center", aboutPanel);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.setBorder(new EmptyBorder(12, 0, 0, 0));

        // Glue on both sides of the button centers it in the row.
        buttonPanel.add(Box.createGlue());

        okButton = new JButton(Localizer.getMessage(31));
        okButton.addActionListener(new CloseListener(this));
        // Pressing Enter anywhere in the dialog activates OK, which closes it.
        getRootPane().setDefaultButton(okButton);
        buttonPanel.add(okButton);

        buttonPanel.add(Box.createGlue());
        mainPanel.add("South", buttonPanel);

        // The dialog takes its size from AboutPanel's preferred size (the logo plus one pixel) and
        // the button row.
        pack();

        setResizable(false);
    }

    //-------------------------------------------------------------------------

    /** Closes the dialog. */
    @Override
    public final void onAccept() {
        // Disposing also stops the credit scroll, through AboutPanel.removeNotify.
        dispose();
    }
 
    //-------------------------------------------------------------------------

    /** Closes the dialog. */
    @Override
    public final void onClose() {
        dispose();
    }
 
 } // class AboutDialog
