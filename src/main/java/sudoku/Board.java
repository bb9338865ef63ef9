/*
 * Keeps a 9x9 grid of values, with 0 meaning empty, along with per-cell fixed flags and a copy of
 * the last found solution. Each row, column and box has a used-value mask, indexed by digit. set
 * and clear keep these masks and filledCount in step with the cells, and canPlace answers from the
 * masks alone. Solver clears the non-fixed cells, calls rebuildMasks, and on success calls
 * markSolved, which records the solution.
 */
package sudoku;

public final class Board implements Cloneable {
  protected boolean[][] fixed = null; // holds formed cells which are not permitted to change
  /**
   * colUsed[c][v] is true once value v has been set in column c; the rows and boxes below follow
   * the same layout, and slot 0 is touched by empty cells.
   */
  private boolean[][] colUsed = null;
  private boolean[][] rowUsed = null;
  private boolean[][] boxUsed = null;
  protected int[][] cells = null;
  protected int[][] solution = null;
  private boolean solved;
  /**
   * Counts nonzero cells; only set and clear change it, and Puzzle.isComplete compares it with 81.
   */
  protected int filledCount;

  protected Board() {
    fixed = new boolean[9][9];
    cells = new int[9][9];
    solution = new int[9][9];
    colUsed = new boolean[9][11];
    rowUsed = new boolean[9][11];
    boxUsed = new boolean[9][11];
    reset();
  }

  @Override
  protected final Object clone() {
    Board r = new Board();
    // copy row by row so the clone does not share its rows with this board
    for (int i = 0; i < 9; i++) {
      System.arraycopy(fixed[i], 0, r.fixed[i], 0, fixed[i].length);
      System.arraycopy(cells[i], 0, r.cells[i], 0, cells[i].length);
      System.arraycopy(colUsed[i], 0, r.colUsed[i], 0, colUsed[i].length);
      System.arraycopy(rowUsed[i], 0, r.rowUsed[i], 0, rowUsed[i].length);
      System.arraycopy(boxUsed[i], 0, r.boxUsed[i], 0, boxUsed[i].length);
      System.arraycopy(solution[i], 0, r.solution[i], 0, solution[i].length);
    }
    r.solved = solved;
    r.filledCount = filledCount;
    return r;
  }

  protected final void reset() {
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        cells[i][j] = 0;
        fixed[i][j] = false;
      }
      for (int k = 0; k <= 10; k++) {
        colUsed[i][k] = false;
        rowUsed[i][k] = false;
        boxUsed[i][k] = false;
      }
    }
    solved = false;
    filledCount = 0;
  }

  protected final void clearUnfixed() {
    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 9; col++) {
        if (!isFixed(row, col)) {
          clear(row, col);
        }
      }
    }
  }

  /**
   * Boxes are numbered 0 to 8 row by row in 3x3 blocks, so row 4, col 7 gives 1*3 + 2 = 5.
   */
  protected static int boxOf(int row, int col) {
    return (row / 3) * 3 + (col / 3);
  }

  // true if val can be placed at the position (row,col) without conflicting with its row, column or box
  protected final boolean canPlace(int row, int col, int val) {
    if (!rowUsed[row][val] && !colUsed[col][val] && !boxUsed[boxOf(row, col)][val]) {
      return true;
    }
    return false;
  }

  protected final void setFixed(int row, int col, int val) {
    set(row, col, val);
    fixed[row][col] = true;
  }

  /**
   * The count moves only when a cell goes between empty and filled, so overwriting 5 with 7 leaves
   * it unchanged.
   */
  protected final void set(int row, int col, int val) {
    if (val == 0 && cells[row][col] != 0) {
      filledCount--;
    }
    if (val != 0 && cells[row][col] == 0) {
      filledCount++;
    }
    cells[row][col] = val;
    rowUsed[row][val] = true;
    colUsed[col][val] = true;
    boxUsed[boxOf(row, col)][val] = true;
  }

  /**
   * The masks are indexed by the cell's current value, so they must be cleared before the cell is
   * zeroed; this also drops the fixed flag.
   */
  protected final void clear(int row, int col) {
    if (cells[row][col] != 0) {
      filledCount--;
    }
    rowUsed[row][cells[row][col]] = false;
    colUsed[col][cells[row][col]] = false;
    boxUsed[boxOf(row, col)][cells[row][col]] = false;
    cells[row][col] = 0;
    fixed[row][col] = false;
  }

  protected final boolean isFixed(int row, int col) {
    return fixed[row][col];
  }

  /**
   * The second pass marks every cell's value, so any empty cell sets slot 0 of its row, column and
   * box.
   */
  protected final void rebuildMasks() {
    for (int i = 0; i < 9; i++) {
      for (int v = 1; v <= 9; v++) {
        rowUsed[i][v] = false;
        colUsed[i][v] = false;
        boxUsed[i][v] = false;
      }
    }
    for (int r = 0; r < 9; r++) {
      for (int c = 0; c < 9; c++) {
        rowUsed[r][cells[r][c]] = true;
        colUsed[c][cells[r][c]] = true;
        boxUsed[boxOf(r, c)][cells[r][c]] = true;
      }
    }
  }

  /**
   * Solver.solve later copies solution back into the cells with set.
   */
  protected final void markSolved() {
    // store the current cells as the solution
    solved = true;
    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 9; col++) {
        solution[row][col] = cells[row][col];
      }
    }
  }

  protected final boolean isSolved() {
    return solved;
  }

  protected final void clearSolved(boolean wipe) {
    solved = false;
  }

  /**
   * Writes through the returned array bypass the masks and filledCount.
   */
  public final int[][] getCells() {
    return cells;
  }
}
