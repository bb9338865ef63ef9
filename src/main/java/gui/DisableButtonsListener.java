package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects entering a puzzle by hand and disables the difficulty buttons.
*/
final class DisableButtonsListener implements ActionListener {

    private NewGameDialog dialog;

    /**
    * Constructs a <code>DisableButtonsListener</code>
    */
    DisableButtonsListener( NewGameDialog c ) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Mode 2 makes newGame clear the board for a puzzle entered by hand. The difficulty does
        // not matter in this mode.
        dialog.controller.setMode(2);
        dialog.easyButton.setEnabled(false);
        dialog.mediumButton.setEnabled(false);
        dialog.hardButton.setEnabled(false);
        dialog.veryHardButton.setEnabled(false);
    }

} // class DisableButtonsListener
