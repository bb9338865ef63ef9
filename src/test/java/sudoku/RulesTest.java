/*
 * Checks the sudoku model: Puzzle.generate for levels 1 to 3, Board's placement masks and filled
 * count, and Solver on a solvable and an unsolvable board. Grids are copied before solving, so the
 * givens stay intact for comparison with the result.
 */
package sudoku;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RulesTest {

  /**
   * Deep copy: each row array is cloned, so later changes to the source cells do not reach the
   * copy.
   */
  private static int[][] copy(int[][] cells) {
    int[][] c = new int[9][];
    for (int r = 0; r < 9; r++) {
      c[r] = cells[r].clone();
    }
    return c;
  }

  // every row, column and box of a full grid holds 1..9 once
  private static void assertValidGrid(int[][] cells) {
    // Pass i checks row i, column i and box i together. Box i, cell j sits at row i/3*3+j/3 and
    // column i%3*3+j%3, so i=4, j=5 gives (4,5) in the centre box. The range test runs first, so
    // seen is never indexed outside 1..9.
    for (int i = 0; i < 9; i++) {
      boolean[][] seen = new boolean[3][10];
      for (int j = 0; j < 9; j++) {
        int[] v = { cells[i][j], cells[j][i], cells[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3] };
        for (int k = 0; k < 3; k++) {
          assertTrue(v[k] >= 1 && v[k] <= 9 && !seen[k][v[k]], "grid broken at " + i + "," + j);
          seen[k][v[k]] = true;
        }
      }
    }
  }

  // a full valid grid that keeps every given
  private static void assertSolves(int[][] givens, int[][] cells) {
    assertValidGrid(cells);
    for (int r = 0; r < 9; r++) {
      for (int c = 0; c < 9; c++) {
        if (givens[r][c] != 0) {
          assertEquals(givens[r][c], cells[r][c]);
        }
      }
    }
  }

  @Test
  void levelsAboveZeroDealPuzzlesInTheirWindowThatPlayAndSolve() {
    // Allowed counts of empty cells per level: level 1 takes 45 to 56, level 2 exactly 57, and
    // level 3 58 to 60.
    int[][] windows = { { 45, 56 }, { 57, 57 }, { 58, 60 } };
    for (int level = 1; level <= 3; level++) {
      Puzzle p = new Puzzle();
      p.generate(level);
      // The dealt puzzle is copied before solve fills it in.
      int[][] givens = copy(p.getCells());
      int empty = 0;
      for (int r = 0; r < 9; r++) {
        for (int c = 0; c < 9; c++) {
          // the reader marks digits as givens and leaves '.' as a free empty cell
          assertEquals(givens[r][c] != 0, p.isFixed(r, c), "cell " + r + "," + c);
          if (givens[r][c] == 0) {
            empty++;
          }
        }
      }
      assertTrue(empty >= windows[level - 1][0] && empty <= windows[level - 1][1],
          "level " + level + " has " + empty + " empty cells");
      assertTrue(p.solve(), "level " + level + " solves");
      assertTrue(p.isComplete());
      assertSolves(givens, p.getCells());
    }
  }

  @Test
  void boardMasksFollowSetAndClear() {
    Board b = new Board();
    b.setFixed(4, 4, 7);
    assertEquals(1, b.filledCount);
    assertFalse(b.canPlace(4, 0, 7), "same row");
    assertFalse(b.canPlace(0, 4, 7), "same column");
    assertFalse(b.canPlace(3, 5, 7), "same box");
    assertTrue(b.canPlace(0, 0, 7));
    assertTrue(b.canPlace(4, 0, 6));
    // overwriting a filled cell keeps the count
    b.set(4, 4, 7);
    assertEquals(1, b.filledCount);
    // Clearing drops the count, the fixed mark and the 7 from its row, column and box masks.
    b.clear(4, 4);
    assertEquals(0, b.filledCount);
    assertFalse(b.isFixed(4, 4));
    assertTrue(b.canPlace(4, 0, 7));
    assertTrue(b.canPlace(3, 5, 7));
  }

  @Test
  void solverFillsASolvableBoardAndHandsBackAnUnsolvableOne() {
    // The level-0 generator supplies givens that the solver must complete without changing any of
    // them.
    PuzzleGenerator g = new PuzzleGenerator(0);
    int[][] givens = copy(g.board.getCells());
    Board solved = new Solver(g.board).solve();
    assertTrue(solved.isSolved());
    assertSolves(givens, solved.getCells());

    // row 1 holds 1 to 8 and a 9 lower in column 9: the last cell of row 1 takes nothing
    Board b = new Board();
    for (int c = 0; c < 8; c++) {
      b.setFixed(0, c, c + 1);
    }
    b.setFixed(4, 8, 9);
    // A non-fixed 2 is added as well. The unsolvable board must come back with every cell as it
    // was, this one included.
    b.set(8, 0, 2);
    int[][] before = copy(b.getCells());
    Board result = new Solver(b).solve();
    assertFalse(result.isSolved());
    assertArrayEquals(before, result.getCells());
  }
}
