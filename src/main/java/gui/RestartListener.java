package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Ends editing and starts playing the entered puzzle.
*
* @see ControlPanel
*/
final class RestartListener implements ActionListener {

    private ControlPanel panel;

    RestartListener( ControlPanel c ){
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Makes the entered puzzle playable.
        panel.controller.endEditing();
    }

} // class RestartListener
