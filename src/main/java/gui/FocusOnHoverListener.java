package gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
* Listens to events and applies focus according to the 
* mouse entering or leaving a component.
*
*/
final class FocusOnHoverListener extends MouseAdapter {

    /**
     * Constructs an <code>FocusOnHoverListener</code>.
     */
    FocusOnHoverListener(CellField c) {}
 
//-------------------------------------------------------------------------

    /**  This method is invoked when a mouse enters a component. */
    @Override
    public final void mouseEntered( MouseEvent e ) {
        e.getComponent().requestFocus();
    }

//-------------------------------------------------------------------------
 
    /**  This method is invoked when a mouse leaves a component. */
    @Override
    public final void mouseExited( MouseEvent e ) {
        e.getComponent().requestFocus();
    }

} // class FocusOnHoverListener
