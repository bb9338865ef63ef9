/*
 * Main window and game controller. It stacks a control panel, the board and a timer status bar,
 * starts a puzzle, and then runs play through an integer state. Every state change goes through
 * transitionTo, which pushes the state to all three panels. State 1 always moves straight on to 5.
 * Confirmation prompts before a new game or before seeing the solution appear only while the state
 * is 5.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

public class SMain extends JFrame implements GameController  
{
	// Estado da aplicação
	private int gameState = 0;
	/**
	 * Read back after the modal new-game dialog closes; 1 means a random puzzle, and any other
	 * value means a custom one.
	 */
	private int gameType = 1;
	private int difficulty = 0; 

	// Componentes de UI
	private BoardPanel board = null;
	private ControlPanel toolbar = null;
	private TimerPanel statusBar = null; 

	public SMain()
	{
		super();
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		this.setLayout( new BorderLayout() );
		this.setTitle( Localizer.getMessage( 0 ) );

		toolbar = new ControlPanel( this );
		this.add( toolbar, BorderLayout.NORTH );
		board = new BoardPanel( this );
		this.add( board, BorderLayout.CENTER );
		statusBar = new TimerPanel( this  );
		this.add( statusBar, BorderLayout.SOUTH );
		// This runs only after all three panels exist, so the first transitions reach each of
		// them.
		startNewPuzzle();

		this.pack();
		this.setSize( 320, 450 );

        // Coloca no centro da tela
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();
        // Centers the final 320x450 frame; on a 1920x1080 screen its corner lands at (800, 315).
        this.setLocation( (int)(( screenSize.getWidth() - frameSize.getWidth()) / 2),
                                   (int)(( screenSize.getHeight() - frameSize.getHeight()) / 2));

        this.setResizable( false );
	}
	
		public static void main( String[] args ) 
	{
		SMain main = new SMain();
        main.setVisible( true ); // sim, mostrar a janela principal
        // This runs after the window is built, so anything read during the constructor sees the
        // default of false.
        Theme.setWebStart( main.getClass().getClassLoader().toString().contains( "com.sun.jnlp" ) );
	}

	public final Component getParentComponent()
	{
		return this;
	}
	
	public final void refreshStatus() 
	{
		this.setTitle( Localizer.getMessage( 0 ) );
	}

	private void startNewPuzzle() 
	{
		// The board command runs in state 0, and the method ends with state 1, which transitionTo
		// carries on to 5.
		transitionTo( 0 );
		board.runCommand( 1 );
		showMessage( Localizer.getMessage( 1 ) );
		transitionTo( 1 );
	}

	public final void newGame() 
	{
		if(gameState==5)
		{
		int confirm = JOptionPane.showConfirmDialog( this, Localizer.getMessage( 2 ), Localizer.getMessage( 3 ), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
		if( confirm != JOptionPane.YES_OPTION ) 
			return;
		}
		
		NewGameDialog newGameDialog = new NewGameDialog( this );
		newGameDialog.setVisible( true );
		
		transitionTo( 0 );
		// A game type of 1 makes a new puzzle. Any other value puts the panels in state 3, shows
		// the create-your-game message, and runs board command 2.
		if( gameType == 1 )
		{
			startNewPuzzle();
			// Redundant after startNewPuzzle, which already ends in state 5; it runs the state-1 step
			// again.
			transitionTo( 1 );
		} 
		else
		{
			transitionTo( 3 );
			showMessage( Localizer.getMessage( 4 ) );
			board.runCommand( 2 );
		}
	}
	public final void finishGame()
	{
		showMessage( Localizer.getMessage( 5 ) );
		transitionTo( 2 );
	}
	
	public final void solveGame() 
	{
		if(gameState==5)
		{
			int confirm = JOptionPane.showConfirmDialog( this, Localizer.getMessage( 6 ), Localizer.getMessage( 3 ), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
			if( confirm != JOptionPane.YES_OPTION )
				return;
		}

		transitionTo( 0 );
		// checkBoard's result chooses between state 2 with "Solution Found" and state 5 with
		// "Solution NOT Found".
		if( board.checkBoard() )
		{
			showMessage( Localizer.getMessage( 7 ) );
			transitionTo( 2 );
		} 
		else
		{
			showMessage( Localizer.getMessage( 8 ) );
			transitionTo( 5 );
		}
	}

	public final void showAbout() 
	{
		AboutDialog aboutDialog = new AboutDialog( this );
		aboutDialog.setVisible( true );
	}

	public final void endEditing() 
	{
		// This passes through state 4 before state 1, which ends in state 5.
		transitionTo( 4 );
		transitionTo( 1 );
		showMessage( Localizer.getMessage( 1) );
	}

	public final void restartGame() 
	{
		transitionTo( 4 );
		startNewPuzzle();
	}
	
	public final void showMessage( String status ) 
	{
		statusBar.setMessage( status );
	}

	// O estado 1 passa automaticamente para o estado 5
	private void transitionTo(int state ) 
	{
		// The loop runs once for any state except 1. For 1, it applies 1 to every panel, then
		// repeats with 5, so gameState ends as 5.
		while(true) 
		{
			// The null checks let transitions run while the constructor is still creating the
			// panels.
			if( board != null ) board.setEditableForState( state );
		    if( toolbar != null ) toolbar.setButtonsForState( state );
			if( statusBar != null ) statusBar.runCommand( state );
			gameState = state; 
			if( state != 1 ) 
				break;
			state = 5;
		}
	}
	
	public final int getMode() 
	{
		return gameType;
	}
	
	public final void setMode(int gameType) 
	{
		this.gameType = gameType;
	}
	
	public final int getDifficulty() 
	{
		return difficulty;
	}
	
	public final void setDifficulty( int _difficulty )
	{
		difficulty = _difficulty;
	}
}
