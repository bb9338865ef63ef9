package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;

import javax.swing.JPanel;

import sudoku.Puzzle;
import sudoku.resources.Theme;

/**
 * Panel with the cell grid of the puzzle.
 *
 */
public final class BoardPanel extends JPanel {

    /**
     * Command codes used by SMainApplet in its calls to runCommand.
     */
    private static int KEY_GENERATE = 1;

    private static int KEY_RESET = 2;

    private CellKeyListener keyListener = new CellKeyListener(this);

    /** The puzzle. */
    Puzzle board;

    /** The main controller. */
    GameController controller;

    /** Whether the board is in editing mode, where entered values become fixed cells. */
    boolean editing = false;

    CellField cells[][] = new CellField[9][9];

    private GridLayout layout = null;

    private int gridLeft;

    private int boxEdgeX1;

    private int boxEdgeX2;

    private int gridRight;

    private int gridTop;

    private int boxEdgeY1;

    private int boxEdgeY2;

    /**
     * The box edges are computed on the first paint after each layout of this panel.
     */
    private int gridBottom = -1;

    //---------------------------------------------------------------

    public BoardPanel(GameController c) {
        controller = c;
        board = new Puzzle();
        buildCells();
    }

    //---------------------------------------------------------------

    /** Lays out the cells and has the next paint find the box edges again. */
    @Override
    public final void doLayout() {
        super.doLayout();
        gridBottom = -1;
    }

    //---------------------------------------------------------------

    /**
     * Paints the lines between the 3x3 boxes and repaints all cells.
     */
    @Override
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        Graphics g2 = g.create();

        if(gridBottom == -1) {
            // Edges are found from the cell positions: the right or bottom edge of cells 2, 5 and
            // 8 marks each 3x3 boundary.
            gridLeft = (int) cells[0][0].getLocation().getX();
            gridTop = (int) cells[0][0].getLocation().getY();

            boxEdgeX1 = (int)(cells[0][2].getLocation().getX() + cells[0][2].getWidth());
            boxEdgeX2 = (int)(cells[0][5].getLocation().getX() + cells[0][5].getWidth());
            gridRight = (int)(cells[0][8].getLocation().getX() + cells[0][8].getWidth());

            boxEdgeY1 = (int)(cells[2][0].getLocation().getY() + cells[2][0].getHeight());
            boxEdgeY2 = (int)(cells[5][0].getLocation().getY() + cells[5][0].getHeight());
            gridBottom = (int)(cells[8][0].getLocation().getY() + cells[8][0].getHeight());
        }

        // Draw the lines between the boxes.
        g2.setColor(new Color(0, 51, 51));

        // Vertical lines.
        g2.fillRect(boxEdgeX1, gridTop,
                2, gridBottom - gridTop);

        g2.fillRect(boxEdgeX2, gridTop,
                2, gridBottom - gridTop);

        // Horizontal lines.
        g2.fillRect(gridLeft, boxEdgeY1, gridRight - gridLeft,
                2);

        g2.fillRect(gridLeft, boxEdgeY2, gridRight - gridLeft,
                2);

        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                cells[row][col].repaint();
            }
        }
    }
    
    //-------------------------------------------------------------------------
    /**
     * Runs a board command: generate a new puzzle or clear the board.
     */
    protected final void runCommand(int i) {
        if (i == KEY_GENERATE) {
            // The difficulty level comes from the controller's saved state.
            board.generate(controller.getDifficulty());
            refreshBoard();
        } else if (i == KEY_RESET) {
            board.reset();
            refreshBoard();
        }
    }

    //-------------------------------------------------------------------------

    public final boolean checkBoard() {
        boolean status = board.solve();
        refreshBoard();
        return status;
    }

    //-------------------------------------------------------------------------
 
    private void buildCells() {
        // A 9x9 grid with 2-pixel gaps, which the box lines in paintComponent are drawn into.
        layout = new GridLayout(9, 9, 2, 2);
        setLayout(layout);

        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                cells[row][col] = new CellField(row, col);
                cells[row][col].addKeyListener(keyListener);
                add(cells[row][col]);
            }
        }
    }

    //-------------------------------------------------------------------------

    private void refreshBoard() {
        int[][] b = board.getCells();
        for (int row = 0; row < 9; row++) {
            for (int col = 0; col < 9; col++) {
                int i = b[row][col];
                // 0 marks an empty cell. clearCell also clears it in the puzzle again.
                if (i == 0)
                    clearCell(row, col);
                else
                    cells[row][col].setText(String.valueOf(i));  
                // Fixed cells get the primary color and all other cells the highlight color.
                if(board.isFixed(row, col))
                    highlightCell(row, col); 
                else
                    cells[row][col].setBackground(Theme.highlightColor); 
            }
        }
    }

    //-------------------------------------------------------------------------

    public final void requestCheck() {
        controller.finishGame();
    }

    //-------------------------------------------------------------------------

    public final void clearCell(int row, int col) {
        cells[row][col].setText("");
        board.clear(row, col);
    }

    //-------------------------------------------------------------------------

    final void highlightCell(int row, int col) {
        cells[row][col].setBackground(Theme.primaryColor); 
    }

    //---------------------------------------------------------------

    /** State 2 makes the board read-only, state 3 switches on editing mode. */
    protected final void setEditableForState(int i) {
        boolean currentValue = cells[0][0].isEditable();
        // Only state 2 (CHECKING) is read-only, and only state 3 (EDITING) sets editing. The cells
        // are updated only when editability changes.
        boolean newValue = (i != 2);
        editing = (i == 3);
        if (currentValue != newValue) {
            for (int row = 0; row < 9; row++)
                for (int col = 0; col < 9; col++)
                    cells[row][col].setEditable(newValue);
        }
    }

    //-------------------------------------------------------------------------

    /** Whether the cell is one of the puzzle's fixed cells. */
    final boolean isFixedCell(int row, int col) {
        return board.isFixed(row, col);
    }

    //-------------------------------------------------------------------------

    /** The cell's position as shown to the user, counting from one. */
    final String cellLabel(CellField cell) {
        // For example, row 0 and column 4 give "[1,5]".
        return "[" + (cell.getRow() + 1) + "," + (cell.getColumn() + 1) + "]";
    }

    //-------------------------------------------------------------------------

    final void showMessage(String message) {
        controller.showMessage(message);
    }

    //-------------------------------------------------------------------------

    /**
     * Enters a typed digit into a cell. Returns false when the puzzle
     * does not accept the digit there.
     */
    final boolean enterValue(CellField cell, char digit) {
        int row = cell.getRow();
        int col = cell.getColumn();
        // digit - '0' turns the typed character into its value, so '7' becomes 7.
        if (board.canPlace(row, col, digit - '0')) {
            if (editing) {
                // In editing mode the digit becomes part of the puzzle and is shown as fixed.
                board.setFixed(row, col, digit - '0');
                cells[row][col].setText(String.valueOf(digit));
                highlightCell(row, col);
            } else {
                // This compares the cell component with a string, so the result is always
                // not-equal and the cell is cleared before each entry.
                if (!cells[row][col].equals(""))
                    clearCell(row, col);
                cells[row][col].setText(String.valueOf(digit));
                board.set(row, col, digit - '0');
            }
            return true;
        }
        return false;
    }

} // class BoardPanel
