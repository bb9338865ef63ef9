/*
 * Opens the localized website in the default browser on any click on the About panel, and shows a
 * warning dialog when that fails; the panel passed to the constructor is not kept.
 */
package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;

import sudoku.PuzzleGenerator;
import sudoku.resources.Localizer;

/**
* Opens the program's web page in the default web browser.
*/
final class BrowserLinkListener extends MouseAdapter {

    /**
     * Constructs a <code>BrowserLinkListener</code>
     */
    BrowserLinkListener(AboutPanel c) {}

    //-------------------------------------------------------------------------

    @Override
    public final void mouseClicked(MouseEvent e) {
        if (!PuzzleGenerator.openInBrowser(Localizer.getWebsiteUrl())) {
            // A null parent gives the warning no owner window, so Swing centers it on the screen.
            JOptionPane.showMessageDialog(null,
                "\n The system failed to invoke your default web browser.\n",
                "Browser Error\n",
                JOptionPane.WARNING_MESSAGE);
        }
    }

} // class BrowserLinkListener
