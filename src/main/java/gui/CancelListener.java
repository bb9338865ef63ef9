/*
 * Handles the Restart button shown while editing: it drops the entered puzzle and has the
 * controller restart with a generated one.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Restart the game.
*
* @see ControlPanel
*/
final class CancelListener implements ActionListener {

    private ControlPanel panel;

    CancelListener(ControlPanel c) {
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        panel.controller.restartGame();
    }

} // class CancelListener
