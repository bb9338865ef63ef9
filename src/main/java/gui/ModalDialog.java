/*
 * Base for modal dialogs that supply onAccept and onClose. Construction puts one key handler on
 * the dialog itself and, through registrars on the layered and content panes, on every component
 * added later. Closing the window is handled by a close adapter, because the default close action
 * is turned off.
 */
package gui;

import javax.swing.JApplet;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public abstract class ModalDialog extends JDialog 
{

	protected EnterEscapeKeyAdapter keyHandler;

	public ModalDialog(JApplet appletOwner, String title, boolean isModal) 
	{
		// The isModal argument is not used here; true is always passed.
		super(JOptionPane.getFrameForComponent(appletOwner), title, true);
		registerListeners();
	}

	public ModalDialog(JFrame frameOwner, String title, boolean isModal) 
	{
		super(JOptionPane.getFrameForComponent(frameOwner), title, true);
		registerListeners();

	}

	public abstract void onAccept();

	public abstract void onClose();

	private void registerListeners() 
	{
		this.getLayeredPane().addContainerListener( new KeyListenerRegistrar( this ) );
		this.getContentPane().addContainerListener( new KeyListenerRegistrar( this ) );
		this.keyHandler = new EnterEscapeKeyAdapter( this );
		this.addKeyListener( keyHandler );
		this.addWindowListener( new WindowCloseAdapter( this ) );
		this.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
	}
}
