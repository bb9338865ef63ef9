package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Hides a modal dialog from the user.
*
* @see NewGameDialog
*/
final class DialogCloseListener implements ActionListener {

    private NewGameDialog dialog;

    /**
    * Constructs a <code>DialogCloseListener</code>
    */
    DialogCloseListener(NewGameDialog d) {
        dialog = d;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Closing the modal dialog lets newGame read the chosen mode.
        dialog.dispose();
    }

} // class DialogCloseListener
