/*
 * Keeps a dialog's key handler attached to every component inside a container. When a child is
 * added, it and all its descendants get the handler, and containers also get this registrar, so
 * components nested into them later are covered too. Removal undoes both steps down the same tree.
 */
package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

final class KeyListenerRegistrar extends ContainerAdapter 
{
	private ModalDialog dialog;

	KeyListenerRegistrar( ModalDialog _dialog ) 
	{
		dialog = _dialog;
	}

	public final void componentAdded(ContainerEvent evt) 
	{
		attachListeners(evt.getChild());
	}

	public final void componentRemoved(ContainerEvent evt) 
	{
		detachListeners( evt.getChild() ); 
	}

	// metodo recursivo para anexar os listeners
	private void attachListeners( Component c ) 
	{
		c.addKeyListener( dialog.keyHandler );

		if( c instanceof Container ) 
		{
			Container cc = (Container)c;
			cc.addContainerListener( this );

			// Children that were already inside the added container fire no added event of their
			// own, so they are walked here.
			Component children[] = cc.getComponents();
			for( int i = 0; i < children.length; ++i )
				attachListeners(children[i]);
		}
	}

	// metodo recursivo para retirar os listeners
	private void detachListeners( Component c ) 
	{
		c.removeKeyListener( dialog.keyHandler );

		if( c instanceof Container ) 
		{
			Container cc = (Container)c;
			cc.removeContainerListener( this );

			Component children[] = cc.getComponents();
			for( int i = 0; i < children.length; ++i )
				detachListeners( children[i] );
		}
	}
}
