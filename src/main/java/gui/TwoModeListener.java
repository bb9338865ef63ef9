package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects difficulty level 2.
*
*/
final class TwoModeListener implements ActionListener {

    private NewGameDialog dialog;

    /**
     * Constructs a <code>TwoModeListener</code>.
     */
    TwoModeListener(NewGameDialog c) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Stored as the difficulty.
        dialog.controller.setDifficulty(2);
    }

} // class TwoModeListener
