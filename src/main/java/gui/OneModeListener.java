package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects difficulty level 1.
*
*/
final class OneModeListener implements ActionListener {

    private NewGameDialog dialog;

    /**
     * Constructs a <code>OneModeListener</code>.
     */
    OneModeListener(NewGameDialog c) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Stored as the difficulty.
        dialog.controller.setDifficulty(1);
    }

} // class OneModeListener
