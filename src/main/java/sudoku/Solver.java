package sudoku;

public class Solver {
  private Board board;
  private int blanks;

  protected Solver(Board p) {
    board = p;
  }

  /**
   * The copy is taken before hasSolution clears every unfixed cell, so a failed search can hand
   * back the board as it came in.
   */
  protected final Board solve() {
    Board copy = null;
    try {
      copy = (Board) board.clone();
    } catch (Exception e) {
    }
    boolean ok = hasSolution();

    if (ok) {
      for (int row = 0; row < 9; row++) {
        for (int col = 0; col < 9; col++) {
          // Only runs when the search reached the end; solution holds the cells captured by
          // markSolved at that moment.
          board.set(row, col, board.solution[row][col]);
        }
      }
    } else {
      board = copy; // return what we were given
    }
    return board;
  }

  /**
   * Wipes every non-fixed entry and rebuilds the masks from the givens, then counts the empty
   * cells the search must fill.
   */
  protected final boolean hasSolution() {
    board.clearSolved(false);
    blanks = 0;
    board.clearUnfixed();
    board.rebuildMasks();
    for (int row = 0; row < 9; row++) {
      for (int col = 0; col < 9; col++) {
        if (!board.isFixed(row, col)) {
          blanks++;
        }
      }
    }
    backtrack(0);
    return board.isSolved();
  }

  // recursive backtracking over the cells in row-major order, starting at position count
  private void backtrack(int count) {
    int row;
    int col;

    // Once any branch marks the board solved, every caller unwinds without trying further values.
    if (board.isSolved()) {
      return;
    }

    // past the last cell: solved only if every blank has been filled
    if (count == 9 * 9) {
      // Reaching the end with blanks left means some unfixed cell was skipped, so this path is not
      // a solution.
      if (blanks == 0) {
        board.markSolved();
      }
      return;
    }

    // find the first empty cell scanning from count, skipping over
    // pre-filled givens which are never candidates for backtracking
    int pos = count;
    while (pos < 81) {
      row = pos / 9;
      col = pos % 9;
      if (!board.isFixed(row, col)) {
        break;
      }
      pos++;
    }
    if (pos == 81) {
      // no more unfilled cells; solved only if every blank has been filled
      if (blanks == 0) {
        board.markSolved();
      }
      return;
    }
    row = pos / 9;
    col = pos % 9;

    // select the number for input
    final int minVal = 1, maxVal = 9;
    for (int val = minVal; val <= maxVal; val++) {
      if (!board.isSolved()) {
        if (board.canPlace(row, col, val)) {
          board.set(row, col, val);
          // blanks and the cell are restored after the recursive call, so each level leaves the
          // board as it found it.
          blanks--;
          backtrack(pos + 1);
          blanks++;
          board.clear(row, col);
        }
      } else {
        break;
      }
    }
  }

  public Solver() {
  }

  public static int randomInt(int min, int max) {
    int range = max - min + 1;
    // Math.random() below 1 gives 0..9999, so the result lies in min..max; for range 9 the value 0
    // comes up slightly more often than 8.
    int randomval = (int) (Math.random() * 10000);
    return (randomval % range + min);
  }

}
