package gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JApplet;
import javax.swing.JOptionPane;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

/**
 * The main applet class. 
 *
 */
public class SMainApplet extends JApplet implements GameController {

    /** Game states passed to the board, the buttons and the status bar. */
    private static final int IDLE = 0;
    /**
     * The values must match the ones in ControlPanel, and BoardPanel.setEditableForState checks 2
     * and 3 directly, so renumbering them breaks both.
     */
    private static final int PLAYING = 1;
    private static final int CHECKING = 2;
    private static final int EDITING = 3;
    private static final int REFRESH = 4;
    private static final int SOLVING = 5;

    /**
     * Starts as IDLE. It is only read to see whether a game is in SOLVING state, which newGame and
     * solveGame use to ask for confirmation first.
     */
    private int gameState = 0;  

    private Container contentPane = null;

    private BoardPanel board = null;

    private ControlPanel controls = null;

    private TimerPanel status = null;

    /**
     * Mode 1 generates a puzzle on a new game. Any other value clears the board for entry by hand.
     * The new game dialog sets it through setMode.
     */
    private int mode = 1;  // 1 = generated puzzle, 2 = puzzle entered by the user
    /**
     * Difficulty level passed to the puzzle generator, set by the mode listeners in the new game
     * dialog.
     */
    private int difficulty = 0;

    //-------------------------------------------------------------------------

    /**
     * This method is used by applets to display a short information string about the applet. 
     */
    @Override
    public String getAppletInfo() {
        // Shown by the applet viewer as the applet's information string.
        return "Sudoku Game and Solver \n" +
               "by Sample Author, 2006 \n" +
               "author@mail.example";
    }

    //-------------------------------------------------------------------------

    /**
     * This method returns a list of parameters which will be read by the applet viewer/browser
     * and presented to the user in some fashion.
     */
    @Override
    public String[][] getParameterInfo() {
           // One row of name, type and description, the format getParameterInfo expects. The
           // applet reads no parameters.
           return new String[][] {{"No Parameter", "No Parameter", "No Parameter"}};
    }

    //-------------------------------------------------------------------------

    /**
     * Called by the browser or applet viewer to inform this JApplet that it has been loaded into the system.
     * It is always called before the first time that the start method is called.
     */
    @Override
    public void init( ) {
        this.setName("Sodoku Game and Solver");
        // The size has to be set before getSize is read below to center the applet on screen.
        setSize(330, 400);

        showStatus(Localizer.getMessage(0));

        contentPane = getContentPane();

        // a toolbar and a status bar.
        controls = new ControlPanel(this);
        // The board must exist before startNewPuzzle, and the status bar before its first
        // showMessage. Both are created before the call at the end of this sequence.
        contentPane.add(controls, BorderLayout.NORTH);

        board = new BoardPanel(this);
        contentPane.add(board, BorderLayout.CENTER);

        status = new TimerPanel(this);
        contentPane.add(status, BorderLayout.SOUTH);

        // Runs before centering and setVisible, so the first puzzle is already on the board when
        // the applet appears.
        startNewPuzzle();

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension componentSize = getSize();
        setLocation((int) ((screenSize.getWidth() - componentSize.getWidth()) / 2.0),
                    (int) ((screenSize.getHeight() - componentSize.getHeight()) / 2.0));
        // Marks the run as web-started. AboutPanel and AboutDialog then leave out the browser link
        // and its tooltip.
        Theme.setWebStart(true);

        setVisible(true);
    }

    //-------------------------------------------------------------------------

    /**
     * Called by the browser or applet viewer to inform this applet that it should start its execution.
     */
    @Override
    public void start() {
        super.start();
        // Puts the status string back each time the applet is started again.
        refreshStatus();
    }

    //-------------------------------------------------------------------------

    /**
     *	Called by the browser or applet viewer to inform this applet that it should stop its execution.
     *	It is called when the Web page that contains this applet has been replaced by another page, and
     *  also just before the applet is to be destroyed.
     */
    @Override
    public void stop() {
        super.stop();
    }

    //-------------------------------------------------------------------------

    @Override
    public final Component getParentComponent() {
        return getParent();
    }

    //-------------------------------------------------------------------------

    @Override
    public final void refreshStatus() {
        showStatus(Localizer.getMessage(0));
    }

