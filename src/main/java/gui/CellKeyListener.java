/*
 * Filters keystrokes on grid cells. An uneditable cell swallows every key. A fixed cell swallows
 * keys and reports its position unless board.editing is set. Typed digits 1 to 9 go to the board,
 * and enterValue's result chooses a success or failure status message. On key release, an emptied
 * field clears its board cell, and a complete board triggers a check.
 */
package gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import sudoku.resources.Localizer;

final class CellKeyListener implements KeyListener 
{
	private BoardPanel board;

	CellKeyListener( BoardPanel _board) 
	{
		board = _board;
	}

	public final void keyTyped( KeyEvent evt) 
	{
		char keyChar = evt.getKeyChar();
		CellField cf = (CellField)evt.getComponent();

		if( !cf.isEditable() ) 
		{
			evt.consume();
		    return;
		}
		// The message reads like "Position <label> is fixed." in English, built from messages 10
		// and 11 around the cell label.
		if( board.isFixedCell( cf.getRow(), cf.getColumn() ) && !board.editing ) 
		{
			String msg = Localizer.getMessage( 10 ) + " " + board.cellLabel( cf ) + " " + 
						 Localizer.getMessage( 11 );
			board.showMessage( msg );
			evt.consume();
			return;
		}

		if( evt.isActionKey() )
			return;
		
		// Any other character, such as 'a' or '0', only produces the digits-only message, and the
		// event is still consumed below.
		if( keyChar < '1' || keyChar > '9' )
		{
		    board.showMessage( Localizer.getMessage( 9 ) );
		} 
		else 
		{
			if( board.enterValue( cf, keyChar ) ) 
			{
				board.showMessage( Localizer.getMessage( 12 ) + " " + keyChar + " " + 
					  Localizer.getMessage( 13 ) + " " + board.cellLabel( cf ) );
			} 
			else 
			{
				board.showMessage( Localizer.getMessage( 14 ) + " " + keyChar + " " + 
				       Localizer.getMessage( 15 ) + " " + board.cellLabel( cf ) );
			}
		}

		// Consuming every handled character stops the text field from inserting the typed
		// character by itself.
		evt.consume();
	}
	
	
	// Consumir esses eventos para células fixas
	public final void keyPressed( KeyEvent evt) 
	{
		CellField cf = (CellField)evt.getComponent();

		if( !cf.isEditable() ) 
		{
			evt.consume();
		    return;
		}
		if( board.isFixedCell( cf.getRow(), cf.getColumn() ) && !board.editing ) 
		{
			String msg = Localizer.getMessage( 10 ) + " " + board.cellLabel( cf ) + " " + 
						 Localizer.getMessage( 11 );
			board.showMessage( msg );
			evt.consume();
			return;
		}		
	}

	public final void keyReleased( KeyEvent evt) 
	{
		CellField cf = (CellField)evt.getComponent();

		if( !cf.isEditable() ) 
		{
			evt.consume();
		    return;
		}
		
		// This runs on release because by then the field's text already shows any deletion the key
		// made.
		if( cf.getText().equals( "" ) )
			board.clearCell( cf.getRow(), cf.getColumn() );
		if( board.board.isComplete() )
			board.requestCheck();
	}
}
