package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Hides a modal dialog from the user.
*
* @see AboutDialog
* 
*/
final class CloseListener implements ActionListener {

    private AboutDialog dialog;

    /**
    * Constructs a <code>CloseListener</code>
    */
    CloseListener(AboutDialog d) {
        // Keeps the dialog so the button can dispose it.
        dialog = d;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Disposing the dialog removes AboutPanel, and its removeNotify stops the scroll thread.
        dialog.dispose();
    }

} // class CloseListener