    //-------------------------------------------------------------------------

    private void startNewPuzzle() {
        // IDLE disables the new game and check buttons while the generator runs.
        setState(IDLE);
        board.runCommand(1); // generate
        showMessage(Localizer.getMessage(1));
        // setState turns PLAYING straight into SOLVING, so after this call gameState is SOLVING.
        setState(PLAYING); // ready to play
    }
    
    //-------------------------------------------------------------------------

    /**
     * Starts a new game with the settings chosen in the new game dialog.
     */
    @Override
    public final void newGame() {
        // Once a game has started, gameState is SOLVING. Leaving a game in progress needs the user
        // to confirm first.
        if(gameState == SOLVING) {
            int option = JOptionPane.showConfirmDialog(this,
                    Localizer.getMessage(2),
                    Localizer.getMessage(3),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (option != JOptionPane.YES_OPTION)
                return;
        }

        // The dialog is modal, so mode and difficulty are set by the time it returns.
        NewGameDialog dlg  = new NewGameDialog(this);
        dlg.setVisible(true);

        setState(IDLE);
        if(mode == 1) {
            startNewPuzzle();
            // startNewPuzzle already ended in SOLVING. This repeats the same transition.
            setState(PLAYING);
        } else {
            setState(EDITING);
            showMessage(Localizer.getMessage(4));
            // The board is cleared after EDITING is set, so entered digits become fixed cells.
            board.runCommand(2); // clear the board
        }
            
    }

    //-------------------------------------------------------------------------

    @Override
    public final void finishGame() {
        showMessage(Localizer.getMessage(5));
        // CHECKING makes the board read-only and leaves only the new game button enabled.
        setState(CHECKING);
    }

    //-------------------------------------------------------------------------

    @Override
    public final void solveGame() {
        if(gameState == SOLVING) {
            int option = JOptionPane.showConfirmDialog(this,
                    Localizer.getMessage(6),
                    Localizer.getMessage(3),
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (option != JOptionPane.YES_OPTION)
                return;
        }

        // IDLE disables the buttons while the solver runs.
        setState(IDLE); // Don't let commands while checking the board
        // checkBoard solves the puzzle and fills the board. When it succeeds, the board is locked
        // in CHECKING. When it fails, play goes on.
        if(board.checkBoard()) {
            showMessage(Localizer.getMessage(7)); 
            setState(CHECKING);
        } else {
            showMessage(Localizer.getMessage(8));
            setState(SOLVING);
        }
    }
    
    //-------------------------------------------------------------------------

    @Override
    public final void showAbout() {
        new AboutDialog(this).setVisible(true);
    }

    //-------------------------------------------------------------------------

    @Override
    public final void endEditing() {
        // REFRESH brings back the normal buttons after editing. PLAYING then moves on to SOLVING.
        setState(REFRESH);
        setState(PLAYING);
        showMessage(Localizer.getMessage(1)); 
    }

    //-------------------------------------------------------------------------

    @Override
    public final void restartGame() {
        // REFRESH hides the editing buttons before a new puzzle is generated.
        setState(REFRESH);
        startNewPuzzle();
    }
    //-------------------------------------------------------------------------

    /**
     * Shows a message in the status bar.
     */
    @Override
    public final void showMessage(String resource) {
        status.setMessage(resource);
    }
    
    //-------------------------------------------------------------------------

    /*
     * Passes the game state to the board, the buttons and the status bar.
     * Entering PLAYING moves on to SOLVING right away.
     */
    private void setState(int state) {
        // The null checks allow calls made before init has created all three components.
        if(board != null)
            board.setEditableForState(state);

        if(controls != null)
            controls.setButtonsForState(state);

        if(status != null)
            status.runCommand(state);

        // gameState is stored before the PLAYING to SOLVING step, so the recursive call overwrites
        // it and a caller never sees PLAYING.
        gameState = state;

        if(state == PLAYING)
            setState(SOLVING);
    } 

    //-------------------------------------------------------------------------

    @Override
    public final int getMode() {
        return mode;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void setMode(int i) {
        mode = i;
    }
    //-------------------------------------------------------------------------

    @Override
    public final int getDifficulty() {
        return difficulty;
    }

    //-------------------------------------------------------------------------

    @Override
    public final void setDifficulty(int i) {
        difficulty = i;
    }
}
