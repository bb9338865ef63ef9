/*
 * Sets the shared language to a fixed index when its action fires. It then posts the
 * language-changed message, which is already in the new language, and repaints and retitles the
 * controller window.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import sudoku.resources.Localizer;

final class LanguageSelectListener implements ActionListener 
{
	private LanguagePanel owner;
	private final int languageIndex;

	LanguageSelectListener( LanguagePanel _owner, int _languageIndex ) 
	{
		owner = _owner;
		languageIndex = _languageIndex;
	}

	public final void actionPerformed(ActionEvent evt) 
	{
		Localizer.setLanguage( languageIndex );
		owner.controller.showMessage( Localizer.getMessage( 32 ) );
		owner.controller.repaint();
		// refreshStatus re-reads the window title, which otherwise keeps the old language.
		owner.controller.refreshStatus();
	}
	
}
