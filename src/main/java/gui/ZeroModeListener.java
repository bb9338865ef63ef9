package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects difficulty level 0.
*
*/
final class ZeroModeListener implements ActionListener {

    private NewGameDialog dialog;

    /**
     * Constructs a <code>ZeroModeListener</code>.
     */
    ZeroModeListener(NewGameDialog c) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Stored and passed as the difficulty to the next generated puzzle.
        dialog.controller.setDifficulty(0);
    }

} // class ZeroModeListener
