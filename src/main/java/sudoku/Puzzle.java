/*
 * Wraps one Board and passes cell edits and checks through to it. generate replaces the board with
 * a PuzzleGenerator's board. solve replaces it with Solver's result, which is either the filled
 * board or the copy taken before solving.
 */
package sudoku;

public final class Puzzle {
  private Board board = new Board();

  public final void generate(int level) {
    PuzzleGenerator g = new PuzzleGenerator(level);
    board = g.board;
  }

  @Override
  public final String toString() {
    // All 81 characters come out on one line after the header.
    StringBuffer s = new StringBuffer("Grid:\n");
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        // Empty cells print as '.', so an empty board gives "Grid:\n" followed by 81 dots.
        if (board.cells[i][j] == 0) {
          s.append(".");
        } else {
          s.append(board.cells[i][j]);
        }
      }
    }
    return s.toString();
  }

  public final int[][] getCells() {
    return board.getCells();
  }

  public final void reset() {
    board.reset();
  }

  public final boolean isComplete() {
    // Only the number of filled cells is checked, not whether they conflict.
    if (board.filledCount == 81) {
      return true;
    } else {
      return false;
    }
  }

  public final boolean canPlace(int r, int c, int num) {
    return board.canPlace(r, c, num);
  }

  public final void setFixed(int r, int c, int num) {
    board.setFixed(r, c, num);
  }

  public final void set(int r, int c, int num) {
    board.set(r, c, num);
  }

  public final void clear(int r, int c) {
    board.clear(r, c);
  }

  public final boolean isFixed(int r, int c) {
    return board.isFixed(r, c);
  }

  public final boolean solve() {
    // Solver.hasSolution clears every non-fixed cell first, so entries made with set are lost
    // unless a solution is found.
    Solver s = new Solver(board);
    board = s.solve();
    return board.isSolved();
  }
}
