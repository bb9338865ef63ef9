package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Ends editing and starts playing the entered puzzle.
*
* @see ControlPanel
*/
final class SaveListener implements ActionListener {

    private ControlPanel panel;

    /**
     * The panel is kept only so its controller can be reached at press time to end editing mode.
     */
    SaveListener( ControlPanel c ){
        panel = c;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Makes the entered puzzle playable.
        panel.controller.endEditing();
    }

} // class SaveListener
