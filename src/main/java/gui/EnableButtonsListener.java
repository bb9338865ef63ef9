/*
 * Handles choosing generated puzzles in the new game dialog: it sets mode 1 and enables the four
 * difficulty buttons again, which DisableButtonsListener turns off for mode 2.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects generated puzzles and enables the difficulty buttons.
*
*/
final class EnableButtonsListener implements ActionListener {

    private NewGameDialog dialog;

    /**
     * Constructs an <code>EnableButtonsListener</code>.
     */
    EnableButtonsListener(NewGameDialog c) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // After the dialog closes, SMainApplet.newGame reads mode 1 and generates a puzzle.
        dialog.controller.setMode(1);
        dialog.easyButton.setEnabled(true);
        dialog.mediumButton.setEnabled(true);
        dialog.hardButton.setEnabled(true);
        dialog.veryHardButton.setEnabled(true);
    }

} // class EnableButtonsListener
