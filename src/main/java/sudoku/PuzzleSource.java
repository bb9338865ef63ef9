package sudoku;

import java.util.Random;

/**
 * Puzzles for the levels above 0, made from the full grids of the level-0 generator.
 */
final class PuzzleSource {

  // count puzzles, each 9 rows of 9 characters ('1'..'9' or '.') ended by '\n'; the third
  // argument is not read
  String[] fetch(long seed, int count, int unused) {
    Random random = new Random(seed);
    String[] puzzles = new String[count];
    for (int n = 0; n < count; n++) {
      // Each puzzle starts from a fresh level-0 solution grid. The digits are 1..9, so '0' plus
      // the value gives '1'..'9'.
      int[][] grid = new PuzzleGenerator(0).board.solution;
      char[] cells = new char[81];
      for (int i = 0; i < 81; i++) {
        cells[i] = (char) ('0' + grid[i / 9][i % 9]);
      }
      // empty 45 to 60 cells at random
      for (int empty = 45 + random.nextInt(16); empty > 0;) {
        // Hitting a cell that is already empty does not count, so exactly the chosen 45 to 60
        // cells end up empty.
        int i = random.nextInt(81);
        if (cells[i] != '.') {
          cells[i] = '.';
          empty--;
        }
      }
      StringBuffer s = new StringBuffer();
      for (int row = 0; row < 9; row++) {
        s.append(cells, row * 9, 9).append('\n');
      }
      puzzles[n] = s.toString();
    }
    return puzzles;
  }

  // the rating is 100 for each empty cell
  int parse(String puzzle) {
    // Digits and newlines add nothing. For example, 50 empty cells rate 5000.
    int rating = 0;
    for (int i = 0; i < puzzle.length(); i++) {
      if (puzzle.charAt(i) == '.') {
        rating += 100;
      }
    }
    return rating;
  }
}
