/*
 * Builds one grid cell as a centered, bold text field that remembers its row and column. A hover
 * listener and a focus listener are attached in the constructor, and the focus listener swaps the
 * cell's border as focus comes and goes.
 */
package gui;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;

public final class CellField extends JTextField 
{
	private int row;
	private int column;
	private Font cellFont=new Font( "Sans Serif", Font.BOLD, 20 );

	/**
	 * These two borders are package-visible so the focus handler can read them off the cell when
	 * it swaps them.
	 */
	final Border focusedBorder = BorderFactory.createLoweredBevelBorder();
	final Border unfocusedBorder = BorderFactory.createEtchedBorder();

	public CellField(int _row, int _column) 
	{
		super( "" );
		row = _row;
		column = _column;

		this.setFont(cellFont);
		this.setHorizontalAlignment( JTextField.CENTER );
		this.setBorder(unfocusedBorder);

		this.addMouseListener( new FocusOnHoverListener(this) );
		this.addFocusListener( new CellFocusHandler(this) );
	}
	
	public final int getRow() 
	{
		return row;
	}
	
	public final int getColumn() 
	{
		return column;
	}
}
