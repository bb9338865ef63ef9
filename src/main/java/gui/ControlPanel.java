/*
 * Builds the toolbar's five buttons and sets their visibility and enabled state from the game
 * state codes the controller sends. Each button's listener forwards to one GameController call:
 * new game, check, about, save, or restart. In normal play New Game, Check and About are shown,
 * EDITING swaps in Save and Restart, and REFRESH swaps back. Labels and tool tips are fetched
 * again from Localizer on each paint, so a language change shows up on the next repaint.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JPanel;

import sudoku.resources.Localizer;

/**
 * Control panel with custom buttons.
 */
public final class ControlPanel extends JPanel {

    /** Game states, as passed in by the controller. */
    private static final int IDLE = 0;
    /**
     * These codes arrive as plain ints from SMainApplet.setState and must equal its own constants.
     */
    private static final int PLAYING = 1;
    private static final int CHECKING = 2;
    private static final int EDITING = 3;
    private static final int REFRESH = 4;
    private static final int SOLVING = 5;

    private PaddedButton newGameButton = null;

    private PaddedButton solveButton = null; // Check

    private PaddedButton aboutButton = null;

    private PaddedButton editButton = null; // Edit

    private PaddedButton restartButton = null; // Restart

    GameController controller;

    //-------------------------------------------------------------------------

    public ControlPanel(GameController gameController) {
        controller = gameController;
        // One-pixel margins keep the buttons compact.
        Insets paddingInset = new Insets(1, 1, 1, 1);

        newGameButton = new PaddedButton();
        solveButton = new PaddedButton();
        aboutButton = new PaddedButton();
        editButton = new PaddedButton();
        restartButton = new PaddedButton();

        updateLabels();

        // Left-aligned flow keeps the button row at the panel's left edge.
        setLayout(new FlowLayout(FlowLayout.LEFT));

        JPanel panel = new JPanel(new FlowLayout());

        newGameButton.addActionListener(new NewPuzzleListener(this));
        solveButton.addActionListener(new SolveListener(this));
        aboutButton.addActionListener(new AboutListener(this));
        // The Save button ends editing through SaveListener, which calls endEditing. The
        // Cancel button generates a new puzzle through CancelListener, which calls restartGame.
        editButton.addActionListener(new SaveListener(this));
        restartButton.addActionListener(new CancelListener(this));

        newGameButton.setMargin(paddingInset);
        solveButton.setMargin(paddingInset);
        aboutButton.setMargin(paddingInset);
        editButton.setMargin(paddingInset);
        restartButton.setMargin(paddingInset);

        panel.add(newGameButton);
        panel.add(solveButton);
        panel.add(editButton);
		// Save and Restart stay hidden until the EDITING state shows them.
		editButton.setVisible(false); // Edit
		restartButton.setVisible(false); // Restart
        panel.add(restartButton);
        panel.add(aboutButton);

        add(panel, BorderLayout.SOUTH);
    }
    
    //-------------------------------------------------------------------------

    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Refetching the text here is what lets a language switch reach the buttons without a
        // rebuild.
        updateLabels();
    }

    //-------------------------------------------------------------------------

    private void updateLabels() {
        newGameButton.setText(Localizer.getMessage(21));
        solveButton.setText(Localizer.getMessage(23));
        aboutButton.setText(Localizer.getMessage(25));
        editButton.setText(Localizer.getMessage(27));
        restartButton.setText(Localizer.getMessage(29));
        newGameButton.setToolTipText(Localizer.getMessage(22));
        solveButton.setToolTipText(Localizer.getMessage(24));
        aboutButton.setToolTipText(Localizer.getMessage(26));
        editButton.setToolTipText(Localizer.getMessage(28));
        restartButton.setToolTipText(Localizer.getMessage(30));
    }

    //-------------------------------------------------------------------------

    private void enableButtons() {
        newGameButton.setEnabled(true);
        solveButton.setEnabled(true);
    }

    //-------------------------------------------------------------------------

    private void disableButtons() {
        newGameButton.setEnabled(false);
        solveButton.setEnabled(false);
    }

    //-------------------------------------------------------------------------

    public final void setButtonsForState(int state) {
        // Codes outside 0 to 5 fall through and change nothing.
        switch (state) {
          case IDLE: disableButtons(); break;
          case PLAYING: enableButtons(); break;
          // After a finished or solved board, only a new game makes sense, so Check is disabled.
          case CHECKING: newGameButton.setEnabled(true); solveButton.setEnabled(false); break;
          case EDITING:
            newGameButton.setVisible(false);
            solveButton.setVisible(false);
            aboutButton.setVisible(false);
			editButton.setVisible(true); // Edit
			restartButton.setVisible(true); // Restart
			// This disables only New Game and Check, which are hidden now, so Save and Restart
			// stay usable.
			disableButtons();
            break;
          // REFRESH restores visibility but leaves enabled state alone; the controller follows it
          // with PLAYING, which goes on to SOLVING and enables both buttons.
          case REFRESH: 
            newGameButton.setVisible(true);
            solveButton.setVisible(true);
            aboutButton.setVisible(true);
			editButton.setVisible(false); // Edit
			restartButton.setVisible(false); // Restart
            break;
          // SOLVING gets the same buttons as PLAYING, since the controller enters SOLVING right
          // after PLAYING.
          case SOLVING: enableButtons(); break;
        }
    }
}
