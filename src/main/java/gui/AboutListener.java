package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Shows the About dialog to the user.
*
* @see ControlPanel
*/
final class AboutListener implements ActionListener {

    private ControlPanel panel;

    AboutListener(ControlPanel c) {
        panel = c;
    }

    //-------------------------------------------------------------------------
    @Override
    public final void actionPerformed(ActionEvent e) {
        // Shows the modal About dialog.
        panel.controller.showAbout();
    }

} // class AboutListener
