package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Shows the solution of the puzzle.
*
* @see ControlPanel
*/
final class SolveListener implements ActionListener {

    /**
     * Only the panel's controller is used. It is read on every press rather than stored, so the
     * panel must have it set before a click.
     */
    private ControlPanel panel;

    /**
    * Constructs a <code>SolveListener</code>
    */
    SolveListener(ControlPanel c) {
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Solves the board and reports whether the puzzle could be solved.
        panel.controller.solveGame();
    }

} // class SolveListener
