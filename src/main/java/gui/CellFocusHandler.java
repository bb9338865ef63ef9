/*
 * On focus gain this handler gives the cell the lowered bevel border, and on loss it puts back the
 * etched one. Both times it selects all the text.
 */
package gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CellFocusHandler extends FocusAdapter 
{
	private CellField cell;

	CellFocusHandler( CellField cell ) 
	{
		this.cell = cell;
	}

	public final void focusGained(FocusEvent evt) 
	{
		CellField cf = (CellField)evt.getComponent();
		cf.setBorder( cell.focusedBorder );
		cf.selectAll();
	}

	public final void focusLost(FocusEvent evt) 
	{
		CellField cf = (CellField)evt.getComponent();
		cf.setBorder( cell.unfocusedBorder );
		cf.selectAll();
	}
}
