/*
 * Modal dialog, laid out with fixed pixel bounds, for choosing a random or custom game and one of
 * four difficulties. Its first selections copy the controller's current mode and difficulty.
 * Listeners built with this dialog react to the radio buttons, and the OK button has a close
 * listener. Because the dialog is modal, the caller's setVisible blocks until it closes.
 */
package gui;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

public final class NewGameDialog extends JDialog 
{
	private JLabel instructionLabel = null;
	private JButton okButton = null;
	private JRadioButton randomButton = null;
	private JRadioButton customButton = null;
	private ButtonGroup gameTypeGroup = null;
	JRadioButton easyButton = null;
	JRadioButton mediumButton = null;
	JRadioButton hardButton = null;
	JRadioButton veryHardButton = null;
	private ButtonGroup difficultyGroup = null;
	GameController controller;

	public NewGameDialog( GameController _controller ) 
	{
		// The true argument makes the dialog modal, so SMain.newGame waits in setVisible and reads
		// its mode only after the dialog is gone.
		super( JOptionPane.getFrameForComponent( _controller.getParentComponent()), true );
		controller = _controller;
		this.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		this.setTitle( Localizer.getMessage( 16) );
		// The bounds below read getWidth and getHeight, so this size must be set before them; the
		// width is 380 and the height 200.
		this.setSize( 380, 200 );
		this.setLocationRelativeTo( controller.getParentComponent() );
		// With a null layout, each child stays zero-sized unless it gets explicit bounds below.
		this.setLayout( null );

		// Under Web Start the OK button sits 10 pixels higher, at y = 200 - 90 = 110 instead of
		// 120.
		int yOffset = Theme.isWebStart() ? 10 : 0; 

		this.okButton = new JButton( Localizer.getMessage( 17 ) );
		this.okButton.addActionListener( new DialogCloseListener(this) );

		this.randomButton = new JRadioButton( Localizer.getMessage( 18 ) );
		this.customButton = new JRadioButton( Localizer.getMessage( 19 ) );
		// 1: jogo aleatório
		if( controller.getMode() == 1 )
			this.randomButton.setSelected( true );
		else
			this.customButton.setSelected( true );

		this.randomButton.addActionListener( new EnableButtonsListener(this) );
		this.customButton.addActionListener( new DisableButtonsListener(this) );

		// Each ButtonGroup keeps exactly one of its buttons selected, so game type and difficulty
		// are chosen separately.
		this.gameTypeGroup = new ButtonGroup();
		this.gameTypeGroup.add( this.randomButton );
		this.gameTypeGroup.add( this.customButton );

		this.easyButton = new JRadioButton( Localizer.getMessage( 38 ) );
		this.mediumButton = new JRadioButton( Localizer.getMessage( 39 ) );
		this.hardButton = new JRadioButton( Localizer.getMessage( 40 ) );
		this.veryHardButton = new JRadioButton( Localizer.getMessage( 41 ) );
		// Any difficulty other than 0, 1 or 2, negatives included, selects Very Hard.
		if( controller.getDifficulty() == 0 )
			this.easyButton.setSelected( true );
		else if( controller.getDifficulty() == 1 )
			this.mediumButton.setSelected( true );
		else if( controller.getDifficulty() == 2 )
			this.hardButton.setSelected( true );
		else
			this.veryHardButton.setSelected( true );

		this.easyButton.addActionListener( new ZeroModeListener(this) );
		this.mediumButton.addActionListener( new OneModeListener(this) );
		this.hardButton.addActionListener( new TwoModeListener(this) );
		this.veryHardButton.addActionListener( new ThreeModeListener(this) );

		this.difficultyGroup = new ButtonGroup();
		this.difficultyGroup.add( this.easyButton );
		this.difficultyGroup.add( this.mediumButton );
		this.difficultyGroup.add( this.hardButton );
		this.difficultyGroup.add( this.veryHardButton );

		this.instructionLabel = new JLabel( Localizer.getMessage( 20 ) );

		this.add( this.instructionLabel );
		this.add( this.okButton );
		this.add( this.randomButton );
		this.add( this.customButton );
		this.add( this.easyButton );
		this.add( this.mediumButton );
		this.add( this.hardButton );
		this.add( this.veryHardButton );

		// Full-width rows are 380 - 20 = 360 pixels wide, and the difficulty row at y 60 sits
		// between the two game-type rows.
		this.instructionLabel.setBounds( 10, 10, this.getWidth() - 20, 20 );
        this.randomButton.setBounds( 12, 40, this.getWidth() - 20, 20 );
	    this.customButton.setBounds( 12, 85, this.getWidth() - 20, 20 );

        // Each difficulty button starts where the previous one ends: 28 + 60 = 88, 88 + 70 = 158,
        // 158 + 80 = 238.
        this.easyButton.setBounds( 28, 60, 60, 20 );
		this.mediumButton.setBounds( 88, 60, 70, 20 );
		this.hardButton.setBounds( 158, 60, 80, 20 );
		this.veryHardButton.setBounds( 238, 60, 130, 20 );

		// Centered by integer division: (380 - 65) / 2 = 157.
		this.okButton.setBounds( ( this.getWidth() - 65 ) / 2, this.getHeight() - ( 80 + yOffset), 65,	25 );
	}
}
