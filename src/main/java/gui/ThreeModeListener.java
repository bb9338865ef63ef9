package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Selects difficulty level 3.
*
*/
final class ThreeModeListener implements ActionListener {

    private NewGameDialog dialog;

    /**
     * Constructs a <code>ThreeModeListener</code>.
     */
    ThreeModeListener(NewGameDialog c) {
        dialog = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Stored as the difficulty, the highest of the four levels.
        dialog.controller.setDifficulty(3);
    }

} // class ThreeModeListener
