package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Checks the user solution.
*
* @see ControlPanel
*/
final class CheckListener implements ActionListener {

    private ControlPanel panel;

    /**
    * Constructs a <code>CheckListener</code>
    */
    CheckListener(ControlPanel c) {
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Solves the board and reports whether the puzzle could be solved.
        panel.controller.solveGame();
    }

} // class CheckListener
