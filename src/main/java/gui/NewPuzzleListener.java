package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Starts a new game.
*
* @see ControlPanel
*/
final class NewPuzzleListener implements ActionListener {

    private ControlPanel panel;

    /**
    * Constructs a <code>NewPuzzleListener</code>
    */
    NewPuzzleListener(ControlPanel c) {
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Asks to confirm when a game is in progress, then shows the new game dialog.
        panel.controller.newGame();
    }

} // class NewPuzzleListener
