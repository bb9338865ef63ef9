/*
 * Button that always shows its text with one space on each side, whether the text is set at
 * construction or through setText.
 */
package gui;

import java.awt.Font;

import javax.swing.JButton;

public final class PaddedButton extends JButton 
{
	public PaddedButton() 
	{
		this( "" );
	}

	private PaddedButton(String val) 
	{
		super(" " + val + " ");
		this.setFont(new Font("Times News Roman", Font.BOLD, 12));
	}

	public final void setText(String val) 
	{
		super.setText(" " + val + " ");
	}
	

}
